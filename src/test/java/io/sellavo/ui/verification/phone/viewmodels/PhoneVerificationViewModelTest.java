/*
 * Builds a real user repository against the rule's server, using an in-memory Room database and
 * the app's preferences. It then creates the phone verification view model and observes its view
 * events. One test registers with a phone number, reads the code the server issued, expires it and
 * enters it. It checks for the expired message and a resend action, and clicking that action sets
 * the server's pending flag. The other test registers without a phone number and checks that the
 * first event carries the server's validation message.
 */
package io.sellavo.ui.verification.phone.viewmodels;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import io.sellavo.R;
import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.repository.UserRepository;
import io.sellavo.repository.UserRepositoryTest;
import io.sellavo.ui.ViewEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;

/** The error paths of phone verification that the wrong-code case of the job does not take. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationViewModelTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anExpiredCodeOffersToResendAndResendingSendsANewCode() {
        UserRepository repository = signedInWithPhone();
        // The user id is looked up on the server by email, so that user's code can be read and
        // expired.
        int userId = standIn.server().userId("ada@example.com");
        PhoneVerificationViewModel viewModel = new PhoneVerificationViewModel(repository);
        TestObserver<ViewEvent> events = viewModel.getViewEventSubject().test();
        // The code request follows the view model's creation, so the test waits until the server
        // holds a code.
        Screens.waitUntil(() -> standIn.server().lastVerificationCode(userId) != null);
        String code = standIn.server().lastVerificationCode(userId);
        // The server holds the code before its reply reaches the view model on the main thread.
        Screens.idle(500);

        // Expiring the code after reading it makes a correct entry take the expired path instead
        // of succeeding.
        standIn.server().expireVerificationCode(userId);
        viewModel.onCodeChanged(new SpannableStringBuilder(code), app);
        // Exactly one event is expected: the expired error with its resend action.
        Screens.waitUntil(() -> events.valueCount() == 1);
        ViewEvent expired = events.values().get(0);
        assertEquals(app.getString(R.string.phone_verification_expired), expired.getData());
        assertEquals(app.getString(R.string.phone_verification_resend), expired.getErrorAction().getActionString());

        // The action's request code routes the click back to the view model as a resend.
        viewModel.onSnackBarActionClicked(expired.getErrorAction().getActionRequestCode());
        // The resend is confirmed through the server's state: the test waits until the first
        // user's verification_pending flag is true.
        Screens.waitUntil(() -> standIn.server().stateJson().getAsJsonArray("users").get(0)
                .getAsJsonObject().get("verification_pending").getAsBoolean());
    }

    @Test
    public void withoutAPhoneNumberTheRequestFailsWithTheServersMessage() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        UserRepository repository = repository();
        // This user registered without a phone number, so the code request the view model makes is
        // rejected.
        repository.loginUser("ada@example.com", "secret123").blockingGet();

        TestObserver<ViewEvent> events = new TestObserver<>();
        PhoneVerificationViewModel viewModel = new PhoneVerificationViewModel(repository);
        viewModel.getViewEventSubject().subscribe(events);
        Screens.waitUntil(() -> events.valueCount() == 1);
        // The event data is the server's message text, passed through unchanged.
        assertEquals("The phone field must be a valid phone number.", events.values().get(0).getData());
    }

    private UserRepository signedInWithPhone() {
        UserRepository repository = repository();
        // Registration includes a phone number and is awaited in full before the login that
        // follows.
        repository.registerNewUserCompletable("Ada", "Pilot", "5551234567", "ada@example.com", "secret123", "secret123")
                .blockingAwait();
        repository.loginUser("ada@example.com", "secret123").blockingGet();
        return repository;
    }

    private UserRepository repository() {
        SharedPreferences sp = app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
        // Each call creates a fresh in-memory database, and allowMainThreadQueries lets Room run
        // queries on the test's thread without throwing.
        SellavoDatabase db = Room.inMemoryDatabaseBuilder(app, SellavoDatabase.class).allowMainThreadQueries().build();
        // The repository is assembled by UserRepositoryTest.wired with a new request interceptor.
        return UserRepositoryTest.wired(app, db, sp, new RequestInterceptor());
    }
}

/*
 * Loads the operator profile view model from a repository subclass that returns a fixed session
 * and empty settings, then waits until the first name is filled. The test then edits fields and
 * reads the save-visibility value, where 0 means Save is offered and 1 means it is not. Setting a
 * field back to its loaded value withdraws Save, a short phone number or a blank last name makes a
 * change invalid, and editing the phone hides the verify button.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.content.Context;

import io.sellavo.Screens;
import io.sellavo.api.response.user.SettingsResponse;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** When the operator profile's header Save is offered: only for valid changes. */
@RunWith(RobolectricTestRunner.class)
public class NewProfileOperatorViewModelTest {

    @Test
    public void saveIsOfferedForValidChangesOnly() {
        NewProfileOperatorViewModel viewModel = loaded();
        viewModel.setFirstName("Ada");
        // Setting the loaded first name again is not a change, so the value is 1.
        assertEquals(1, (int) viewModel.saveButtonVisibilityLiveData.getValue());
        assertTrue(viewModel.isPhoneVerifyButtonVisible());

        // Turning marketing on and then off again shows that edits are compared with the loaded
        // values, not just counted as setter calls.
        viewModel.setNotificationsMarketing(true);
        assertEquals(0, (int) viewModel.saveButtonVisibilityLiveData.getValue());
        viewModel.setNotificationsMarketing(false);
        assertEquals(1, (int) viewModel.saveButtonVisibilityLiveData.getValue());

        // An edited number is not verified yet, and a short one cannot be saved.
        viewModel.setPhoneNumber("555 01");
        // The short number differs from the loaded one but is invalid, so Save stays at 1 while
        // the verify button hides.
        assertEquals(1, (int) viewModel.saveButtonVisibilityLiveData.getValue());
        assertFalse(viewModel.isPhoneVerifyButtonVisible());
        viewModel.setPhoneNumber("+1 555 010 0199");
        assertEquals(0, (int) viewModel.saveButtonVisibilityLiveData.getValue());

        viewModel.setLastName(" ");
        assertEquals(1, (int) viewModel.saveButtonVisibilityLiveData.getValue());
        // The blank-name error is set later than the visibility value, so the test waits for its
        // text instead of asserting at once.
        Screens.waitUntil(() -> "Last name cannot be blank".equals(viewModel.getLastNameError()));
    }

    /** A view model whose fields hold a user with a phone number, loaded as the screen loads it. */
    private static NewProfileOperatorViewModel loaded() {
        User user = new User();
        user.setFirstName("Ada");
        user.setLastName("Pilot");
        user.setPhone("+1 555 010 0100");
        Session session = new Session(user, new Account());
        // All six constructor dependencies are null; the two overrides return the session and an
        // empty settings response straight away.
        UserRepository repository = new UserRepository(null, null, null, null, null, null) {
            @Override
            public Single<Session> fetchSessionSingle() {
                return Single.just(session);
            }

            @Override
            public Single<SettingsResponse> getUserSettings(int userId) {
                return Single.just(new SettingsResponse());
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        NewProfileOperatorViewModel viewModel = new NewProfileOperatorViewModel(
                context.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE), repository);
        // Loading completes asynchronously, so the helper waits until the loaded first name shows
        // before returning.
        Screens.waitUntil(() -> "Ada".equals(viewModel.getFirstName()));
        return viewModel;
    }
}

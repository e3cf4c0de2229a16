/*
 * Drives AddBatteryPresenter through java.lang.reflect.Proxy fakes of its view and of
 * BatteryRepository. Each view call is logged in shown as "method:firstArgument". The view fake
 * answers getFieldText and getCycles from mutable fields, so a test sets what the user typed
 * before each next(). The repository fake answers any call at once through the callback in
 * args[1]: it fails with saveFailure when that is set and otherwise returns a new entity tagged "
 * (saved)".
 */
package io.sellavo.dashboard.content.assets.add.battery;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The add-battery steps, their checks, the save and the single-step edits. */
public class AddBatteryPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private String field = "";
    private int cycles;
    private BatteryEntity finished;
    private Exception saveFailure;

    /**
     * editFinish is captured into finished instead of being logged, and field text and cycles come
     * from the test's fields.
     */
    private final AddBatteryContract.View view = (AddBatteryContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{AddBatteryContract.View.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getFieldText": return field;
                    case "getCycles": return cycles;
                    case "editFinish": finished = (BatteryEntity) args[0]; return null;
                    default:
                        // A call without arguments has null args and is logged as its name alone,
                        // and only the first argument is ever recorded.
                        shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                        return null;
                }
            });

    private final BatteryRepository repository = (BatteryRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{BatteryRepository.class}, (proxy, method, args) -> {
                // Every repository method is assumed to take the entity in args[0] and the
                // callback in args[1].
                BatteryRepository.BatteryActionRequestStatusCallback callback =
                        (BatteryRepository.BatteryActionRequestStatusCallback) args[1];
                if (saveFailure != null) {
                    callback.onFail(saveFailure);
                } else {
                    BatteryEntity saved = new BatteryEntity();
                    // The suffix shows that the success message uses the entity the repository
                    // returned, not the one the presenter built.
                    saved.setBatteryIdentifier(((BatteryEntity) args[0]).getBatteryIdentifier() + " (saved)");
                    callback.onSuccess(saved);
                }
                return null;
            });

    @Test
    public void nameThenCyclesAboveZeroThenSave() {
        // The name step, with no value, is already shown before the first next(), since it is the
        // first entry in shown.
        AddBatteryPresenter presenter = new AddBatteryPresenter(view, repository);
        // A name of only a space is refused as empty, so the check ignores whitespace. "Pack A"
        // then moves on to the cycle step, which shows 0.
        field = " ";
        presenter.next();
        field = "Pack A";
        presenter.next();
        // Cycles still at 0 gives the "more than 0" error, and back returns to the name step with
        // "Pack A" still filled in.
        presenter.next();
        presenter.back();
        presenter.next();
        cycles = 12;
        saveFailure = new Exception("Offline");
        // A failed save disables the buttons and shows progress before the call, then restores
        // both before the error dialog. The user stays on the cycle step, so the next next()
        // simply retries.
        presenter.next();
        saveFailure = null;
        presenter.next();
        assertEquals(Arrays.asList("showNameStep:null", "showErrorDialog:This field should not be empty!",
                "showCycleStep:0", "showErrorDialog:Cycles should be more than 0!", "showNameStep:Pack A",
                "showCycleStep:0", "setTransitionButtonsEnable:false", "setProgressVisible:true",
                "setTransitionButtonsEnable:true", "setProgressVisible:false", "showErrorDialog:Offline",
                "setTransitionButtonsEnable:false", "setProgressVisible:true",
                "setTransitionButtonsEnable:true", "setProgressVisible:false", "showSuccess:Pack A (saved)"),
                shown);
    }

    @Test
    public void singleStepEditsHandTheBatteryBackAtOnce() {
        AddBatteryPresenter presenter = new AddBatteryPresenter(view, repository);
        BatteryEntity battery = new BatteryEntity();
        battery.setCapacity(4000);
        // A single-step edit opens the capacity step showing the battery's current 4000, and the
        // following next() hands the battery back through editFinish without calling the
        // repository.
        presenter.singleEdit(AddBatteryContract.Step.CAPACITY, battery);
        field = "5200";
        presenter.next();
        presenter.singleEdit(AddBatteryContract.Step.RATING, battery);
        // The rating edit refuses empty text and accepts "25". Back in a single-step edit then
        // aborts.
        field = "";
        presenter.next();
        field = "25";
        presenter.next();
        presenter.back();
        assertEquals(Arrays.asList("showNameStep:null", "showCapacity:4000", "showRatingStep:null",
                "showErrorDialog:This field should not be empty!", "abort"), shown);
        // finished carries both the capacity and the rating, so each edit was written onto the
        // same battery that was passed in.
        assertEquals("5200 25", finished.getCapacity() + " " + finished.getCrating());
    }
}

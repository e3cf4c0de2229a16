/*
 * Drives AddDronePresenter with Proxy fakes, under Robolectric because choosing a manufacturer
 * needs the main Looper to be idled before the wizard goes on. The view fake answers the field
 * text, the commercial flag and a fixed HELICOPTER type. It logs only show*, abort and
 * setTransitionButtonsEnable calls into shown. The repository fake fails every addDrone at once
 * with saveFailure through the callback, so a save in these tests never succeeds. The tests set
 * the fields, call next() or back(), and compare the logged sequence.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import android.os.Looper;

import io.sellavo.commons.type.DroneType;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneContract.Step;
import io.sellavo.dashboard.content.assets.add.drone.util.ManufacturerItemsBuilder;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.exception.DroneServiceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-drone wizard's steps, checks and single-step edits. */
@RunWith(RobolectricTestRunner.class)
public class AddDronePresenterTest {

    /** What the presenter asked of the screen, as "method" or "method:argument". */
    private final List<String> shown = new ArrayList<>();
    /**
     * What getFieldText returns, reused for whichever text step is current: name, FAA id,
     * manufacturer, model, weight.
     */
    private String field = "";
    private boolean commercial;
    private DroneEntity finished;
    private Exception saveFailure;

    private final AddDroneContract.View view = (AddDroneContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{AddDroneContract.View.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getFieldText": return field;
                    // The type step always reads HELICOPTER, so choosing a type never fails here.
                    case "getSelectedType": return DroneType.HELICOPTER;
                    case "isCommercial": return commercial;
                    // editFinish is captured, and it then goes through the same log filter, which
                    // it does not match.
                    case "editFinish": finished = (DroneEntity) args[0]; break;
                    default: break;
                }
                // Progress and other calls are left out, so each expected list names only steps,
                // dialogs, button states and aborts.
                boolean logged = method.getName().startsWith("show") || method.getName().equals("abort")
                        || method.getName().equals("setTransitionButtonsEnable");
                if (logged) {
                    shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                }
                return null;
            });

    private final DroneRepository repository = (DroneRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{DroneRepository.class}, (proxy, method, args) -> {
                if (method.getName().equals("addDrone")) {
                    ((DroneRepository.DroneActionRequestStatusCallback) args[1]).onFail(saveFailure);
                }
                return null;
            });

    private final AddDronePresenter presenter = new AddDronePresenter(view, repository);

    @Test
    public void stepsGoForwardAndBackInOrderAndCheckWhatTheyNeed() {
        // The first next() accepts the type and opens the name step, and a blank name is then
        // refused.
        presenter.next();
        field = "  ";
        presenter.next();
        field = "Heli One";
        presenter.next();
        // A commercial drone with an empty FAA id field is refused. Once it is marked
        // non-commercial, the same empty field passes to the manufacturer list.
        commercial = true;
        field = "";
        presenter.next();
        commercial = false;
        presenter.next();
        // Going on with no manufacturer chosen is refused.
        presenter.next();
        // Four backs walk the steps in reverse, and the name step keeps "Heli One". A back on the
        // first step aborts.
        presenter.back();
        presenter.back();
        presenter.back();
        presenter.back();
        assertEquals(Arrays.asList("showNameStep:null", "showErrorDialog:Field must not be empty!",
                "showIsCommercialStep:false", "showErrorDialog:Field must not be empty!",
                "showManufacturerTemplateList", "showErrorDialog:You must select a manufacturer",
                "showIsCommercialStep:false", "showNameStep:Heli One",
                "showTypeSelectionStep:HELICOPTER", "abort"),
                shown);
    }

    @Test
    public void aCustomDroneThatFailsToSaveShowsWhyAndFreesTheButtons() {
        // The dialog shows this text after "Drone service exception: ".
        saveFailure = new DroneServiceException("The identifier field is required.", 2);
        presenter.next();
        field = "Heli One";
        presenter.next();
        presenter.next();
        // The first child of the first header leads on to the manufacturer step and the model
        // step, which are typed in by hand.
        presenter.setSelectedManufacturer(ManufacturerItemsBuilder.build().get(0).getChildItemList().get(0));
        // Runs what was posted to the main Looper, so the next step is in place before next() is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the calls from here on are compared.
        shown.clear();
        presenter.next();
        field = "Acme";
        presenter.next();
        field = "Hex 6";
        // The save disables the buttons, re-enables them when it fails, and then shows the error.
        // The wizard stays on the model step, so back shows the manufacturer with "Acme" kept.
        presenter.next();
        presenter.back();
        assertEquals(Arrays.asList("showManifacturerStep:null", "showModelStep:null",
                "setTransitionButtonsEnable:false", "setTransitionButtonsEnable:true",
                "showErrorDialog:Drone service exception: The identifier field is required.",
                "showManifacturerStep:Acme"), shown);
    }

    @Test
    public void singleStepEditsHandTheDroneBackAtOnce() {
        DroneEntity drone = new DroneEntity();
        drone.setIdentifier("Scout");
        // A single-step edit opens only the weight step, and next() at once hands the drone back
        // with "1250" read as 1250 grams.
        presenter.singleEdit(Step.WEIGHT, drone);
        assertEquals("showWeightStep:null", shown.get(0));
        field = "1250";
        presenter.next();
        assertEquals(Integer.valueOf(1250), finished.getWeightInGrams());

        // A commercial drone keeps the typed FAA id.
        presenter.singleEdit(Step.IS_COMMERCIAL, drone);
        commercial = true;
        field = "FA7";
        presenter.next();
        assertEquals("true FA7", finished.getCommercialStatus() + " " + finished.getFaaDroneId());
        // A second next() with commercial off sets the FAA id to an empty string, not null,
        // because the text shows "false " rather than "false null".
        commercial = false;
        presenter.next();
        assertEquals("false ", finished.getCommercialStatus() + " " + finished.getFaaDroneId());
        // The same drone object that was passed in comes back, edited in place.
        assertTrue(finished == drone);
        shown.clear();
        // Back in a single-step edit only aborts.
        presenter.back();
        assertEquals(Arrays.asList("abort"), shown);
    }
}

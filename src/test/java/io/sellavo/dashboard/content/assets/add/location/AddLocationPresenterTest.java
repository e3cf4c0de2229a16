/*
 * Drives AddLocationPresenter with Proxy fakes of its view and of LocationRepository. The view
 * fake returns fixed pin coordinates and answers the name, notes and skip flag from mutable
 * fields. The repository fake records each location it is asked to save as "name latitude
 * longitude", then answers at once through the callback, failing with saveFailure when that is
 * set.
 */
package io.sellavo.dashboard.content.assets.add.location;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The add-location steps, the map step's skip (the location then reads as 0.0, 0.0), the save and
 * the single-step edits.
 */
public class AddLocationPresenterTest {

    private final List<String> shown = new ArrayList<>();
    /**
     * One entry per repository call, taken when the call is made and so before any failure.
     */
    private final List<String> saved = new ArrayList<>();
    private String field = "";
    private String details = "";
    private boolean skipped;
    private LocationEntity finished;
    private Exception saveFailure;

    private final AddLocationContract.View view = (AddLocationContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{AddLocationContract.View.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getFieldText": return field;
                    case "getDetailsFieldText": return details;
                    case "getLat": return "51.50000";
                    case "getLng": return "-0.12000";
                    case "isSetLocationSkipped": return skipped;
                    case "finishEdit": finished = (LocationEntity) args[0]; return null;
                    // Progress and button calls are not logged, so shown holds only steps,
                    // dialogs, outcomes and aborts.
                    case "showProgressDialog":
                    case "setTransitionButtonsEnable": return null;
                    default:
                        shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                        return null;
                }
            });

    private final LocationRepository repository = (LocationRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{LocationRepository.class}, (proxy, method, args) -> {
                // Every repository method is assumed to take the location in args[0] and the
                // callback in args[1].
                LocationEntity location = (LocationEntity) args[0];
                saved.add(location.getFriendlyName() + " " + location.getLatitude() + " " + location.getLongitude());
                LocationRepository.LocationActionRequestStatusCallback callback =
                        (LocationRepository.LocationActionRequestStatusCallback) args[1];
                if (saveFailure != null) {
                    callback.onFail(saveFailure);
                } else {
                    callback.onSuccess(location);
                }
                return null;
            });

    private final AddLocationPresenter presenter = new AddLocationPresenter(view, repository);

    @Test
    public void theMapStepSavesThePinOrNoneWhenSkippedAndRetriesAfterAFailure() {
        // An empty name is refused, and "Quarry" opens the map step, logged by name alone since it
        // takes no argument.
        presenter.next();
        field = "Quarry";
        presenter.next();
        // The first save uses the pin coordinates and fails. The map step stays current, so the
        // next next() saves again.
        saveFailure = new Exception("Offline");
        presenter.next();
        saveFailure = null;
        skipped = true;
        // With the map step skipped, the second save sends 0.0 for both coordinates and succeeds,
        // showing the name. Back then aborts.
        presenter.next();
        presenter.back();
        assertEquals(Arrays.asList("showErrorDialog:This field should not be empty!", "showSetLocationStep",
                "showErrorDialog:Offline", "showSuccess:Quarry", "abort"), shown);
        assertEquals(Arrays.asList("Quarry 51.50000 -0.12000", "Quarry 0.0 0.0"), saved);
    }

    @Test
    public void singleStepEditsCheckTheirFieldAndHandTheLocationBack() {
        LocationEntity location = new LocationEntity();
        location.setFriendlyName("Quarry");
        // The notes step refuses empty details, and once details are typed it hands the location
        // back with those notes.
        presenter.singleEdit(AddLocationContract.Step.NOTES, location);
        presenter.next();
        details = "Gate code 12";
        presenter.next();
        assertEquals("Gate code 12", finished.getNotes());

        // A map-step edit shows the step and then hideQuestion. Its next() writes the pin
        // coordinates onto the location, and back aborts.
        presenter.singleEdit(AddLocationContract.Step.SET_LOCATION, location);
        presenter.next();
        assertEquals("51.50000 -0.12000", finished.getLatitude() + " " + finished.getLongitude());
        presenter.back();
        assertEquals(Arrays.asList("showNotesStep:null", "showErrorDialog:This field should not be empty!",
                "showSetLocationStep", "hideQuestion", "abort"), shown);
        // Single-step edits never call the repository.
        assertEquals(0, saved.size());
    }
}

/*
 * Drives EditDronePresenter through two dynamic proxies. The view proxy records each call as
 * "method:firstArgument" in shown. The repository proxy records the drone it is handed in sent,
 * then answers the callback with success or with saveFailure. The first test fixes the order in
 * which empty fields are reported, one per editDrone call, and shows that nothing is sent while a
 * check fails. The second test shows that setDroneEntity replaces the constructor's drone, and
 * that a progress dialog is shown and hidden around each save.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** What the edit-drone screen checks before it saves, and what it shows after. */
public class EditDronePresenterTest {

    private final List<String> shown = new ArrayList<>();
    private final List<DroneEntity> sent = new ArrayList<>();
    private Exception saveFailure;

    private final EditDroneContract.View view = (EditDroneContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{EditDroneContract.View.class}, (proxy, method, args) -> {
                // Only the first argument is recorded, which is why expected entries read like
                // "showProgressDialog:true".
                shown.add(method.getName() + ":" + args[0]);
                return null;
            });

    private final DroneRepository repository = (DroneRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{DroneRepository.class}, (proxy, method, args) -> {
                // The second repository argument is the status callback. It is answered
                // synchronously inside the call, so the presenter's success or failure path has
                // already run when editDrone returns, and shown can be asserted straight away.
                DroneRepository.DroneActionRequestStatusCallback callback =
                        (DroneRepository.DroneActionRequestStatusCallback) args[1];
                sent.add((DroneEntity) args[0]);
                // While saveFailure is null, a save succeeds and echoes the same entity back.
                // Setting it between calls, as the second test does, makes only later saves fail.
                if (saveFailure == null) {
                    callback.onSuccess((DroneEntity) args[0]);
                } else {
                    callback.onFail(saveFailure);
                }
                return null;
            });

    @Test
    public void nameModelMakerAndRegistrationAreCheckedInTurn() {
        // Single-space strings count as empty, and "true" marks the craft as commercial, which
        // makes a registration number required. Each setter below fills one more field, so the
        // next editDrone call reaches the next check in turn.
        DroneEntity drone = drone(" ", " ", " ", "true", " ");
        EditDronePresenter presenter = new EditDronePresenter(view, drone, repository);
        presenter.editDrone();
        drone.setIdentifier("Scout");
        presenter.editDrone();
        drone.setModel("Hex");
        presenter.editDrone();
        drone.setManufacturer("Acme");
        presenter.editDrone();
        assertEquals(Arrays.asList("showErrorDialog:Name should not be empty!",
                "showErrorDialog:Model should not be empty!",
                "showErrorDialog:Manufacturer should not be empty!",
                "showErrorDialog:Commercial craft should have registration number!"), shown);
        // An empty sent list shows the repository is not reached while any check fails.
        assertEquals(0, sent.size());
    }

    @Test
    public void aNonCommercialDroneNeedsNoRegistrationAndTheOutcomeIsShown() {
        DroneEntity replaced = drone("Scout", "Hex", "Acme", "false", null);
        // The drone named "Old" is replaced before any save, so sent is expected to hold only
        // replaced, twice.
        EditDronePresenter presenter = new EditDronePresenter(view, drone("Old", "M", "A", "false", null), repository);
        presenter.setDroneEntity(replaced);
        presenter.editDrone();
        // This is set after the first save, so only the second save fails. Its message becomes the
        // text of the error dialog.
        saveFailure = new Exception("Not saved");
        presenter.editDrone();
        assertEquals(Arrays.asList("showProgressDialog:true", "showProgressDialog:false",
                "showSuccessDialog:Success editing drone!", "showProgressDialog:true",
                "showProgressDialog:false", "showErrorDialog:Not saved"), shown);
        assertEquals(Arrays.asList(replaced, replaced), sent);
    }

    private static DroneEntity drone(String name, String model, String maker, String commercial, String faa) {
        DroneEntity drone = new DroneEntity();
        drone.setIdentifier(name);
        drone.setModel(model);
        drone.setManufacturer(maker);
        drone.setCommercialStatus(commercial);
        drone.setFaaDroneId(faa);
        return drone;
    }
}

/*
 * Mediates between the flight edit screen and the flight, drone, battery and location
 * repositories, working on one FlightEntity held in mSelectedFlightEntity. initEditFlight resolves
 * the drone, battery and location display names from stored records, then hands the flight to the
 * View. Click methods forward to View navigation calls. Update methods write the new value into
 * the same entity and run editFlight, which saves it on the io scheduler and then, on the main
 * thread, refreshes the listing or shows an error. A second constructor saves a given flight at
 * once and reports only through toasts.
 */
package io.sellavo.dashboard.content.history.edit.flight;

import android.annotation.SuppressLint;
import android.widget.Toast;

import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.dashboard.options.flight.battery.helper.BatteryTransformer;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class EditFlightPresenter implements EditFlightContract.UserActionListener {

    private final FlightRepository mFlightRepository;
    private EditFlightContract.View mView;
    private final DroneRepository mDroneRepository;
    private final BatteryRepository mBatteryRepository;
    private final LocationRepository mLocationRepository;
    /**
     * The one flight being edited; every update method mutates this object in place before saving
     * it, so the listing and later saves see all accumulated edits.
     */
    private FlightEntity mSelectedFlightEntity;

    public EditFlightPresenter(EditFlightContract.View view, FlightRepository flightRepository,
                               DroneRepository droneRepository, BatteryRepository batteryRepository,
                               LocationRepository locationRepository, FlightEntity flightEntity) {

        mView = view;
        mSelectedFlightEntity = flightEntity;
        mFlightRepository = flightRepository;
        mDroneRepository = droneRepository;
        mBatteryRepository = batteryRepository;
        mLocationRepository = locationRepository;
    }

    // Saves the given flight right away and reports the result with a toast
    public EditFlightPresenter(FlightRepository flightRepository, FlightEntity flightEntity) {
        mFlightRepository = flightRepository;
        mDroneRepository = null;
        mBatteryRepository = null;
        mLocationRepository = null;
        mSelectedFlightEntity = flightEntity;
        // The save starts during construction, and success and failure each show a short toast on
        // the application context; the entity itself is not modified here.
        flightRepository.editFlight(flightEntity, new FlightRepository.FlightActionRequestStatusCallback() {
            @Override
            public void onSuccess(FlightEntity flightEntity) {
                Toast.makeText(SellavoApplication.getAppContext(), "flight updated", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception error) {
                Toast.makeText(SellavoApplication.getAppContext(), "flight not updated", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Drone, battery, location, weather and airspace clicks pass the whole held entity, while the
     * date, duration and notes clicks pass through only the string the View supplied.
     */
    @Override
    public void editDroneClicked() {
        mView.navigateToFlightDroneList(mSelectedFlightEntity);
    }

    @Override
    public void editBatteryClicked() {
        mView.navigateToFlightBatteryList(mSelectedFlightEntity);
    }

    @Override
    public void editLocationClicked() {
        mView.navigateToEditFlightLocation(mSelectedFlightEntity);
    }

    @Override
    public void editDateClicked(String flightDate) {
        mView.navigateToFlightDateEdit(flightDate);
    }

    @Override
    public void editDurationClicked(String flightDuration) {
        mView.navigateToEditFlightDuration(flightDuration);
    }

    @Override
    public void editFlightNotesClicked(String flightNotes) {
        mView.navigateToEditFlightNotes(flightNotes);
    }

    @Override
    public void viewFlightWeatherClicked() {
        mView.navigateToViewFlightWeather(mSelectedFlightEntity);
    }

    @Override
    public void viewFlightAirspaceClicked() {
        mView.navigateToViewFlightAirspace(mSelectedFlightEntity);
    }

    @Override
    public void updateNewFlightDate(String flightDate) {
        mSelectedFlightEntity.setFlightTime(flightDate, true);
        editFlight(mSelectedFlightEntity);
    }

    @Override
    public void updateNewFlightDrone(DroneEntity droneEntity) {
        // A null drone keeps the current name and id, yet the flight is still saved; otherwise the
        // drone's identifier becomes the display name, matching setDroneFriendlyName.
        String friendlyName = droneEntity != null ? droneEntity.getIdentifier() : mSelectedFlightEntity.getDroneFriendlyName();
        Integer droneId = droneEntity != null ? droneEntity.getDroneId() : mSelectedFlightEntity.getDroneId();
        mSelectedFlightEntity.setDroneFriendlyName(friendlyName);
        mSelectedFlightEntity.setDroneId(droneId);
        editFlight(mSelectedFlightEntity);
    }

    @Override
    public void updateNewBatteries(List<BatteryEntity> batteryEntity) {
        // Same null rule as the drone: a null list keeps the stored name and ids, while any
        // non-null list, even an empty one, replaces both with values derived by
        // BatteryTransformer.
        String friendlyName = batteryEntity != null ? BatteryTransformer.extractIdentifiers(batteryEntity) : mSelectedFlightEntity.getBatteryFriendlyName();
        List<Integer> batteryIds = batteryEntity != null ? BatteryTransformer.extractIds(batteryEntity) : mSelectedFlightEntity.getBatteryIds();
        mSelectedFlightEntity.setBatteryFriendlyName(friendlyName);
        mSelectedFlightEntity.setBatteryIds(batteryIds);
        editFlight(mSelectedFlightEntity);
    }

    @Override
    public void updateNewLocation(LocationEntity flightLocation) {

         // The id is overwritten only when the new location has one, so a location without an id
         // keeps the previous id while coordinates and name are replaced; flightLocation must not
         // be null.
         if (flightLocation.getLocationId() != null)
            mSelectedFlightEntity.setLocationId(flightLocation.getLocationId());
        mSelectedFlightEntity.setLatitude(flightLocation.getLatitude());
        mSelectedFlightEntity.setLongitude(flightLocation.getLongitude());
        mSelectedFlightEntity.setLocationFriendlyName(flightLocation.getFriendlyName());
        editFlight(mSelectedFlightEntity);
    }

    @Override
    public void updateNewDuration(int flightDurationHours, int flightDurationMinutes, int flightDurationSeconds) {
        mSelectedFlightEntity.setDurationInMinutes(flightDurationMinutes);
        mSelectedFlightEntity.setDurationInSeconds(flightDurationSeconds);
        editFlight(mSelectedFlightEntity);
    }

    @Override
    public void updateNewFlightNotes(String notes) {
        mSelectedFlightEntity.setNotes(notes);
        editFlight(mSelectedFlightEntity);
    }

    /**
     * Wraps the callback-based repository save in an Observable. subscribeOn runs the repository
     * call on the io scheduler, and observeOn moves both handlers below it to the main thread for
     * the View calls. The subscription is discarded, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void editFlight(FlightEntity flight) {
        mView.setLoadingMessage("Updating flight log...");
        mView.showLoadingDialog(true);
        Observable.create(emitter -> {
            mFlightRepository.editFlight(flight, new FlightRepository.FlightActionRequestStatusCallback() {
                @Override
                public void onSuccess(FlightEntity flightEntity) {
                    // Success is signalled by a single onNext and never by completion, so doOnNext
                    // is where the dialog closes.
                    emitter.onNext(flightEntity);
                }
                @Override
                public void onFail(Exception error) {
                    emitter.onError(error);
                }
            });
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    // The entity already holds the edited values at this point, and they stay in
                    // memory even though the save failed; the error is shown.
                    mView.showLoadingDialog(false);
                    mView.showErrorDialog(throwable.getMessage());
                    Timber.d("editFlight-onError" + throwable.toString());
                })
                .doOnNext(flightState -> {
                    mView.showLoadingDialog(false);
                    // Refreshes with the entity passed in, always mSelectedFlightEntity, not with
                    // the one the repository returned.
                    mView.updateEditFlightMainPropertyListing(flight);
                }).subscribe(f -> {
        }, err -> {
            // This error consumer is needed: doOnError only observes the failure, and without an
            // error handler in subscribe RxJava sends the error to its global handler.
            Timber.d(err);
        });
    }

    /**
     * Needs the six-argument constructor because it uses the View and all three lookup
     * repositories. The lookups only write display-name fields, and they run first so setUpMain
     * gets a flight with resolved names.
     */
    public void initEditFlight() {
        setDroneFriendlyName();
        setBatteryFriendlyName();
        setLocationFriendlyName();
        mView.setUpMain(mSelectedFlightEntity);
    }

    /**
     * Takes the first source available: the stored location's name; else both coordinates joined,
     * e.g. "51.5" and "-0.12" give "51.5 / -0.12"; else "Unavailable". A whitespace-only
     * coordinate counts as missing.
     */
    private void setLocationFriendlyName() {
        LocationEntity storedLocation = mLocationRepository.getStoredLocation(mSelectedFlightEntity.getLocationId());
        if(storedLocation != null)
            mSelectedFlightEntity.setLocationFriendlyName(storedLocation.getFriendlyName());
        else
            if(mSelectedFlightEntity.getLatitude() != null && mSelectedFlightEntity.getLatitude().trim().length() > 0 &&
                    mSelectedFlightEntity.getLongitude() != null && mSelectedFlightEntity.getLongitude().trim().length() > 0) {
                mSelectedFlightEntity.setLocationFriendlyName(mSelectedFlightEntity.getLatitude() + " / " + mSelectedFlightEntity.getLongitude());
            } else {
                mSelectedFlightEntity.setLocationFriendlyName("Unavailable");
            }
    }

    /**
     * The id list wins over the single id, and a non-null list, even empty, takes the first
     * branch, where a null lookup gives the count, e.g. three ids give "3 Unavailable". The single
     * id is wrapped in a one-item list and falls back to "Unavailable"; with neither set the name
     * is "None".
     */
    private void setBatteryFriendlyName() {
        if(mSelectedFlightEntity.getBatteryIds() != null) {
            List<BatteryEntity> storedBatteries = mBatteryRepository.getStoredBatteries(mSelectedFlightEntity.getBatteryIds());
            if(storedBatteries != null)
                mSelectedFlightEntity.setBatteryFriendlyName(BatteryTransformer.extractIdentifiers(mSelectedFlightEntity.getBatteryIds(), storedBatteries));
            else
                mSelectedFlightEntity.setBatteryFriendlyName("" + mSelectedFlightEntity.getBatteryIds().size() + " Unavailable");
        }
        else
        if(mSelectedFlightEntity.getBatteryId() != null) {
            List<BatteryEntity> storedBatteries = mBatteryRepository.getStoredBatteries(Arrays.asList(mSelectedFlightEntity.getBatteryId()));
            if(storedBatteries != null)
                mSelectedFlightEntity.setBatteryFriendlyName(BatteryTransformer.extractIdentifiers(Arrays.asList(mSelectedFlightEntity.getBatteryId()), storedBatteries));
            else
                mSelectedFlightEntity.setBatteryFriendlyName("Unavailable");
        }
        else
            mSelectedFlightEntity.setBatteryFriendlyName("None");
    }

    /**
     * A found drone contributes its identifier; when the lookup returns null the name becomes
     * "Unavailable".
     */
    private void setDroneFriendlyName() {
        DroneEntity droneEntity = mDroneRepository.getStoredDrone(mSelectedFlightEntity.getDroneId());
        if(droneEntity != null)
            mSelectedFlightEntity.setDroneFriendlyName(droneEntity.getIdentifier());
        else
            mSelectedFlightEntity.setDroneFriendlyName("Unavailable");
    }

}

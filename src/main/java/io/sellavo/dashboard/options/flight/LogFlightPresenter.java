/*
 * Drives a step-by-step manual flight log and also forwards live-flight telemetry calls to the
 * flight repository. For the manual flow, initLogFlight starts at DURATION and each setter stores
 * its value and then calls executeStep for the next screen: duration, date, drone, battery,
 * location, append. setFlightDetails ends in logFlight, which builds a FlightEntity from the
 * stored fields, adds the Kp index from the forecast repository, saves the flight and then loads
 * pilot statistics for the view. The live-flight methods use only mFlightRepository and
 * telemetryListener, and they report results back through that listener.
 */
package io.sellavo.dashboard.options.flight;

import android.annotation.SuppressLint;
import android.widget.Toast;

import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.dashboard.options.flight.battery.helper.BatteryTransformer;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.KpForecastEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.PilotStatisticsEntity;
import io.sellavo.exception.FlightServiceException;
import io.sellavo.flight_deck.telemetry.TelemetryInterface;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class LogFlightPresenter implements
        LogFlightContract.UserActionListener,
        LogFlightContract.FlightManager {
    /**
     * Used by both the manual log flow and the live-telemetry methods; every constructor sets it.
     */
    FlightRepository mFlightRepository;
    private final KpForecastRepository mForecastRepository;
    private StatisticsRepository mStatisticsRepository;
    /**
     * Receives the navigation, progress and error calls. Only the first constructor sets it, so
     * the manual step flow and getStatistics need an instance built that way.
     */
    LogFlightContract.View mView;
    /**
     * The two duration parts are kept separately and copied unchanged into the FlightEntity, for
     * example 12 and 30 for a flight of twelve and a half minutes.
     */
    private int mDurationMinutes;
    private int mDurationSeconds;
    /**
     * Raw date-time string from the date step, handed to FlightEntity.setFlightTime when the
     * flight is logged.
     */
    private String mFlightDate;
    /**
     * Must be set before logFlight runs, because logFlight reads its drone id without a null
     * check.
     */
    private DroneEntity mDroneEntity;
    private List<BatteryEntity> mBatteryEntities;
    /**
     * May stay null; logFlight then sends a null location id and empty latitude and longitude.
     */
    private LocationEntity mLocationEntity;
    private String mFlightNotes;
    private boolean mAppendAirspace;
    private boolean mAppendWeather;
    private boolean mAlreadyEnqueued;
    /**
     * Copied into the logged flight as it is; it stays null unless setAirmapFlightId was called.
     */
    private String mAirmapFlightId;
    /**
     * Receives the results of starting, ending and fetching live flights; only the third
     * constructor sets it.
     */
    private TelemetryInterface telemetryListener;
    private LogFlightContract.FlightManager mFlightView;

    /**
     * Constructor for the interactive log flow. The view receives navigation and dialog calls, and
     * the three repositories back logFlight and getStatistics.
     */
    public LogFlightPresenter(LogFlightContract.View view, FlightRepository flightRepository,
                       StatisticsRepository statisticsRepository, KpForecastRepository forecastRepository) {
        this.mFlightRepository = flightRepository;
        this.mStatisticsRepository = statisticsRepository;
        this.mForecastRepository = forecastRepository;
        this.mView = view;
    }

    /**
     * Logs the given flight at once, with no view. Construction itself starts the asynchronous Kp
     * lookup and save, so the repositories must be assigned before the call at the end.
     */
    public LogFlightPresenter(FlightRepository flightRepository,
                       StatisticsRepository statisticsRepository, KpForecastRepository forecastRepository,FlightEntity flightEntity) {
        this.mFlightRepository = flightRepository;
        this.mStatisticsRepository = statisticsRepository;
        this.mForecastRepository = forecastRepository;
        this.logFlightAutomatically(flightEntity);
    }

    /**
     * Constructor for live-flight telemetry. It sets only the flight repository, the listener and
     * the manager, and leaves the forecast and statistics repositories and the view unset, so only
     * the telemetry methods work on such an instance.
     */
    public LogFlightPresenter(FlightRepository flightRepository, TelemetryInterface telemetryInterface, LogFlightContract.FlightManager mFlightManager) {
        telemetryListener = telemetryInterface;
        this.mFlightRepository = flightRepository;
        this.mForecastRepository = null;
        this.mFlightView = mFlightManager;
    }

    /**
     * Follows the same Kp-then-save sequence as logFlight but gives no view feedback. If the
     * forecast fails, the failure is only logged and the flight is not saved.
     */
    public void logFlightAutomatically(FlightEntity flightEntity) {

        // Retrieve current Kp-Forecast to calculate Kp-Index
        mForecastRepository.getKpForecastEntity(false, new KpForecastRepository.KpForecastActionRequestStatusCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(KpForecastEntity kpForecastEntity) {

                // Add Kp-Index to flight entity
                flightEntity.setKpIndex(kpForecastEntity.getKpIndex());

                // Store flight on API
                Observable
                        .create((ObservableEmitter<FlightEntity> emitter) -> {
                            // The add-flight callbacks ignore their outcome, so the result of the
                            // save is not reported from here.
                            mFlightRepository.addFlight(flightEntity, new FlightRepository.FlightActionRequestStatusCallback() {
                                @Override
                                public void onSuccess(FlightEntity addedFlight) {
                                    // Nothing to do
                                }

                                @Override
                                public void onFail(Exception exception) {
                                    // Nothing to do
                                }
                            });

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError(e -> {
                            Timber.e(e, "addFlight: onError");

                            if (e.getClass().isAssignableFrom(FlightServiceException.class)) {
                                FlightServiceException flightServiceException = (FlightServiceException) e;
                            }
                        })
                        .doOnNext(result -> executeStep(LogFlightContract.LogStep.STATISTICS))
                        .subscribe(result -> {
                        }, Timber::d);
            }

            @Override
            public void onFail(Exception exception) {
                Timber.e(exception, "getKpForecastEntity: onFail");
            }
        });
    }

    /**
     * Ends a live flight through the repository. On success the returned string goes to
     * telemetryListener.onLiveFlightEnd; on failure only a warning is logged.
     */
    private void endLiveFlight(String accountID, String flightID) {

        mFlightRepository.endAFlight(accountID, flightID, new FlightRepository.endLiveFlightCallback() {
            @Override
            public void onSuccess(String flightString) {
                telemetryListener.onLiveFlightEnd(flightString);
            }

            @Override
            public void onFailed(Exception e) {
                Timber.w(e, "endAFlight: onFailed");
            }
        });

    }

    /**
     * Starts telemetry for a live flight and passes the string the repository returns to
     * onLiveFlightStarted; failures are only logged.
     */
    private void startLiveFlight(String iAccountID, String iFlightModel, String s_flightId) {

        mFlightRepository.startTelemetry(iAccountID, iFlightModel, s_flightId, new FlightRepository.startTelemetryCallback() {
            @Override
            public void onSuccess(String flightString) {
                telemetryListener.onLiveFlightStarted(flightString);
            }

            @Override
            public void onFailed(Exception e) {
                Timber.w(e, "startTelemetry: onFailed");
            }
        });

    }

    /**
     * Looks up a newly created flight log by its id and passes the count the repository returns to
     * onNewFlightLogFetched.
     */
    private void getNewFlightDetail(String FlightLogId) {

        mFlightRepository.getNewFlightLog(FlightLogId, new FlightRepository.NewFlightDetailCallback() {
            @Override
            public void onSuccess(int flightCount) {
                telemetryListener.onNewFlightLogFetched(flightCount);
            }

            @Override
            public void onFailed(Exception e) {
                Timber.w(e, "startTelemetry: onFailed");
            }
        });

    }


    /**
     * Forwards the thirteen live status strings to the repository in the same order. The response
     * and any failure are ignored, so nothing reaches the listener.
     */
    private void sendLiveTelemetryToSellaVo(String s_in, String s_out, String s_sky_in, String s_sky_out, String s_video_on, String s_engines_on, String s_on_ground, String o_overSpeed, String o_overAltitude, String o_overDistance, String o_lowBattery, String o_lowRcSignal, String s_batteryTemperature) {


        mFlightRepository.sendLiveTelemetry(s_in, s_out, s_sky_in, s_sky_out, s_video_on, s_engines_on, s_on_ground, o_overSpeed, o_overAltitude, o_overDistance, o_lowBattery, o_lowRcSignal, s_batteryTemperature, new FlightRepository.sendLiveTelemetry() {
            @Override
            public void onSuccess(ResponseBody responseBody) {

            }

            @Override
            public void onFailed(Exception e) {

            }
        });

    }

    /**
     * Uploads a telemetry file, and the repository reports a title for each success. Only the
     * title flight-deck-battery starts flight analysis, so analysis waits for that upload.
     * Failures are logged and shown as a short toast with the exception text.
     */
    private void sendFullTelemetryFiles(final String accountId, final String flightId, final String filePath) {

        mFlightRepository.sendTelemetryFiles(accountId, flightId, filePath, new FlightRepository.sendTelemetryFiles() {
            @Override
            public void onSuccess(String title) {


                // The compare ignores case, so a title of FLIGHT-DECK-BATTERY also starts the
                // analysis.
                if (title.equalsIgnoreCase("flight-deck-battery")) {
                    LogFlightPresenter.this.markAnalyzeFlight(accountId, flightId);
                }
            }

            @Override
            public void onFailed(Exception e) {
                Timber.e(e, "sendFullTelemetryFiles: onFailed");
                // Uses the application context, so the toast needs no activity reference.
                Toast.makeText(SellavoApplication.getAppContext(), "exception =" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the repository to analyze the flight. It reuses the upload callback type, ignores
     * success and shows the exception text as a toast on failure.
     */
    private void analyzeFlight(String accountId, String flightId) {
        mFlightRepository.analyzeFlight(accountId, flightId, new FlightRepository.sendTelemetryFiles() {
            @Override
            public void onSuccess(String title) {

            }

            @Override
            public void onFailed(Exception e) {
                Toast.makeText(SellavoApplication.getAppContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Each setter in the chain stores its value before it calls executeStep, so the next screen
     * and logFlight see the value.
     */
    @Override
    public void setDuration(int minutes, int seconds) {
        mDurationMinutes = minutes;
        mDurationSeconds = seconds;

        executeStep(LogFlightContract.LogStep.DATE);
    }

    @Override
    public void setFlightDate(String datetime) {
        mFlightDate = datetime;

        executeStep(LogFlightContract.LogStep.DRONE);
    }

    /**
     * Moves to the battery step only when the drone was picked automatically; otherwise the drone
     * is stored and no navigation happens here.
     */
    @Override
    public void setDrone(DroneEntity droneEntity, boolean autoSelected) {
        mDroneEntity = droneEntity;

        if (autoSelected) {
            executeStep(LogFlightContract.LogStep.BATTERY);
        }
    }

    @Override
    public DroneEntity getDroneEntity() {
        return mDroneEntity;
    }

    /**
     * Like setDrone: the batteries are always stored, but the location step follows only when they
     * were picked automatically.
     */
    @Override
    public void setBatteries(List<BatteryEntity> batteryEntities, boolean autoSelected) {
        mBatteryEntities = batteryEntities;

        if (autoSelected) {
            executeStep(LogFlightContract.LogStep.LOCATION);
        }
    }

    @Override
    public List<BatteryEntity> getBatteries() {
        return mBatteryEntities;
    }

    /**
     * Always moves on to APPEND; a null location is allowed and is handled in logFlight.
     */
    @Override
    public void setLocation(LocationEntity location) {
        mLocationEntity = location;

        executeStep(LogFlightContract.LogStep.APPEND);
    }

    /**
     * The last setter in the chain. Storing the notes and append flags triggers LOG, which calls
     * logFlight directly instead of showing a screen.
     */
    @Override
    public void setFlightDetails(String notes, boolean appendAirspace, boolean appendWeather) {
        mFlightNotes = notes;
        mAppendAirspace = appendAirspace;
        mAppendWeather = appendWeather;

        executeStep(LogFlightContract.LogStep.LOG);
    }

    @Override
    public void createASellaVoFlight(FlightEntity mFlightEntity) {

    }

    @Override
    public void setAirmapFlightId(String airmapFlightId) {
        mAirmapFlightId = airmapFlightId;
    }

    /**
     * Builds the flight from all stored step values and then fetches the Kp forecast. Only after
     * the forecast succeeds does it show progress and save the flight; a saved result then leads
     * to the statistics step.
     */
    @Override
    public void logFlight() {

        // Prepare required objects and variables
        Integer droneId = mDroneEntity.getDroneId();
        // Battery ids come from BatteryTransformer.extractIds over the selected batteries.
        List<Integer> batteryIds = BatteryTransformer.extractIds(mBatteryEntities);
        // Defaults used when no location was picked: a null id and empty coordinates.
        Integer locationId = null;
        String latitude = "";
        String longitude = "";
        if (mLocationEntity != null) {
            // A location can have coordinates but no id, so the id is copied only when present
            // while the coordinates are always copied.
            if (mLocationEntity.getLocationId() != null) {
                locationId = mLocationEntity.getLocationId();
            }
            latitude = mLocationEntity.getLatitude();
            longitude = mLocationEntity.getLongitude();

        }

        // Build FlightEntity
        FlightEntity flightEntity = new FlightEntity();
        flightEntity.setDroneId(droneId);
        flightEntity.setBatteryIds(batteryIds);
        flightEntity.setLocationId(locationId);
        flightEntity.setLatitude(latitude);
        flightEntity.setLongitude(longitude);
        flightEntity.setDurationInMinutes(mDurationMinutes);
        flightEntity.setDurationInSeconds(mDurationSeconds);
        flightEntity.setFlightTime(mFlightDate, true);
        flightEntity.setNotes(mFlightNotes);
        flightEntity.setAppendAirspace(mAppendAirspace);
        flightEntity.setAppendWeather(mAppendWeather);
        flightEntity.setAirmapFlightId(mAirmapFlightId);

        // Retrieve current Kp-Forecast to calculate Kp-Index
        mForecastRepository.getKpForecastEntity(false, new KpForecastRepository.KpForecastActionRequestStatusCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(KpForecastEntity kpForecastEntity) {

                // Add Kp-Index to flight entity
                flightEntity.setKpIndex(kpForecastEntity.getKpIndex());

                // Store flight on API
                mView.setLoadingMessage("Logging flight..");
                // The dialog opens only after the forecast arrives, so a forecast failure shows
                // just the error dialog.
                mView.showProgressDialog(true);
                // The create block runs on the io scheduler, and doOnError, doOnNext and the
                // subscribe callbacks run on the main thread. The progress call inside the
                // repository callback runs on whatever thread the repository calls back on.
                Observable
                        .create((ObservableEmitter<FlightEntity> emitter) -> {
                            // Each subscription calls addFlight once. Success emits the saved
                            // flight and failure goes to onError.
                            mFlightRepository.addFlight(flightEntity, new FlightRepository.FlightActionRequestStatusCallback() {
                                @Override
                                public void onSuccess(FlightEntity addedFlight) {
                                    mView.showProgressDialog(false);
                                    emitter.onNext(addedFlight);
                                }

                                @Override
                                public void onFail(Exception exception) {
                                    emitter.onError(exception);
                                }
                            });

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError(e -> {
                            // Errors from addFlight hide the progress dialog and show the
                            // exception message. The error consumer of subscribe also logs them at
                            // debug level, which keeps RxJava from treating them as unhandled.
                            Timber.e(e, "addFlight: onError");
                            mView.showProgressDialog(false);
                            mView.showErrorDialog(e.getMessage());
                        })
                        .doOnNext(result -> executeStep(LogFlightContract.LogStep.STATISTICS))
                        .subscribe(result -> {
                        }, Timber::d);
            }

            @Override
            public void onFail(Exception exception) {
                mView.showErrorDialog(exception.getMessage());
            }
        });
    }

    /**
     * Handles presentation logic depending on step.
     *
     * @param step enum specifying the current step of the log flight process
     */
    final void executeStep(LogFlightContract.LogStep step) {

        // The navigation steps only tell the view which screen to show, while LOG and STATISTICS
        // start work in this presenter. Any other step value does nothing.
        switch (step) {
            case DURATION:
                mView.navigateToDuration();
                break;

            case DATE:
                mView.navigateToDate();
                break;

            case DRONE:
                mView.navigateToDrone();
                break;

            case BATTERY:
                mView.navigateToBattery();
                break;

            case LOCATION:
                mView.navigateToLocation();
                break;

            case APPEND:
                mView.navigateToAppend();
                break;

            case LOG:
                logFlight();
                break;

            case STATISTICS:
                getStatistics();
                break;

            default:
                break;
        }
    }

    /**
     * Loads pilot statistics after a flight is saved. On success the view shows them and the
     * progress dialog is closed. The Disposable from subscribe is not kept, and the CheckResult
     * suppression allows that.
     */
    @SuppressLint("CheckResult")
    private void getStatistics() {

        Observable
                .create((ObservableEmitter<PilotStatisticsEntity> emitter) -> {
                    // Failure reaches onError, which logs it, hides the progress dialog and shows
                    // the error.
                    mStatisticsRepository.getPilotStatistics(false, new StatisticsRepository.PilotStatisticsActionRequestStatusCallback() {
                        @Override
                        public void onSuccess(PilotStatisticsEntity pilotStatisticsEntity) {
                            emitter.onNext(pilotStatisticsEntity);
                        }

                        @Override
                        public void onFail(Exception exception) {
                            emitter.onError(exception);
                        }
                    });

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    Timber.e(e, "getPilotStatistics: onError");
                    mView.showProgressDialog(false);
                    mView.showErrorDialog(e.getMessage());
                })
                .doOnNext(result -> {
                    mView.navigateToStatistics(result);
                    mView.showProgressDialog(false);
                })
                .subscribe(result -> {
                }, Timber::d);
    }


    /**
     * Entry point of the manual flow: it starts at DURATION, and the setters move on from there.
     */
    public void initLogFlight() {

        executeStep(LogFlightContract.LogStep.DURATION);
    }

    @Override
    public void fetchNewCreatedFLight(String FL_id) {

        getNewFlightDetail(FL_id);

    }

    @Override
    public void startALiveFlight(String iAccountID, String iFlightModel, String s_flightId) {

        startLiveFlight(iAccountID, iFlightModel, s_flightId);
    }

    @Override
    public void endALiveFlight(String iAccountId, String iFlightId) {

        endLiveFlight(iAccountId, iFlightId);
    }

    /**
     * The third argument is passed on as the repository's file path.
     */
    @Override
    public void sendTelemetryFiles(String accountId, String iFlightId, String fileType) {
        sendFullTelemetryFiles(accountId, iFlightId, fileType);
    }

    /**
     * Also called from the upload callback after the flight-deck-battery file succeeds.
     */
    @Override
    public void markAnalyzeFlight(String accountId, String iFlightId) {
        analyzeFlight(accountId, iFlightId);

    }

    @Override
    public void sendLiveTelemetryUpdates(String s_in, String s_out, String s_sky_in, String s_sky_out, String s_video_on, String s_engines_on, String s_on_ground, String o_overSpeed, String o_overAltitude, String o_overDistance, String o_lowBattery, String o_lowRcSignal, String s_batteryTemperature) {
        sendLiveTelemetryToSellaVo(s_in, s_out, s_sky_in, s_sky_out, s_video_on, s_engines_on, s_on_ground, o_overSpeed, o_overAltitude, o_overDistance, o_lowBattery, o_lowRcSignal, s_batteryTemperature);

    }

}

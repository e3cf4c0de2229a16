/*
 * Runs one flying session for the connected aircraft. onCreate reads the chosen drone and battery
 * from the intent, binds the views and map, and registers flight-controller and battery callbacks
 * that are handled on the main thread. Each flight-controller reading goes through
 * onFlightControllerState. The first flying reading runs onTakenOff, and the first non-flying
 * reading after that runs onLanded. The flightInProgress flag holds the shared state: it keeps
 * each transition to one run, gates telemetry and battery rows, and lets answers that arrive late
 * (the live-flight id or a new broadcast room) undo themselves once the flight is over. Landing
 * looks up the Kp forecast, adds the flight, and only then uploads the logs.
 */
package io.sellavo.flight_deck;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import dji.common.battery.BatteryState;
import dji.common.error.DJIError;
import dji.common.flightcontroller.FlightControllerState;
import dji.common.flightcontroller.LocationCoordinate3D;
import dji.sdk.base.BaseProduct;
import dji.sdk.battery.Battery;
import dji.sdk.flightcontroller.FlightController;
import dji.sdk.products.Aircraft;

import io.sellavo.R;
import io.sellavo.api.legacy.response.TwilioAccessTokenResponse;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.dashboard.options.flight.LogFlightPresenter;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.KpForecastEntity;
import io.sellavo.flight_deck.telemetry.TelemetryInterface;
import io.sellavo.flight_deck.util.BatteryLogCSVWriter;
import io.sellavo.flight_deck.util.Constants;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.flight_deck.util.TelemetryLogCSVWriter;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.firebase.SellavoFirebase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The flying screen: a live map with the aircraft on it, take-off and land commands for the
 * connected aircraft, and, while the aircraft is in the air, the live flight sent to the server,
 * the telemetry and battery logs written to CSV and, where the account allows it and the pre-flight
 * screen turned it on, a live stream broadcast. When the aircraft lands the flight is logged and
 * the two CSV logs are uploaded to it.
 */
public class CompleteWidgetActivity extends BaseActivity implements TelemetryInterface {

    /**
     * The folder and file names FlightApiServiceImpl.sendTelemetryCompletion uploads from.
     */
    private static final String LOG_DIRECTORY = "sellavo";
    private static final String TELEMETRY_LOG_FILE = "flight-deck-overview.csv";
    private static final String BATTERY_LOG_FILE = "flight-deck-battery.csv";
    /**
     * Type names for sendTelemetryFiles. Each is its log file's name without the .csv suffix.
     */
    private static final String TELEMETRY_TYPE_OVERVIEW = "flight-deck-overview";
    private static final String TELEMETRY_TYPE_BATTERY = "flight-deck-battery";

    /**
     * The aircraft reports its state many times a second; the map, the CSV log and the server get
     * one reading per interval.
     */
    private static final long SAMPLE_INTERVAL_MS = 1000;
    /**
     * Used only for the first camera move, when the aircraft marker is first placed.
     */
    private static final double MAP_ZOOM = 16;

    /**
     * These fields must be injected before onCreate reaches the account-id line, which already
     * reads mUserRepository.
     */
    @Inject
    UserRepository mUserRepository;
    @Inject
    FlightRepository mFlightRepository;
    @Inject
    KpForecastRepository mKpForecastRepository;
    @Inject
    StatisticsRepository mStatisticsRepository;
    @Inject
    DroneRepository droneRepository;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SellavoFirebase sellavoFirebase;

    /**
     * Bound by ButterKnife.bind in onCreate; the fields are null before that call.
     */
    @BindView(R.id.map_airspace)
    MapView mapView;
    @BindView(R.id.back_arrow)
    ImageView mImgeBackIcon;
    @BindView(R.id.iv_arrow_up)
    ImageView mArrowUp;
    @BindView(R.id.map_container)
    RelativeLayout mapContainer;
    @BindView(R.id.iv_take_off)
    ImageView mTakeOff;
    @BindView(R.id.iv_land)
    ImageView ivLanding;
    @BindView(R.id.btn_stream_mute)
    RelativeLayout streamMute;
    @BindView(R.id.stream_viewer_count)
    TextView viewerCount;
    @BindView(R.id.stream_button_mute_indicator)
    ImageView streamMuteIndicator;

    /**
     * droneId and batteryId are null when the intent lacks the extra. logFlight then sends a null
     * drone and a null battery list instead of id 0.
     */
    private Integer droneId;
    private Integer batteryId;
    /**
     * When this is null, onBatteryState falls back to the serial saved in preferences.
     */
    private String batterySerial;
    /**
     * The current account id as text, read once in onCreate. It is sent with every live-flight,
     * telemetry, upload and end call.
     */
    private String accountId;

    private LogFlightPresenter telemetryPresenter;
    /**
     * Kept so onDestroy can clear the callbacks set in listenToAircraft. It stays null if no
     * aircraft or battery was available at onCreate.
     */
    private FlightController flightController;
    private Battery battery;

    /**
     * Null until getMapAsync delivers the map; showAircraft draws nothing before then.
     */
    private MapboxMap mapboxMap;
    /**
     * Null until the first position is drawn. Whether it is null tells showAircraft whether to
     * centre the camera.
     */
    private Marker aircraftMarker;
    /**
     * Starts at 0, so the first reading always passes the one-second throttle.
     */
    private long lastSampleTime;

    /**
     * Set by onTakenOff and cleared by onLanded and onDestroy. Callbacks that can arrive after the
     * flight has ended read it to drop or undo their work.
     */
    private boolean flightInProgress;
    /**
     * Take-off time in epoch milliseconds. onLanded subtracts it to get the duration, and
     * logFlight formats it as the flight time.
     */
    private long takeOffTime;
    /**
     * The take-off point is used to start the live flight, for the logged flight, and as the
     * broadcast room's location.
     */
    private double takeOffLatitude;
    private double takeOffLongitude;
    /**
     * Null until the server answers through onLiveFlightStarted, and reset to null once the live
     * flight is ended. Live telemetry is sent only between those two points.
     */
    private String liveFlightId;
    /**
     * Null when no flight is running or a file could not be opened; every write checks for null
     * first.
     */
    private TelemetryLogCSVWriter telemetryLogWriter;
    private BatteryLogCSVWriter batteryLogWriter;

    /**
     * Set as soon as Video.connect returns. stopBroadcast uses it to tell whether a room must be
     * disconnected and completed.
     */
    private Room room;
    /**
     * Kept after joining so stopBroadcast can complete the room by name.
     */
    private String roomName;
    /**
     * The microphone track sent into the room. Mute taps are ignored while it is null.
     */
    private LocalAudioTrack localAudioTrack;

    /**
     * The stream controls are shown only between connecting and disconnecting. The viewer count is
     * recomputed from the room's remote participants on every join and leave, not kept as a
     * running total.
     */
    private final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(@NonNull Room room) {
            sellavoFirebase.trackEvent(SellavoFirebase.EVENT_STREAM_BROADCAST_START);
            streamMute.setVisibility(View.VISIBLE);
            viewerCount.setVisibility(View.VISIBLE);
            showViewerCount(room);
            showMuteState();
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException) {
            // A failed connect only reports the error. The room field still holds the returned
            // Room, so landing still disconnects and completes it.
            Timber.e(twilioException, "broadcast: onConnectFailure");
            Toast.makeText(CompleteWidgetActivity.this, twilioException.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException) {
            // Hides the stream controls whatever caused the disconnect, including stopBroadcast's
            // own disconnect.
            streamMute.setVisibility(View.GONE);
            viewerCount.setVisibility(View.GONE);
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
            showViewerCount(room);
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
            showViewerCount(room);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_complete_widget);
        ButterKnife.bind(this);

        // PreFlightActivity adds each extra only for an asset it matched.
        droneId = getIntent().hasExtra("drone_id") ? getIntent().getIntExtra("drone_id", 0) : null;
        // The default of 0 is never used, because hasExtra is checked first; a missing extra
        // yields null.
        batteryId = getIntent().hasExtra("battery_id") ? getIntent().getIntExtra("battery_id", 0) : null;
        batterySerial = getIntent().getStringExtra("battery_serial");
        // Read once, so the field keeps this value for the screen's whole life.
        accountId = String.valueOf(mUserRepository.getCurrentAccountId());

        // The telemetry-only presenter: it reports the live flight's start and end back here.
        telemetryPresenter = new LogFlightPresenter(mFlightRepository, this, null);

        // The map view needs every lifecycle call forwarded, starting with this one; the overrides
        // below forward the rest.
        mapView.onCreate(savedInstanceState);
        // The map arrives later, so readings that come before it only drive the flight logic, not
        // the drawing.
        mapView.getMapAsync(map -> mapboxMap = map);

        // Hidden until a broadcast room connects.
        streamMute.setVisibility(View.GONE);
        viewerCount.setVisibility(View.GONE);

        // Runs only here, so a product connected after this screen opens is not followed.
        listenToAircraft();
    }

    /**
     * Follows the connected aircraft's flight controller and battery. Their callbacks come on the
     * SDK's thread, so each reading is handled on the main thread.
     */
    private void listenToAircraft() {
        BaseProduct product = SellavoApplication.getProductInstance();
        flightController = getFlightController();
        if (flightController != null) {
            flightController.setStateCallback(state -> runOnUiThread(() -> onFlightControllerState(state)));
        }
        // The battery is taken from any product, even one not connected as an Aircraft. Battery
        // readings are ignored anyway until a flight starts.
        battery = product != null ? product.getBattery() : null;
        if (battery != null) {
            battery.setStateCallback(state -> runOnUiThread(() -> onBatteryState(state)));
        }
    }

    @Nullable
    private FlightController getFlightController() {
        BaseProduct product = SellavoApplication.getProductInstance();
        // A product that is disconnected or not an Aircraft counts as having no controller; the
        // take-off and land buttons then show a toast.
        if (product instanceof Aircraft && product.isConnected()) {
            return ((Aircraft) product).getFlightController();
        }
        return null;
    }

    private void onFlightControllerState(FlightControllerState state) {
        LocationCoordinate3D location = state.getAircraftLocation();

        // The flight starts and ends with the aircraft's own flying state, whether it took off
        // from this screen or from the remote controller.
        if (state.isFlying() && !flightInProgress) {
            onTakenOff(location);
        } else if (!state.isFlying() && flightInProgress) {
            onLanded();
        }

        // The take-off and landing check above runs on every reading, inside the throttle window
        // too; only drawing and logging are throttled. At ten readings a second, one coming 400 ms
        // after the last sample returns here, and the first one 1000 ms or more after it is drawn
        // and logged.
        long now = System.currentTimeMillis();
        if (now - lastSampleTime < SAMPLE_INTERVAL_MS) {
            return;
        }
        lastSampleTime = now;

        showAircraft(location);
        // The position is drawn whether or not the aircraft is flying; telemetry is recorded only
        // during a flight. A landing reading clears the flag before this point, so it is never
        // logged.
        if (flightInProgress) {
            recordTelemetry(state, location);
        }
    }

    private void onTakenOff(LocationCoordinate3D location) {
        flightInProgress = true;
        takeOffTime = System.currentTimeMillis();
        takeOffLatitude = location.getLatitude();
        takeOffLongitude = location.getLongitude();

        // The first line each writer gets is its header row.
        try {
            // If the first file fails to open, the battery writer is never created and both
            // writers stay null. If only the battery file fails, the telemetry log is still
            // written. The flight goes on either way.
            telemetryLogWriter = new TelemetryLogCSVWriter(TELEMETRY_LOG_FILE, LOG_DIRECTORY);
            telemetryLogWriter.writeLineCSV(Collections.emptyMap());
            batteryLogWriter = new BatteryLogCSVWriter(BATTERY_LOG_FILE, LOG_DIRECTORY);
            batteryLogWriter.writeLineCSV(Collections.emptyMap());
        } catch (FileNotFoundException e) {
            Timber.e(e, "Flight logs could not be opened");
        }

        // The server's answer arrives through onLiveFlightStarted. Until then, recordTelemetry
        // only writes the CSV.
        telemetryPresenter.startALiveFlight(accountId, String.valueOf(takeOffLatitude), String.valueOf(takeOffLongitude));
        // Runs after the flag is set, so a room that arrives later sees the flight as still in
        // progress.
        startBroadcast();
    }

    private void onLanded() {
        // Cleared first, so later callbacks such as onLiveFlightStarted, joinBroadcastRoom and
        // battery readings treat the flight as over.
        flightInProgress = false;
        // The logs are closed before logFlight, so the files are complete when addFlight succeeds
        // and triggers the upload.
        closeLogs();
        endLiveFlight();
        stopBroadcast();
        // Whole seconds, truncated. For example, 95,800 ms logs as 95 seconds, which logFlight
        // turns into 1 minute.
        logFlight((int) ((System.currentTimeMillis() - takeOffTime) / 1000));
    }

    private void showAircraft(LocationCoordinate3D location) {
        // Readings with NaN coordinates are skipped, so the marker stays at its last valid spot.
        if (mapboxMap == null || Double.isNaN(location.getLatitude()) || Double.isNaN(location.getLongitude())) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (aircraftMarker == null) {
            // The first marker also centres the camera at MAP_ZOOM. Later readings move only the
            // marker, so a pan made by the user is kept.
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM));
        } else {
            // The marker is replaced rather than moved: the old one is removed, then a new one is
            // added at the new position.
            aircraftMarker.remove();
        }
        aircraftMarker = mapboxMap.addMarker(new MarkerOptions().position(latLng));
    }

    /**
     * Writes one row of the telemetry log and sends the same reading to the live flight once the
     * server has started it.
     */
    private void recordTelemetry(FlightControllerState state, LocationCoordinate3D location) {
        // Each value is turned into a string once and reused for both the CSV row and the live
        // update, so both carry the same reading.
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String altitude = String.valueOf(location.getAltitude());
        String heading = String.valueOf(state.getAircraftHeadDirection());
        String satellites = String.valueOf(state.getSatelliteCount());
        String flightTime = String.valueOf(state.getFlightTimeInSeconds());

        // A new map for each row, so no value carries over from the previous reading.
        Map<String, String> values = new HashMap<>();
        values.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The drone serial is read from preferences on every row, not cached.
        values.put("droneSerialNumber", SharedPreferenceUtility.getInstance(this).getString(Constants.DRONE_SERIAL_NUMBER));
        values.put("satelliteCount", satellites);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("velocityX", String.valueOf(state.getVelocityX()));
        values.put("velocityY", String.valueOf(state.getVelocityY()));
        values.put("velocityZ", String.valueOf(state.getVelocityZ()));
        values.put("altitude", altitude);
        values.put("flightTimeInSeconds", flightTime);
        values.put("flightMode", String.valueOf(state.getFlightMode()));
        values.put("flightModeString", state.getFlightModeString());
        values.put("gpsQuality", String.valueOf(state.getGPSSignalLevel()));
        values.put("isFailsafeEnabled", String.valueOf(state.isFailsafeEnabled()));
        values.put("ultrasonicHeightInMeters", String.valueOf(state.getUltrasonicHeightInMeters()));
        values.put("heading", heading);
        // A null writer skips the CSV row, but the live update below is still sent.
        if (telemetryLogWriter != null) {
            telemetryLogWriter.writeLineCSV(values);
        }

        if (liveFlightId != null) {
            // In the order of LiveTelemetryBean's fields; the last value is the account the live
            // flight belongs to.
            telemetryPresenter.sendLiveTelemetryUpdates(String.valueOf(droneId), getAircraftName(), liveFlightId,
                    String.valueOf(state.getVelocityX()), String.valueOf(state.getVelocityY()), heading, altitude,
                    latitude, longitude, satellites, state.getFlightModeString(), flightTime, accountId);
        }
    }

    private void onBatteryState(BatteryState state) {
        // Battery readings before take-off or after landing are dropped. There is no throttle
        // here, so every reading during a flight becomes a row.
        if (!flightInProgress) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The serial from the intent wins; otherwise the one saved in preferences is used.
        values.put("batterySerialNumber", batterySerial != null ? batterySerial
                : SharedPreferenceUtility.getInstance(this).getString(Constants.BATTERY_SERIAL_NUMBER));
        values.put("fullChargeCapacity", String.valueOf(state.getFullChargeCapacity()));
        values.put("chargeRemaining", String.valueOf(state.getChargeRemaining()));
        values.put("chargeRemainingInPercent", String.valueOf(state.getChargeRemainingInPercent()));
        values.put("voltage", String.valueOf(state.getVoltage()));
        values.put("current", String.valueOf(state.getCurrent()));
        values.put("lifetimeRemaining", String.valueOf(state.getLifetimeRemaining()));
        values.put("temperature", String.valueOf(state.getTemperature()));
        values.put("numberOfDischarges", String.valueOf(state.getNumberOfDischarges()));
        // Null until the server answers, so rows written early carry no flight id.
        values.put("flightId", liveFlightId);
        if (batteryLogWriter != null) {
            batteryLogWriter.writeLineCSV(values);
        }
    }

    private String getAircraftName() {
        BaseProduct product = SellavoApplication.getProductInstance();
        // Null when there is no product or no known model; the live update then sends a null name.
        return product != null && product.getModel() != null ? product.getModel().getDisplayName() : null;
    }

    /**
     * Each writer is closed once and then nulled, so a second call does nothing.
     */
    private void closeLogs() {
        if (telemetryLogWriter != null) {
            telemetryLogWriter.closeLogCSVWriter();
            telemetryLogWriter = null;
        }
        if (batteryLogWriter != null) {
            batteryLogWriter.closeLogCSVWriter();
            batteryLogWriter = null;
        }
    }

    /**
     * The id is nulled after the end call, so onLiveFlightStarted, onLanded and onDestroy can all
     * call this without ending the live flight twice.
     */
    private void endLiveFlight() {
        if (liveFlightId != null) {
            telemetryPresenter.endALiveFlight(liveFlightId, accountId);
            liveFlightId = null;
        }
    }

    /**
     * Logs the flight just flown, with the current Kp index when it can be had, then uploads the
     * two CSV logs to it. The new flight's id is the one the log call stores.
     */
    private void logFlight(int durationInSeconds) {
        FlightEntity flightEntity = new FlightEntity();
        flightEntity.setDroneId(droneId);
        // A one-element list when a battery was chosen, otherwise null.
        flightEntity.setBatteryIds(batteryId != null ? Collections.singletonList(batteryId) : null);
        flightEntity.setLatitude(String.valueOf(takeOffLatitude));
        flightEntity.setLongitude(String.valueOf(takeOffLongitude));
        // Both units are sent, with the minutes floored: 119 seconds gives 1 minute.
        flightEntity.setDurationInMinutes(durationInSeconds / 60);
        flightEntity.setDurationInSeconds(durationInSeconds);
        // SimpleDateFormat uses the device's default time zone. Locale.US keeps ASCII digits
        // whatever the device language.
        flightEntity.setFlightTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(takeOffTime)), true);

        // The flight is added whether the forecast succeeds or fails, so a forecast failure only
        // leaves the Kp index out.
        mKpForecastRepository.getKpForecastEntity(false, new KpForecastRepository.KpForecastActionRequestStatusCallback() {
            @Override
            public void onSuccess(KpForecastEntity kpForecastEntity) {
                // A null index leaves the field unset.
                if (kpForecastEntity.getKpIndex() != null) {
                    flightEntity.setKpIndex(kpForecastEntity.getKpIndex());
                }
                addFlight(flightEntity);
            }

            @Override
            public void onFail(Exception exception) {
                Timber.e(exception, "getKpForecastEntity: onFail");
                addFlight(flightEntity);
            }
        });
    }

    private void addFlight(FlightEntity flightEntity) {
        mFlightRepository.addFlight(flightEntity, new FlightRepository.FlightActionRequestStatusCallback() {
            @Override
            public void onSuccess(@NonNull FlightEntity entity) {
                String flightId = SharedPreferenceUtility.getInstance(CompleteWidgetActivity.this).getString("flight_id_sellavo");
                // Both uploads run only after the flight is added successfully; if adding fails,
                // nothing is uploaded.
                telemetryPresenter.sendTelemetryFiles(accountId, flightId, TELEMETRY_TYPE_OVERVIEW);
                telemetryPresenter.sendTelemetryFiles(accountId, flightId, TELEMETRY_TYPE_BATTERY);
                Toast.makeText(CompleteWidgetActivity.this, "Flight logged", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(@NonNull Exception e) {
                Timber.e(e, "addFlight: onFail");
                Toast.makeText(CompleteWidgetActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Broadcasts only when the pre-flight screen turned broadcasting on and the account has the
     * video-streaming feature.
     */
    private void startBroadcast() {
        if (!SharedPreferenceUtility.getInstance(this).getBoolean(Constants.IS_BROADCAST_FLIGHT_SELECTED)
                || !FeatureUtils.hasFeature(mUserRepository, FeatureUtils.FLIGHT_DECK_VIDEO_STREAMING)) {
            return;
        }
        // The provider string is only a label. The Location carries the take-off point, not a live
        // fix.
        Location location = new Location("aircraft");
        location.setLatitude(takeOffLatitude);
        location.setLongitude(takeOffLongitude);
        // The room is made at the stream quality chosen on the pre-flight screen.
        int quality = SharedPreferenceUtility.getInstance(this).getInt(Constants.BROADCAST_FLIGHT_QUALITY_SELECTION);
        // The room is requested off the main thread, and the answer is handled on the main thread,
        // because joinBroadcastRoom touches fields and views.
        disposables.add(mUserRepository.createAndAccessTwilioRoom(quality, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::joinBroadcastRoom, e -> {
                    Timber.e(e, "createAndAccessTwilioRoom");
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    private void joinBroadcastRoom(TwilioAccessTokenResponse access) {
        // The flight may have ended while the room was being made.
        if (!flightInProgress) {
            // Completes the room that was made but will not be used.
            completeRoom(access.getRoom());
            return;
        }
        roomName = access.getRoom();
        // Passing true creates the microphone track enabled, so the broadcast starts unmuted.
        localAudioTrack = LocalAudioTrack.create(this, true);
        // If no track could be created, the room is joined without audio and the mute button does
        // nothing.
        List<LocalAudioTrack> audioTracks = localAudioTrack != null
                ? Collections.singletonList(localAudioTrack) : Collections.emptyList();
        // The returned Room is stored right away, before onConnected, so a landing during the
        // connect still disconnects and completes it.
        room = Video.connect(this, new ConnectOptions.Builder(access.getToken())
                .roomName(roomName)
                .audioTracks(audioTracks)
                .build(), roomListener);
    }

    private void stopBroadcast() {
        // Only a room that was joined is disconnected and completed here. A room still being
        // created is handled by the flight check in joinBroadcastRoom.
        if (room != null) {
            room.disconnect();
            room = null;
            sellavoFirebase.trackEvent(SellavoFirebase.EVENT_STREAM_BROADCAST_STOP);
            completeRoom(roomName);
        }
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
    }

    /**
     * Not tied to this screen's disposables, so the room is completed even as the screen closes.
     */
    @SuppressLint("CheckResult")
    private void completeRoom(String name) {
        // Failures are only logged; nothing retries the call.
        mUserRepository.completeTwilioRoom(name)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("completeTwilioRoom: %s", name), Timber::e);
    }

    private void showViewerCount(Room room) {
        // Counts only remote participants, so the broadcaster is not included.
        viewerCount.setText(String.valueOf(room.getRemoteParticipants().size()));
    }

    private void showMuteState() {
        streamMuteIndicator.setImageResource(localAudioTrack != null && localAudioTrack.isEnabled()
                ? R.drawable.ic_unmuted_viewing : R.drawable.ic_muted_viewing);
    }

    @OnClick(R.id.back_arrow)
    void onBackIconClicked() {
        onBackPressed();
    }

    /**
     * Shows or hides the map; the arrow turns to point the way the map will go.
     */
    @OnClick(R.id.iv_arrow_up)
    void onArrowUpClicked() {
        // Any state other than VISIBLE counts as hidden, so tapping a GONE or INVISIBLE container
        // shows it.
        boolean show = mapContainer.getVisibility() != View.VISIBLE;
        mapContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // Zero degrees while the map is shown, 180 while it is hidden.
        mArrowUp.setRotation(show ? 0 : 180);
    }

    @OnClick(R.id.iv_take_off)
    void onTakeOffClicked() {
        FlightController controller = getFlightController();
        if (controller == null) {
            Toast.makeText(this, "Aircraft not Connected!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result comes back through showCommandResult. The flight itself starts only when a
        // flying reading reaches onFlightControllerState.
        controller.startTakeoff(this::showCommandResult);
    }

    @OnClick(R.id.iv_land)
    void OnLandingClicked() {
        FlightController controller = getFlightController();
        if (controller == null) {
            Toast.makeText(this, "Aircraft not Connected!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Landing is only requested here. onLanded runs when the first non-flying reading arrives.
        controller.startLanding(this::showCommandResult);
    }

    private void showCommandResult(DJIError error) {
        if (error != null) {
            // The DJI completion callback may not run on the main thread, so the toast is posted
            // to it.
            runOnUiThread(() -> Toast.makeText(this, error.getDescription(), Toast.LENGTH_SHORT).show());
        }
    }

    @OnClick(R.id.btn_stream_mute)
    void onStreamMuteButtonClicked() {
        if (localAudioTrack == null) {
            return;
        }
        // mute holds the current enabled state. An enabled track is disabled and logs a mute
        // event; a disabled track is enabled and logs an unmute event.
        boolean mute = localAudioTrack.isEnabled();
        localAudioTrack.enable(!mute);
        sellavoFirebase.trackEvent(mute ? SellavoFirebase.EVENT_STREAM_BROADCAST_MUTE
                : SellavoFirebase.EVENT_STREAM_BROADCAST_UNMUTE);
        showMuteState();
    }

    @Override
    public void onLiveFlightStarted(String liveFlightId) {
        // Stored before the check, so endLiveFlight has the id it needs to end.
        this.liveFlightId = liveFlightId;
        // A flight that ended before the server answered ends its live flight now.
        if (!flightInProgress) {
            endLiveFlight();
        }
    }

    @Override
    public void onLiveFlightEnd(String flightId) {
        Timber.d("onLiveFlightEnd: %s", flightId);
    }

    @Override
    public void onNewFlightLogFetched(int flightLogId) {
        Timber.d("onNewFlightLogFetched: %d", flightLogId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle call is forwarded to the map view, which Mapbox requires in order to
        // manage its rendering and resources.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The callbacks are cleared first, so no reading reaches this screen while it is torn
        // down.
        if (flightController != null) {
            flightController.setStateCallback(null);
        }
        if (battery != null) {
            battery.setStateCallback(null);
        }
        // Leaving mid-flight closes the logs and ends the live flight and the broadcast; the
        // flight is not logged.
        if (flightInProgress) {
            flightInProgress = false;
            closeLogs();
            endLiveFlight();
        }
        // Runs whether or not a flight was in progress. With no room and no track, it does
        // nothing.
        stopBroadcast();
        // The map view is destroyed before the superclass, the same order used in onPause and
        // onStop.
        mapView.onDestroy();
        super.onDestroy();
    }
}

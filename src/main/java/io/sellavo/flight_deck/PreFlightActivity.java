/*
 * Shows whether an aircraft is connected, names the connected aircraft and its battery, and lets
 * the user set public, anonymous and broadcast flight options in shared preferences before opening
 * CompleteWidgetActivity. onCreate calls refreshLists. For a signed-in user it loads drones, then
 * batteries, and then calls handleOrientationChange; otherwise it calls handleOrientationChange at
 * once. That method runs fetchAircraftDetails. fetchAircraftDetails matches the aircraft's display
 * name against a model list and fills the drone and battery entities. isNewDroneConnected then
 * compares stored serial numbers with the known assets and shows add or link dialogs, and
 * isNewBatteryConnected does the same for the battery. Link choices return through
 * onActivityResult. Connection status is refreshed in onResume and by a receiver that is
 * registered only between onResume and onPause.
 */
package io.sellavo.flight_deck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.api.legacy.response.model.Battery;
import io.sellavo.api.legacy.response.model.Drone;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.commons.type.DroneType;
import io.sellavo.dashboard.content.assets.add.battery.AddBatteryPresenter;
import io.sellavo.dashboard.content.assets.add.battery.DJIBatteryTemplate;
import io.sellavo.dashboard.content.assets.add.drone.AddDronePresenter;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerHeader;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerItem;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;
import io.sellavo.dashboard.content.assets.add.drone.util.ManufacturerItemsBuilder;
import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryPresenter;
import io.sellavo.dashboard.content.assets.edit.drone.EditDronePresenter;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.battery.BatteryRepositoryImpl;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.mapper.DroneEntityMapper;
import io.sellavo.flight_deck.util.DroneConnectionCallback;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.firebase.SellavoFirebase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PreFlightActivity extends BaseActivity implements DroneConnectionCallback {
    /**
     * Request code for picking an existing drone from ViewAllDronesActivity; onActivityResult
     * matches it to write the returned id into mDroneEntity.
     */
    public static final int LINK_DRONE_REQUEST = 1;
    /**
     * Request code for picking an existing battery from ViewAllBatteriesActivity; onActivityResult
     * matches it to write the returned id into mBatteryEntity.
     */
    public static final int LINK_BATTERY_REQUEST = 2;
    /**
     * Starts true, so the first pass through handleOrientationChange matches the aircraft and may
     * show dialogs. onConfigurationChanged sets it to false, after which only the saved static
     * names are shown. Nothing here sets it back to true, but recreate() builds a new instance,
     * where it starts true again.
     */
    public boolean FLAG_ORIENTATION_CHANGE = true;
    @Inject
    DroneRepository mDroneRepository;
    @Inject
    SellavoFirebase sellavoFirebase;
    @Inject
    BatteryRepository mBatteryRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    FlightRepository mFlightRepository;
    @Inject
    KpForecastRepository mKpForecastRepository;
    @Inject
    StatisticsRepository mStatisticsRepository;
    /**
     * Assigned only in fetchAircraftDetails, and only when the matched manufacturer is "DJI".
     */
    DJIBatteryTemplate djiBatteryTemplate;
    /**
     * Filled from the matched model in fetchAircraftDetails and passed to the add or edit drone
     * presenter; onActivityResult sets its id after a link.
     */
    DroneEntity mDroneEntity = new DroneEntity();
    /**
     * Gets the DJI template values and the stored battery serial, then is passed to the add or
     * edit battery presenter.
     */
    BatteryEntity mBatteryEntity = new BatteryEntity();
    /**
     * Set only when a known drone's serial matches the stored one; it may stay null, so
     * onButtonFlyClick checks it before use.
     */
    Drone drone;
    /**
     * Set only when a battery in BatteryRepositoryImpl.batterySerialList matches the stored
     * serial; it may stay null.
     */
    Battery battery;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stream_quality_spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.tv_battery)
    TextView mTxtBatteryModel;
    @BindView(R.id.iv_green_public_flight_icon)
    ImageView mImgGreenPublicFlight;
    @BindView(R.id.iv_green_anonymous_flight_icon)
    ImageView mImgGreenAnonymousFlight;
    @BindView(R.id.iv_grey_public_flight_icon)
    ImageView mImgGreyPublicFlight;
    @BindView(R.id.iv_grey_anonymous_flight_icon)
    ImageView mImgGreyAnonymousFlight;

    @BindView(R.id.iv_green_broadcast_flight_icon)
    ImageView mImgGreenBroadcastFlight;

    @BindView(R.id.iv_grey_broadcast_flight_icon)
    ImageView mImgGreyBroadcastFlight;

    @BindView(R.id.button_go_fly)
    Button mButtonGoFly;

    @BindView(R.id.button_log_checklist)
    Button mButtonLogCheckList;
    static TextView mTxtAircraftModel;
    static String droneModelName;
    static String batteryModelName;
    /**
     * Found in onCreate, which runs before onResume, so they are set before the receiver or
     * CheckDroneConnectivity write to them.
     */
    public static ImageView mImageConnection;
    public static TextView mStatus;
    private AddDronePresenter mDronePresenter;
    private AddBatteryPresenter mBatteryPresenter;
    private EditDronePresenter mEditDronePresenter;
    private EditBatteryPresenter mBatteryEditPresenter;
    /**
     * Set from the matched manufacturer item and model in fetchAircraftDetails; the drone dialogs
     * use them only in their message text.
     */
    private String droneManufacturer = "";
    private String droneModel = "";
    /**
     * Becomes true on the first serial match and is never cleared here, so one match keeps this
     * instance in the "already known" branch.
     */
    private boolean isDroneFound = false;
    private boolean isBatteryFound = false;
    /**
     * Set to true once the user adds a drone. If a battery is then added in the same flow, the
     * battery dialog calls recreate() so the screen starts over.
     */
    private boolean restartNeeded = false;
    /**
     * Start as empty lists so the size checks work when a repository reports empty or fails and
     * leaves them unchanged.
     */
    List<DroneEntity> droneEntities = new ArrayList<>();
    List<BatteryEntity> batteryEntities = new ArrayList<>();

    /**
     * Registered in onResume for the "io_sellavo_connection_change" action. It rechecks the
     * product instance on each broadcast rather than reading the intent.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {
                mStatus.setText("Status : Connected");
                mImageConnection.setImageDrawable(getDrawable(R.drawable.connectivity_status));
            } else {
                mStatus.setText("Status : Disconnected");
                mImageConnection.setImageDrawable(getDrawable(R.drawable.craft_disconnected_large));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so these two window calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pre_landing_fly_screen);
        mTxtAircraftModel = findViewById(R.id.tv_aircraft);
        mStatus = findViewById(R.id.tv_status);
        mImageConnection = findViewById(R.id.connectivity_icon);
        // Runs after setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(view -> this.finish());

        refreshLists();

        // Spinner entries come from the stream_quality_array resource; the listener below saves
        // the chosen index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.stream_quality_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores a 1-based index. For example, picking the third entry (position 2) saves
                // 3.
                SharedPreferenceUtility.getInstance(PreFlightActivity.this).putInt("BROADCAST_FLIGHT_QUALITY_SELECTION", position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                SharedPreferenceUtility.getInstance(PreFlightActivity.this).putInt("BROADCAST_FLIGHT_QUALITY_SELECTION", 1);
            }
        });
        // Reset on every create, so the quality starts at 1 and broadcast starts off even if an
        // earlier visit turned it on.
        SharedPreferenceUtility.getInstance(this).putInt("BROADCAST_FLIGHT_QUALITY_SELECTION", 1);
        SharedPreferenceUtility.getInstance(this).putBoolean("IS_BROADCAST_FLIGHT_SELECTED", false);
    }

    /**
     * Each callback branch, including onFail, goes on to getBatteries. That keeps the chain
     * drones, then batteries, then handleOrientationChange going, and a failure only adds a toast.
     * On onEmpty the field keeps its earlier list, which starts empty.
     */
    public void refreshLists() {
        if (!mUserRepository.isSignedIn()) {
            handleOrientationChange();
        } else {
            mDroneRepository.getDrones(false, new DroneRepository.DroneListCallback() {
                @Override
                public void onDronesReceived(List<DroneEntity> droneEntities) {
                    PreFlightActivity.this.droneEntities = droneEntities;
                    getBatteries();
                }

                @Override
                public void onEmpty() {
                    getBatteries();
                }

                @Override
                public void onFail(Exception exception) {
                    getBatteries();
                    Toast.makeText(PreFlightActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Second step of the chain; every branch ends in handleOrientationChange. The list is kept in
     * batteryEntities, but isNewBatteryConnected matches against
     * BatteryRepositoryImpl.batterySerialList instead.
     */
    private void getBatteries() {
        mBatteryRepository.getBattery(false, new BatteryRepository.BatteryListCallback() {
            @Override
            public void onBatteryReceived(List<BatteryEntity> batteryEntities) {
                PreFlightActivity.this.batteryEntities = batteryEntities;
                handleOrientationChange();
            }

            @Override
            public void onEmpty() {
                handleOrientationChange();
            }

            @Override
            public void onFail(Exception exception) {
                handleOrientationChange();
                Toast.makeText(PreFlightActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs in onResume so the status shows correctly before any connection broadcast arrives.
     */
    private void CheckDroneConnectivity() {
        if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {
            mStatus.setText("Status : Connected");
            mImageConnection.setImageDrawable(getDrawable(R.drawable.craft_connected_large));
        } else {
            mStatus.setText("Status : Disconnected");
            mImageConnection.setImageDrawable(getDrawable(R.drawable.craft_disconnected_large));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FLAG_ORIENTATION_CHANGE = false;
    }

    /**
     * Any exception here, including one from matching, is logged and not rethrown, so the screen
     * stays open.
     */
    private void handleOrientationChange() {
        try {
            if (FLAG_ORIENTATION_CHANGE) {
                fetchAircraftDetails();
            } else {
                mTxtAircraftModel.setText(droneModelName);
                mTxtBatteryModel.setText(batteryModelName);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @OnClick(R.id.button_go_fly)
    void onButtonFlyClick() {
        // A flight only starts with a connected product instance; otherwise a toast is shown and
        // nothing is saved.
        if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {
            Intent intent = new Intent(this, CompleteWidgetActivity.class);
            // Each extra is added only when its asset was matched, so the started activity can get
            // none, some or all of these keys.
            if (drone != null)
                intent.putExtra("drone_id", drone.getDroneId());
            if (battery != null)
                intent.putExtra("battery_id", battery.getBatteryId());
            if (battery != null)
                intent.putExtra("battery_serial", battery.getSerial_number());

            startActivity(intent);
            // If drone is null, getDroneId throws and both writes are skipped. If only battery is
            // null, drone_id is still saved because it is written first. The exception is logged.
            try {
                SharedPreferenceUtility.getInstance(this).putInt("drone_id", drone.getDroneId());
                SharedPreferenceUtility.getInstance(this).putInt("battery_id", battery.getBatteryId());
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            Toast.makeText(this, "Aircraft not Connected!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.button_log_checklist)
    void onButtonLogCheckListClick() {
        startActivity(new Intent(this, ViewAllChecklistsActivity.class));
    }


    /**
     * Grey means off and green means on. Tapping grey swaps to green and saves true, and
     * FlightTelemetryState reads the value back on resume.
     */
    @OnClick(R.id.iv_grey_anonymous_flight_icon)
    void onImageViewGreyAnonymousFlightClick() {
        mImgGreyAnonymousFlight.setVisibility(View.GONE);
        mImgGreenAnonymousFlight.setVisibility(View.VISIBLE);
        SharedPreferenceUtility.getInstance(this).putBoolean("isAnonymousFlightSelected", true);
    }

    /**
     * Reverse of the grey handler: saves false and shows the grey icon again.
     */
    @OnClick(R.id.iv_green_anonymous_flight_icon)
    void onImageViewGreenAnonymousFlightClick() {
        SharedPreferenceUtility.getInstance(this).putBoolean("isAnonymousFlightSelected", false);
        mImgGreyAnonymousFlight.setVisibility(View.VISIBLE);
        mImgGreenAnonymousFlight.setVisibility(View.GONE);
    }

    /**
     * Same pattern as anonymous, saved under isPublicFlightSelected.
     */
    @OnClick(R.id.iv_grey_public_flight_icon)
    void onImageViewGreyPublicFlightClick() {
        mImgGreyPublicFlight.setVisibility(View.GONE);
        mImgGreenPublicFlight.setVisibility(View.VISIBLE);
        SharedPreferenceUtility.getInstance(this).putBoolean("isPublicFlightSelected", true);
    }

    @OnClick(R.id.iv_green_public_flight_icon)
    void onImageViewGreenPublicFlightClick() {
        mImgGreyPublicFlight.setVisibility(View.VISIBLE);
        mImgGreenPublicFlight.setVisibility(View.GONE);
        SharedPreferenceUtility.getInstance(this).putBoolean("isPublicFlightSelected", false);
    }

    @OnClick(R.id.iv_grey_broadcast_flight_icon)
    void onImageViewGreyBroadcastFlightClick() {
        // Broadcast can be turned on only when the user has the "FlightDeck.VideoStreaming"
        // feature. Otherwise a dialog from FeatureUtils is shown, its outcome is only tracked, and
        // the preference and icons stay unchanged.
        if (mUserRepository.hasFeature("FlightDeck.VideoStreaming")) {
            mImgGreyBroadcastFlight.setVisibility(View.GONE);
            mImgGreenBroadcastFlight.setVisibility(View.VISIBLE);
            sellavoFirebase.trackEvent("stream_broadcast_config_toggle_on");
            SharedPreferenceUtility.getInstance(this).putBoolean("IS_BROADCAST_FLIGHT_SELECTED", true);

        } else {
            sellavoFirebase.trackEvent("stream_broadcast_config_modal_show");
            FeatureUtils.showDialog(PreFlightActivity.this, new FeatureUtils.DialogActionListener() {
                @Override
                public void onConvert() {
                    sellavoFirebase.trackEvent("stream_broadcast_config_modal_convert");
                }

                @Override
                public void onCancel() {
                    sellavoFirebase.trackEvent("stream_broadcast_config_modal_close");
                }
            });
        }

    }

    /**
     * Turning broadcast off needs no feature check; it tracks the event and saves false.
     */
    @OnClick(R.id.iv_green_broadcast_flight_icon)
    void onImageViewGreenBroadcastFlightClick() {
        sellavoFirebase.trackEvent("stream_broadcast_config_toggle_off");
        SharedPreferenceUtility.getInstance(this).putBoolean("IS_BROADCAST_FLIGHT_SELECTED", false);
        mImgGreyBroadcastFlight.setVisibility(View.VISIBLE);
        mImgGreenBroadcastFlight.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order: show the current status, register for later changes, then restore the public and
        // anonymous icons from preferences.
        CheckDroneConnectivity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("io_sellavo_connection_change");
        registerReceiver(mReceiver, filter);
        FlightTelemetryState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume, so the receiver never touches views while the
        // screen is paused.
        unregisterReceiver(mReceiver);
    }

    /**
     * Callback from DroneConnectionCallback; it shows the names stored by the last
     * fetchAircraftDetails, which are null if none ran yet.
     */
    @Override
    public void onDroneConnected() {
        mTxtAircraftModel.setText(droneModelName);
        mTxtBatteryModel.setText(batteryModelName);
    }

    @Override
    public void onDroneDisconnected() {
    }

    /**
     * Each pair ends with exactly one icon visible, following its saved flag. Broadcast icons are
     * not touched here.
     */
    private void FlightTelemetryState(){
        // Public is shown as selected first. The later check then sets it from
        // isPublicFlightSelected.
        mImgGreyPublicFlight.setVisibility(View.GONE);
        mImgGreenPublicFlight.setVisibility(View.VISIBLE);

        if(SharedPreferenceUtility.getInstance(this).getBoolean("isAnonymousFlightSelected")){
            mImgGreenAnonymousFlight.setVisibility(View.VISIBLE);
            mImgGreyAnonymousFlight.setVisibility(View.GONE);
        }else {
            mImgGreenAnonymousFlight.setVisibility(View.GONE);
            mImgGreyAnonymousFlight.setVisibility(View.VISIBLE);
        }

        if(SharedPreferenceUtility.getInstance(this).getBoolean("isPublicFlightSelected")){
            mImgGreenPublicFlight.setVisibility(View.VISIBLE);
            mImgGreyPublicFlight.setVisibility(View.GONE);
        }else {
            mImgGreenPublicFlight.setVisibility(View.GONE);
            mImgGreyPublicFlight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only with a connected product. The display name becomes both labels; for a name "X" the
     * battery label is "X Battery". Serial numbers are read from preferences under
     * drone_serial_number and battery_serial_number.
     */
    private void fetchAircraftDetails() {

        try {
            if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {
                String aircraftName = SellavoApplication.getProductInstance().getModel().getDisplayName();
                mTxtAircraftModel.setText(aircraftName);
                droneModelName = aircraftName;

                batteryModelName = aircraftName + " Battery";
                mTxtBatteryModel.setText(aircraftName+ " Battery");
                String droneSerialNumber = SharedPreferenceUtility.getInstance(this).getString("drone_serial_number");
                String batterySerialNumber = SharedPreferenceUtility.getInstance(this).getString("battery_serial_number");

                // Only the children of the second header (index 1) are searched, so models under
                // other headers never match.
                List<ManufacturerHeader> headers = ManufacturerItemsBuilder.build();
                List<ManufacturerItem> lstDJIItem = headers.get(1).getChildItemList();
                for (int i = 0; i < lstDJIItem.size(); i++) {
                    ManufacturerItem item = lstDJIItem.get(i);
                    for (ModelItem mitem : item.modelItemList) {
                        if (mitem != null) {
                            // Case-insensitive name comparison. Models that do not match have
                            // isSelected cleared; null model entries are skipped.
                            if (mitem.modelName.equalsIgnoreCase(aircraftName)) {
                                mDroneEntity.setIdentifier(mitem.modelName);
                                mDroneEntity.setManufacturer(item.type);
                                mDroneEntity.setModel(mitem.getModelName());
                                mDroneEntity.setWeightInGrams(mitem.getWeight());
                                mDroneEntity.setCommercialStatus("false");
                                mDroneEntity.setPropellers(mitem.getPropellers());
                                mDroneEntity.setCraftType(DroneType.MULTIROTOR);
                                mDroneEntity.setSerialNumber(droneSerialNumber);
                                droneManufacturer = item.type;
                                droneModel = mitem.getModelName();

                                // A battery entity is built only for DJI. The template is looked
                                // up by the lower-cased aircraft name, and the stored battery
                                // serial is attached.
                                if (mDroneEntity.getManufacturer().equalsIgnoreCase("DJI")) {
                                    djiBatteryTemplate = new DJIBatteryTemplate().getBatteryDetails(aircraftName.toLowerCase());
                                    mBatteryEntity.setManufacturer("DJI");
                                    mBatteryEntity.setModel(djiBatteryTemplate.getModel());
                                    mBatteryEntity.setCycles(djiBatteryTemplate.getNumberOfCells());
                                    mBatteryEntity.setWeight(djiBatteryTemplate.getWeight());
                                    mBatteryEntity.setBatteryIdentifier(djiBatteryTemplate.getModel());
                                    mBatteryEntity.setCapacity(djiBatteryTemplate.getCapacity());
                                    mBatteryEntity.setBatterySerialNumber(batterySerialNumber);

                                }

                                // Called inside the loop, so the drone check runs once for each
                                // model whose name matches.
                                isNewDroneConnected();
                            } else {
                                mitem.isSelected = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            // A failure anywhere in matching shows the exception message, prefixed with "**", as a
            // long toast.
            Toast.makeText(PreFlightActivity.this, "**" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Used when batteries are known but none matches the serial. It cannot be dismissed by tapping
     * outside, so the user must choose Add or Link. Add builds an AddBatteryPresenter from
     * mBatteryEntity and then recreates the screen if a drone was added earlier in this flow. Link
     * marks linking_battery and opens the battery list for a result.
     */
    private void AddOrLinkBatteryDialog(String serialNumber) {
        mBatteryEntity.setBatterySerialNumber(serialNumber);
        new MaterialDialog.Builder(this)
                .title(R.string.new_battery_detected)
                .content("DJI Battery with serial number " + serialNumber
                        + " is connected. Tap below to link to an existing asset or add it to your fleet in one tap.")
                .cancelable(false)
                .positiveText(R.string.add)
                .negativeText(R.string.link)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:

                            // Add Battery to user account
                            mBatteryPresenter = new AddBatteryPresenter(mBatteryEntity, mBatteryRepository, getBaseContext());
                            dialog.dismiss();
                            if (restartNeeded) {
                                recreate();
                            }

                            break;

                        case NEGATIVE:
                            // Link to an existing battery
                            SharedPreferenceUtility.getInstance(this).putBoolean("linking_battery", true);
                            dialog.dismiss();
                            Intent linkBatteryIntent = new Intent(this, ViewAllBatteriesActivity.class);
                            linkBatteryIntent.putExtra("get_battery_id", "true");
                            startActivityForResult(linkBatteryIntent, LINK_BATTERY_REQUEST);
                            break;
                    }

                })
                .show();
    }

    /**
     * Used when the battery list is empty, so only Add is offered. Its Add branch matches the one
     * in AddOrLinkBatteryDialog.
     */
    private void AddBatteryDialog(String serialNumber) {
        mBatteryEntity.setBatterySerialNumber(serialNumber);
        new MaterialDialog.Builder(this)
                .title(R.string.new_battery_detected)
                .content("DJI Battery with serial number " + serialNumber
                        + " is connected. Tap below to link to an existing asset or add it to your fleet in one tap.")
                .cancelable(false)
                .positiveText(R.string.add)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:

                            // Add Battery to user account
                            mBatteryPresenter = new AddBatteryPresenter(mBatteryEntity, mBatteryRepository, getBaseContext());
                            dialog.dismiss();
                            if (restartNeeded) {
                                recreate();
                            }

                            break;
                    }

                })
                .show();
    }

    /**
     * Used when drones are known but none matches. Add builds an AddDronePresenter, sets
     * restartNeeded and moves on to the battery check. Link marks linking_drone and opens the
     * drone list; the battery check then continues from onActivityResult.
     */
    private void AddOrLinkDroneDialog(String manufacturer, String model, String serialNumber) {
        new MaterialDialog.Builder(this)
                .title(R.string.new_craft_detected)
                .content(manufacturer + " " + model + " with serial number " + serialNumber
                        + " is connected. Tap below to link to an existing asset or add it to your fleet in one tap.")
                .cancelable(false)
                .positiveText(R.string.add)
                .negativeText(R.string.link)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:

                            // Add drone to user account
                            mDronePresenter = new AddDronePresenter(mDroneRepository, mDroneEntity, getBaseContext());
                            dialog.dismiss();
                            restartNeeded = true;
                            isNewBatteryConnected();

                            break;

                        case NEGATIVE:
                            // Link to an existing drone
                            SharedPreferenceUtility.getInstance(this).putBoolean("linking_drone", true);
                            dialog.dismiss();
                            Intent linkDroneIntent = new Intent(this, ViewAllDronesActivity.class);
                            linkDroneIntent.putExtra("get_drone_id", "true");
                            startActivityForResult(linkDroneIntent, LINK_DRONE_REQUEST);
                            break;
                    }

                })
                .show();
    }

    /**
     * Used when the user has no drones, so only Add is offered. It then sets restartNeeded and
     * continues to the battery check.
     */
    private void AddDroneDialog(String manufacturer, String model, String serialNumber) {
        new MaterialDialog.Builder(this)
                .title(R.string.new_craft_detected)
                .content(manufacturer + " " + model + " with serial number " + serialNumber
                        + " is connected. Tap below to link to an existing asset or add it to your fleet in one tap.")
                .cancelable(false)
                .positiveText(R.string.add)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:

                            // Add drone to user account
                            mDronePresenter = new AddDronePresenter(mDroneRepository, mDroneEntity, getBaseContext());
                            dialog.dismiss();
                            restartNeeded = true;
                            isNewBatteryConnected();

                            break;

                    }

                })
                .show();
    }

    /**
     * Same connection test that the other methods write out inline.
     */
    private boolean isAircraftConnected() {
        return SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected();
    }

    /**
     * The loop does not stop early, so if several drones share the serial (compared
     * case-insensitively), the last one sets drone. An empty list shows AddDroneDialog, no match
     * shows AddOrLinkDroneDialog, and a match goes straight to the battery check.
     */
    private void isNewDroneConnected() {
        if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {

            try {
                String seralNumber = SharedPreferenceUtility.getInstance(this).getString("drone_serial_number");
                for (int i = 0; i < droneEntities.size(); i++) {
                    if (droneEntities.get(i).getSerialNumber().equalsIgnoreCase(seralNumber)) {
                        isDroneFound = true;
                        drone = DroneEntityMapper.transform(droneEntities.get(i));
                    }
                }
                if (droneEntities.size() == 0) {
                    AddDroneDialog(droneManufacturer, droneModel, seralNumber);
                } else if (!isDroneFound) {
                    AddOrLinkDroneDialog(droneManufacturer, droneModel, seralNumber);
                } else {
                    isNewBatteryConnected();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Matches the stored battery serial against the static
     * BatteryRepositoryImpl.batterySerialList. An empty list shows AddBatteryDialog and no match
     * shows AddOrLinkBatteryDialog. A match only sets battery and shows no dialog, which ends the
     * flow.
     */
    private void isNewBatteryConnected() {
        if (SellavoApplication.getProductInstance() != null && SellavoApplication.getProductInstance().isConnected()) {
            try {
                String batterySerialNumber = SharedPreferenceUtility.getInstance(this).getString("battery_serial_number");
                for (int i = 0; i < BatteryRepositoryImpl.batterySerialList.size(); i++) {
                    if (BatteryRepositoryImpl.batterySerialList.get(i).getSerial_number().equalsIgnoreCase(batterySerialNumber)) {
                        isBatteryFound = true;
                        battery = BatteryRepositoryImpl.batterySerialList.get(i);
                    }
                }
                if (BatteryRepositoryImpl.batterySerialList.size() == 0) {
                    AddBatteryDialog(batterySerialNumber);
                } else if (!isBatteryFound) {
                    AddOrLinkBatteryDialog(batterySerialNumber);
                }

            } catch (Exception e) {
                Timber.e(e);
            }
        }

    }

    /**
     * Only a non-null data intent is used; resultCode is not checked. A missing id extra gives 0.
     * A linked drone goes on to the battery check, while a linked battery ends the flow after
     * building the edit presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LINK_DRONE_REQUEST && data != null) {
            int droneId = data.getIntExtra("drone_id", 0);
            mDroneEntity.setDroneId(droneId);
            mEditDronePresenter = new EditDronePresenter(mDroneEntity, mDroneRepository, getBaseContext());
            isNewBatteryConnected();

        } else if (requestCode == LINK_BATTERY_REQUEST && data != null) {
            int batteryId = data.getIntExtra("battery_id", 0);
            mBatteryEntity.setBatteryId(batteryId);
            mBatteryEditPresenter = new EditBatteryPresenter(mBatteryEntity, mBatteryRepository, getBaseContext());
        }
    }
}

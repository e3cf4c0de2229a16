/*
 * Shows a dashboard of flight-condition and flight-deck widget cards, a coordinate line, a status
 * overlay and an embedded map. onCreateView builds the deck cards. onActivityCreated observes
 * weather, network and location-permission LiveData and adds or finds the map child fragment. Once
 * location permission is granted, location fixes are saved to preferences and passed as the key to
 * the weather view model. Forecasts that come back are drawn into condition cards through
 * addCreateWidget, which finds each card by its tag and updates it in place. Storage and phone
 * permissions are requested next, and once all of them are held a DJIManagerObserver keeps the
 * craft card up to date.
 */
package io.sellavo.ui.home.dashboard;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.api.Resource;
import io.sellavo.api.Status;
import io.sellavo.api.legacy.response.model.twilio.TwilioRoom;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.flight_deck.PreFlightActivity;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.LocationViewModel;
import io.sellavo.ui.NetworkViewModel;
import io.sellavo.ui.airspace.views.AirspaceActivity;
import io.sellavo.ui.integrations.IntegrationActivity;
import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;
import io.sellavo.utils.DJIManagerObserver;
import io.sellavo.utils.DashWidgetUtils;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.LocationUtils;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.utils.UIUtils;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.utils.firebase.SellavoFirebase;
import io.sellavo.vo.weather.Forecast;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import timber.log.Timber;

public class DashboardFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * These values select what fcLoaderStub shows; the SOURCE-retained FCStatus IntDef lets lint
     * check that callers pass one of the four.
     */
    private static final int FC_STATUS_SUCCESS = 0;
    private static final int FC_STATUS_LOADING = 1;
    private static final int FC_STATUS_NO_PERM = 2;
    private static final int FC_STATUS_ERROR = 3;
    @IntDef(value = {
            FC_STATUS_SUCCESS,
            FC_STATUS_LOADING,
            FC_STATUS_NO_PERM,
            FC_STATUS_ERROR
    })
    @Retention(RetentionPolicy.SOURCE)
    private @interface FCStatus {
    }

    @Inject UserRepository userRepository;
    @Inject SharedPreferences sp;
    @Inject WeatherUtils weatherUtils;
    @Inject DashWidgetUtils dashWidgetUtils;

    @BindView(R.id.dash_constraint) ConstraintLayout constraintLayout;
    @BindView(R.id.flight_conditions_header) ConstraintLayout flightConditionsHeader;
    @BindView(R.id.flight_deck_header) ConstraintLayout flightDeckHeader;
    @BindView(R.id.map_container) ViewGroup mapContainer;
    @BindView(R.id.fc_status_loader_container) ConstraintLayout fcStatusLoaderContainer;
    @BindView(R.id.fc_status_loader_text) TextView txtFcStatusLoader;
    @BindView(R.id.fc_status_loader_button) Button btnFcStatusLoader;
    @BindView(R.id.fc_status_loader_image) ImageView imgFcStatusLoader;
    @BindView(R.id.btn_offline) ImageButton btnOffline;
    @BindView(R.id.flight_conditions_widgets_container) LinearLayout conditionsContainer;
    @BindView(R.id.dashboard_widgets_container) LinearLayout deckContainer;
    @BindView(R.id.txt_flight_conditions_time) TextView txtFlightConditionsTime;
    @BindView(R.id.txt_lat_lng) TextView txtLatLng;

    /**
     * Filled by clone in onCreateView, then edited and applied to constraintLayout in
     * onViewCreated for the current orientation.
     */
    private ConstraintSet constraintSet = new ConstraintSet();

    private static final int RC_LOCATION_PERMISSIONS = 0x2C; // 44
    /**
     * RC_REQUIRED_PERMISSIONS tags the runtime request in checkRequiredPermissions;
     * RC_SETTINGS_PERMISSIONS returns through onActivityResult after the app settings dialog.
     */
    private static final int RC_REQUIRED_PERMISSIONS = 0x2D; // 45
    private static final int RC_SETTINGS_PERMISSIONS = 0x90; // 144

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The union of STORAGE_PERMISSIONS and PHONE_PERMISSIONS. The two subsets are checked apart in
     * onPermissionsDenied so the rationale can name which group is missing.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE};

    private NetworkViewModel networkViewModel;
    private WeatherViewModel weatherViewModel;
    private LocationViewModel locationViewModel;
    /**
     * Starts as true, so a first connected report returns early and changes nothing; the offline
     * button only becomes visible once a disconnected state arrives.
     */
    private boolean isNetworkConnected = true;

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject SellavoFirebase sellavoFirebase;

    private RotateAnimation rotateAnimation;

    private MapFragment mapFragment;

    private DJIManagerObserver djiManagerObserver;

    /**
     * Set the first time the settings dialog is shown, so onPermissionsDenied shows it at most
     * once per fragment instance.
     */
    private boolean showedRequiredPermissionWarning = false;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        // Loaded once here and reused by every refresh click.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        // Must follow ButterKnife.bind, because constraintLayout and the widget containers used by
        // initDeckWidgets are only set by that call.
        constraintSet.clone(constraintLayout);
        initDeckWidgets();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Animates the constraint and visibility changes made below.
        TransitionManager.beginDelayedTransition(constraintLayout);
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Only phones in landscape hide the headers and map and pin the coordinate text to the
        // top, using the status bar height as its margin; tablets always take the portrait branch.
        if (isLandscape && !isTablet) {
            // Landscape
            constraintSet.connect(R.id.txt_lat_lng, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, UIUtils.getStatusBarHeight(constraintLayout.getContext()));
            constraintSet.applyTo(constraintLayout);
            flightConditionsHeader.setVisibility(View.GONE);
            flightDeckHeader.setVisibility(View.GONE);
            mapContainer.setVisibility(View.GONE);
        } else {
            // Portrait
            constraintSet.clear(R.id.txt_lat_lng, ConstraintSet.TOP);
            constraintSet.applyTo(constraintLayout);
            flightConditionsHeader.setVisibility(View.VISIBLE);
            flightDeckHeader.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get these same weather
        // and location view model instances.
        weatherViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(WeatherViewModel.class);
        locationViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LocationViewModel.class);
        // Stored forecasts are cleared in the background on each start; the result is not
        // observed.
        disposables.add(
                weatherViewModel.deleteListings()
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        );

        // Removing this fragment's earlier observers first keeps exactly one observer on each
        // LiveData if onActivityCreated runs again.
        weatherViewModel.getCurrentWeather().removeObservers(this);
        weatherViewModel.getCurrentWeather().observe(this, this::onWeatherResponse);
        // Uses the last saved coordinates so a forecast can load before a new fix arrives;
        // onLatLng ignores null.
        onLatLng(SettingsUtils.getLastLatLng(sp));

        // Unlike the weather and location view models, the network view model is scoped to this
        // fragment.
        networkViewModel = ViewModelProviders.of(this, viewModelFactory).get(NetworkViewModel.class);
        networkViewModel.getCurrentNetworkState().removeObservers(this);
        networkViewModel.getCurrentNetworkState().observe(this, this::onNetworkChange);

        subscribeLocationPermissions();

        // On first creation the map fragment is added in BASIC mode under the tag
        // "com.mapbox.map". After recreation the child fragment manager has restored it, so it is
        // looked up by that same tag, and both branches must use the same string.
        if (savedInstanceState == null) {
            // init map fragment
            Bundle args = new Bundle();
            args.putInt(MapFragment.ARG_MAP_START_MODE, MapViewModel.BASIC);
            mapFragment = MapFragment.newInstance(args);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.map_container, mapFragment, "com.mapbox.map");
            ft.commit();
        } else {
            mapFragment = (MapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void fcLoaderStub(int status) {
        fcLoaderStub(status, null);
    }

    /**
     * SUCCESS fades the overlay to alpha 0 and sets it GONE when the fade ends. Every other state
     * first resets alpha to 1, because an earlier success leaves it at 0. msg is used only by
     * FC_STATUS_ERROR.
     */
    private void fcLoaderStub(@FCStatus int status, @Nullable String msg) {
        switch (status) {
            case FC_STATUS_SUCCESS:
                fcStatusLoaderContainer.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fcStatusLoaderContainer.setVisibility(View.GONE);
                    }
                }).start();
                break;
            case FC_STATUS_LOADING:
                String msgLoading = getString(R.string.loading_location_based_flight_conditions);
                fcStatusLoaderContainer.setAlpha(1f);
                fcStatusLoaderContainer.setVisibility(View.VISIBLE);
                txtFcStatusLoader.setText(msgLoading);
                btnFcStatusLoader.setVisibility(View.GONE);
                imgFcStatusLoader.setVisibility(View.GONE);
                break;
            case FC_STATUS_NO_PERM:
                String line1 = getString(R.string.no_location_line_1);
                String line2 = getString(R.string.no_location_line_2);
                // The two lines are joined with a newline and only the first is bolded; the span
                // covers 0 to line1.length(), so a 10-character first line bolds characters 0 to
                // 9.
                SpannableString spannableString = new SpannableString(String.format("%s\n%s", line1, line2));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, line1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                fcStatusLoaderContainer.setAlpha(1f);
                fcStatusLoaderContainer.setVisibility(View.VISIBLE);
                txtFcStatusLoader.setText(spannableString);
                btnFcStatusLoader.setVisibility(View.VISIBLE);
                btnFcStatusLoader.setText(R.string.turn_on_location);
                // Relies on mapFragment having been set in onActivityCreated before the user can
                // tap the button.
                btnFcStatusLoader.setOnClickListener(v -> mapFragment.checkLocationPermissions(true));
                imgFcStatusLoader.setVisibility(View.VISIBLE);
                break;
            case FC_STATUS_ERROR:
                fcStatusLoaderContainer.setAlpha(1f);
                fcStatusLoaderContainer.setVisibility(View.VISIBLE);
                txtFcStatusLoader.setText(msg);
                btnFcStatusLoader.setVisibility(View.GONE);
                imgFcStatusLoader.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_refresh)
    public void refresh(View view) {
        view.startAnimation(rotateAnimation);
        // The location is asked for once the stored forecasts are gone, so the fix it brings
        // fetches the weather again. If location was never subscribed, it subscribes now;
        // otherwise it just asks for a fresh fix.
        disposables.add(
                weatherViewModel.deleteListings()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (locationViewModel == null) subscribeLocationPermissions();
                            else locationViewModel.refreshLocation();
                        })
        );
    }

    @OnClick(R.id.btn_offline)
    public void offline(View view) {
        new MaterialDialog.Builder(view.getContext())
                .title("Currently Offline")
                .content("Please verify your internet connection.")
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Receives clicks that deck cards forward from their action button. v is that button, and its
     * parent is the card, whose tag (set in getWidgetView) picks the action. A fresh holder is
     * bound to the card only to read its status text: for "craft", a status equal to the N/A
     * string means no craft is connected.
     */
    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        ViewGroup parent = (ViewGroup) v.getParent();
        WidgetViewHolder widget = new WidgetViewHolder(parent, this);
        switch ((String) parent.getTag()) {
            case "craft":
                if (widget.button != null)
                    deckCraft(context, !widget.topText.getText().toString().equals(getString(R.string.na)));
                break;
            case "airspace":
                context.startActivity(new Intent(context, AirspaceActivity.class));
                break;
            case "dji_sync":
                context.startActivity(new Intent(context, IntegrationActivity.class));
                break;
            case "forecast":
                deckForecast(context);
                break;
            case "streams":
                deckStreams();
                break;
            default:
                return;
        }
    }

    /**
     * With a craft, this opens PreFlightActivity; without one, it shows an info dialog whose title
     * ends with an emoji that EmojiUtil.parseCode builds from an integer resource.
     */
    private void deckCraft(Context context, boolean hasCraft) {
        if (hasCraft) {
            context.startActivity(new Intent(context, PreFlightActivity.class));
        } else {
            String rocket = EmojiUtil.parseCode(getResources().getInteger(R.integer.emoji_rocket));
            new MaterialDialog.Builder(context)
                    .title(String.format("%s %s", context.getString(R.string.preflight_learn_more_title), rocket))
                    .content(R.string.preflight_learn_more_message)
                    .positiveText(android.R.string.ok)
                    .show();
        }
    }

    private void deckForecast(Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.forecast_title)
                .content(R.string.forecast_desc)
                .positiveText(android.R.string.ok)
                .show();
    }

    private void deckStreams() {
        // Users with the video streaming feature go straight to the stream list. Everyone else
        // sees the feature dialog, and its show, convert and close are each logged as separate
        // Firebase events.
        if (FeatureUtils.hasFeature(userRepository, "FlightDeck.VideoStreaming")) {
            getContext().startActivity(new Intent(getContext(), LiveStreamListActivity.class));
        } else {
            sellavoFirebase.trackEvent("stream_view_modal_show");
            FeatureUtils.showDialog(getContext(), new FeatureUtils.DialogActionListener() {
                @Override
                public void onConvert() {
                    sellavoFirebase.trackEvent("stream_view_modal_convert");
                }
                @Override
                public void onCancel() {
                    sellavoFirebase.trackEvent("stream_view_modal_close");
                }
            });
        }
    }
    
    /**
     * Callback from the DJIManagerObserver. It rebuilds the "craft" card, passing the product name
     * under "arg_product"; a null product passes a null bundle, the same as the initial card.
     * addCreateWidget finds the existing card by its tag, so the card is updated rather than
     * duplicated.
     */
    private void updateCraft(String product) {
        Bundle bundle = null;
        if (product != null) {
            bundle = new Bundle();
            bundle.putString("arg_product", product);
        }
        addCreateWidget(dashWidgetUtils.buildDeckWidget("craft", bundle));
    }

    /**
     * A null position, or one with a NaN latitude or longitude, is ignored. The label shows the
     * position as given, while the weather key is the position trimmed by WeatherUtils.trimLatLong
     * with the pattern "0.###".
     */
    public void onLatLng(LatLng latLng) {
        if (latLng == null) return;

        if (!Double.isNaN(latLng.getLatitude()) && !Double.isNaN(latLng.getLongitude())) {
            txtLatLng.setText(LocationUtils.formatLocationLatLong(getContext(), latLng));
            LatLng query = WeatherUtils.trimLatLong(latLng, "0.###");
            weatherViewModel.setKey(query.getLatitude(), query.getLongitude());
        }
    }

    /**
     * Every fix is saved, so the next onActivityCreated can start from it through
     * SettingsUtils.getLastLatLng.
     */
    public void onNewLocation(Location location) {
        LatLng latLng = new LatLng(location);
        SettingsUtils.setLatLng(sp, latLng);
        onLatLng(latLng);
    }

    /**
     * A null NetworkInfo counts as disconnected. Trace: stored true and now true returns early;
     * stored true and now false shows the offline button; a later true hides it again.
     */
    public void onNetworkChange(@Nullable NetworkInfo activeNetwork) {
        boolean nowConn = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isNetworkConnected && nowConn) return;
        isNetworkConnected = nowConn;
        if (isNetworkConnected) btnOffline.setVisibility(View.GONE);
        else btnOffline.setVisibility(View.VISIBLE);
    }

    /**
     * A null response or ERROR shows the error overlay, with the response message or "Unknown
     * error.". SUCCESS fills the cards and fades the overlay; missing data renders an empty
     * Forecast. Any other status shows the loading overlay only while the conditions container's
     * first child is still untagged, which means no condition card has been added yet.
     */
    private void onWeatherResponse(Resource<Forecast> response) {
        if (response == null || response.status.equals(Status.ERROR)) {
            fcLoaderStub(FC_STATUS_ERROR, response == null || response.message == null ? "Unknown error." : response.message);
        }
        else if (response.status.equals(Status.SUCCESS)) {
            Forecast forecast = response.data != null ? response.data : new Forecast();
            initConditionWidgets(forecast);
            // The timestamp is treated as seconds and scaled to milliseconds for Date; for
            // example, 1500 becomes 1,500,000 ms.
            Date date = new Date(forecast.getTimestamp() * 1000);
            txtFlightConditionsTime.setText(String.format("as of %s", DateFormat.getTimeFormat(getContext()).format(date)));
            fcLoaderStub(FC_STATUS_SUCCESS);
        }
        else if (conditionsContainer.getChildAt(0).getTag() == null) {
            fcLoaderStub(FC_STATUS_LOADING);
        }
    }

    /**
     * Builds the nine condition cards in a fixed order. Later forecasts reuse the cards by tag and
     * update them in place, so the order only matters the first time.
     */
    private void initConditionWidgets(@NonNull Forecast forecast) {
        addCreateWidget(dashWidgetUtils.buildConditionWidget("summary", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("wind", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("gusts", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("visibility", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("humidity", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("clouds", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("daylight", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("kp_index", forecast));
        addCreateWidget(dashWidgetUtils.buildConditionWidget("altitude_density", forecast));
    }

    /**
     * Adds the four deck cards, then fetches the rooms and rebuilds the "streams" card with
     * "arg_room_count" set to the list size. On error nothing happens, so the first streams card
     * stays. The subscription is added to disposables in onSubscribe.
     */
    private void initDeckWidgets() {
        addCreateWidget(dashWidgetUtils.buildDeckWidget("craft", null));
        addCreateWidget(dashWidgetUtils.buildDeckWidget("airspace", null));
        addCreateWidget(dashWidgetUtils.buildDeckWidget("dji_sync", null));
        addCreateWidget(dashWidgetUtils.buildDeckWidget("streams", null));
        userRepository.getTwilioRooms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TwilioRoom>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                    @Override
                    public void onSuccess(List<TwilioRoom> data) {
                        Bundle args = new Bundle();
                        args.putInt("arg_room_count", data.size());
                        addCreateWidget(dashWidgetUtils.buildDeckWidget("streams", args));
                    }
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Type 1 cards go to the deck container and get a holder with this fragment as listener, so
     * their action button reaches onClick. Other cards use the conditions layout and have no
     * listener. Optional views are set only when the layout has them, and bottomText also serves
     * as the button label. A view that is already a child is not added again, so rebuilding a tag
     * updates the card in place.
     */
    private void addCreateWidget(@NonNull DashWidget model) {
        LinearLayout container;
        View view;
        WidgetViewHolder holder;
        // Type 1 widgets belong to the flight deck, the rest to flight conditions
        if (model.type == 1) {
            container = deckContainer;
            view = getWidgetView(container, R.layout.widget_flight_deck, model.tag);
            holder = new WidgetViewHolder(view, this);
        } else {
            container = conditionsContainer;
            view = getWidgetView(container, R.layout.widget_flight_conditions, model.tag);
            holder = new WidgetViewHolder(view);
        }
        holder.icon.setImageResource(model.icon);
        holder.title.setText(model.title);
        holder.topText.setText(model.topText);
        if (holder.bottomText != null) holder.bottomText.setText(model.bottomText);
        if (holder.button != null) holder.button.setText(model.bottomText);
        if (holder.alert != null) holder.alert.setBackgroundColor(model.alertColor);
        if (container.indexOfChild(view) == -1) container.addView(view);
    }

    /**
     * If the first child has no tag, it is removed before the first card is added; after that the
     * first child is a tagged card and nothing is removed. The method returns the existing view
     * with this tag, or a newly inflated, tagged view that is not yet attached, which the caller
     * then adds.
     */
    private View getWidgetView(LinearLayout container, int layout, String tag) {
        if (container.getChildAt(0).getTag() == null) container.removeViewAt(0);
        View view = container.findViewWithTag(tag);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, container, false);
            view.setTag(tag);
        }
        return view;
    }

    /**
     * Does nothing while the fragment has no context. When permission is true, it observes
     * location fixes and then checks the remaining permissions; when false, it shows the
     * no-permission overlay. It runs again after the user returns from app settings.
     */
    private void subscribeLocationPermissions() {
        if (getContext() != null) {
            locationViewModel.getHasLocationPermission().removeObservers(this);
            locationViewModel.getHasLocationPermission().observe(this, locationPerm -> {
                if (locationPerm) {
                    locationViewModel.getCurrentLocation().removeObservers(this);
                    locationViewModel.getCurrentLocation().observe(this, this::onNewLocation);
                    checkRequiredPermissions();
                } else {
                    fcLoaderStub(FC_STATUS_NO_PERM);
                }
            });
        }
    }

    /**
     * If any storage or phone permission is missing, they are requested; the result comes back
     * through onRequestPermissionsResult. Because onPermissionsGranted is empty, the
     * DJIManagerObserver is only created when this method runs again with all permissions held.
     * The null check means it is created at most once.
     */
    private void checkRequiredPermissions() {
        if (getContext() != null) {
            if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,
                        RC_REQUIRED_PERMISSIONS, REQUIRED_PERMISSIONS)
                        .setTheme(R.style.AppTheme_Dialog)
                        .build());
            } else if (djiManagerObserver == null) {
                djiManagerObserver = new DJIManagerObserver(getContext(), this, this::updateCraft);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the settings dialog re-subscribes, so any permission changes made
        // there take effect.
        switch (requestCode) {
            case RC_SETTINGS_PERMISSIONS:
                subscribeLocationPermissions();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {}

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Timber.d("Dash_onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (!showedRequiredPermissionWarning &&
                EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showedRequiredPermissionWarning = true;
            StringBuilder missingPermissions = new StringBuilder();
            if (getContext() != null) {
                if (!EasyPermissions.hasPermissions(getContext(), STORAGE_PERMISSIONS))
                    missingPermissions.append("  • Storage");
                if (!EasyPermissions.hasPermissions(getContext(), PHONE_PERMISSIONS))
                    missingPermissions.append(missingPermissions.length() > 0 ? "\n" : "").append("  • Phone");
            }
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this)
                    .setRequestCode(RC_SETTINGS_PERMISSIONS)
                    .setRationale(getString(R.string.required_rationale) + "\n\n" +
                            "Missing permissions:\n" + missingPermissions + "\n\n" +
                            getString(R.string.tap_ok_app_settings))
                    .setThemeResId(R.style.AppTheme_Dialog);
            builder.build().show();
        }
    }

    static class WidgetViewHolder {

        @BindView(R.id.img_widget_icon) ImageView icon;
        @BindView(R.id.txt_widget_title) TextView title;
        @BindView(R.id.txt_widget_status) TextView topText;
        @Nullable @BindView(R.id.txt_widget_info) TextView bottomText;
        @Nullable @BindView(R.id.btn_widget_action) Button button;
        @Nullable @BindView(R.id.alert_color_bar) View alert;

        private View.OnClickListener onClickListener = null;

        WidgetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        WidgetViewHolder(View view, View.OnClickListener listener) {
            this.onClickListener = listener;
            ButterKnife.bind(this, view);
        }

        @Optional
        @OnClick(R.id.btn_widget_action)
        public void deckWidgetButton(View view) {
            // Condition cards, built with the one-argument constructor, have a null listener, so
            // their clicks are dropped here.
            if (onClickListener != null) onClickListener.onClick(view);
        }
    }

}

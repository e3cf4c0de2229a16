/*
 * Runs the airspace screen: a map fragment plus a bottom sheet whose content switches between a
 * search fragment and a marker fragment. Most state lives in AirspaceViewModel, and the activity
 * reacts to its LiveData for mode, popup, sheet state and pixel mode. Picking a map location sets
 * the weather key and switches to marker mode, and clearing it switches back to search mode.
 * Screens at least 600dp wide use big pixel mode, where the sheet is capped beside the map. Sheet
 * changes feed bottom offsets and bounds to MapViewModel.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.api.Status;
import io.sellavo.databinding.ActivityAirspaceBinding;
import io.sellavo.databinding.PopupwindowOutOfViewDynamicBinding;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.airspace.viewmodels.SearchModeViewModel;
import io.sellavo.ui.home.dashboard.WeatherViewModel;
import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.ui.widgets.BottomSheetBehavior;
import io.sellavo.utils.UIUtils;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.vo.weather.Forecast;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AirspaceActivity extends BaseActivity {

    //region DI

    @Inject WeatherUtils weatherUtils;

    /**
     * All four view model lookups in onCreate use this factory, so it must be injected before they
     * run.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    //endregion

    //region const vars
    private static final int BIG_PIXEL_BS_WIDTH = UIUtils.convertDpToPixel(375);
    //endregion

    //region member variables

    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Root binding; popupAnchor, bottomSheet and mapLabel are read from it for positioning.
     */
    private ActivityAirspaceBinding activityAirspaceBinding;

    /**
     * Starts true and is set true again on sheet state 4, so back finishes normally; state 3
     * clears it, so back first moves the sheet to state 4.
     */
    private boolean isCollapsedFromBackPress = true;

    /**
     * Assigned in calculateSizeAndMode; its max width follows pixel mode and its max height
     * follows the search state.
     */
    private ConstraintLayout bs;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Display height minus the status bar height; the search-state observer uses it as the sheet's
     * height limit.
     */
    private int screenHeight;
    private int screenWidth;

    //endregion

    private boolean popupDismissed = false;
    /**
     * True for 2000 ms after each non-null mode change, during which the popup observer will not
     * open a popup; popupDismissed above records a user close until showPopup turns false.
     */
    private boolean disablePopup = false;

    //region view models
    private AirspaceViewModel airspaceViewModel;
    private WeatherViewModel weatherViewModel;
    private SearchModeViewModel searchModeViewModel;
    private MapViewModel mapViewModel;
    //endregion

    //region modes' fragments
    final SearchModeFragment searchModeFragment = SearchModeFragment.newInstance();
    /**
     * Both mode fragments are created once per activity instance and reused by every replace in
     * subscribeMode.
     */
    final MarkerModeFragment markerModeFragment = MarkerModeFragment.newInstance();

    //endregion

    private MapFragment mapFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAirspaceBinding = DataBindingUtil.setContentView(this, R.layout.activity_airspace);
        activityAirspaceBinding.setLifecycleOwner(this);

        // View models must exist before initBottomSheet, since calculateSizeAndMode writes the
        // pixel mode into airspaceViewModel.
        airspaceViewModel = ViewModelProviders
                .of(AirspaceActivity.this, viewModelFactory)
                .get(AirspaceViewModel.class);
        weatherViewModel = ViewModelProviders
                .of(AirspaceActivity.this, viewModelFactory)
                .get(WeatherViewModel.class);
        searchModeViewModel = ViewModelProviders
                .of(AirspaceActivity.this, viewModelFactory)
                .get(SearchModeViewModel.class);
        mapViewModel = ViewModelProviders
                .of(AirspaceActivity.this, viewModelFactory)
                .get(MapViewModel.class);

        activityAirspaceBinding.setAirspaceViewModel(airspaceViewModel);

        // initBottomSheet goes first because it assigns bs, the screen sizes and
        // bottomSheetBehavior, which the later observers use.
        initBottomSheet();
        initMapFragment();
        subscribeMode();
        subscribeWeather();
        airspaceViewModel.getShowPopup()
                .observe(AirspaceActivity.this, showPopup -> {
                    // A popup opens only if showPopup is true, no mode change happened in the last
                    // 2000 ms, the user has not closed it since showPopup was last false, and none
                    // is showing.
                    if (!disablePopup && showPopup && !popupDismissed && !popupWindow.isShowing()) {
                        createAndShowPopup();
                    } else if (!showPopup) {
                        // A false value resets the user-close flag, so the next true can show the
                        // popup again.
                        popupDismissed = false;
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        airspaceViewModel.setShowLabel(false);
                    }
                });

        // The sheet callback writes each new state into the view model, and this observer applies
        // view model states back to the sheet.
        airspaceViewModel.getBottomSheetState()
                .observe(AirspaceActivity.this, state -> setBottomSheetState((int) state));

    }

    /**
     * Builds a new popup on each call and stores it in popupWindow, so later dismiss calls reach
     * the popup currently on screen.
     */
    private void createAndShowPopup() {
        PopupwindowOutOfViewDynamicBinding popupwindowOutOfViewDynamicBinding = PopupwindowOutOfViewDynamicBinding.inflate(getLayoutInflater(), activityAirspaceBinding.root, false);
        popupwindowOutOfViewDynamicBinding.setAirspaceViewModel(airspaceViewModel);
        // Measuring with zero specs (unspecified) gives the popup's natural size, which the width
        // caps below start from.
        popupwindowOutOfViewDynamicBinding.root.measure(0, 0);

        int popupWidth = 0;
        int offsetX;
        int offsetY;
        // Closing marks the popup as user-closed so the observer won't reopen it, and sets the
        // label to the current showPopup value.
        popupwindowOutOfViewDynamicBinding.popupClose.setOnClickListener((v) -> {
            //region dismiss and restore label
            popupDismissed = true;
            popupWindow.dismiss();
            airspaceViewModel.setShowLabel(airspaceViewModel.getShowPopup().getValue());
            //endregion
        });
        if (airspaceViewModel.getPixelMode().getValue() == AirspaceViewModel.BIG_PIXEL_MODE) {
            // Caps the width to the space beside the sheet: with a 1200px screen, a 750px sheet
            // and a 600px popup, width is min(450, 600) = 450.
            popupWidth = Math.min((screenWidth - BIG_PIXEL_BS_WIDTH), popupwindowOutOfViewDynamicBinding.root.getMeasuredWidth());
            // The inner text gets the popup width minus the tail's width, so the tail still fits.
            popupwindowOutOfViewDynamicBinding.innerContent.setMaxWidth(popupWidth - popupwindowOutOfViewDynamicBinding.tailLeft.getMeasuredWidth());
            offsetX = popupWidth - UIUtils.convertDpToPixel(20);
            // Moving up by half the popup's height centres it on the anchor's bottom edge, and
            // 30dp then lowers it.
            offsetY = -popupwindowOutOfViewDynamicBinding.root.getMeasuredHeight() / 2 + UIUtils.convertDpToPixel(30);
        } else {
            // In small mode the popup can be up to full screen width and is raised 90dp above the
            // anchor.
            popupWidth = Math.min(screenWidth, popupwindowOutOfViewDynamicBinding.root.getMeasuredWidth());
            popupwindowOutOfViewDynamicBinding.innerContent.setMaxWidth(popupWidth);
            offsetX = -UIUtils.convertDpToPixel(16);
            offsetY = -UIUtils.convertDpToPixel(90);
        }
        popupWindow = new PopupWindow(popupwindowOutOfViewDynamicBinding.root,
                popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        // Disabling clipping lets the offsets place the popup partly beyond the screen edges.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(activityAirspaceBinding.popupAnchor, offsetX, offsetY, Gravity.END);
    }

    /**
     * In small pixel mode the covered height is display height minus the anchor's screen y, e.g.
     * 2000 − 1400 = 600px; in big mode the sheet sits beside the map, so offset and bounds are set
     * to 0.
     */
    private void passBottomOffsetToMap(boolean passBounds, int delay) {
        if (delay == 0) {
            Point point = UIUtils.getLocationOnScreen(activityAirspaceBinding.popupAnchor);
            if (airspaceViewModel.getPixelMode().getValue() == AirspaceViewModel.SMALL_PIXEL_MODE) {
                mapViewModel.setBottomOffset(Resources.getSystem().getDisplayMetrics().heightPixels - point.y);
                passBoundsToMap(passBounds, point, false);
            } else {
                mapViewModel.setBottomOffset(0);
                mapViewModel.setBottomBounds(0);
                passBoundsToMap(false, point, true);
            }
        } else {
            // A nonzero delay reads the anchor position that many ms later on the main thread; the
            // timer goes into the inherited disposables.
            disposables.add(Completable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        Point point = UIUtils.getLocationOnScreen(activityAirspaceBinding.popupAnchor);
                        if (airspaceViewModel.getPixelMode().getValue() == AirspaceViewModel.SMALL_PIXEL_MODE) {
                            mapViewModel.setBottomOffset(Resources.getSystem().getDisplayMetrics().heightPixels - point.y);
                            passBoundsToMap(passBounds, point, false);
                        } else {
                            mapViewModel.setBottomOffset(0);
                            mapViewModel.setBottomBounds(0);
                            passBoundsToMap(passBounds, point, true);
                        }
                    }));
        }
    }

    private void passBoundsToMap(boolean passBounds, Point point, boolean boundRight) {
        // marker mode: a location is selected on the map
        if (passBounds && airspaceViewModel.getAirspaceMode().getValue() == AirspaceViewModel.MARKER_MODE) {
            // Bounds are 0 when the sheet is at the side, otherwise the same covered height used
            // for the bottom offset.
            int margin = boundRight ? 0 : Resources.getSystem().getDisplayMetrics().heightPixels - point.y;
            mapViewModel.setBottomBounds(margin);
        }
    }

    private void initMapFragment() {
        // The fragment is added only when the container is empty, so a restored instance is reused
        // instead of a second map being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.mapContainer) == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(MapFragment.ARG_MAP_START_MODE, MapViewModel.INTERACTIVE);
            mapFragment = MapFragment.newInstance(bundle);
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.mapContainer, mapFragment, MapFragment.class.getName());
            transaction.commit();
        } else {
            mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.mapContainer);
        }

        mapViewModel.getSelectedLocation()
                .observe(this, location -> {
                    if (location != null) {

                        // The coordinates pass through trimLatLong with the pattern "0.###" before
                        // they become the weather key.
                        LatLng latLng = WeatherUtils.trimLatLong(
                                new LatLng(location.getLatitude(), location.getLongitude()),
                                "0.###"
                        );
                        weatherViewModel.setKey(latLng.getLatitude(), latLng.getLongitude());
                        // A selected location selects marker mode; a cleared (null) one selects search mode.
                        airspaceViewModel.setAirspaceMode(AirspaceViewModel.MARKER_MODE);
                    } else {
                        airspaceViewModel.setAirspaceMode(AirspaceViewModel.SEARCH_MODE);
                    }
                });
    }

    private void setBottomSheetState(int state) {
        // States that arrive before initBottomSheet has created the behavior are dropped.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(state);
        }
    }

    private void initBottomSheet() {
        calculateSizeAndMode();
        airspaceViewModel.getPixelMode().observe(this, integer -> {
            // Big mode caps the sheet at the 375dp constant, and small mode lets it span the
            // screen width.
            bs.setMaxWidth(integer == AirspaceViewModel.BIG_PIXEL_MODE ? BIG_PIXEL_BS_WIDTH : screenWidth);
        });
        bottomSheetBehavior = BottomSheetBehavior.from(bs);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change is copied into the view model so observers of
                // getBottomSheetState see it.
                airspaceViewModel.setBottomSheetState(newState);
                if (newState == 4) {
                    isCollapsedFromBackPress = true;
                    // Reaching state 4 also returns the search content to DEFAULT, which the
                    // search-state observer turns into a lower max height in small mode.
                    searchModeViewModel.setState(SearchModeViewModel.DEFAULT);
                } else if (newState == 3) {
                    isCollapsedFromBackPress = false;

                }
                // Offsets are recomputed at once on every state change, but bounds are passed only
                // for states 3 and 4.
                passBottomOffsetToMap(newState == 3 || newState == 4, 0);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Any drag swaps an open popup for the label.
                if (airspaceViewModel.getShowPopup().getValue()) {
                    airspaceViewModel.setShowPopup(false);
                    airspaceViewModel.setShowLabel(true);
                }
                // Only in small mode does the sheet overlap the map, so only then is the offset
                // recomputed on each slide event.
                if (airspaceViewModel.getPixelMode().getValue() != AirspaceViewModel.BIG_PIXEL_MODE) {
                    int state = bottomSheetBehavior.getState();
                    passBottomOffsetToMap(state == 3 || state == 4, 0);
                } else {
                    return;
                }
            }
        });
    }

    private void calculateSizeAndMode() {
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.getStatusBarHeight(AirspaceActivity.this);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        bs = activityAirspaceBinding.bottomSheet.bottomSheetContent;
        // The screen width is compared with 600dp converted to pixels; at or above it is big mode.
        airspaceViewModel.setPixelMode(screenWidth >= UIUtils.convertDpToPixel(600) ? AirspaceViewModel.BIG_PIXEL_MODE : AirspaceViewModel.SMALL_PIXEL_MODE);
        // The offset is pushed after 100 ms, when the anchor position is read again.
        passBottomOffsetToMap(true, 100);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sizes and mode are recomputed, and the current search state is posted again so its
        // observer applies the new label anchor and sheet height.
        calculateSizeAndMode();
        searchModeViewModel.setState(searchModeViewModel.getState().getValue());
        if (airspaceViewModel.getShowPopup().getValue()) {
            airspaceViewModel.setShowPopup(false);
            airspaceViewModel.setShowLabel(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before super.onDestroy, so it does not outlive the activity's
        // window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isCollapsedFromBackPress) {
            super.onBackPressed();
        } else {
            // An open sheet is moved to state 4 instead of leaving; the callback then sets the
            // flag so the next back leaves.
            bottomSheetBehavior.setState(4);
        }
    }

    private void subscribeMode() {
        airspaceViewModel.getAirspaceMode()
                .observe(this, mode -> {
                    if (mode != null) {
                        // Blocks the popup for 2000 ms after each mode switch; the timer lives in
                        // disposables.
                        disablePopup = true;
                        disposables.add(Completable.timer(2000, TimeUnit.MILLISECONDS, Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> disablePopup = false)
                        );
                        switch (mode) {
                            case AirspaceViewModel.MARKER_MODE:
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.container, markerModeFragment)
                                        .commitAllowingStateLoss();
                                // Marker mode peeks at 150dp and search mode at 175dp; either way
                                // the sheet then goes to state 4 and offsets are pushed after 100
                                // ms.
                                bottomSheetBehavior.setPeekHeight(UIUtils.convertDpToPixel(150));
                                break;
                            case AirspaceViewModel.SEARCH_MODE:
                                // Entering search mode closes any open popup at once.
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.container, searchModeFragment)
                                        .commitAllowingStateLoss();
                                bottomSheetBehavior.setPeekHeight(UIUtils.convertDpToPixel(175));
                                break;
                            default:
                                break;
                        }
                        bottomSheetBehavior.setState(4);
                        passBottomOffsetToMap(true, 100);
                    }
                });
        searchModeViewModel.getState()
                .observe(this, state -> {
                    boolean isBigPixel = airspaceViewModel.getPixelMode().getValue() == AirspaceViewModel.BIG_PIXEL_MODE;

                    CoordinatorLayout.LayoutParams labelParams = (CoordinatorLayout.LayoutParams) activityAirspaceBinding.mapLabel.getLayoutParams();

                    // In big mode the label anchors to labelAnchor and starts at the start edge;
                    // in small mode it sits centred above the bottom sheet.
                    labelParams.setAnchorId(isBigPixel ? R.id.labelAnchor : R.id.bottomSheet);
                    labelParams.anchorGravity = isBigPixel ? Gravity.START : Gravity.CENTER_HORIZONTAL;

                    activityAirspaceBinding.mapLabel.setTranslationY(isBigPixel ? 0 : UIUtils.convertDpToPixel(-26));
                    activityAirspaceBinding.mapLabel.setTranslationX(isBigPixel ? UIUtils.convertDpToPixel(-65) : 0);
                    // Big mode caps the sheet height at 960dp or the screen height, whichever is
                    // smaller.
                    int screenMaxHeight = isBigPixel ? Math.min(UIUtils.convertDpToPixel(960), screenHeight) : screenHeight;
                    // On the device reported as "zs600b" the limit is 30dp lower.
                    if (Build.DEVICE.equals("zs600b")) {
                        screenMaxHeight = screenMaxHeight - UIUtils.convertDpToPixel(30);
                    }

                    switch (state) {
                        case SearchModeViewModel.DEFAULT:
                            // DEFAULT in small mode uses 75% of the limit, e.g. 1800px gives
                            // 1350px; SEARCH uses the full limit, and other states leave the
                            // height as it was.
                            bs.setMaxHeight(isBigPixel ? screenMaxHeight : (int) (screenMaxHeight * 0.75));
                            break;
                        case SearchModeViewModel.SEARCH:
                            bs.setMaxHeight(screenMaxHeight);
                            break;
                    }
                });
    }

    private void subscribeWeather() {
        weatherViewModel.getCurrentWeather()
                .observe(this, resource -> {
                    if (resource == null) {
                        return;
                    }
                    if (resource.status.equals(Status.SUCCESS)) {
                        // A success with null data falls back to an empty Forecast.
                        Forecast forecast = new Forecast();
                        if (resource.data != null) {
                            forecast = resource.data;
                        }
                        String temperature = String.valueOf(AirspaceActivity.this.weatherUtils.formatTemperature(forecast.getTemperature().getActual()));
                        @DrawableRes int icon = WeatherUtils.getWeatherIconResID(forecast.getIcon());
                        airspaceViewModel.setWeather(temperature, icon);
                        // The number sent to setWeatherState depends on the resource status: 0 on
                        // success, 2 while loading and 3 on error.
                        airspaceViewModel.setWeatherState(0);
                    } else if (resource.status.equals(Status.LOADING)) {
                        airspaceViewModel.setWeatherState(2);
                    } else if (resource.status.equals(Status.ERROR)) {
                        airspaceViewModel.setWeatherState(3);
                    }
                });
    }
}

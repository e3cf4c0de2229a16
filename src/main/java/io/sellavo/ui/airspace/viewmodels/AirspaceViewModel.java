/*
 * Holds the airspace screen's UI state: map mode, pixel mode, popup, label and bottom-sheet flags
 * as LiveData, and advisory and weather fields as bindable properties that notify data binding
 * through notifyPropertyChanged. fetchAdvisories asks AirspaceRepository for advisories at a
 * coordinate for the current user's account. The call runs on the IO scheduler and the response is
 * applied on the main thread, filling the observable advisory list, count, first airport name,
 * first class, color and dark flag. The advisory and weather state setters expand the bottom sheet
 * when given 3, so a failed fetch opens the sheet. onRetryClicked resets both states to 0 and
 * forwards the click through viewEventSubject, while weather fields are set from outside through
 * setWeather.
 */
package io.sellavo.ui.airspace.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.IntDef;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;

import io.sellavo.BR;
import io.sellavo.R;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.pojo.airspace.Advisory;
import io.sellavo.repository.AirspaceRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AirspaceViewModel extends ObservableViewModel {

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({MARKER_MODE, SEARCH_MODE})
  public @interface AirspaceModes {
  }

  /**
   * Values for the airspace mode LiveData; the constructor starts in MARKER_MODE.
   */
  public static final int MARKER_MODE = 0;
  public static final int SEARCH_MODE = 1;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BIG_PIXEL_MODE, SMALL_PIXEL_MODE})
  public @interface PixelModes {
  }

  /**
   * Pixel mode values are 2 and 3, distinct from the airspace mode values 0 and 1; the constructor
   * starts in SMALL_PIXEL_MODE.
   */
  public static final int SMALL_PIXEL_MODE = 2;
  public static final int BIG_PIXEL_MODE = 3;

  private final UserRepository userRepository;
  private final AirspaceRepository airspaceRepository;

  /**
   * Observers read these through the LiveData getters; showLabel, advisoryState, weatherState and
   * expandedAdvisory hold no value until first set.
   */
  private final MutableLiveData<Integer> mode = new MutableLiveData<>();
  private final MutableLiveData<Integer> pixelMode = new MutableLiveData<>();

  private final MutableLiveData<Integer> advisoryState = new MutableLiveData<>();
  private final MutableLiveData<Integer> weatherState = new MutableLiveData<>();

  private final MutableLiveData<Boolean> showPopup = new MutableLiveData<>();
  private final MutableLiveData<Boolean> showLabel = new MutableLiveData<>();

  private final MutableLiveData<Integer> bottomSheetState = new MutableLiveData<>();

  /**
   * Bound directly to the advisory list UI; each fetch clears it before adding, so it holds only
   * the latest response's advisories.
   */
  private final ObservableList<Advisory> advisoryList = new ObservableArrayList<>();
  private final MutableLiveData<Advisory> expandedAdvisory = new MutableLiveData<>();
  /**
   * Defaults shown before any fetch or weather update; the weather views stay INVISIBLE until
   * setWeather runs.
   */
  private String advisoryCountString = "0";
  private String advisoryName = "";
  private String advisoryClass = "";
  private String advisoryColor = "";
  private String temperature = "0\u00B0";
  private int weatherIconResID = R.drawable.ic_cloudy;
  private int weatherVisible = View.INVISIBLE;
  private boolean isAdvisoryDark;

  @Inject
  public AirspaceViewModel(UserRepository userRepository, AirspaceRepository airspaceRepository) {
    // Turns the packed ARGB color int into a hex string, e.g. 0xFF00FF00 gives "#ff00ff00"; it
    // resolves the resource through the application instance before the repositories are assigned.
    setAdvisoryColor("#" + Integer.toHexString(ContextCompat.getColor(SellavoApplication.getInstance(), R.color.airspace_advisory_green)));
    this.userRepository = userRepository;
    this.airspaceRepository = airspaceRepository;

    // Initial UI state: marker mode, small pixels, popup hidden and bottom sheet collapsed.
    mode.setValue(MARKER_MODE);
    pixelMode.setValue(SMALL_PIXEL_MODE);
    showPopup.setValue(false);
    bottomSheetState.setValue(BottomSheetBehavior.STATE_COLLAPSED);
  }

  public void fetchAdvisories(JsonObject coordinate) {
    // Sets advisory state 2 before the request; success later sets 0, and a null response or an
    // error sets 3.
    setAdvisoryState(2);
    // Needs an active session with an account, whose id is sent along with the coordinate.
    int userId = userRepository.getCurrentSession().getAccount().getId();
    // The subscription is added to the inherited disposables; network work runs on the IO
    // scheduler and results are applied on the main thread, which LiveData setValue requires.
    disposables.add(airspaceRepository.fetchAdvisories(userId, coordinate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // Cleared first so a null response leaves an empty list instead of stale advisories.
          advisoryList.clear();
          if (response != null) {
            //Parse advisory list data
            setAdvisoryColor(response.color.getHex());
            // Only a color named exactly "yellow" turns the dark flag on; any other name turns it
            // off.
            if (response.color.getName().equals("yellow")) {
              setAdvisoryDark(true);
            } else {
              setAdvisoryDark(false);
            }

            // With no advisories the count becomes "0" and name and class are blanked; otherwise
            // the count is the list size, e.g. 4 advisories give "4", and only the first airport
            // and first class are shown.
            if (response.advisories != null && response.advisories.size() > 0) {
              advisoryList.addAll(response.advisories);

              setAdvisoryCountString(String.valueOf(advisoryList.size()));

              List<String> airports = response.airports;
              if (airports != null && airports.size() > 0) {
                setAdvisoryName(airports.get(0));
              } else {
                setAdvisoryName("");
              }

              List<String> classes = response.classes;

              if (classes != null && classes.size() > 0) {
                setAdvisoryClass(classes.get(0));
              } else {
                setAdvisoryClass("");
              }
            } else {
              setAdvisoryCountString(String.valueOf(0));
              setAdvisoryName("");
              setAdvisoryClass("");
            }

            setAdvisoryState(0);
          } else {
            setAdvisoryState(3);
          }
        }, e -> {
          advisoryList.clear();
          setAdvisoryState(3);
          Timber.e(e);
        }));
  }

  /**
   * Sets the temperature and icon, then makes the weather views visible.
   */
  public void setWeather(String temperature, int weatherIconResID) {
    setTemperature(temperature);
    setWeatherIconResID(weatherIconResID);
    setWeatherVisible(View.VISIBLE);
  }

  @Bindable
  public String getAdvisoryCountString() {
    return advisoryCountString;
  }

  public void setAdvisoryCountString(String advisoryCountString) {
    this.advisoryCountString = advisoryCountString;
    notifyPropertyChanged(BR.advisoryCountString);
  }

  @Bindable
  public String getAdvisoryName() {
    return advisoryName;
  }

  public void setAdvisoryName(String advisoryName) {
    this.advisoryName = advisoryName;
    notifyPropertyChanged(BR.advisoryName);
  }

  @Bindable
  public String getAdvisoryClass() {
    return advisoryClass;
  }

  public void setAdvisoryClass(String advisoryClass) {
    this.advisoryClass = advisoryClass;
    notifyPropertyChanged(BR.advisoryClass);
  }

  @Bindable
  public String getAdvisoryColor() {
    return advisoryColor;
  }

  public void setAdvisoryColor(String advisoryColor) {
    this.advisoryColor = advisoryColor;
    notifyPropertyChanged(BR.advisoryColor);
  }

  @Bindable
  public boolean isAdvisoryDark() {
    return isAdvisoryDark;
  }

  public void setAdvisoryDark(boolean advisoryDark) {
    isAdvisoryDark = advisoryDark;
    notifyPropertyChanged(BR.advisoryDark);
  }

  /**
   * Listed as depending on advisoryName, so binding re-reads it whenever advisoryName changes; a
   * null or empty name gives false.
   */
  @Bindable({"advisoryName"})
  public boolean isHasName() {
    return !TextUtils.isEmpty(advisoryName);
  }

  @Bindable({"advisoryClass"})
  public boolean isHasClass() {
    return !TextUtils.isEmpty(advisoryClass);
  }

  @Bindable
  public String getTemperature() {
    return temperature;
  }

  public void setTemperature(String temperature) {
    this.temperature = temperature;
    notifyPropertyChanged(BR.temperature);
  }

  @Bindable
  public int getWeatherIconResID() {
    return weatherIconResID;
  }

  public void setWeatherIconResID(int weatherIconResID) {
    this.weatherIconResID = weatherIconResID;
    notifyPropertyChanged(BR.weatherIconResID);
  }

  @Bindable
  public int getWeatherVisible() {
    return weatherVisible;
  }

  public void setWeatherVisible(int weatherVisible) {
    this.weatherVisible = weatherVisible;
    notifyPropertyChanged(BR.weatherVisible);
  }

  @Bindable
  public ObservableList<Advisory> getAdvisories() {
    return advisoryList;
  }

  public LiveData<Integer> getAirspaceMode() {
    return mode;
  }

  public void setAirspaceMode(@AirspaceModes int state) {
    this.mode.setValue(state);
  }

  public LiveData<Integer> getPixelMode() {
    return pixelMode;
  }

  public void setPixelMode(@PixelModes int state) {
    this.pixelMode.setValue(state);
  }

  public void setShowPopup(boolean show) {
    this.showPopup.setValue(show);
  }

  public LiveData<Boolean> getShowPopup() {
    return showPopup;
  }

  public void setShowLabel(boolean show) {
    this.showLabel.setValue(show);
  }

  public LiveData<Boolean> getShowLabel() {
    return showLabel;
  }

  public LiveData<Integer> getBottomSheetState() {
    return bottomSheetState;
  }

  public void setBottomSheetState(Integer bottomSheetState) {
    this.bottomSheetState.setValue(bottomSheetState);
  }

  /**
   * Updates the LiveData and also notifies the advisoryState binding; the value 3 additionally
   * expands the bottom sheet.
   */
  public void setAdvisoryState(int advisoryState) {
    this.advisoryState.setValue(advisoryState);
    notifyPropertyChanged(BR.advisoryState);

    if (advisoryState == 3)
      setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Bindable
  public LiveData<Integer> getAdvisoryState() {
    return advisoryState;
  }

  /**
   * Same pattern as setAdvisoryState: the value 3 expands the bottom sheet.
   */
  public void setWeatherState(int weatherState) {
    this.weatherState.setValue(weatherState);
    notifyPropertyChanged(BR.weatherState);

    if (weatherState == 3)
      setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Bindable
  public LiveData<Integer> getWeatherState() {
    return weatherState;
  }

  public void setExpandedAdvisory(Advisory advisory) {
    this.expandedAdvisory.setValue(advisory);
    notifyPropertyChanged(BR.expandedAdvisory);
  }

  @Bindable
  public LiveData<Advisory> getExpandedAdvisory() {
    return expandedAdvisory;
  }

  /**
   * The clicked view is ignored; the given advisory becomes the expanded one.
   */
  public void onExpandClicked(View view, Advisory advisory) {
    setExpandedAdvisory(advisory);
  }

  /**
   * Resets both states to 0, then emits the clicked view id on viewEventSubject for observers to
   * handle.
   */
  public void onRetryClicked(View view) {
    setAdvisoryState(0);
    setWeatherState(0);
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }
}

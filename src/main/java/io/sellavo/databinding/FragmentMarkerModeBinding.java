/*
 * Declares the binding type for the marker-mode layout. It exposes the layout's views as final
 * fields and holds two view models the layout reads: one for airspace and one for marker mode.
 * Storing each model is left to a subclass through abstract setters, while the getters here return
 * whatever was stored. Static factories inflate fragment_marker_mode or bind an existing view of
 * it. Overloads without a component use the default DataBindingComponent, and those without a
 * parent inflate detached.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel;
import io.sellavo.ui.widgets.FabulousShimmerView;
import io.sellavo.ui.widgets.LockableViewPager;

public abstract class FragmentMarkerModeBinding extends android.databinding.ViewDataBinding {
  /**
   * Each view field is final and marked NonNull. It is set once in the constructor from the view
   * the subclass passes and never reassigned.
   */
  @NonNull
  public final LinearLayout advisoryButton;
  @NonNull
  public final TextView advisoryButtonCount;
  @NonNull
  public final View advisoryButtonDivider;
  @NonNull
  public final ImageView advisoryButtonIcon;
  @NonNull
  public final TextView advisoryButtonLabel;
  @NonNull
  public final TextView advisoryButtonName;
  @NonNull
  public final FabulousShimmerView advisoryProgress;
  @NonNull
  public final ImageView advisoryProgressIcon;
  @NonNull
  public final ImageView buttonExitMode;
  @NonNull
  public final TextView locationInformationLineOne;
  @NonNull
  public final TextView locationInformationLineTwo;
  @NonNull
  public final ConstraintLayout markerModeWrapper;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final LockableViewPager tabsViewpager;
  @NonNull
  public final LinearLayout weatherButton;
  @NonNull
  public final ImageView weatherIcon;
  @NonNull
  public final FabulousShimmerView weatherIconProgress;
  @NonNull
  public final FabulousShimmerView weatherTempProgress;
  @NonNull
  public final TextView weatherText;
  /**
   * Both models are protected so the subclass setters can store them. Each starts null and stays
   * null until its setter runs.
   */
  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;
  @Bindable
  protected MarkerModeViewModel mMarkerModeViewModel;

  /**
   * The view arguments are positional and must arrive in this exact order. Each one is stored
   * unchanged in the field of the same name, and localFieldCount goes to the superclass.
   */
  protected FragmentMarkerModeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout advisoryButton, TextView advisoryButtonCount,
      View advisoryButtonDivider, ImageView advisoryButtonIcon, TextView advisoryButtonLabel,
      TextView advisoryButtonName, FabulousShimmerView advisoryProgress,
      ImageView advisoryProgressIcon, ImageView buttonExitMode, TextView locationInformationLineOne,
      TextView locationInformationLineTwo, ConstraintLayout markerModeWrapper,
      ProgressBar progressBar, TabLayout tabs, LockableViewPager tabsViewpager,
      LinearLayout weatherButton, ImageView weatherIcon, FabulousShimmerView weatherIconProgress,
      FabulousShimmerView weatherTempProgress, TextView weatherText) {
    super(bindingComponent, root, localFieldCount);
    this.advisoryButton = advisoryButton;
    this.advisoryButtonCount = advisoryButtonCount;
    this.advisoryButtonDivider = advisoryButtonDivider;
    this.advisoryButtonIcon = advisoryButtonIcon;
    this.advisoryButtonLabel = advisoryButtonLabel;
    this.advisoryButtonName = advisoryButtonName;
    this.advisoryProgress = advisoryProgress;
    this.advisoryProgressIcon = advisoryProgressIcon;
    this.buttonExitMode = buttonExitMode;
    this.locationInformationLineOne = locationInformationLineOne;
    this.locationInformationLineTwo = locationInformationLineTwo;
    this.markerModeWrapper = markerModeWrapper;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.tabsViewpager = tabsViewpager;
    this.weatherButton = weatherButton;
    this.weatherIcon = weatherIcon;
    this.weatherIconProgress = weatherIconProgress;
    this.weatherTempProgress = weatherTempProgress;
    this.weatherText = weatherText;
  }

  /**
   * Each model has its own setter, so either model can be set or replaced without touching the
   * other.
   */
  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    return mAirspaceViewModel;
  }

  public abstract void setMarkerModeViewModel(@Nullable MarkerModeViewModel markerModeViewModel);

  @Nullable
  public MarkerModeViewModel getMarkerModeViewModel() {
    return mMarkerModeViewModel;
  }

  @NonNull
  public static FragmentMarkerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_marker_mode with the given component. When attachToRoot is true and root is
   * present, the result is added to root.
   */
  @NonNull
  public static FragmentMarkerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMarkerModeBinding>inflate(inflater, R.layout.fragment_marker_mode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMarkerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so layout parameters that depend on a
   * parent are not applied and the view is left unattached.
   */
  @NonNull
  public static FragmentMarkerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentMarkerModeBinding>inflate(inflater, R.layout.fragment_marker_mode, null, false, bindingComponent);
  }

  public static FragmentMarkerModeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here tells the library which binding to build, so the view must come from
   * fragment_marker_mode.
   */
  public static FragmentMarkerModeBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentMarkerModeBinding)bind(bindingComponent, view, R.layout.fragment_marker_mode);
  }
}

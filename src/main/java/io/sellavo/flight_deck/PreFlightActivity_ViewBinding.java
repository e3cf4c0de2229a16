/*
 * Connects a PreFlightActivity to the views of its inflated layout and routes their clicks to the
 * activity's handler methods. Construction looks up each view by id, casts it to the field's type
 * and stores it in the activity. For the eight clickable views it also installs a debounced
 * listener that calls the matching handler. unbind reverses this once: it clears the activity's
 * view fields and removes the listeners. The constructors are marked for the UI thread, and unbind
 * may be called only once per binding.
 */
package io.sellavo.flight_deck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class PreFlightActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PreFlightActivity target;

  /**
   * These eight fields keep the clickable views so unbind can remove their listeners; views bound
   * without a listener have no field here.
   */
  private View buttonGoFlyView;

  private View buttonLogCheckListView;

  private View imgGreyAnonymousFlightView;

  private View imgGreenAnonymousFlightView;

  private View imgGreyBroadcastFlightView;

  private View imgGreenBroadcastFlightView;

  private View imgGreyPublicFlightView;

  private View imgGreenPublicFlightView;

  /**
   * Binds against the window's decor view, so every id below must already be present in the
   * activity's hierarchy, which means calling this after the content view is set.
   */
  @UiThread
  public PreFlightActivity_ViewBinding(PreFlightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreFlightActivity_ViewBinding(final PreFlightActivity target, View source) {
    this.target = target;

    // For each view, findRequiredView throws an IllegalStateException when the id is missing,
    // naming the field and method from the description string, and castView throws if the view is
    // not of the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.button_go_fly, "field 'mButtonGoFly' and method 'onButtonFlyClick'");
    target.mButtonGoFly = Utils.castView(view, R.id.button_go_fly, "field 'mButtonGoFly'", Button.class);
    buttonGoFlyView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so a second click on any bound view before that post runs is
    // dropped; a quick double tap starts onButtonFlyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFlyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_log_checklist, "field 'mButtonLogCheckList' and method 'onButtonLogCheckListClick'");
    target.mButtonLogCheckList = Utils.castView(view, R.id.button_log_checklist, "field 'mButtonLogCheckList'", Button.class);
    buttonLogCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLogCheckListClick();
      }
    });
    // A plain lookup with no listener; it fails the same way as the clickable views when the id or
    // type does not match.
    target.mTxtBatteryModel = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTxtBatteryModel'", TextView.class);
    // The grey and green icon of each flight type get separate listeners and handlers; nothing
    // here decides which of a pair is visible.
    view = Utils.findRequiredView(source, R.id.iv_grey_anonymous_flight_icon, "field 'mImgGreyAnonymousFlight' and method 'onImageViewGreyAnonymousFlightClick'");
    target.mImgGreyAnonymousFlight = Utils.castView(view, R.id.iv_grey_anonymous_flight_icon, "field 'mImgGreyAnonymousFlight'", ImageView.class);
    imgGreyAnonymousFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreyAnonymousFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green_anonymous_flight_icon, "field 'mImgGreenAnonymousFlight' and method 'onImageViewGreenAnonymousFlightClick'");
    target.mImgGreenAnonymousFlight = Utils.castView(view, R.id.iv_green_anonymous_flight_icon, "field 'mImgGreenAnonymousFlight'", ImageView.class);
    imgGreenAnonymousFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreenAnonymousFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grey_broadcast_flight_icon, "field 'mImgGreyBroadcastFlight' and method 'onImageViewGreyBroadcastFlightClick'");
    target.mImgGreyBroadcastFlight = Utils.castView(view, R.id.iv_grey_broadcast_flight_icon, "field 'mImgGreyBroadcastFlight'", ImageView.class);
    imgGreyBroadcastFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreyBroadcastFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green_broadcast_flight_icon, "field 'mImgGreenBroadcastFlight' and method 'onImageViewGreenBroadcastFlightClick'");
    target.mImgGreenBroadcastFlight = Utils.castView(view, R.id.iv_green_broadcast_flight_icon, "field 'mImgGreenBroadcastFlight'", ImageView.class);
    imgGreenBroadcastFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreenBroadcastFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grey_public_flight_icon, "field 'mImgGreyPublicFlight' and method 'onImageViewGreyPublicFlightClick'");
    target.mImgGreyPublicFlight = Utils.castView(view, R.id.iv_grey_public_flight_icon, "field 'mImgGreyPublicFlight'", ImageView.class);
    imgGreyPublicFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreyPublicFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green_public_flight_icon, "field 'mImgGreenPublicFlight' and method 'onImageViewGreenPublicFlightClick'");
    target.mImgGreenPublicFlight = Utils.castView(view, R.id.iv_green_public_flight_icon, "field 'mImgGreenPublicFlight'", ImageView.class);
    imgGreenPublicFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewGreenPublicFlightClick();
      }
    });
    // Like the battery text, the spinner and toolbar are bound without listeners and so need no
    // stored view field.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.stream_quality_spinner, "field 'spinner'", AppCompatSpinner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // repeating the work.
    PreFlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so handlers must not rely
    // on them once the binding is cleared.
    target.mButtonGoFly = null;
    target.mButtonLogCheckList = null;
    target.mTxtBatteryModel = null;
    target.mImgGreyAnonymousFlight = null;
    target.mImgGreenAnonymousFlight = null;
    target.mImgGreyBroadcastFlight = null;
    target.mImgGreenBroadcastFlight = null;
    target.mImgGreyPublicFlight = null;
    target.mImgGreenPublicFlight = null;
    target.spinner = null;
    target.mToolbar = null;

    // Each listener captures target, so removing them stops the views from reaching the activity;
    // the view fields are cleared afterwards so this binding holds no views.
    buttonGoFlyView.setOnClickListener(null);
    buttonGoFlyView = null;
    buttonLogCheckListView.setOnClickListener(null);
    buttonLogCheckListView = null;
    imgGreyAnonymousFlightView.setOnClickListener(null);
    imgGreyAnonymousFlightView = null;
    imgGreenAnonymousFlightView.setOnClickListener(null);
    imgGreenAnonymousFlightView = null;
    imgGreyBroadcastFlightView.setOnClickListener(null);
    imgGreyBroadcastFlightView = null;
    imgGreenBroadcastFlightView.setOnClickListener(null);
    imgGreenBroadcastFlightView = null;
    imgGreyPublicFlightView.setOnClickListener(null);
    imgGreyPublicFlightView = null;
    imgGreenPublicFlightView.setOnClickListener(null);
    imgGreenPublicFlightView = null;
  }
}

/*
 * Connects a CompleteWidgetActivity to the views in its layout using Butterknife. The constructor
 * looks up each view by id and stores it in the activity's field. For the five clickable views it
 * also attaches a listener that calls the matching activity method and keeps the view here. unbind
 * clears the activity fields, detaches those listeners and drops the references, and may run only
 * once.
 */
package io.sellavo.flight_deck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class CompleteWidgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private CompleteWidgetActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131361890;

  private View view2131362612;

  private View view2131362630;

  private View view2131362625;

  private View view2131361928;

  @UiThread
  public CompleteWidgetActivity_ViewBinding(CompleteWidgetActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteWidgetActivity_ViewBinding(final CompleteWidgetActivity target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type makes Utils throw with the quoted field
    // description, so the layout must contain every id used below with the matching class.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_airspace, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'mImgeBackIcon' and method 'onBackIconClicked'");
    target.mImgeBackIcon = Utils.castView(view, R.id.back_arrow, "field 'mImgeBackIcon'", ImageView.class);
    view2131361890 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_up, "field 'mArrowUp' and method 'onArrowUpClicked'");
    target.mArrowUp = Utils.castView(view, R.id.iv_arrow_up, "field 'mArrowUp'", ImageView.class);
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowUpClicked();
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_take_off, "field 'mTakeOff' and method 'onTakeOffClicked'");
    target.mTakeOff = Utils.castView(view, R.id.iv_take_off, "field 'mTakeOff'", ImageView.class);
    view2131362630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeOffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_land, "field 'ivLanding' and method 'OnLandingClicked'");
    target.ivLanding = Utils.castView(view, R.id.iv_land, "field 'ivLanding'", ImageView.class);
    view2131362625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLandingClicked();
      }
    });
    // streamMute is cast to RelativeLayout, so btn_stream_mute must name a RelativeLayout in the
    // layout even though it handles clicks.
    view = Utils.findRequiredView(source, R.id.btn_stream_mute, "field 'streamMute' and method 'onStreamMuteButtonClicked'");
    target.streamMute = Utils.castView(view, R.id.btn_stream_mute, "field 'streamMute'", RelativeLayout.class);
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamMuteButtonClicked();
      }
    });
    target.viewerCount = Utils.findRequiredViewAsType(source, R.id.stream_viewer_count, "field 'viewerCount'", TextView.class);
    target.streamMuteIndicator = Utils.findRequiredViewAsType(source, R.id.stream_button_mute_indicator, "field 'streamMuteIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteWidgetActivity target = this.target;
    // A second call throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding itself stops referring to the activity.
    this.target = null;

    // Nulling these fields drops the activity's references to its bound views.
    target.mapView = null;
    target.mImgeBackIcon = null;
    target.mArrowUp = null;
    target.mapContainer = null;
    target.mTakeOff = null;
    target.ivLanding = null;
    target.streamMute = null;
    target.viewerCount = null;
    target.streamMuteIndicator = null;

    // The listeners capture the activity, so each is removed to keep the views from holding the
    // activity reachable.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362630.setOnClickListener(null);
    view2131362630 = null;
    view2131362625.setOnClickListener(null);
    view2131362625 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
  }
}

/*
 * Binds SetLocationFragment's annotated fields to views found under a given root, and routes
 * clicks on the next button and the skip text to nextClicked and skipCliked. The two clickable
 * views are also held privately so that unbind can remove their listeners. unbind clears every
 * bound field and throws if it is called twice. Unlike the activity binding, the only constructor
 * takes an explicit root view.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class SetLocationFragment_ViewBinding implements Unbinder {
  private SetLocationFragment target;

  private View view2131361966;

  private View view2131363580;

  @UiThread
  public SetLocationFragment_ViewBinding(final SetLocationFragment target, View source) {
    this.target = target;

    View view;
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    // The view is looked up once and used both for the field and as the click target; castView
    // throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'nextClicked'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    // The skip text is cast to TextView so that the fragment can relabel it as Back in edit mode.
    view = Utils.findRequiredView(source, R.id.text_view_skip, "field 'mTextViewSkip' and method 'skipCliked'");
    target.mTextViewSkip = Utils.castView(view, R.id.text_view_skip, "field 'mTextViewSkip'", TextView.class);
    view2131363580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipCliked();
      }
    });
    // The dividers are bound as plain View, so no type check applies to them.
    target.mBotttomSetDivider = Utils.findRequiredView(source, R.id.bottom_set_divider, "field 'mBotttomSetDivider'");
    target.mBottonUpdateDivider = Utils.findRequiredView(source, R.id.bottom_update_divider, "field 'mBottonUpdateDivider'");
    target.mUpdateHeaderContainer = Utils.findRequiredViewAsType(source, R.id.container_update_header, "field 'mUpdateHeaderContainer'", ViewGroup.class);
    target.mLngTextView = Utils.findRequiredViewAsType(source, R.id.text_view_longitude, "field 'mLngTextView'", TextView.class);
    target.mLatTextView = Utils.findRequiredViewAsType(source, R.id.text_view_latitude, "field 'mLatTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.mMap = null;
    target.mButtonNext = null;
    target.mTextViewSkip = null;
    target.mBotttomSetDivider = null;
    target.mBottonUpdateDivider = null;
    target.mUpdateHeaderContainer = null;
    target.mLngTextView = null;
    target.mLatTextView = null;

    // Removing the listeners drops the references they hold to the fragment.
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131363580.setOnClickListener(null);
    view2131363580 = null;
  }
}

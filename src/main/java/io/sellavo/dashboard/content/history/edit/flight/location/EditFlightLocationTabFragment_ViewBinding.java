/*
 * Binds the fragment's views by looking each one up by id, which fails if a view is missing or has
 * the wrong type. It also sets the update and back buttons to call update() and back() through
 * debounced click listeners. unbind reverses this, clearing the fields and detaching the listeners
 * so the fragment no longer holds the views.
 */
package io.sellavo.dashboard.content.history.edit.flight.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class EditFlightLocationTabFragment_ViewBinding implements Unbinder {
  private EditFlightLocationTabFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131361978;

  private View view2131363359;

  @UiThread
  public EditFlightLocationTabFragment_ViewBinding(EditFlightLocationTabFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view_edit_flight_location, "field 'mMapView'", MapView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_edit_flight_location, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_edit_flight_location, "field 'mTabLayout'", TabLayout.class);
    target.mImageViewMarker = Utils.findRequiredViewAsType(source, R.id.image_view_edit_flight_location, "field 'mImageViewMarker'", ImageView.class);
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    view2131361978 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so one tap triggers update() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back_update_log, "method 'back'");
    view2131363359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFlightLocationTabFragment target = this.target;
    // A second unbind is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImageViewMarker = null;
    target.mTextViewEditType = null;
    target.mTextViewValue = null;

    // Listeners are removed so the views no longer refer to the fragment after unbinding.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131363359.setOnClickListener(null);
    view2131363359 = null;
  }
}

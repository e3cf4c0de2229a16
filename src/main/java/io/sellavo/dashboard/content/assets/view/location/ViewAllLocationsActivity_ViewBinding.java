/*
 * Binds the retire layout field of ViewAllLocationsActivity and wires two views, the retire layout
 * and the retire text, so that a click on either one calls retireDroneClicked on the activity. The
 * constructor looks up each view under the given root. unbind reverses this work a single time: it
 * clears the field and detaches both listeners.
 */
package io.sellavo.dashboard.content.assets.view.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ViewAllLocationsActivity_ViewBinding implements Unbinder {
  private ViewAllLocationsActivity target;

  private View view2131362728;

  private View view2131363559;

  @UiThread
  public ViewAllLocationsActivity_ViewBinding(ViewAllLocationsActivity target) {
    // When only the activity is given, its window decor view becomes the root that every lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllLocationsActivity_ViewBinding(final ViewAllLocationsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it is used in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_retire_location, "field 'mLayoutRetire' and method 'retireDroneClicked'");
    target.mLayoutRetire = Utils.castView(view, R.id.layout_retire_location, "field 'mLayoutRetire'", RelativeLayout.class);
    // The view is kept so that unbind can remove this listener later; the second lookup is kept in
    // the same way.
    view2131362728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retireDroneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_retire_location, "method 'retireDroneClicked'");
    view2131363559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retireDroneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllLocationsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRetire = null;

    view2131362728.setOnClickListener(null);
    view2131362728 = null;
    view2131363559.setOnClickListener(null);
    view2131363559 = null;
  }
}

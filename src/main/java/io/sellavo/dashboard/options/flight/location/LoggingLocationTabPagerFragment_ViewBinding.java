/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up four
 * required views by id and assigns them to the fragment, then wires the next and abort buttons to
 * the fragment's next and abort methods. Both button views are kept in fields so unbind can detach
 * their listeners. unbind clears every field and listener and works once; a second call throws.
 */
package io.sellavo.dashboard.options.flight.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class LoggingLocationTabPagerFragment_ViewBinding implements Unbinder {
  private LoggingLocationTabPagerFragment target;

  private View view2131361962;

  private View view2131363513;

  @UiThread
  public LoggingLocationTabPagerFragment_ViewBinding(final LoggingLocationTabPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the message names
    // the field it was meant for.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_logging_location, "field 'mapView'", MapView.class);
    target.mViewPagerLoggingLocation = Utils.findRequiredViewAsType(source, R.id.view_pager_logging_location, "field 'mViewPagerLoggingLocation'", ViewPager.class);
    target.mTabLoggingLocation = Utils.findRequiredViewAsType(source, R.id.tab_layout_logging_location, "field 'mTabLoggingLocation'", TabLayout.class);
    target.mImageViewMarker = Utils.findRequiredViewAsType(source, R.id.image_view_add_location_log, "field 'mImageViewMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
    // Kept so unbind can remove this button's listener.
    view2131361962 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // Same wiring as the next button, routed to abort.
    view = Utils.findRequiredView(source, R.id.text_view_log_flight_abort, "method 'abort'");
    view2131363513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoggingLocationTabPagerFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so a repeated call fails at the check above rather than
    // touching the cleared views.
    this.target = null;

    target.mapView = null;
    target.mViewPagerLoggingLocation = null;
    target.mTabLoggingLocation = null;
    target.mImageViewMarker = null;

    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131363513.setOnClickListener(null);
    view2131363513 = null;
  }
}

/*
 * Connects a DashboardFragment to its inflated layout and later disconnects it. The constructor
 * looks up each required view by id, stores it in the fragment's matching field, and attaches
 * click handlers for the offline and refresh buttons. The two button views are also kept in this
 * binding so their listeners can be removed later. unbind() sets every bound field back to null
 * and detaches both listeners.
 */
package io.sellavo.ui.home.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Kept only so unbind() can clear the listener; the fragment holds the same view cast to
   * ImageButton.
   */
  private View btnOfflineView;

  /**
   * The refresh button has no fragment field, so this reference is the only way to reach it when
   * clearing its listener.
   */
  private View btnRefreshView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.flightConditionsHeader = Utils.findRequiredViewAsType(view, R.id.flight_conditions_header, "field 'flightConditionsHeader'", ConstraintLayout.class);
    target.flightDeckHeader = Utils.findRequiredViewAsType(view, R.id.flight_deck_header, "field 'flightDeckHeader'", ConstraintLayout.class);
    target.deckContainer = Utils.findRequiredViewAsType(view, R.id.dashboard_widgets_container, "field 'deckContainer'", LinearLayout.class);
    target.conditionsContainer = Utils.findRequiredViewAsType(view, R.id.flight_conditions_widgets_container, "field 'conditionsContainer'", LinearLayout.class);
    target.txtFlightConditionsTime = Utils.findRequiredViewAsType(view, R.id.txt_flight_conditions_time, "field 'txtFlightConditionsTime'", TextView.class);
    target.txtLatLng = Utils.findRequiredViewAsType(view, R.id.txt_lat_lng, "field 'txtLatLng'", TextView.class);
    View offline = Utils.findRequiredView(view, R.id.btn_offline, "field 'btnOffline' and method 'offline'");
    target.btnOffline = Utils.castView(offline, R.id.btn_offline, "field 'btnOffline'", ImageButton.class);
    btnOfflineView = offline;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread resets
    // it, so a quick double tap reaches offline() once.
    offline.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.offline(clicked);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(view, R.id.dash_constraint, "field 'constraintLayout'", ConstraintLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(view, R.id.map_container, "field 'mapContainer'", ViewGroup.class);
    target.fcStatusLoaderContainer = Utils.findRequiredViewAsType(view, R.id.fc_status_loader_container, "field 'fcStatusLoaderContainer'", ConstraintLayout.class);
    target.txtFcStatusLoader = Utils.findRequiredViewAsType(view, R.id.fc_status_loader_text, "field 'txtFcStatusLoader'", TextView.class);
    target.btnFcStatusLoader = Utils.findRequiredViewAsType(view, R.id.fc_status_loader_button, "field 'btnFcStatusLoader'", Button.class);
    target.imgFcStatusLoader = Utils.findRequiredViewAsType(view, R.id.fc_status_loader_image, "field 'imgFcStatusLoader'", ImageView.class);
    View refresh = Utils.findRequiredView(view, R.id.btn_refresh, "method 'refresh'");
    btnRefreshView = refresh;
    refresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refresh(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightConditionsHeader = null;
    target.flightDeckHeader = null;
    target.deckContainer = null;
    target.conditionsContainer = null;
    target.txtFlightConditionsTime = null;
    target.txtLatLng = null;
    target.btnOffline = null;
    target.constraintLayout = null;
    target.mapContainer = null;
    target.fcStatusLoaderContainer = null;
    target.txtFcStatusLoader = null;
    target.btnFcStatusLoader = null;
    target.imgFcStatusLoader = null;

    btnOfflineView.setOnClickListener(null);
    btnOfflineView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

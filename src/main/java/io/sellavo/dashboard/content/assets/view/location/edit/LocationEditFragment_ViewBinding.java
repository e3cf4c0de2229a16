/*
 * Binds the map view and five edit fields of the location edit fragment to their views under the
 * given root, and makes the save button call saveLocationEdit. The fragment keeps the returned
 * Unbinder and calls unbind when its view is destroyed. unbind sets every bound field to null and
 * detaches the button's listener.
 */
package io.sellavo.dashboard.content.assets.view.location.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.R;

public class LocationEditFragment_ViewBinding implements Unbinder {
  private LocationEditFragment target;

  private View view2131361974;

  @UiThread
  public LocationEditFragment_ViewBinding(final LocationEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds a view by id and checks that it has the stated type; a missing or wrongly
    // typed view fails with a message that names the field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_edit_location, "field 'mapView'", MapView.class);
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_location_name, "field 'mEditTextName'", EditText.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_location_address, "field 'mEditTextAddress'", EditText.class);
    target.mEditTextLatitude = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_location_latitude, "field 'mEditTextLatitude'", EditText.class);
    target.mEditTextLongitude = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_location_longtitude, "field 'mEditTextLongitude'", EditText.class);
    target.mEditTextNotes = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_location_notes, "field 'mEditTextNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save_location_edit, "method 'saveLocationEdit'");
    // The button is held only here, not on the fragment, so unbind can remove its listener.
    view2131361974 = view;
    // The debouncing listener ignores further clicks that follow in quick succession, so one tap
    // leads to one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLocationEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationEditFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mEditTextName = null;
    target.mEditTextAddress = null;
    target.mEditTextLatitude = null;
    target.mEditTextLongitude = null;
    target.mEditTextNotes = null;

    view2131361974.setOnClickListener(null);
    view2131361974 = null;
  }
}

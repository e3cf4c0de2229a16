/*
 * Wires the edit-location layout into its activity: the constructor looks up the toolbar and five
 * text inputs and stores them on the activity, then attaches one click handler per edit label, all
 * calling the same activity method. The label views are kept in fields only so unbind can detach
 * their listeners later. Binding needs the activity's content view to be set already, and unbind
 * may run once; a second call throws.
 */
package io.sellavo.dashboard.content.assets.edit.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditLocationActivity_ViewBinding implements Unbinder {
  private EditLocationActivity target;

  private View editNameView;
  private View editLatitudeView;
  private View editLongitudeView;
  private View editAddressView;
  private View editNotesView;

  @UiThread
  public EditLocationActivity_ViewBinding(EditLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLocationActivity_ViewBinding(final EditLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted description when the id is missing
    // or the view has another type, rather than leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_name, "field 'mNameEditText'", EditText.class);
    target.mLatitudeEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_latitude, "field 'mLatitudeEditText'", EditText.class);
    target.mLongitudeEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_longitude, "field 'mLongitudeEditText'", EditText.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_address, "field 'mAddressEditText'", EditText.class);
    target.mNotesEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_notes, "field 'mNotesEditText'", EditText.class);
    // All five labels call editsClicked with the tapped view, so the activity must tell them apart
    // by view id; the debouncing listener suppresses rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.text_view_edit_name, "method 'editsClicked'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_latitude, "method 'editsClicked'");
    editLatitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_longitude, "method 'editsClicked'");
    editLongitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_address, "method 'editsClicked'");
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_notes, "method 'editsClicked'");
    editNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a second unbind finds null and throws instead of
    // touching the views again.
    EditLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNameEditText = null;
    target.mLatitudeEditText = null;
    target.mLongitudeEditText = null;
    target.mAddressEditText = null;
    target.mNotesEditText = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the activity.
    editNameView.setOnClickListener(null);
    editNameView = null;
    editLatitudeView.setOnClickListener(null);
    editLatitudeView = null;
    editLongitudeView.setOnClickListener(null);
    editLongitudeView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    editNotesView.setOnClickListener(null);
    editNotesView = null;
  }
}

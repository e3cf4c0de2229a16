/*
 * Connects EditFlightNoteFragment's annotated fields and click methods to the views under a given
 * root, and undoes that in unbind. The constructor looks up the three text views by ID and wires
 * the update button and the back text to update() and back() through DebouncingOnClickListener.
 * The two clicked views are kept in fields so unbind can remove their listeners. unbind clears the
 * target, so it can run only once.
 */
package io.sellavo.dashboard.content.history.edit.flight.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditFlightNoteFragment_ViewBinding implements Unbinder {
  private EditFlightNoteFragment target;

  /**
   * The update button, kept so unbind can remove its click listener.
   */
  private View view2131361978;

  /**
   * The back text view, kept so unbind can remove its click listener.
   */
  private View view2131363359;

  @UiThread
  public EditFlightNoteFragment_ViewBinding(final EditFlightNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing or of the wrong type; the quoted text
    // names the field in that error.
    target.mTextViewEditType = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_type, "field 'mTextViewEditType'", TextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_edit_flight_value, "field 'mTextViewValue'", TextView.class);
    target.mEditTextFlightNotes = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_flight_notes, "field 'mEditTextFlightNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_update_log, "method 'update'");
    view2131361978 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls update() once.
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
    EditFlightNoteFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewEditType = null;
    target.mTextViewValue = null;
    target.mEditTextFlightNotes = null;

    // Removing the listeners drops their references to the fragment held by the anonymous click
    // classes.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131363359.setOnClickListener(null);
    view2131363359 = null;
  }
}

package io.sellavo.dashboard.content.assets.edit.checklist.name;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

/**
 * Wires the views of EditChecklistNameFragment to its field and click handlers. The constructor
 * looks up the name field and attaches the save and back listeners, and unbind undoes all of it.
 * Each of these views is required, so the lookup fails if the layout lacks one.
 */
public class EditChecklistNameFragment_ViewBinding implements Unbinder {
  private EditChecklistNameFragment target;

  private View view2131361972;

  private View view2131363412;

  @UiThread
  public EditChecklistNameFragment_ViewBinding(final EditChecklistNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_checklist_name, "field 'mEditTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_save_edit_checklist_name, "method 'save'");
    view2131361972 = view;
    // Debounced listeners ignore further clicks until the first one has been handled, so a quick
    // double tap does not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_checklist_name_back, "method 'back'");
    view2131363412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChecklistNameFragment target = this.target;
    // A second unbind throws, because the first call clears target. Removing the listeners means
    // the views no longer reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextName = null;

    view2131361972.setOnClickListener(null);
    view2131361972 = null;
    view2131363412.setOnClickListener(null);
    view2131363412 = null;
  }
}

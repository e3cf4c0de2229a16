/*
 * Links the fragment's fields to views looked up by id in the inflated layout. It also routes
 * clicks on the previous arrow, the next arrow and the save button to the fragment's handler
 * methods. The constructor does the binding and is marked for the UI thread; unbind undoes it and
 * may run only once. Each clickable view is kept in a field so unbind can detach its listener.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditChecklistItemFragment_ViewBinding implements Unbinder {
  private EditChecklistItemFragment target;

  /**
   * Views that carry a click listener, held so unbind can remove it.
   */
  private View view2131362414;

  private View view2131362415;

  private View view2131361949;

  @UiThread
  public EditChecklistItemFragment_ViewBinding(final EditChecklistItemFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type;
    // the quoted text names the field in that message.
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_item_name, "field 'mEditTextName'", EditText.class);
    target.mEditTextDescription = Utils.findRequiredViewAsType(source, R.id.edit_text_edit_item_description, "field 'mEditTextDescription'", EditText.class);
    target.mTextViewItemNumber = Utils.findRequiredViewAsType(source, R.id.text_view_edit_item_number, "field 'mTextViewItemNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_edit_item_previous, "field 'mImageViewItemPrevious' and method 'goPreviousItem'");
    target.mImageViewItemPrevious = Utils.castView(view, R.id.image_view_edit_item_previous, "field 'mImageViewItemPrevious'", ImageView.class);
    view2131362415 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable runnable
    // has run on the view's queue, then calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPreviousItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_edit_item_next, "field 'mImageViewItemNext' and method 'goNextItem'");
    target.mImageViewItemNext = Utils.castView(view, R.id.image_view_edit_item_next, "field 'mImageViewItemNext'", ImageView.class);
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_edit_item_checklist, "field 'mButtonSaveEdit' and method 'saveEditedChecklistItem'");
    target.mButtonSaveEdit = Utils.castView(view, R.id.button_edit_item_checklist, "field 'mButtonSaveEdit'", Button.class);
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveEditedChecklistItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChecklistItemFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references between the fragment and its views so neither keeps the other alive
    // after unbind.
    target.mEditTextName = null;
    target.mEditTextDescription = null;
    target.mTextViewItemNumber = null;
    target.mImageViewItemPrevious = null;
    target.mImageViewItemNext = null;
    target.mButtonSaveEdit = null;

    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}

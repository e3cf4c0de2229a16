/*
 * Connects ChecklistItemFragment's annotated fields and click handlers to the views of its
 * inflated layout, and undoes that in unbind. ButterKnife.bind constructs this class with the
 * fragment and the root view. The constructor looks up each view by id, stores it in the
 * fragment's field and installs debouncing click listeners that call goPreviousItem, saveChecklist
 * and goNextItem. The three clicked views are kept in fields so unbind can remove their listeners.
 */
package io.sellavo.dashboard.content.assets.add.checklist.item;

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

public class ChecklistItemFragment_ViewBinding implements Unbinder {
    private ChecklistItemFragment target;

    private View view2131362439;

    private View view2131361973;

    private View view2131362438;

    @UiThread
    public ChecklistItemFragment_ViewBinding(final ChecklistItemFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_text_set_item_name, "field 'mEditTextName'", EditText.class);
        target.mEditTextDescription = Utils.findRequiredViewAsType(source, R.id.edit_text_set_item_description, "field 'mEditTextDescription'", EditText.class);
        target.mTextViewItemNumber = Utils.findRequiredViewAsType(source, R.id.text_view_set_item_item_number, "field 'mTextViewItemNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_view_set_item_previous, "field 'mImageViewPrevious' and method 'goPreviousItem'");
        target.mImageViewPrevious = Utils.castView(view, R.id.image_view_set_item_previous, "field 'mImageViewPrevious'", ImageView.class);
        view2131362439 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // calling the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPreviousItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_save_item_checklist, "field 'mButtonSave' and method 'saveChecklist'");
        target.mButtonSave = Utils.castView(view, R.id.button_save_item_checklist, "field 'mButtonSave'", Button.class);
        view2131361973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveChecklist();
            }
        });
        // The next arrow has a click handler but no field, so only its listener is tracked for
        // unbind.
        view = Utils.findRequiredView(source, R.id.image_view_set_item_next, "method 'goNextItem'");
        view2131362438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNextItem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChecklistItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextName = null;
        target.mEditTextDescription = null;
        target.mTextViewItemNumber = null;
        target.mImageViewPrevious = null;
        target.mButtonSave = null;

        view2131362439.setOnClickListener(null);
        view2131362439 = null;
        view2131361973.setOnClickListener(null);
        view2131361973 = null;
        view2131362438.setOnClickListener(null);
        view2131362438 = null;
    }
}

/*
 * Binds the views of a popup layout to typed fields and tracks rebind state with one dirty flag,
 * but it reads no variable and observes nothing, so a rebind only clears the pending flag. The
 * public constructor maps the inflated hierarchy into an array indexed by the slots in
 * sViewsWithIds and hands the typed views to the superclass.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.R;

public class PopupwindowOutOfViewBindingImpl extends PopupwindowOutOfViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_bottom, 1);
        sViewsWithIds.put(R.id.inner_content, 2);
        sViewsWithIds.put(R.id.top_text, 3);
        sViewsWithIds.put(R.id.popup_close, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 0x1, which executeBindings clears.
     */
    private long mDirtyFlags = -1L;

    public PopupwindowOutOfViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupwindowOutOfViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.support.constraint.Guideline) bindings[1],
                (android.support.constraint.ConstraintLayout) bindings[2],
                (android.widget.ImageButton) bindings[4],
                (android.support.constraint.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3]);
        // Clears the tag mapBindings used to find the root, then setRootTag links the root view to
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

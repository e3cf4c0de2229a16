/*
 * Binds and releases the fragment's RecyclerView. The constructor finds the view by id in the
 * inflated layout and stores it in the target's field. unbind clears that field and the stored
 * target.
 */
package io.sellavo.dashboard.content.profile.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class SupportAndResourceFragment_ViewBinding implements Unbinder {
    private SupportAndResourceFragment target;

    @UiThread
    public SupportAndResourceFragment_ViewBinding(SupportAndResourceFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type; the field name is included in
        // the failure message.
        target.mRecylcerViewSupportAndResources = Utils.findRequiredViewAsType(source, R.id.recycler_view_support_and_resources, "field 'mRecylcerViewSupportAndResources'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportAndResourceFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecylcerViewSupportAndResources = null;
    }
}

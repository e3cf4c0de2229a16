/*
 * Binds one DashWidget to a card of views inside a ConstraintLayout. The widget's title, top text
 * and bottom text go to three TextViews, its icon goes to an ImageView, and its alert color goes
 * to a colored bar. setWidget and invalidateAll set bits in a shared dirty mask under the object's
 * lock and request a rebind. executeBindings later takes and clears that mask and pushes the
 * widget's fields to the views. The constructor ends with invalidateAll, so the first pass runs
 * even before any widget is set.
 */
package io.sellavo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.R;

public class WeatherWidgetBindingImpl extends WeatherWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only img_widget_image is looked up by id. It lands in slot 6 and gets no bound value,
        // while slots 0 to 5 hold the views the layout binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_widget_image, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1 widget, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Seven slots: indices 0 to 6 of the array that mapBindings fills from root.
     */
    public WeatherWidgetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeatherWidgetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapBindings has used them to place each view in the array.
        this.alertColorBar.setTag(null);
        this.imgWidgetIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtWidgetInfo.setTag(null);
        this.txtWidgetStatus.setTag(null);
        this.txtWidgetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone makes executeBindings refresh every view,
                // so the widget bit need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is accepted; it routes to setWidget, which sends the same id to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (48 == variableId) {
            setWidget((io.sellavo.ui.home.dashboard.DashWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidget(@Nullable io.sellavo.ui.home.dashboard.DashWidget Widget) {
        this.mWidget = Widget;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings is copying and
            // clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the mask together. A setWidget arriving after this sets a fresh bit
            // and schedules another pass rather than being absorbed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence txtWidgetInfoDashWidgetBottomText = null;
        int alertColorBarDashWidgetAlertColor = 0;
        int imgWidgetIconDashWidgetIcon = 0;
        java.lang.CharSequence txtWidgetStatusDashWidgetTopText = null;
        // Read once so all five values come from the same widget even if mWidget is replaced
        // meanwhile.
        io.sellavo.ui.home.dashboard.DashWidget widget = mWidget;
        java.lang.CharSequence txtWidgetTitleDashWidgetTitle = null;

        // Mask 0x3 covers both the widget bit and the invalidate-all bit, so flags 0x1 after
        // setWidget and 0x2 after invalidateAll both pass. With a null widget the defaults stay:
        // null texts, 0 color, 0 icon.
        if ((dirtyFlags & 0x3L) != 0) {



                if (widget != null) {
                    // read widget.bottomText
                    txtWidgetInfoDashWidgetBottomText = widget.bottomText;
                    // read widget.alertColor
                    alertColorBarDashWidgetAlertColor = widget.alertColor;
                    // read widget.icon
                    imgWidgetIconDashWidgetIcon = widget.icon;
                    // read widget.title
                    txtWidgetTitleDashWidgetTitle = widget.title;
                    // read widget.topText
                    txtWidgetStatusDashWidgetTopText = widget.topText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both blocks test the same mask, so views are written only when values were just
            // read. A null widget still pushes the defaults, so the text views drop the previous
            // widget's text.
            io.sellavo.utils.BindingAdapters.setBackgroundColor(this.alertColorBar, alertColorBarDashWidgetAlertColor);
            io.sellavo.utils.BindingAdapters.bindSrcCompat(this.imgWidgetIcon, imgWidgetIconDashWidgetIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtWidgetInfo, txtWidgetInfoDashWidgetBottomText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtWidgetStatus, txtWidgetStatusDashWidgetTopText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtWidgetTitle, txtWidgetTitleDashWidgetTitle);
        }
    }
}

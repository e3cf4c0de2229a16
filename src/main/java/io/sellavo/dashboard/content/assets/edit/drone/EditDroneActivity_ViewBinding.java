/*
 * Wires the edit-drone screen's views to its activity. The constructor looks up each required view
 * under the given root and assigns thirteen of them straight into the activity's fields. It also
 * attaches a debouncing click listener to seven edit labels, and all seven forward to the same
 * onEditsClicked handler, which tells them apart by the view passed in. The seven clickable views
 * are kept in this object's own fields only so unbind can detach their listeners later. unbind
 * clears the activity's fields and the listeners, and a second call throws.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class EditDroneActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private EditDroneActivity target;

    /**
     * Each of these seven fields holds one clickable edit label, kept only so unbind can remove
     * its listener.
     */
    private View view7f0b020c;

    private View view7f0b0208;

    private View view7f0b020a;

    private View view7f0b0204;

    private View view7f0b0206;

    private View view7f0b020e;

    private View view7f0b0200;

    @UiThread
    public EditDroneActivity_ViewBinding(EditDroneActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDroneActivity_ViewBinding(final EditDroneActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        // findRequiredViewAsType fails when the id is absent from the layout or the view has
        // another type; the description string names the field in that error.
        target.mRegistrationNumberContainer = Utils.findRequiredViewAsType(source, R.id.container_registration_number, "field 'mRegistrationNumberContainer'", ViewGroup.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAirWorthySwitch = Utils.findRequiredViewAsType(source, R.id.switch_airworthy, "field 'mAirWorthySwitch'", Switch.class);
        target.mCommercialUseSwitch = Utils.findRequiredViewAsType(source, R.id.switch_commercial_use, "field 'mCommercialUseSwitch'", Switch.class);
        target.mTypeEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_type, "field 'mTypeEditText'", EditText.class);
        target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_name, "field 'mNameEditText'", EditText.class);
        target.mCommercialEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_commercial, "field 'mCommercialEditText'", EditText.class);
        target.mRegistrationNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_registration_number, "field 'mRegistrationNumberEditText'", EditText.class);
        target.mManufacturerEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_manufacturer, "field 'mManufacturerEditText'", EditText.class);
        target.mModelEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_model, "field 'mModelEditText'", EditText.class);
        target.mWeightEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_weight, "field 'mWeightEditText'", EditText.class);
        target.mProperllersEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_propellers, "field 'mProperllersEditText'", EditText.class);
        target.mDroneTypSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_drone_type, "field 'mDroneTypSpinner'", Spinner.class);
        // The "method 'onEditsClicked'" text only names the handler in the error raised when this
        // id cannot be found.
        view = Utils.findRequiredView(source, R.id.text_view_edit_type, "method 'onEditsClicked'");
        view7f0b020c = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs the
        // handler once instead of opening two edit screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so the activity can branch on its id; each label
                // below forwards to this same method.
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_name, "method 'onEditsClicked'");
        view7f0b0208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_registration_number, "method 'onEditsClicked'");
        view7f0b020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_manufacturer, "method 'onEditsClicked'");
        view7f0b0204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_model, "method 'onEditsClicked'");
        view7f0b0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_weight, "method 'onEditsClicked'");
        view7f0b020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_edit_propellers, "method 'onEditsClicked'");
        view7f0b0200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditsClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the activity's fields can still be
        // reached below.
        EditDroneActivity target = this.target;
        // A null target means unbind already ran; a second call is an error rather than a no-op.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown so any later unbind fails at the check above.
        this.target = null;

        // Drops the activity's references to the bound views so they are not held after the
        // bindings are cleared.
        target.mRegistrationNumberContainer = null;
        target.mToolbar = null;
        target.mAirWorthySwitch = null;
        target.mCommercialUseSwitch = null;
        target.mTypeEditText = null;
        target.mNameEditText = null;
        target.mCommercialEditText = null;
        target.mRegistrationNumberEditText = null;
        target.mManufacturerEditText = null;
        target.mModelEditText = null;
        target.mWeightEditText = null;
        target.mProperllersEditText = null;
        target.mDroneTypSpinner = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the activity and the view would otherwise keep calling into it.
        view7f0b020c.setOnClickListener(null);
        view7f0b020c = null;
        view7f0b0208.setOnClickListener(null);
        view7f0b0208 = null;
        view7f0b020a.setOnClickListener(null);
        view7f0b020a = null;
        view7f0b0204.setOnClickListener(null);
        view7f0b0204 = null;
        view7f0b0206.setOnClickListener(null);
        view7f0b0206 = null;
        view7f0b020e.setOnClickListener(null);
        view7f0b020e = null;
        view7f0b0200.setOnClickListener(null);
        view7f0b0200 = null;
    }
}

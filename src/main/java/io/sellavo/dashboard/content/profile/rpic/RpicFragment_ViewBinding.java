/*
 * Binds RpicFragment's three view fields to views in the inflated layout and connects the
 * expiration text and its label to uasExpirationClicked. The constructor looks up each required id
 * and fails if an id is missing or has the wrong type. unbind clears the fields and listeners and
 * may be called only once.
 */
package io.sellavo.dashboard.content.profile.rpic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class RpicFragment_ViewBinding implements Unbinder {
    private RpicFragment target;

    /**
     * The clicked views are kept so that unbind can remove the listeners it set.
     */
    private View mExpirationView;
    private View mExpirationLabelView;

    @UiThread
    public RpicFragment_ViewBinding(final RpicFragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewHolder = Utils.findRequiredViewAsType(source, R.id.text_view_rpic_certificate_holder, "field 'mTextViewHolder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_rpic_expiration, "field 'mTextViewExpiration' and method 'uasExpirationClicked'");
        target.mTextViewExpiration = Utils.castView(view, R.id.text_view_rpic_expiration, "field 'mTextViewExpiration'", TextView.class);
        mExpirationView = view;
        // DebouncingOnClickListener ignores a repeated click that comes before the first one has
        // been handled, so a double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uasExpirationClicked();
            }
        });
        target.mEditTextCertificateNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_rpic_number, "field 'mEditTextCertificateNumber'", EditText.class);
        // The label has no field of its own; it is looked up only to attach the same click
        // handler.
        view = Utils.findRequiredView(source, R.id.text_view_rpic_expiration_label, "method 'uasExpirationClicked'");
        mExpirationLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uasExpirationClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RpicFragment target = this.target;

        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTextViewHolder = null;
            target.mTextViewExpiration = null;
            target.mEditTextCertificateNumber = null;
            mExpirationView.setOnClickListener(null);
            mExpirationView = null;
            mExpirationLabelView.setOnClickListener(null);
            mExpirationLabelView = null;
        }
    }
}

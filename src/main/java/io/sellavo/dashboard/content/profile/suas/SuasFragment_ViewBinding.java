/*
 * ButterKnife binding that wires SuasFragment's annotated fields and click methods to views in the
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. It also installs debouncing click listeners that call uasExpirationClicked, from
 * both the expiration value and its label, or visitFaaClicked. The three clickable views are kept
 * in fields so that unbind can clear their listeners; unbind then nulls every view field, and it
 * can run only once.
 */
package io.sellavo.dashboard.content.profile.suas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class SuasFragment_ViewBinding implements Unbinder {
  private SuasFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131363608;
  private View view2131363609;
  private View view2131363611;

  @UiThread
  public SuasFragment_ViewBinding(final SuasFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, naming the field or
    // method in the message, so a layout mismatch fails at bind time.
    target.mTextViewHolder = Utils.findRequiredViewAsType(source, R.id.text_view_suas_certificate_holder, "field 'mTextViewHolder'", TextView.class);
    // The expiration view is both a field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.text_view_uas_expiration, "field 'mTextViewExpiration' and method 'uasExpirationClicked'");
    target.mTextViewExpiration = Utils.castView(view, R.id.text_view_uas_expiration, "field 'mTextViewExpiration'", TextView.class);
    view2131363608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uasExpirationClicked();
      }
    });
    target.mEditTextCertificateNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_suas_certificate_number, "field 'mEditTextCertificateNumber'", EditText.class);
    target.mImageViewSync = Utils.findRequiredViewAsType(source, R.id.image_view_suas_sync, "field 'mImageViewSync'", ImageView.class);
    target.mTextViewSync = Utils.findRequiredViewAsType(source, R.id.text_view_suas_sync, "field 'mTextViewSync'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_uas_expiration_label, "method 'uasExpirationClicked'");
    view2131363609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uasExpirationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_uas_visit_faa_gov, "method 'visitFaaClicked'");
    view2131363611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitFaaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuasFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHolder = null;
    target.mTextViewExpiration = null;
    target.mEditTextCertificateNumber = null;
    target.mImageViewSync = null;
    target.mTextViewSync = null;

    view2131363608.setOnClickListener(null);
    view2131363608 = null;
    view2131363609.setOnClickListener(null);
    view2131363609 = null;
    view2131363611.setOnClickListener(null);
    view2131363611 = null;
  }
}

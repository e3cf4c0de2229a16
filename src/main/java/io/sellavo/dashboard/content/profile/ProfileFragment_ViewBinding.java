/*
 * Binds the profile fragment's views by looking each one up by id in the source view and assigning
 * it, typed, to a field of the target fragment. unbind later nulls all of those fields and drops
 * the target reference. The constructor must run before the fragment reads any bound field, and
 * unbind may run only once per binding.
 */
package io.sellavo.dashboard.content.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view is
    // not of the given class, and puts the quoted field name in the message.
    target.mTextViewLoggedInAs = Utils.findRequiredViewAsType(source, R.id.text_view_logged_in_as, "field 'mTextViewLoggedInAs'", TextView.class);
    target.mTextViewLoggedInAccountLevel = Utils.findRequiredViewAsType(source, R.id.text_view_logged_in_account_level, "field 'mTextViewLoggedInAccountLevel'", TextView.class);
    target.mLayoutLoggedAs = Utils.findRequiredViewAsType(source, R.id.layout_logged_as_header, "field 'mLayoutLoggedAs'", RelativeLayout.class);
    target.mLayoutSuas = Utils.findRequiredViewAsType(source, R.id.layout_suas_header, "field 'mLayoutSuas'", RelativeLayout.class);
    target.mLayoutRpic = Utils.findRequiredViewAsType(source, R.id.layout_rpic_header, "field 'mLayoutRpic'", RelativeLayout.class);
    target.mImageViewK = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'mImageViewK'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLoggedInAs = null;
    target.mTextViewLoggedInAccountLevel = null;
    target.mLayoutLoggedAs = null;
    target.mLayoutSuas = null;
    target.mLayoutRpic = null;
    target.mImageViewK = null;
    target.container = null;
  }
}

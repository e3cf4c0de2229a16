/*
 * Connects AddChecklistSuccessFragment's annotated fields and click methods to views in the
 * inflated layout, and undoes those links in unbind. The constructor assigns the three view fields
 * and wires both buttons to the fragment's handlers. It keeps the button views in fields so that
 * unbind can detach their listeners later.
 */
package io.sellavo.dashboard.content.assets.add.checklist.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AddChecklistSuccessFragment_ViewBinding implements Unbinder {
  private AddChecklistSuccessFragment target;

  private View view2131361932;

  private View view2131361933;

  @UiThread
  public AddChecklistSuccessFragment_ViewBinding(final AddChecklistSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType treats a missing view, or one of the wrong type, as an error and
    // names the field in the message.
    target.mViewGroupSuccessContainer = Utils.findRequiredViewAsType(source, R.id.add_asset_success_container, "field 'mViewGroupSuccessContainer'", ViewGroup.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_add_asset_success_message, "field 'mTextViewMessage'", TextView.class);
    target.mTextViewSuccess = Utils.findRequiredViewAsType(source, R.id.text_view_success, "field 'mTextViewSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_add_details, "method 'addDetailsClicked'");
    view2131361932 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // addDetailsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_view_assets, "method 'viewAssetsClicked'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewAssetsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChecklistSuccessFragment target = this.target;
    // A second unbind throws because target is cleared on the first call. After that check, the
    // fragment fields and both button listeners are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewGroupSuccessContainer = null;
    target.mTextViewMessage = null;
    target.mTextViewSuccess = null;

    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
  }
}

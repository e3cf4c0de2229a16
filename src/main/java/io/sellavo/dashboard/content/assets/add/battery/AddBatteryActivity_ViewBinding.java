/*
 * Binds the add-battery screen's views to fields on an AddBatteryActivity and connects their
 * listeners to the activity's handler methods, then undoes this in unbind. The constructor looks
 * up each required view under the source view, casts it and stores it on the target. For every
 * view that gets a listener, it also keeps the view in one of the private view fields. unbind uses
 * those kept views to remove the listeners. It works only once: after the first call target is
 * null, and a second call throws.
 */
package io.sellavo.dashboard.content.assets.add.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AddBatteryActivity_ViewBinding implements Unbinder {
  private AddBatteryActivity target;

  /**
   * These view fields exist only so unbind can reach each view that got a listener. The two
   * success-screen buttons are held only here and have no field on the target.
   */
  private View view2131362217;

  private View view2131361966;

  private View view2131363358;

  private View view2131363385;

  private View view2131361933;

  private View view2131361932;

  @UiThread
  public AddBatteryActivity_ViewBinding(AddBatteryActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBatteryActivity_ViewBinding(final AddBatteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field or method in that error message.
    target.mAddAssetSuccessContainer = Utils.findRequiredViewAsType(source, R.id.add_asset_success_container, "field 'mAddAssetSuccessContainer'", ViewGroup.class);
    target.mCapacitySeekbarContainer = Utils.findRequiredViewAsType(source, R.id.container_capacity_seekbar, "field 'mCapacitySeekbarContainer'", ViewGroup.class);
    target.mBatteryFieldContainter = Utils.findRequiredViewAsType(source, R.id.container_battery_field, "field 'mBatteryFieldContainter'", ViewGroup.class);
    target.mTextViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_view_add_asset_success_message, "field 'mTextViewSuccessMessage'", TextView.class);
    target.mTextViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'mTextViewQuestion'", TextView.class);
    target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.text_view_hint, "field 'mTextViewHint'", TextView.class);
    target.mTextViewCycles = Utils.findRequiredViewAsType(source, R.id.text_view_cycles, "field 'mTextViewCycles'", TextView.class);
    // The view is found once as a plain View and then cast. The same instance becomes the field
    // and receives the editor-action listener.
    view = Utils.findRequiredView(source, R.id.edit_text_field, "field 'mEditTextField' and method 'done'");
    target.mEditTextField = Utils.castView(view, R.id.edit_text_field, "field 'mEditTextField'", EditText.class);
    view2131362217 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from done is returned as is, so done decides whether the editor action is
        // consumed.
        return target.done(p0, p1, p2);
      }
    });
    target.mSeekBarCycles = Utils.findRequiredViewAsType(source, R.id.seekbar_cycles, "field 'mSeekBarCycles'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'nextClicked'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    view2131361966 = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls nextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back, "field 'mTextViewBack' and method 'backClicked'");
    target.mTextViewBack = Utils.castView(view, R.id.text_view_back, "field 'mTextViewBack'", TextView.class);
    view2131363358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_cycle_size_controller, "field 'mTextViewCycleSizeController' and method 'cycleSizeControllerClicked'");
    target.mTextViewCycleSizeController = Utils.castView(view, R.id.text_view_cycle_size_controller, "field 'mTextViewCycleSizeController'", TextView.class);
    view2131363385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cycleSizeControllerClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewSuccess = Utils.findRequiredViewAsType(source, R.id.text_view_success, "field 'mTextViewSuccess'", TextView.class);
    // This button is looked up only to attach the click handler. No target field receives it.
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_view_assets, "method 'viewAssetsClicked'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAssetsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_add_details, "method 'addDetailsClicked'");
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBatteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what makes a repeated unbind hit the guard above.
    this.target = null;

    target.mAddAssetSuccessContainer = null;
    target.mCapacitySeekbarContainer = null;
    target.mBatteryFieldContainter = null;
    target.mTextViewSuccessMessage = null;
    target.mTextViewQuestion = null;
    target.mTextViewHint = null;
    target.mTextViewCycles = null;
    target.mEditTextField = null;
    target.mSeekBarCycles = null;
    target.mButtonNext = null;
    target.mTextViewBack = null;
    target.mTextViewCycleSizeController = null;
    target.mProgressBar = null;
    target.mTextViewSuccess = null;

    ((TextView) view2131362217).setOnEditorActionListener(null);
    view2131362217 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131363358.setOnClickListener(null);
    view2131363358 = null;
    view2131363385.setOnClickListener(null);
    view2131363385 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
  }
}

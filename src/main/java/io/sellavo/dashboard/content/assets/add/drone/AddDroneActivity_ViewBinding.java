/*
 * Binds AddDroneActivity's views and click handlers through ButterKnife. The constructor looks up
 * each view by resource id in the source view, stores it in the matching activity field and
 * attaches listeners that forward to the activity's handler methods; unbind reverses all of it.
 * Views that carry a listener are also kept in this object's own fields, so unbind can detach
 * their listeners after the activity's fields are cleared. A binding can be unbound only once, and
 * construction must run on the UI thread after the layout exists.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AddDroneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddDroneActivity target;

  /**
   * This and the following View fields through addDetailsView hold only the views that received a
   * listener, so unbind can remove those listeners; the three buttons bound without an activity
   * field are reachable only through them.
   */
  private View multiRotorView;

  private View othersView;

  private View heliView;

  private View fixedWingView;

  private View backView;

  private View noView;

  private View yesView;

  private View nextView;

  private View editTextFieldView;

  private View makeModelNextView;

  private View viewAssetsView;

  private View addDetailsView;

  @UiThread
  public AddDroneActivity_ViewBinding(AddDroneActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window;
    // the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDroneActivity_ViewBinding(final AddDroneActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text is used only in that exception message.
    target.mDroneTypeContainer = Utils.findRequiredViewAsType(source, R.id.container_drone_type, "field 'mDroneTypeContainer'", ViewGroup.class);
    target.mLayoutRootContainer = Utils.findRequiredViewAsType(source, R.id.layout_container_add_drone, "field 'mLayoutRootContainer'", ViewGroup.class);
    target.mTextViewMakeModelQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_make_model_header, "field 'mTextViewMakeModelQuestion'", TextView.class);
    target.mDroneFieldContainer = Utils.findRequiredViewAsType(source, R.id.container_drone_field, "field 'mDroneFieldContainer'", ViewGroup.class);
    target.mLayoutMakeModelContainer = Utils.findRequiredViewAsType(source, R.id.layout_make_model_option, "field 'mLayoutMakeModelContainer'", ViewGroup.class);
    target.mAddAssetSuccesContainer = Utils.findRequiredViewAsType(source, R.id.add_asset_success_container, "field 'mAddAssetSuccesContainer'", ViewGroup.class);
    // Views with handlers are found and then cast in two steps, so a missing view's error names
    // both the field and the method while a wrong type names just the field.
    view = Utils.findRequiredView(source, R.id.layout_drone_type_multi_rotor, "field 'mMultiRotor' and method 'droneTypeMultiRotorClicked'");
    target.mMultiRotor = Utils.castView(view, R.id.layout_drone_type_multi_rotor, "field 'mMultiRotor'", ViewGroup.class);
    multiRotorView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its posted
    // re-enable, so a quick double tap calls droneTypeMultiRotorClicked once; the flag is shared
    // by all such listeners, so a tap on a second view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.droneTypeMultiRotorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_drone_type_others, "field 'mOthers' and method 'droneTypeOthersClicked'");
    target.mOthers = Utils.castView(view, R.id.layout_drone_type_others, "field 'mOthers'", ViewGroup.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.droneTypeOthersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_drone_type_heli, "field 'mHeli' and method 'droneTypeHeliClicked'");
    target.mHeli = Utils.castView(view, R.id.layout_drone_type_heli, "field 'mHeli'", ViewGroup.class);
    heliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.droneTypeHeliClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_drone_type_fixed_wing, "field 'mFixedWing' and method 'droneTypeFixedWingClicked'");
    target.mFixedWing = Utils.castView(view, R.id.layout_drone_type_fixed_wing, "field 'mFixedWing'", ViewGroup.class);
    fixedWingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.droneTypeFixedWingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back, "field 'mTextViewBack' and method 'backClicked'");
    target.mTextViewBack = Utils.castView(view, R.id.text_view_back, "field 'mTextViewBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.text_view_hint, "field 'mTextViewHint'", TextView.class);
    target.mTextViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'mTextViewQuestion'", TextView.class);
    target.mTextViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_view_add_asset_success_message, "field 'mTextViewSuccessMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_no, "field 'mButtonNo' and method 'noClicked'");
    target.mButtonNo = Utils.castView(view, R.id.button_no, "field 'mButtonNo'", Button.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_yes, "field 'mButtonYes' and method 'yesClicked'");
    target.mButtonYes = Utils.castView(view, R.id.button_yes, "field 'mButtonYes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClicked();
      }
    });
    // button_next and button_make_model_option_next below both call nextClicked, so the activity
    // must tell the current step apart itself rather than by which button was pressed.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'nextClicked'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_field, "field 'mEditTextField' and method 'done'");
    target.mEditTextField = Utils.castView(view, R.id.edit_text_field, "field 'mEditTextField'", EditText.class);
    editTextFieldView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.done(p0, p1, p2);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewSuccess = Utils.findRequiredViewAsType(source, R.id.text_view_success, "field 'mTextViewSuccess'", TextView.class);
    target.mRecyclerViewManufacturers = Utils.findRequiredViewAsType(source, R.id.recycler_view_manufacturers, "field 'mRecyclerViewManufacturers'", RecyclerView.class);
    target.mRecyclerViewModels = Utils.findRequiredViewAsType(source, R.id.recycler_view_models, "field 'mRecyclerViewModels'", RecyclerView.class);
    // Only a listener is attached here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.button_make_model_option_next, "method 'nextClicked'");
    makeModelNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_view_assets, "method 'viewAssetsClicked'");
    viewAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAssetsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_add_details, "method 'addDetailsClicked'");
    addDetailsView = view;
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
    AddDroneActivity target = this.target;
    // target is copied to a local and cleared before any other work, so a second unbind throws
    // IllegalStateException rather than touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mDroneTypeContainer = null;
    target.mLayoutRootContainer = null;
    target.mTextViewMakeModelQuestion = null;
    target.mDroneFieldContainer = null;
    target.mLayoutMakeModelContainer = null;
    target.mAddAssetSuccesContainer = null;
    target.mMultiRotor = null;
    target.mOthers = null;
    target.mHeli = null;
    target.mFixedWing = null;
    target.mTextViewBack = null;
    target.mTextViewHint = null;
    target.mTextViewQuestion = null;
    target.mTextViewSuccessMessage = null;
    target.mButtonNo = null;
    target.mButtonYes = null;
    target.mButtonNext = null;
    target.mEditTextField = null;
    target.mProgressBar = null;
    target.mTextViewSuccess = null;
    target.mRecyclerViewManufacturers = null;
    target.mRecyclerViewModels = null;

    // Each anonymous listener captures target, so removing the listeners breaks the references
    // from the views back to the activity.
    multiRotorView.setOnClickListener(null);
    multiRotorView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    heliView.setOnClickListener(null);
    heliView = null;
    fixedWingView.setOnClickListener(null);
    fixedWingView = null;
    backView.setOnClickListener(null);
    backView = null;
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ((TextView) editTextFieldView).setOnEditorActionListener(null);
    editTextFieldView = null;
    makeModelNextView.setOnClickListener(null);
    makeModelNextView = null;
    viewAssetsView.setOnClickListener(null);
    viewAssetsView = null;
    addDetailsView.setOnClickListener(null);
    addDetailsView = null;
  }
}

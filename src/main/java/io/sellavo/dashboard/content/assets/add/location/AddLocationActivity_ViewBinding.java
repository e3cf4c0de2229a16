/*
 * Connects an AddLocationActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It installs click listeners that forward to
 * nextToMaps, backClicked, viewAssetClicked and addDetailsClicked. The clicked views are also kept
 * in private fields so that unbind can detach their listeners later. The activity's fields stay
 * unset until the two-argument constructor has run, and unbind works once; a second call throws.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  /**
   * Holds the next button so unbind can remove its listener; each of the other view fields below
   * does the same for its own clickable view.
   */
  private View view2131361966;

  private View view2131361947;

  private View view2131363358;

  private View view2131363393;

  private View view2131361933;

  private View view2131361932;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mOriginalContainer = Utils.findRequiredViewAsType(source, R.id.container_original, "field 'mOriginalContainer'", ViewGroup.class);
    target.mDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container_details, "field 'mDetailsContainer'", ViewGroup.class);
    target.mLocationFieldContainer = Utils.findRequiredViewAsType(source, R.id.container_location_field, "field 'mLocationFieldContainer'", ViewGroup.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'mFragmentContainer'", ViewGroup.class);
    target.mAssetSuccessContainer = Utils.findRequiredViewAsType(source, R.id.add_asset_success_container, "field 'mAssetSuccessContainer'", ViewGroup.class);
    target.mTextViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_view_add_asset_success_message, "field 'mTextViewSuccessMessage'", TextView.class);
    target.mTextViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'mTextViewQuestion'", TextView.class);
    target.mTextViewDetailsLabel = Utils.findRequiredViewAsType(source, R.id.text_view_details_label, "field 'mTextViewDetailsLabel'", TextView.class);
    target.mEditTextField = Utils.findRequiredViewAsType(source, R.id.edit_text_field, "field 'mEditTextField'", EditText.class);
    target.mEditTextDetailsField = Utils.findRequiredViewAsType(source, R.id.edit_text_details_field, "field 'mEditTextDetailsField'", EditText.class);
    target.mTextViewSuccess = Utils.findRequiredViewAsType(source, R.id.text_view_success, "field 'mTextViewSuccess'", TextView.class);
    // The next button and the details update button both call nextToMaps, so one activity handler
    // serves both screens.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'nextToMaps'");
    view2131361966 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run nextToMaps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextToMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_details_update, "method 'nextToMaps'");
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextToMaps();
      }
    });
    // Both back controls share backClicked, whichever container is showing.
    view = Utils.findRequiredView(source, R.id.text_view_back, "method 'backClicked'");
    view2131363358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_details_back, "method 'backClicked'");
    view2131363393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_asset_success_view_assets, "method 'viewAssetClicked'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAssetClicked();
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
    AddLocationActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginalContainer = null;
    target.mDetailsContainer = null;
    target.mLocationFieldContainer = null;
    target.mFragmentContainer = null;
    target.mAssetSuccessContainer = null;
    target.mTextViewSuccessMessage = null;
    target.mTextViewQuestion = null;
    target.mTextViewDetailsLabel = null;
    target.mEditTextField = null;
    target.mEditTextDetailsField = null;
    target.mTextViewSuccess = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
    view2131363358.setOnClickListener(null);
    view2131363358 = null;
    view2131363393.setOnClickListener(null);
    view2131363393 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
  }
}

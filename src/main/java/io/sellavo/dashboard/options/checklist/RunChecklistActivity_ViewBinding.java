/*
 * Wires a RunChecklistActivity to its layout. The constructor finds twelve views by id and stores
 * them in the activity's fields. It also attaches click listeners to eight views, each forwarding
 * to one activity method, and unbind undoes both steps. The eight private view fields keep the
 * clickable views reachable so unbind can remove their listeners. Build one binding per activity
 * instance and call unbind at most once.
 */
package io.sellavo.dashboard.options.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

/**
 * Both constructors run on the UI thread and do all lookups at once, so a layout missing any
 * required id fails here rather than at a later click.
 */
public class RunChecklistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  private RunChecklistActivity target;

  /**
   * Holds the drone-name text view only so unbind can clear its listener; each view field below
   * does the same for one other clickable view.
   */
  private View view2131363568;

  private View view2131363569;

  private View view2131362437;

  private View view2131362436;

  private View view2131362434;

  private View view2131362435;

  private View view2131363566;

  private View view2131363567;

  @UiThread
  public RunChecklistActivity_ViewBinding(RunChecklistActivity target) {
    // Searches from the window's decor view, so any view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunChecklistActivity_ViewBinding(final RunChecklistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class, and the
    // quoted description names the field in that error.
    target.mLayoutRunningItems = Utils.findRequiredViewAsType(source, R.id.layout_run_checklist_running_items, "field 'mLayoutRunningItems'", RelativeLayout.class);
    target.mLayoutCompletionDetails = Utils.findRequiredViewAsType(source, R.id.layout_completion_details, "field 'mLayoutCompletionDetails'", RelativeLayout.class);
    target.mLayoutStackDroneList = Utils.findRequiredViewAsType(source, R.id.layout_stack_associate_drone, "field 'mLayoutStackDroneList'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_run_checklist_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_run_checklist_description, "field 'mTextViewDescription'", TextView.class);
    target.mTextViewItemNumber = Utils.findRequiredViewAsType(source, R.id.text_view_run_checklist_item_number, "field 'mTextViewItemNumber'", TextView.class);
    // Looked up once and then cast, because this view is needed both as a field and as a click
    // target; the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.text_view_run_checklist_associated_drone, "field 'mTextViewDroneName' and method 'openDroneList'");
    target.mTextViewDroneName = Utils.castView(view, R.id.text_view_run_checklist_associated_drone, "field 'mTextViewDroneName'", TextView.class);
    view2131363568 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls openDroneList
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDroneList();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_run_checklist_associated_mission, "field 'mTextViewMissionName' and method 'openMissionList'");
    target.mTextViewMissionName = Utils.castView(view, R.id.text_view_run_checklist_associated_mission, "field 'mTextViewMissionName'", TextView.class);
    view2131363569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMissionList();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_run_checklist_previous, "field 'mImageViewGoPrevious' and method 'previousItem'");
    target.mImageViewGoPrevious = Utils.castView(view, R.id.image_view_run_checklist_previous, "field 'mImageViewGoPrevious'", ImageView.class);
    view2131362437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_run_checklist_next, "field 'mImageViewGoNext' and method 'nextItem'");
    target.mImageViewGoNext = Utils.castView(view, R.id.image_view_run_checklist_next, "field 'mImageViewGoNext'", ImageView.class);
    view2131362436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_run_checklist_item_done, "field 'mImageViewItemDone' and method 'doneCheckClicked'");
    target.mImageViewItemDone = Utils.castView(view, R.id.image_view_run_checklist_item_done, "field 'mImageViewItemDone'", ImageView.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_run_checklist_item_pending, "field 'mImageViewItemPending' and method 'pendingCheckClicked'");
    target.mImageViewItemPending = Utils.castView(view, R.id.image_view_run_checklist_item_pending, "field 'mImageViewItemPending'", ImageView.class);
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingCheckClicked();
      }
    });
    // This label gets a listener but no field, and it calls the same openDroneList as the
    // drone-name view, so tapping either the label or the name opens the drone list.
    view = Utils.findRequiredView(source, R.id.text_view_run_checklist_associate_to_drone_label, "method 'openDroneList'");
    view2131363566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDroneList();
      }
    });
    // Same pairing as above: tapping the mission label or the mission name both call
    // openMissionList.
    view = Utils.findRequiredView(source, R.id.text_view_run_checklist_associate_to_mission_label, "method 'openMissionList'");
    view2131363567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMissionList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunChecklistActivity target = this.target;
    // Clearing this.target right after the check makes any second unbind call throw here instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set so the activity holds no view references once unbound.
    target.mLayoutRunningItems = null;
    target.mLayoutCompletionDetails = null;
    target.mLayoutStackDroneList = null;
    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mTextViewItemNumber = null;
    target.mTextViewDroneName = null;
    target.mTextViewMissionName = null;
    target.mImageViewGoPrevious = null;
    target.mImageViewGoNext = null;
    target.mImageViewItemDone = null;
    target.mImageViewItemPending = null;

    // Each listener's inner class refers to the activity, so removing the listeners cuts the link
    // from the views back to it.
    view2131363568.setOnClickListener(null);
    view2131363568 = null;
    view2131363569.setOnClickListener(null);
    view2131363569 = null;
    view2131362437.setOnClickListener(null);
    view2131362437 = null;
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131363566.setOnClickListener(null);
    view2131363566 = null;
    view2131363567.setOnClickListener(null);
    view2131363567 = null;
  }
}

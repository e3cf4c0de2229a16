/*
 * Connects ChecklistSetupFragment's fields and event methods to the views of its inflated layout.
 * The constructor looks up each required view in source, assigns the six view fields, and attaches
 * listeners whose callbacks invoke the fragment's switch and click methods. Every view that
 * received a listener is also kept in a field of this object, so unbind can detach that listener
 * later. unbind runs once: it clears the target, nulls the fragment's view fields and removes all
 * listeners, and a second call throws.
 */
package io.sellavo.dashboard.content.assets.add.checklist.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ChecklistSetupFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null here marks the bindings as already cleared.
   */
  private ChecklistSetupFragment target;

  /**
   * Each of these view fields holds one view given a listener in the constructor, kept only so
   * unbind can remove that listener.
   */
  private View view2131296999;

  private View view2131297398;

  private View view2131296684;

  private View view2131296685;

  private View view2131296683;

  private View view2131296688;

  private View view2131296686;

  private View view2131296450;

  private View view2131297384;

  @UiThread
  public ChecklistSetupFragment_ViewBinding(final ChecklistSetupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // requested class, naming the field from the description string in the message.
    target.mLayoutChecklistType = Utils.findRequiredViewAsType(source, R.id.layout_checklist_type, "field 'mLayoutChecklistType'", ViewGroup.class);
    target.mLayoutChecklistSetup = Utils.findRequiredViewAsType(source, R.id.layout_checklist_setup, "field 'mLayoutChecklistSetup'", ViewGroup.class);
    target.mTextViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'mTextViewQuestion'", TextView.class);
    target.mEditTextField = Utils.findRequiredViewAsType(source, R.id.edit_text_field, "field 'mEditTextField'", EditText.class);
    // The share switch is looked up once and serves both as the mSwitchShare field and as the
    // source of checked-change events.
    view = Utils.findRequiredView(source, R.id.switch_cheklist_share, "field 'mSwitchShare' and method 'onChecklistChanged'");
    target.mSwitchShare = Utils.castView(view, R.id.switch_cheklist_share, "field 'mSwitchShare'", SwitchCompat.class);
    view2131297398 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Only the new checked state is passed on; the CompoundButton argument is ignored.
          target.onChecklistChanged(p1);
        }
      });
    target.switchChecklistMessageTv = Utils.findRequiredViewAsType(source, R.id.switch_checklist_message_tv, "field 'switchChecklistMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_back, "method 'backClicked'");
    view2131297384 = view;
    // Click handlers use ButterKnife's debouncing listener, which calls doClick only when the
    // click is not suppressed as a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_maintenance, "method 'maintenanceClicked'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintenanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_pre_flight, "method 'preFlighteClicked'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preFlighteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_in_flight, "method 'inFlightClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_post_flight, "method 'postFlightClicked'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_checklist_type_other, "method 'otherClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'nextClicked'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_abort, "method 'abortClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abortClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistSetupFragment target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds views from the unbound layout.
    target.mLayoutChecklistType = null;
    target.mLayoutChecklistSetup = null;
    target.mTextViewQuestion = null;
    target.mEditTextField = null;
    target.mSwitchShare = null;
    target.switchChecklistMessageTv = null;

    ((CompoundButton) view2131297398).setOnCheckedChangeListener(null);
    view2131297398 = null;
    // Each listener is removed before its reference is dropped, so a later event from that view no
    // longer calls into the fragment.
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}

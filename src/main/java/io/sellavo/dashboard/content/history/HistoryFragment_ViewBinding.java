/*
 * Finds the pager and the tab layout by id in a fragment's inflated view, stores them in its
 * fields, and clears them again on unbind.
 */
package io.sellavo.dashboard.content.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // ButterKnife throws when the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.mViewPagerViewHistory = Utils.findRequiredViewAsType(source, R.id.view_pager_history_tab, "field 'mViewPagerViewHistory'", ViewPager.class);
    target.mTabViewHistory = Utils.findRequiredViewAsType(source, R.id.tab_layout_history_tab, "field 'mTabViewHistory'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerViewHistory = null;
    target.mTabViewHistory = null;
  }
}

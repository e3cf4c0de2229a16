/*
 * Butter Knife binder for the fragment's five @BindView fields. The constructor looks up each view
 * by id in the inflated layout and casts it to the field's type. If an id is missing, it fails
 * with a message that names the field. unbind clears those fields again so the fragment stops
 * holding its views.
 */
package io.sellavo.dashboard.content.profile.teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class TeamsAndAccountsFragment_ViewBinding implements Unbinder {
  private TeamsAndAccountsFragment target;

  @UiThread
  public TeamsAndAccountsFragment_ViewBinding(TeamsAndAccountsFragment target, View source) {
    this.target = target;

    target.mTextViewTeam = Utils.findRequiredViewAsType(source, R.id.text_view_team, "field 'mTextViewTeam'", TextView.class);
    target.mRecyclerViewTeamsAndAccountsItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_teams_and_accounts, "field 'mRecyclerViewTeamsAndAccountsItems'", RecyclerView.class);
    target.mRecyclerViewTeamMembers = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_members, "field 'mRecyclerViewTeamMembers'", RecyclerView.class);
    target.mProgressTeamMembers = Utils.findRequiredViewAsType(source, R.id.progress_team_members_list, "field 'mProgressTeamMembers'", ProgressBar.class);
    target.mRecyclerAccountList = Utils.findRequiredViewAsType(source, R.id.recycler_view_account_list, "field 'mRecyclerAccountList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsAndAccountsFragment target = this.target;
    // The target reference doubles as a bound flag: it is cleared before the fields are, so a
    // second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTeam = null;
    target.mRecyclerViewTeamsAndAccountsItems = null;
    target.mRecyclerViewTeamMembers = null;
    target.mProgressTeamMembers = null;
    target.mRecyclerAccountList = null;
  }
}

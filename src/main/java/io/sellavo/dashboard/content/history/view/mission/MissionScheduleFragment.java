/*
 * Hosts the mission schedule list in a swipe-to-refresh RecyclerView driven by
 * MissionSchedulePresenter, which the fragment builds with the injected MissionRepository. The
 * fragment starts loads and implements the view callbacks the presenter uses to set progress,
 * visibility and counts, replace the list, and open a mission in MissionDetailsActivity. The
 * injected fields must already be set when onCreateView runs, since the presenter is built there.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleAdapter;
import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleParentItem;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.MissionEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MissionScheduleFragment extends BaseFragment
    implements MissionScheduleContract.View, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.recycler_view_missions_schedule) RecyclerView mRecyclerViewMissionSchedule;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.text_view_value_left) TextView mCurrentMissions;
  @BindView(R.id.text_view_value_right) TextView mTotalMissions;
  @BindView(R.id.layout_count_header) ViewGroup mViewGroupCountHeader;

  @Inject SharedPreferences sp;
  @Inject MissionRepository mMissionRepository;
  @Inject UserRepository mUserRepository;

  private MissionSchedulePresenter mPresenter;
  private MissionScheduleAdapter mAdapter;
  /**
   * Set only when the host activity implements InvalidSessionCallback; otherwise it stays null.
   */
  private InvalidSessionCallback mInvalidSessionCallback;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_mission_schedule, container, false);

    ButterKnife.bind(this, view);

    // The presenter and an empty adapter exist before the first load, so results always have a
    // view and adapter to land on.
    mPresenter = new MissionSchedulePresenter(this, mMissionRepository);

    mAdapter = new MissionScheduleAdapter(new ArrayList<>(), mPresenter);
    mRecyclerViewMissionSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerViewMissionSchedule.setAdapter(mAdapter);

    // Requests a load with forceReload true; onViewCreated, which runs right after, requests
    // another with false.
    mPresenter.loadMission(true);

    mSwipeRefreshLayout.setOnRefreshListener(this);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter.loadMission(false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Checks that the host's class implements the callback before casting the context to it.
    if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
      mInvalidSessionCallback = (InvalidSessionCallback) context;
    }
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh loads with forceReload false.
    mPresenter.loadMission(false);
  }

  @Override
  public void showProgress(final boolean flag) {

    // Posting through a new Handler defers setRefreshing to a later pass of the calling thread's
    // Looper; a Handler built with no argument needs that thread to have a Looper.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        mSwipeRefreshLayout.setRefreshing(flag);
      }
    });
  }

  @Override public void showCountHeader(boolean flag) {
    // GONE rather than INVISIBLE also removes the header's space from the layout.
    mViewGroupCountHeader.setVisibility(flag ? View.VISIBLE : View.GONE);
  }

  @Override public void showList(boolean flag) {
    mRecyclerViewMissionSchedule.setVisibility(flag ? View.VISIBLE : View.GONE);
  }

  @Override public void setCurrentMissions(String currentMission) {
    mCurrentMissions.setText(currentMission);
  }

  @Override public void setTotalMissions(String totalMission) {
    mTotalMissions.setText(totalMission);
  }

  @Override
  public void showPopulateList(final List<MissionScheduleParentItem> parentItemList) {
    // Builds and attaches a new adapter for each list instead of updating the current one,
    // deferred by posting like showProgress.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        mAdapter = new MissionScheduleAdapter(parentItemList, mPresenter);
        mRecyclerViewMissionSchedule.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override public void navigateToMissionDetails(MissionEntity missionEntity) {
    // The mission is serialized with Gson and passed under KEY_JSON_MISSION_ENTITY, which
    // MissionDetailsActivity parses back into a MissionEntity.
    String missionJSON = new Gson().toJson(missionEntity);

    Intent missionDetailsIntent = new Intent(getContext(), MissionDetailsActivity.class);
    missionDetailsIntent.putExtra(MissionDetailsActivity.KEY_JSON_MISSION_ENTITY, missionJSON);
    startActivity(missionDetailsIntent);
  }
}

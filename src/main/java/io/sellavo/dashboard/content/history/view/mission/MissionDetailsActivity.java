/*
 * Shows one mission's details as label/value rows. The mission arrives as JSON in the starting
 * Intent, is parsed with Gson in onCreate and is given to MissionDetailsPresenter, which builds
 * the rows and calls populateMissionDetails. The toolbar's navigation button goes through the
 * presenter to navigateBack, which finishes the activity.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.history.view.mission.components.MissionDetailsAdapter;
import io.sellavo.entity.MissionEntity;

import java.util.LinkedHashMap;

public class MissionDetailsActivity extends BaseActivity implements MissionDetailsContract.View {

  /**
   * Intent extra key under which the caller puts the mission as a JSON string, as
   * MissionScheduleFragment does when opening this screen.
   */
  public static final String KEY_JSON_MISSION_ENTITY = "key-json-mission-entity";

  @BindView(R.id.recycler_view_mission_details) RecyclerView mRecyclerViewMissionDetails;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  private MissionDetailsAdapter mAdapter;
  private MissionDetailsPresenter mPresenter;
  private MissionEntity mMissionEntity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_mission_details);
    ButterKnife.bind(this);
    // Parses the mission before the presenter is created; the adapter starts with an empty map and
    // is filled later by populateMissionDetails.
    handleIntent(getIntent());
    mAdapter = new MissionDetailsAdapter(new LinkedHashMap<>());
    mRecyclerViewMissionDetails.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerViewMissionDetails.setAdapter(mAdapter);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.backButtonClicked();
      }
    });
    // The presenter is created after mAdapter is set, because loadMissionDetails calls straight
    // back into populateMissionDetails.
    mPresenter = new MissionDetailsPresenter(this);
    mPresenter.loadMissionDetails(mMissionEntity);
  }

  private void handleIntent(Intent intent) {
    String jsonMission = intent.getStringExtra(KEY_JSON_MISSION_ENTITY);
    // If the extra is absent, Gson receives null and mMissionEntity becomes null.
    mMissionEntity = new Gson().fromJson(jsonMission, MissionEntity.class);
  }

  @Override
  public void populateMissionDetails(LinkedHashMap<String, String> missionDetailMap) {
    mAdapter.setItems(missionDetailMap);
    // Redraws every row after setItems swaps in the new map.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void navigateBack() {
    finish();
  }
}

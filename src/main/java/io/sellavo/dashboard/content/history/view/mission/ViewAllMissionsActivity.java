/*
 * Shows every mission in a list and returns the one the user picks to the calling activity.
 * onCreate binds the views and builds a ViewAllMissionsPresenter with the injected repository. It
 * also creates an AllMissionsAdapter that starts empty, then requests a load with refetch true;
 * onPostCreate requests another with refetch false. The presenter calls back into showList and
 * populateList. setSelectedMission serialises the chosen mission to JSON, sets it as a RESULT_OK
 * extra and finishes.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.MissionEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ViewAllMissionsActivity extends BaseActivity implements ViewAllMissionsContract.View {

    @BindView(R.id.toolbar_all_missions)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view_all_missions)
    RecyclerView mRecyclerView;
    /**
     * Key of the result extra holding the selected mission as a Gson JSON string; the caller reads
     * it from the returned Intent.
     */
    public static final String KEY_JSON_SELECTED_MISSION = "key-json-selected-mission";
    @Inject
    MissionRepository mMissionRepository;

    private ViewAllMissionsPresenter mPresenter;
    private AllMissionsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_view_missions);
        // Binding must come before the recycler view is configured below, or mRecyclerView would
        // still be null.
        ButterKnife.bind(this);
        mPresenter = new ViewAllMissionsPresenter(this, mMissionRepository);
        mAdapter = new AllMissionsAdapter(mPresenter, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadMissions(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.loadMissions(false);
    }

    @Override
    public void showList(boolean visible) {
        mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void populateList(List<MissionEntity> missions) {
        mAdapter.setItems(missions);
        // The whole list is replaced, so the adapter is told that all of its data changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedMission(MissionEntity mission){
        Intent data = new Intent();
        String json = new Gson().toJson(mission);
        data.putExtra(KEY_JSON_SELECTED_MISSION, json);
        setResult(RESULT_OK, data);
        finish();
    }
}

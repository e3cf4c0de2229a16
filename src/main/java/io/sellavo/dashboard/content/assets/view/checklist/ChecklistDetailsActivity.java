/*
 * Shows one completed checklist as a list of labelled rows. The entity arrives as JSON in the
 * launching intent, is rebuilt with Gson and is passed to ChecklistDetailsPresenter. The presenter
 * builds an ordered field map, and populateChecklistDetails pushes it into the RecyclerView's
 * adapter. Up navigation simply closes the screen.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.assets.view.checklist.components.ChecklistDetailsAdapter;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.repository.UserRepository;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public class ChecklistDetailsActivity extends BaseActivity implements
        ChecklistDetailsContract.View {

    /**
     * Callers must put the entity's JSON under this key; with no extra, Gson returns null and
     * loadDetails fails on the first getter.
     */
    public static final String KEY_COMPLETED_CHECKLIST_ENTITY_JSON =
            "key-checklist-completion-entity-json";
    private ChecklistDetailsPresenter mPresenter;
    private ChecklistDetailsAdapter mAdapter;
    private CompletedChecklistEntity mCompletedChecklistEntity;

    @BindView(R.id.recycler_view_checklist_details)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    UserRepository mUserRepository;
    @Inject
    DroneApiService mDroneApiService;
    @Inject
    MissionRepository mMissionRepository;
    @Inject
    DroneRepository mDroneRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_details);
        ButterKnife.bind(this);

        // Parsed before the presenter is built, because loadDetails reads
        // mCompletedChecklistEntity at once.
        handleIntent(getIntent());

        mPresenter = new ChecklistDetailsPresenter(this, mDroneRepository, mMissionRepository);
        // The adapter starts empty and is attached before loadDetails, because the presenter calls
        // populateChecklistDetails right away and that method uses mAdapter.
        mAdapter = new ChecklistDetailsAdapter(new LinkedHashMap<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.loadDetails(mCompletedChecklistEntity);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going up finishes this activity instead of starting a parent one.
        finish();
        return true;
    }

    private void handleIntent(Intent intent) {
        String entityJson = intent.getStringExtra(KEY_COMPLETED_CHECKLIST_ENTITY_JSON);
        mCompletedChecklistEntity = new Gson()
                .fromJson(entityJson, CompletedChecklistEntity.class);

    }

    @Override
    public void populateChecklistDetails(LinkedHashMap<ChecklistDetailsContract.Field, String> fields) {
        // The adapter's items are replaced as a whole, so a full data-set refresh follows.
        mAdapter.setItems(fields);
        mAdapter.notifyDataSetChanged();
    }
}

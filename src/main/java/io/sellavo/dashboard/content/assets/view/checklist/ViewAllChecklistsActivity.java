/*
 * Lists the stored checklists grouped into segments and opens a chosen one, either to run it or to
 * edit it. onCreate builds a presenter around this activity and the injected repository, then
 * loads with false. onResume loads again with true on every resume, so a new screen loads twice in
 * a row. Presenter callbacks toggle the progress bar, the list and the empty-state layout. A tap
 * in the adapter reaches setChecklistSelected through the presenter.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.assets.add.checklist.AddChecklistActivity;
import io.sellavo.dashboard.content.assets.edit.checklist.EditChecklistActivity;
import io.sellavo.dashboard.content.assets.view.checklist.components.ChecklistAdapter;
import io.sellavo.dashboard.content.assets.view.checklist.components.ChecklistTypeSegment;
import io.sellavo.dashboard.content.assets.view.checklist.util.ChecklistAdapterCreator;
import io.sellavo.dashboard.options.checklist.RunChecklistActivity;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;

import java.util.List;

import javax.inject.Inject;

public class ViewAllChecklistsActivity extends BaseActivity implements ViewAllChecklistContract.View {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  /**
   * Must already be set when onCreate hands it to the presenter;
   * ViewAllChecklistsActivity_MembersInjector assigns it.
   */
  @Inject
  ChecklistRepository mChecklistRepository;
  @BindView(R.id.recycler_view_available_checklist)
  RecyclerView mRecyclerViewChecklist;
  @BindView(R.id.layout_create_your_first_available_checklist)
  RelativeLayout mLayoutCreateNewChecklist;
  @BindView(R.id.progress_bar_available_checklist)
  ProgressBar mProgressBarAvailableChecklist;

 private RecyclerView.LayoutManager mLayoutManager;
 private ChecklistAdapter mAdapter;
 private ViewAllChecklistPresenter mPresenter;
 /**
  * Read once from the launching intent. True sends a selection to RunChecklistActivity. False,
  * which is also the result when the extra is missing, sends it to EditChecklistActivity.
  */
 private boolean mRunAChecklist;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_assets_view_checklist);
    // Binding has to come before any use of the @BindView fields, which stay null until then.
    ButterKnife.bind(this);
    mRunAChecklist = getIntent().getBooleanExtra("Run-a-checklist",false);
    mPresenter = new ViewAllChecklistPresenter(this, mChecklistRepository);
    mLayoutManager = new LinearLayoutManager(this);
    // The layout manager is attached before the first load so that any adapter set by
    // populateAvailableChecklist is laid out.
    mRecyclerViewChecklist.setLayoutManager(mLayoutManager);

    // onResume runs right after this and repeats the load with true.
    mPresenter.loadAvailableChecklists(false);

    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add:
        // Opens the same screen that navigateToAddChecklist opens, without going through the
        // presenter.
        Intent addChecklistIntent = new Intent(this, AddChecklistActivity.class);
        startActivity(addChecklistIntent);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, so a checklist added or edited elsewhere shows up when
    // the user comes back.
    mPresenter.loadAvailableChecklists(true);
  }

  @Override
  public void hideProgress() {
    // Nothing in this class makes the bar visible again, so reloads from onResume run without a
    // progress indicator.
    mProgressBarAvailableChecklist.setVisibility(View.GONE);
  }

  @Override
  public void showCreateNewChecklistOnEmptyList() {
    // Shown in place of the list; showAvailableChecklistList sets it back to GONE.
    mRecyclerViewChecklist.setVisibility(View.GONE);
    mLayoutCreateNewChecklist.setVisibility(View.VISIBLE);
  }

  @Override
  public void populateAvailableChecklist(List<ChecklistEntity> checklistEntityList) {
    // Each successful load replaces the adapter with a new one. Segmenting runs synchronously
    // inside this callback.
    mAdapter = new ChecklistAdapter(mPresenter, this, ChecklistAdapterCreator.getSegmentedChecklist(checklistEntityList));
    mRecyclerViewChecklist.setAdapter(mAdapter);
    mAdapter.notifyDataSetChanged();
  }


  @Override
  public void showAvailableChecklistList() {
    mLayoutCreateNewChecklist.setVisibility(View.GONE);
    mRecyclerViewChecklist.setVisibility(View.VISIBLE);
  }

  @Override
  public void setChecklistSelected(ChecklistEntity checklistEntity) {
    // The whole entity travels as a Gson JSON string. The extra key depends on the mode:
    // "Checklist-to-run" for running, "Serialized-checklist-intent" for editing.
    String json = new Gson().toJson(checklistEntity);
    if(mRunAChecklist==true) {
      Intent runChecklist = new Intent(this, RunChecklistActivity.class);
      runChecklist.putExtra("Checklist-to-run", json);
      startActivity(runChecklist);
    }
    else {
      Intent startEditChecklistUseCase = new Intent(this, EditChecklistActivity.class);
      startEditChecklistUseCase.putExtra("Serialized-checklist-intent", json);
      startActivity(startEditChecklistUseCase);
    }
  }

  @Override
  public void navigateToAddChecklist() {
    Intent addChecklistIntent = new Intent(this, AddChecklistActivity.class);
    startActivity(addChecklistIntent);
  }

  /*
   To run logic asynchronously to support generation for a segmented checklist.
   */
  private class ChecklistAdapterCreateTask extends AsyncTask<Void, Void, List<ChecklistTypeSegment>> {

    private List<ChecklistEntity> checkListEntities;

    public ChecklistAdapterCreateTask(List<ChecklistEntity> checkListEntities) {
      this.checkListEntities = checkListEntities;
    }

    @Override
    protected List<ChecklistTypeSegment> doInBackground(Void... voids) {
      return ChecklistAdapterCreator.getSegmentedChecklist(checkListEntities);
    }

    @Override
    protected void onPostExecute(List<ChecklistTypeSegment> segmentedChecklistEntities) {
      super.onPostExecute(segmentedChecklistEntities);
      mAdapter = new ChecklistAdapter(mPresenter, ViewAllChecklistsActivity.this, segmentedChecklistEntities);
      mRecyclerViewChecklist.setAdapter(mAdapter);
      mAdapter.notifyDataSetChanged();
    }
  }
}

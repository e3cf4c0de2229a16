/*
 * Shows one checklist's name, type, sharing status and items, and passes each user action to a
 * presenter that holds the checklist being edited. The checklist arrives in the arguments as a
 * JSON string, is parsed in onCreateView and handed to the presenter. The presenter then calls the
 * View methods here to fill the text fields, the switch and the list. Toolbar menus and the name,
 * type and item editors belong to the hosting activity, which is reached through the callback
 * captured in onAttach. Reorder mode attaches a drag helper to the list, and leaving reorder mode
 * detaches it.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.callback.EditChecklistCallback;
import io.sellavo.dashboard.content.assets.edit.checklist.main.components.DragItemAndReorder;
import io.sellavo.dashboard.content.assets.edit.checklist.main.components.EditChecklistMainAdapter;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;

import java.util.List;

/**
 * In charge of displaying the new checklist properties and allowing users to edit checklist items
 * and reorder them accordingly.
 */
public class EditChecklistMainFragment extends BaseFragment implements
        EditChecklistMainContract.View, BaseFragment.ToolbarInfo {

    @BindView(R.id.switch_edit_checklist_status) SwitchCompat mSwitchStatus;
    @BindView(R.id.text_view_edit_checklist_name_value) TextView mTextViewName;
    @BindView(R.id.text_view_edit_checklist_type_value) TextView mTextViewType;
    @BindView(R.id.text_view_edit_checklist_status_value) TextView mTextViewStatus;
    @BindView(R.id.recycler_view_edit_checklist_properties) RecyclerView mRecyclerViewProperties;

    /**
     * Built once in onCreateView and attached to the list only while reorder mode is on.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Stays null when the host context does not implement EditChecklistCallback.
     */
    private EditChecklistCallback mCallback;
    private EditChecklistMainPresenter mPresenter;
    private EditChecklistMainAdapter mAdapter;
    /**
     * Bundle key that newInstance writes the JSON under and onCreateView reads it back from.
     */
    private static final String KEY_CHECKLIST_ARGUMENT = "Serialized-checklist-argument";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_edit_checklist_main, container, false);
        // The parsed entity is only handed over at the end, because initEditChecklist immediately
        // calls populateItems, which needs mAdapter and the bound list to exist.
        ChecklistEntity checklistEntity = new Gson().fromJson(
                getArguments().getString(KEY_CHECKLIST_ARGUMENT), ChecklistEntity.class);
        // Binding must come before mRecyclerViewProperties is used on the lines below.
        ButterKnife.bind(this, view);
        mPresenter = new EditChecklistMainPresenter(this);
        mAdapter = new EditChecklistMainAdapter(mPresenter);
        mRecyclerViewProperties.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewProperties.setAdapter(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(new DragItemAndReorder(mAdapter));
        mPresenter.initEditChecklist(checklistEntity);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Does the same test as an instanceof check on the host context.
        if (EditChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (EditChecklistCallback) context;
            // Asks the host to inflate the save and reorder menus as soon as the fragment
            // attaches.
            mCallback.inflateSaveAndReorderMenu();
        }
    }

    @Override
    public void populateItems(List<ChecklistItemEntity> items) {
        // update hands the new list to the adapter, and the notify call redraws every row.
        mAdapter.update(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIsPublic(boolean isPublic) {
        if (isPublic)
            mTextViewStatus.setText("Shared with community.");
        else
            mTextViewStatus.setText("Private to account");
        // The switch is also set here, so it matches the status text when the value comes from the
        // presenter rather than from a tap.
        mSwitchStatus.setChecked(isPublic);
    }

    @Override
    public void setName(String name) {
        mTextViewName.setText(name);
    }

    @Override
    public void setType(String type) {
        mTextViewType.setText(type);
    }


    @Override
    public void showSaveMenu(boolean isShow) {
        mCallback.showSaveMenu(isShow);
    }

    @Override
    public void showReorderMenu(boolean isShow) {
        mCallback.showReorderMenu(isShow);
    }

    @Override
    public void setReorderMode(boolean isOnReorderMode) {
        if (isOnReorderMode) {
            // Once attached, drag gestures on rows are handled by DragItemAndReorder, which works
            // on the adapter.
            mItemTouchHelper.attachToRecyclerView(mRecyclerViewProperties);
        } else {
            // Passing null detaches the helper, so rows can no longer be dragged.
            mItemTouchHelper.attachToRecyclerView(null);
            mRecyclerViewProperties.removeItemDecoration(mItemTouchHelper);
        }
    }

    /**
     * Sends an updated version of ChecklistEntity to its parent class.
     *
     * @param checklistEntity the edited checklistEntity
     */

    @Override
    public void notifyParentOnEditedChecklist(ChecklistEntity checklistEntity) {
        mCallback.saveChecklist(checklistEntity);
    }

    @Override
    public void notifyParentOnEditItemSelection(int position) {
        mCallback.editItem(position);
    }

    @Override
    public void notifyListUiUpdate() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The reorder action enters reorder mode and the save action writes the edits
                // back. Any other menu id does nothing.
                switch (item.getItemId()) {
                    case R.id.action_reorder_checklist_item:
                        mPresenter.reorderInitialized();
                        break;
                    case R.id.action_save_checklist:
                        mPresenter.saveChecklistEdit();
                        break;
                }
                // Reports every click as handled, including ids that match no case.
                return true;
            }
        };
    }

    @OnClick(R.id.layout_edit_checklist_name)
    public void editNameClicked() {
        mCallback.editNameClicked();
    }

    @OnClick(R.id.layout_edit_checklist_type)
    public void editTypeClicked() {
        mCallback.editTypeClicked();
    }

    @OnClick(R.id.layout_edit_checklist_new_item)
    public void newItemClicked() {
        mCallback.newItemClicked();
    }

    @OnClick(R.id.switch_edit_checklist_status)
    public void sharingSwitched() {
        // Reads the checked state after the tap has toggled it, so the presenter receives the new
        // value.
        mPresenter.switchStatus(mSwitchStatus.isChecked());
    }

    /**
     * checklist entity is needed to be serialized in order for it to be pushed through bundle
     * arguments.
     */

    public static EditChecklistMainFragment newInstance(ChecklistEntity checklistEntity) {
        EditChecklistMainFragment fragment = new EditChecklistMainFragment();
        Bundle bundle = new Bundle();
        // Deserialising in onCreateView builds a new object, so the fragment never holds the
        // caller's instance.
        bundle.putString(KEY_CHECKLIST_ARGUMENT, new Gson().toJson(checklistEntity));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-initializes the listing with the given checklist.
     */

    public void updateListing(ChecklistEntity checklistEntity) {
        // Also resets reorder mode and the menu visibility, because initEditChecklist does both.
        mPresenter.initEditChecklist(checklistEntity);
    }

    /**
     * Refreshes the toolbar menus and leaves reorder mode.
     */

    public void updateUi() {
        // The order matters: the menus are inflated first, then the presenter sets which are
        // visible, and then reorder mode is left, which repopulates the list.
        mCallback.inflateSaveAndReorderMenu();
        mPresenter.updateToolbarUi();
        mPresenter.disableReorderMode();
    }

    @Nullable
    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public String getTitle() {
        return "Details";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

}

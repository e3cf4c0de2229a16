/*
 * Shows one checklist item at a time for editing, with name and description fields, an item
 * number, previous and next arrows and a save button. newInstance stores the checklist as Gson
 * JSON, plus the start position, in the arguments. onCreateView rebuilds the checklist and hands
 * both to a new presenter. Each click passes the current field text to the presenter, which
 * answers through the View methods here. A finished save goes to the host activity through
 * EditChecklistCallback, which onAttach picks up.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.callback.EditChecklistCallback;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class EditChecklistItemFragment extends BaseFragment implements EditChecklistIemContract.View, BaseFragment.ToolbarInfo {
    
    @Inject UserRepository userRepostory;
    @BindView(R.id.edit_text_edit_item_name) EditText mEditTextName;
    @BindView(R.id.edit_text_edit_item_description) EditText mEditTextDescription;
    @BindView(R.id.text_view_edit_item_number) TextView mTextViewItemNumber;
    @BindView(R.id.image_view_edit_item_previous) ImageView mImageViewItemPrevious;
    @BindView(R.id.image_view_edit_item_next) ImageView mImageViewItemNext;
    @BindView(R.id.button_edit_item_checklist) Button mButtonSaveEdit;

    private EditChecklistItemPresenter mPresenter;
    private List<ChecklistItemEntity> mChecklistItemEntities;
    private int mSelectedItemNumber;
    private EditChecklistCallback mEditCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_checklist_item, container, false);
        ButterKnife.bind(this, view);
        //get arguments
        final String checklistSerialized = this.getArguments().getString("Serialized-checklist-argument");
        // Bundle.getInt gives 0 when the key is absent, which starts editing at the first item.
        final int position = getArguments().getInt("Selected-item-position-argument");

        // This is a fresh object, so edits here leave the caller's checklist untouched; the host
        // sees them only through saveChecklist.
        ChecklistEntity checklist = (new Gson()).fromJson(checklistSerialized, ChecklistEntity.class);
        mPresenter = new EditChecklistItemPresenter(this);
        // initialize calls back into the view at once, so ButterKnife.bind above must run before
        // it.
        mPresenter.initialize(position, checklist);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used only when the attached context implements EditChecklistCallback;
        // otherwise mEditCallback stays null.
        if(EditChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mEditCallback = (EditChecklistCallback) context;
        }
    }

    @OnClick(R.id.button_edit_item_checklist)
    public void saveEditedChecklistItem() {
        // Passes the fields as typed; the presenter writes them into the current item before it
        // validates anything.
        mPresenter.saveModification(mEditTextName.getText().toString(), mEditTextDescription.getText().toString());
    }

    @OnClick(R.id.image_view_edit_item_next)
    public void goNextItem() {
        mPresenter.nextItem(mEditTextName.getText().toString(), mEditTextDescription.getText().toString());
    }

    @OnClick(R.id.image_view_edit_item_previous)
    public void goPreviousItem() {
        mPresenter.previousItem(mEditTextName.getText().toString(), mEditTextDescription.getText().toString());
    }

    @Override
    public void displayItemDetails(String title, String summary) {
        mEditTextName.setText(title);
        mEditTextDescription.setText(summary);
    }

    @Override
    public void setItemNumber(int itemNumber) {
        // Turns the zero-based index into a label: index 0 shows "1".
        mTextViewItemNumber.setText(""+ (itemNumber+1));
    }

    @Override
    public void notifyParentOnChecklistItemEditing(ChecklistEntity checklistEntity) {
        mEditCallback.saveChecklist(checklistEntity);
    }

    @Override
    public void showErrorDialog(String message) {
        // A detached fragment has no activity to build the dialog from, so the message is dropped.
        if(getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok).show();
    }

    @Override
    public void setCurrentViewItemNumber(int currentIndexPage) {
        // Shows the number unchanged, because the presenter already adds one to its page number.
        mTextViewItemNumber.setText(String.valueOf(currentIndexPage));
    }

    @Override
    public void clearFieldsForNewItem() {
        // Setting null text empties each field.
        mEditTextName.setText(null);
        mEditTextDescription.setText(null);
    }

    @Override
    public void showPreviousArrow(boolean show) {
        if(show) {
            mImageViewItemPrevious.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the arrow from the layout, so it can't be clicked.
            mImageViewItemPrevious.setVisibility(View.GONE);
        }
    }

    @Override
    public void disableSaveButton() {
        mButtonSaveEdit.setEnabled(false);
    }

    public static EditChecklistItemFragment newInstance(int position, ChecklistEntity checklist) {
        EditChecklistItemFragment editChecklistItemFragment = new EditChecklistItemFragment();
        //create json
        Bundle args = new Bundle();
        // The checklist travels as a JSON string, so the fragment works on its own deserialized
        // copy.
        args.putString("Serialized-checklist-argument", (new Gson()).toJson(checklist));
        args.putInt("Selected-item-position-argument", position);
        editChecklistItemFragment.setArguments(args);
        return editChecklistItemFragment;

    }

    public void setChecklistItemToFocusAndEdit(int selectedItemNumber, List<ChecklistItemEntity> items) {
        mSelectedItemNumber = selectedItemNumber;
        mChecklistItemEntities = items;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return R.menu.menu_save_checklist;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                int id = menuItem.getItemId();

                // The toolbar save does the same as the save button; every menu click is reported
                // as handled.
                if (id == R.id.action_save_checklist) {
                    mPresenter.saveModification(mEditTextName.getText()
                            .toString(), mEditTextDescription.getText()
                            .toString());
                }

                return true;
            }
        };
    }

    /**
     * ToolbarInfo values: the toolbar title, and a flag that keeps the toolbar shown.
     */
    @Override
    public String getTitle() {
        return "Edit";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}

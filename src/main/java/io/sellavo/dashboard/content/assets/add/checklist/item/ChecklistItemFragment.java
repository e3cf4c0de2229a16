/*
 * Shows the screen for entering checklist items one page at a time, with a name field, a
 * description field, a page number and previous and next arrows. Arrow clicks, the save button and
 * the toolbar save action read both fields and pass the text to a ChecklistItemPresenter. The
 * presenter keeps the item list and calls back into this class to refresh the fields, arrow and
 * number, or to show dialogs. The checklist arrives as JSON in the arguments and is rebuilt each
 * time the view is created. After a successful save the filled entity goes to the host activity
 * through AddChecklistCallback.doneSetItems.
 */
package io.sellavo.dashboard.content.assets.add.checklist.item;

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
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.checklist.callback.AddChecklistCallback;
import io.sellavo.entity.ChecklistEntity;

public class ChecklistItemFragment extends BaseFragment implements
        ChecklistItemContract.View,
        BaseFragment.ToolbarInfo {

    /**
     * Key under which newInstance stores the checklist's Gson JSON and onCreateView reads it back.
     */
    private static final String ARG_SERIALIZED_CHECKLIST = "Serialized Checklist";

    @BindView(R.id.edit_text_set_item_name)
    EditText mEditTextName;

    @BindView(R.id.edit_text_set_item_description)
    EditText mEditTextDescription;

    @BindView(R.id.text_view_set_item_item_number)
    TextView mTextViewItemNumber;

    @BindView(R.id.image_view_set_item_previous)
    ImageView mImageViewPrevious;

    @BindView(R.id.button_save_item_checklist)
    Button mButtonSave;

    private ChecklistItemPresenter mPresenter;
    private AddChecklistCallback mCallback;
    private Unbinder mUnbinder;

    public ChecklistItemFragment() {
    }

    /**
     * The arguments hold only a JSON string, and the fragment works on a copy rebuilt from it, so
     * changes it makes never reach the object passed in here.
     */
    public static ChecklistItemFragment newInstance(ChecklistEntity checklistEntity) {
        ChecklistItemFragment fragment = new ChecklistItemFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String serialized = gson.toJson(checklistEntity);
        args.putString(ARG_SERIALIZED_CHECKLIST, serialized);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checklist_item, container, false);
        // Binding must come before the presenter is built, because the presenter constructor
        // already calls showPreviousArrow on the bound image view.
        mUnbinder = ButterKnife.bind(this, view);

        String fromJson = getArguments().getString(ARG_SERIALIZED_CHECKLIST);
        Gson gson = new Gson();
        ChecklistEntity checklistEntity = gson.fromJson(fromJson, ChecklistEntity.class);
        // A new presenter comes with every new view, so a recreated view starts again at page 1
        // with a single blank item.
        mPresenter = new ChecklistItemPresenter(this, checklistEntity);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so presenter calls into the view methods must
        // not arrive after this point.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mCallback stays null unless the host activity implements AddChecklistCallback, and
        // notifyParentOnChecklistItemSetup needs it to be set.
        if (AddChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (AddChecklistCallback) context;
        }
    }

    @Override
    public void setCurrentViewItemNumber(Integer itemNumber) {
        // Converting to a String picks setText(CharSequence) rather than setText(int), which would
        // read the number as a string resource id; page 2 shows "2".
        mTextViewItemNumber.setText(itemNumber.toString());
    }

    @Override
    public void setViewToNewChecklistItem() {
        mEditTextName.setText("");
        mEditTextDescription.setText("");
    }

    @Override
    public void displayItemDetails(String title, String summary) {
        mEditTextName.setText(title);
        mEditTextDescription.setText(summary);
    }

    @Override
    public void showErrorDialog(String message) {
        // getActivity() is null while the fragment is detached, and then no dialog is shown.
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showOkDialog(String message) {
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showAutoCloseDialog(String message, int seconds, final NewItemAddedCallback callback) {
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void clearFieldsForNewItem() {
        // TextView treats null text as empty, so both fields end up blank; the presenter calls
        // this when it appends a new page.
        mEditTextName.setText(null);
        mEditTextDescription.setText(null);
    }

    @Override
    public void disableSaveButton() {
        mButtonSave.setEnabled(false);
    }

    @Override
    public void notifyParentOnChecklistItemSetup(ChecklistEntity checklistEntity) {
        // Sends the checklist that now holds the saved items up to the host activity.
        mCallback.doneSetItems(checklistEntity);
    }

    @Override
    public void showPreviousArrow(boolean isShown) {
        // INVISIBLE, unlike GONE, keeps the arrow's space, so the layout does not shift when the
        // arrow appears on page 2.
        if (isShown) {
            mImageViewPrevious.setVisibility(View.VISIBLE);
        } else {
            mImageViewPrevious.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.image_view_set_item_next)
    public void goNextItem() {
        // Passes the text still in the fields so the presenter can write it into the current item
        // before it changes page.
        mPresenter.nextItem(mEditTextName.getText().toString(),
                mEditTextDescription.getText().toString());
    }

    @OnClick(R.id.image_view_set_item_previous)
    public void goPreviousItem() {
        mPresenter.previousItem(mEditTextName.getText().toString(),
                mEditTextDescription.getText().toString());
    }

    @OnClick(R.id.button_save_item_checklist)
    public void saveChecklist() {
        mPresenter.saveChecklistItems(mEditTextName.getText().toString(),
                mEditTextDescription.getText().toString());
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Item";
    }

    @Override
    public Integer getOptionsMenuResource() {
        return R.menu.menu_save_checklist;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // The toolbar save item runs the same save path as the save button, and returning true
        // marks every menu click as handled, including clicks on other items.
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_save_checklist) {
                    mPresenter.saveChecklistItems(mEditTextName.getText().toString(),
                            mEditTextDescription.getText().toString());
                }
                return true;
            }
        };
    }

}

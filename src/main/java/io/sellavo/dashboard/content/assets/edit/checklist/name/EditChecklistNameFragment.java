/*
 * Lets the user rename a checklist. The checklist arrives as JSON in the fragment arguments and is
 * rebuilt in onCreateView. It is then handed to a presenter, which fills the name field. On save,
 * the presenter checks the text and calls back here, and the updated checklist goes to the host's
 * EditChecklistCallback. That callback is picked up in onAttach.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.name;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.callback.EditChecklistCallback;
import io.sellavo.entity.ChecklistEntity;

/**
 * A Fragment for interactions for changing checklist's name.
 */
public class EditChecklistNameFragment extends BaseFragment implements EditChecklistNameContract.View, BaseFragment.ToolbarInfo {
    private static final String EXTRA_CHECKLIST_SERIALIZED = "Serialized-checklist-argument";

    @BindView(R.id.edit_text_edit_checklist_name)
    EditText mEditTextName;

    private EditChecklistCallback mCallback;
    private EditChecklistNamePresenter mPresenter;

    /**
     * Creates a new instance of the fragment.
     *
     * @param checklist the checklist entity to find the current name.
     * @return a new instance of {@link EditChecklistNameFragment}.
     */
    public static EditChecklistNameFragment newInstance(ChecklistEntity checklist) {
        EditChecklistNameFragment fragment = new EditChecklistNameFragment();
        Bundle args = new Bundle();
        // Gson turns the entity into a string so it can travel in the Bundle. onCreateView
        // rebuilds a new object from that string, so edits made there do not reach the caller's
        // instance.
        args.putString(EXTRA_CHECKLIST_SERIALIZED, new Gson().toJson(checklist));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_checklist_name, container, false);
        // Binding must happen before initEditChecklistName, because that call writes to
        // mEditTextName through setCurrentName.
        ButterKnife.bind(this, root);

        Bundle extras = getArguments();
        String checklistSerialized = extras.getString(EXTRA_CHECKLIST_SERIALIZED);
        ChecklistEntity checklistEntity = new Gson().fromJson(checklistSerialized, ChecklistEntity.class);

        //create the presenter
        mPresenter = new EditChecklistNamePresenter(this);

        //init the name
        mPresenter.initEditChecklistName(checklistEntity);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mCallback is set only when the host context implements EditChecklistCallback; otherwise
        // it stays null.
        if (EditChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (EditChecklistCallback) context;
        }
    }

    @OnClick(R.id.button_save_edit_checklist_name)
    public void save() {
        // The presenter ignores null, empty or whitespace-only text, so nothing reaches the
        // callback in those cases.
        mPresenter.saveChecklistName(mEditTextName.getText().toString());
    }

    @OnClick(R.id.text_view_edit_checklist_name_back)
    public void back() {
        mCallback.backPressed();
    }

    @Override
    public void setCurrentName(String name) {
        mEditTextName.setText(name);
    }

    @Override
    public void notifyParentOnNewChecklistName(ChecklistEntity newChecklist) {
        mCallback.saveChecklist(newChecklist);
    }

    /**
     * Supplies no menu resource, listener or title, and shouldShow returns false.
     */
    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return false;
    }
}

/*
 * Lets the user pick a type for a checklist and hands the updated checklist to the host activity.
 * newInstance stores the checklist as Gson JSON in the fragment arguments, and onCreateView reads
 * it back into a fresh ChecklistEntity for a new presenter. Each type button calls the presenter,
 * which sets the type and calls back notifyParentOnChecklistTypeSelected. That method forwards the
 * checklist to the host's saveChecklist. The back label also reaches the host through the same
 * callback object.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.type;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.callback.EditChecklistCallback;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

public class EditChecklistTypeFragment extends BaseFragment implements EditChecklistTypeContract.View, BaseFragment.ToolbarInfo {
    /**
     * Arguments key shared by newInstance and onCreateView; both must use it for the checklist to
     * round-trip.
     */
    private static final String SERIALIZED_CHECKLIST_ARGUMENT = "Serialized-checklist-argument";

    private EditChecklistTypePresenter mPresenter;

    /**
     * Set in onAttach only when the host context implements EditChecklistCallback; otherwise it
     * stays null.
     */
    private EditChecklistCallback mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_checklist_type, container, false);

        ButterKnife.bind(this, v);

        // Works only on a fragment made through newInstance, since that is what puts this key in
        // the arguments.
        String editChecklistJson = getArguments().getString(SERIALIZED_CHECKLIST_ARGUMENT);

        ChecklistEntity checklist = new Gson().fromJson(editChecklistJson, ChecklistEntity.class);

        // The presenter is rebuilt each time the view is created, holding the freshly deserialized
        // checklist, so type changes apply to this copy and not to the caller's object.
        mPresenter = new EditChecklistTypePresenter(this);
        mPresenter.initEditChecklistType(checklist);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isAssignableFrom on the runtime class acts as an instanceof test: any host that
        // implements the callback interface qualifies.
        if (EditChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (EditChecklistCallback) context;
        }
    }

    @OnClick(R.id.button_checklist_type_maintenance)
    public void maintenanceClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.MAINTENANCE);
    }

    @OnClick(R.id.button_checklist_type_pre_flight)
    public void preFlightClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.PRE_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_in_flight)
    public void inFlightClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.IN_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_post_flight)
    public void postFlightClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.POST_FLIGHT);
    }

    @OnClick(R.id.button_checklist_type_other)
    public void otherClicked() {
        mPresenter.checklistTypeSelected(ChecklistType.OTHER);
    }

    @Override
    public void notifyParentOnChecklistTypeSelected(ChecklistEntity checklist) {
        mCallback.saveChecklist(checklist);
    }

    public static EditChecklistTypeFragment newInstance(ChecklistEntity checklist) {
        EditChecklistTypeFragment fragment = new EditChecklistTypeFragment();

        Bundle args = new Bundle();
        args.putString(SERIALIZED_CHECKLIST_ARGUMENT, new Gson().toJson(checklist));
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.text_view_edit_checklist_type_back)
    public void back() {
        mCallback.backPressed();
    }

    // Toolbar info, this fragment needs no action bar
    @Override
    @Nullable
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    @Nullable
    public String getTitle() {
        return null;
    }

    @Override
    @Nullable
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return false;
    }
}

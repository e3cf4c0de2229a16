/*
 * Shows the success screen after a checklist is added. newInstance stores the checklist as JSON in
 * the fragment arguments. onCreateView binds the views, decodes the checklist and hands it to
 * AddChecklistSuccessPresenter, which calls back into this fragment's View methods to fill in and
 * reveal the success container. The two buttons forward to the hosting AddChecklistCallback,
 * captured in onAttach, either to edit the checklist's details or to view assets.
 */
package io.sellavo.dashboard.content.assets.add.checklist.success;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.assets.add.checklist.callback.AddChecklistCallback;
import io.sellavo.entity.ChecklistEntity;

public class AddChecklistSuccessFragment extends BaseFragment implements AddChecklistSuccessContract.View, BaseFragment.ToolbarInfo {

    private AddChecklistSuccessPresenter mPresenter;

    @BindView(R.id.text_view_success)
    TextView mTextViewSuccess;

    @BindView(R.id.text_view_add_asset_success_message)
    TextView mTextViewMessage;

    @BindView(R.id.add_asset_success_container)
    ViewGroup mViewGroupSuccessContainer;

    /**
     * Assigned only when the host context implements AddChecklistCallback; both click handlers
     * call it.
     */
    private AddChecklistCallback mCallback;
    private ChecklistEntity mChecklistEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_checklist_success, container, false);
        ButterKnife.bind(this, view);
        // The key must match the one written in newInstance. The JSON is turned back into the
        // ChecklistEntity that the presenter and the add-details button both use.
        String serializedChecklist = getArguments().getString("Serialized Checklist");
        mChecklistEntity = new Gson().fromJson(serializedChecklist, ChecklistEntity.class);
        mPresenter = new AddChecklistSuccessPresenter(this);
        // Runs after ButterKnife.bind so the presenter's callbacks reach views that are already
        // bound.
        mPresenter.initAddChecklistSuccess(mChecklistEntity, getContext());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (AddChecklistCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (AddChecklistCallback) context;
        }
    }

    @Override
    public void showSuccess() {
        mViewGroupSuccessContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSuccessMessage(String message) {
        mTextViewMessage.setText(message);
    }

    @Override
    public void initThumbsUp() {
        // Reads the header text as it currently is and appends the emoji to it, so each call adds
        // one more thumbs-up.
        String header = mTextViewSuccess.getText().toString();
        int code = getResources().getInteger(R.integer.emoji_thumbs_up);
        mTextViewSuccess.setText(String.format("%s %s", header, EmojiUtil.parseCode(code)));
    }

    @OnClick(R.id.button_add_asset_success_add_details)
    public void addDetailsClicked() {
        mCallback.editDetails(mChecklistEntity);
    }

    @OnClick(R.id.button_add_asset_success_view_assets)
    public void viewAssetsClicked() {
        mCallback.viewAssets();
    }

    public static AddChecklistSuccessFragment newInstance(ChecklistEntity checklistEntity) {
        AddChecklistSuccessFragment fragment = new AddChecklistSuccessFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // Gson turns the entity into a String argument that travels in the Bundle and is rebuilt
        // in onCreateView.
        args.putString("Serialized Checklist", gson.toJson(checklistEntity));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The ToolbarInfo methods give no menu resource, listener or title, and shouldShow reports
     * false.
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
    public boolean shouldShow() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }
}

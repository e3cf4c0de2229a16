/*
 * Hosts the drone edit form and forwards each user action to a DroneEditPresenter. The presenter
 * calls back into the View methods here to fill fields, toggle the Yes/No commercial checkboxes
 * and show errors. The hosting code must call setDroneToEdit before the fragment resumes, because
 * onResume hands that drone to the presenter and at once asks it to fill the form. An accepted
 * save is passed up to ViewAllDronesActivity rather than stored here.
 */
package io.sellavo.dashboard.content.assets.view.drone.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.entity.DroneEntity;

public class DroneEditFragment extends BaseFragment implements DroneEditContract.View {

    @BindView(R.id.edit_text_edit_drone_identifier) EditText mEditTextIdentifier;
    @BindView(R.id.edit_text_edit_drone_manufacturer) EditText mEditTextManufacturer;
    @BindView(R.id.edit_text_edit_drone_model) EditText mEditTextModel;
    @BindView(R.id.edit_text_edit_drone_craft_weight) EditText mEditTextWeight;
    @BindView(R.id.edit_text_edit_drone_faa_id) EditText mEditTextFaaId;

    @BindView(R.id.check_box_edit_drone_commercial_yes) CheckBox mCheckBoxYes;
    @BindView(R.id.check_box_edit_drone_commercial_no) CheckBox mCheckBoxNo;

    /**
     * Set by setDroneToEdit and read on every onResume, where initializeView calls its getters, so
     * it must be non-null by then.
     */
    private DroneEntity mDroneEntityToEdit;
    private DroneEditPresenter mPresenter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_edit_drone, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, so its commercial flag, weight
        // and FAA id start empty and are rebuilt by initializeView in onResume.
        mPresenter = new DroneEditPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the drone must reach the presenter before initializeView reads it.
        // Running on each resume also resets the form to the stored drone.
        mPresenter.setSelectedDroneOnSwipe(mDroneEntityToEdit);
        mPresenter.initializeView();
    }

    @Override
    public void showBasicDetails(String identifier, String manufacturer, String model, String weight) {
        mEditTextIdentifier.setText(identifier);
        mEditTextManufacturer.setText(manufacturer);
        mEditTextModel.setText(model);
        mEditTextWeight.setText(weight);
    }

    @Override
    public void checkOptionsIfCommercial(boolean commercial) {
        // Each branch sets both boxes, so exactly one of Yes and No ends up checked.
        if (commercial) {
            mCheckBoxYes.setChecked(true);
            mCheckBoxNo.setChecked(false);
        } else {
            mCheckBoxNo.setChecked(true);
            mCheckBoxYes.setChecked(false);
        }
    }

    @Override
    public void showErrorDialog(String error) {
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .content(error)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showFaaId(String FaaId) {
        // Made visible here as well, so a commercial drone's id shows even if the field was hidden
        // before.
        mEditTextFaaId.setVisibility(android.view.View.VISIBLE);
        mEditTextFaaId.setText(FaaId);
    }

    @Override
    public void unCheckNo() {
        mCheckBoxNo.setChecked(false);
    }

    @Override
    public void unCheckYes() {
        mCheckBoxYes.setChecked(false);
    }

    @Override
    public void showFaaIdField(boolean show) {
        if (show) {
            mEditTextFaaId.setVisibility(android.view.View.VISIBLE);
        }

        else {
            // INVISIBLE rather than GONE keeps the field's space in the layout. Its text is still
            // read on save, but the presenter discards it for a non-commercial drone.
            mEditTextFaaId.setVisibility(android.view.View.INVISIBLE);
        }
    }

    @Override
    public void delegateEditDroneDetailsToParent(String identifier, String manufacturer, String model, Integer weight, Boolean isCommercial, String faaDroneId) {

        // Forwards only when the activity's class passes isAssignableFrom against
        // ViewAllDronesActivity; under any other host the save does nothing.
        if (getActivity().getClass().isAssignableFrom(ViewAllDronesActivity.class)) {
            ((ViewAllDronesActivity) getActivity()).setEditedDroneDetails(identifier, manufacturer, model, weight, isCommercial, faaDroneId);
        }
    }

    @OnClick(R.id.check_box_edit_drone_commercial_yes)
    public void askFaaIdOnCheckChanged() {
       // Always reports commercial as true. The presenter answers by unchecking No and showing the
       // FAA field.
       mPresenter.setIsCommercialOnCheck(true);
    }

    @OnClick (R.id.check_box_edit_drone_commercial_no)
    public void unCheckYesOnClick() {
        mPresenter.setIsCommercialOnCheck(false);
    }

    @OnClick (R.id.button_save_drone_edit)
    public void saveEdit() {
        // Passes raw text; all parsing and checking happen in the presenter's saveEditClicked.
        mPresenter.saveEditClicked(
                mEditTextIdentifier.getText().toString(),
                mEditTextManufacturer.getText().toString(),
                mEditTextModel.getText().toString(),
                mEditTextWeight.getText().toString(),
                mEditTextFaaId.getText().toString());
    }

    public void setDroneToEdit(DroneEntity droneToEdit) {
        this.mDroneEntityToEdit = droneToEdit;
    }

}

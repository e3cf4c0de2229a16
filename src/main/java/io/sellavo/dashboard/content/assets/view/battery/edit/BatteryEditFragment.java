/*
 * Hosts the battery edit form. Bound EditTexts show the battery passed in through
 * setSelectedBatteryToEdit, and the save button sends their current text to BatteryEditPresenter.
 * After the presenter parses capacity and cycles, delegateEditedBatteryDetailsToParent hands the
 * values to the hosting ViewAllBatteriesActivity, which performs the save.
 * setSelectedBatteryToEdit must run before the fragment resumes, because onResume fills the form
 * from that battery.
 */
package io.sellavo.dashboard.content.assets.view.battery.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.entity.BatteryEntity;

public class BatteryEditFragment extends BaseFragment implements BatteryEditContract.View {

    @BindView(R.id.edit_text_edit_battery_identifier)
    EditText mEditTextIdentifier;
    @BindView(R.id.edit_text_edit_battery_manufacturer)
    EditText mEditTextManufacturer;
    @BindView(R.id.edit_text_edit_battery_model)
    EditText mEditTextModel;
    @BindView(R.id.edit_text_edit_battery_capacity)
    EditText mEditTextCapacity;
    @BindView(R.id.edit_text_edit_battery_cycles)
    EditText mEditTextCycles;
    private BatteryEditPresenter mPresenter;
    private BatteryEntity mBatteryToEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_battery, container, false);
        // Views are bound before the presenter exists, since the presenter writes straight into
        // these EditTexts through the View methods.
        ButterKnife.bind(this, rootView);
        mPresenter = new BatteryEditPresenter(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment refills all five fields from the
        // stored battery and overwrites any text not yet saved.
        mPresenter.initializeView(mBatteryToEdit);
    }

    @Override
    public void showErrorDialog(String message) {
        // A dialog needs an activity context; while the fragment is detached the message is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void setEditingBatteryDetails(String batteryIdentifier, String batteryManufacturer,
            String batteryModel, String batteryCapacity, String batteryCycles) {
        mEditTextIdentifier.setText(batteryIdentifier);
        mEditTextManufacturer.setText(batteryManufacturer);
        mEditTextModel.setText(batteryModel);
        mEditTextCapacity.setText(batteryCapacity);
        mEditTextCycles.setText(batteryCycles);
    }

    @Override
    public void delegateEditedBatteryDetailsToParent(String batteryIdentifier,
            String batteryManufacturer, String batteryModel, Integer capacity, Integer cycles) {
        // The values are forwarded only when the host activity's class passes this
        // isAssignableFrom check against ViewAllBatteriesActivity; under any other host the edit
        // goes nowhere.
        if (getActivity().getClass().isAssignableFrom(ViewAllBatteriesActivity.class)) {
            ((ViewAllBatteriesActivity) getActivity()).setEditedBatteryDetails(batteryIdentifier,
                    batteryManufacturer, batteryModel, capacity, cycles);
        }

    }

    @OnClick(R.id.button_save_battery_edit)
    public void saveEditedBattery() {
        // All five fields are sent as plain text; parsing and validation happen in the presenter.
        mPresenter.saveEditedBatteryClicked(mEditTextIdentifier.getText().toString(),
                mEditTextManufacturer.getText().toString(),
                mEditTextModel.getText().toString(),
                mEditTextCapacity.getText().toString(),
                mEditTextCycles.getText().toString()
        );
    }

    public void setSelectedBatteryToEdit(BatteryEntity batteryToEdit) {
        this.mBatteryToEdit = batteryToEdit;
    }
}

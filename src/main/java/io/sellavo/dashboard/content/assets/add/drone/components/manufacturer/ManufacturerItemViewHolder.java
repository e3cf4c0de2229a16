/*
 * Binds one manufacturer row, a label plus a radio button, and reports taps to AddDronePresenter
 * as selection changes. The adapter must call bindPresenter before any tap, since both listeners
 * call the presenter. Each listener writes isSelected on the item before forwarding it, so the
 * presenter sees the latest flag.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.add.drone.AddDronePresenter;

public class ManufacturerItemViewHolder extends ChildViewHolder {

    private TextView mTextViewManufacturerType;
    private RadioButton mRadioButton;
    private ViewGroup mManufacturerParentLayout;

    private AddDronePresenter mPresenter;

    public ManufacturerItemViewHolder(View itemView) {
        super(itemView);
        mManufacturerParentLayout = (ViewGroup) itemView.findViewById(R.id.manufacturer_item_parent_layout);
        mTextViewManufacturerType = (TextView) itemView.findViewById(R.id.text_view_manufacturer_type);
        mRadioButton = (RadioButton) itemView.findViewById(R.id.radio_button_manufacturer_type);
    }

    public void bind(final ManufacturerItem manufacturerItem) {
        mTextViewManufacturerType.setText(manufacturerItem.type);
        // The old listener is detached before setChecked, so restoring a reused row's state does
        // not fire it and report a selection the user never made.
        mRadioButton.setOnCheckedChangeListener(null);
        mRadioButton.setChecked(manufacturerItem.isSelected);
        mManufacturerParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row toggles the flag, so tapping a selected row sends it
                // deselected.
                manufacturerItem.isSelected = !manufacturerItem.isSelected;
                mPresenter.setSelectedManufacturer(manufacturerItem);
            }
        });
        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                manufacturerItem.isSelected = b;
                mPresenter.setSelectedManufacturer(manufacturerItem);
            }
        });
    }

    public void bindPresenter(AddDronePresenter addDronePresenter) {
        mPresenter = addDronePresenter;
    }
}

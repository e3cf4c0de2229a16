/*
 * Shows the selectable models for a drone manufacturer as a RecyclerView list, one row per
 * ModelItem with its name and a radio button. Binding reads each item's isSelected flag to set the
 * button. Tapping either the row or the button reports the item to the AddDronePresenter through
 * setSelectedModel; the adapter itself never changes isSelected.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.model;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.add.drone.AddDronePresenter;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;

import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind; a null list is allowed and shows as an empty list.
     */
    private List<ModelItem> mModelItems;
    private AddDronePresenter mPresenter;

    public ModelAdapter(List<ModelItem> modelItemList, AddDronePresenter presenter) {
        mPresenter = presenter;
        mModelItems = modelItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the manufacturer row layout, so the view ids looked up in ViewHolder are the
        // manufacturer ones.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_drone_manufacturer_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelItem modelItem = mModelItems.get(position);
        holder.mTextViewModelName.setText(modelItem.modelName);
        // The old listener is removed before setChecked; otherwise a recycled row would report its
        // previous item to the presenter when its checked state is restored.
        holder.mRadioButton.setOnCheckedChangeListener(null);
        holder.mRadioButton.setChecked(modelItem.isSelected);
        // The whole row is clickable as well as the radio button, and both paths report the same
        // item.
        holder.mManufacturerParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectedModel(modelItem);
            }
        });
        // Attached only after setChecked, so it fires on user changes and not on binding.
        holder.mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setSelectedModel(modelItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be created before any models are known.
        if (mModelItems != null) {
            return mModelItems.size();
        }
        return 0;
    }

    /**
     * Caches the three child views once per inflated row so that binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewModelName;
        RadioButton mRadioButton;
        ViewGroup mManufacturerParentLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            mTextViewModelName = (TextView) itemView.findViewById(R.id.text_view_manufacturer_type);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.radio_button_manufacturer_type);
            mManufacturerParentLayout = (ViewGroup) itemView.findViewById(R.id.manufacturer_item_parent_layout);
        }
    }
}

/*
 * Adapts header-and-manufacturer groups to the expandable RecyclerView library, using
 * ManufacturerHeaderViewHolder for headers and ManufacturerItemViewHolder for manufacturer
 * entries. Each child holder gets the presenter when created, so row taps reach AddDronePresenter.
 * The bind methods cast the library's items, so parent items must be ManufacturerHeader and
 * children ManufacturerItem.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.add.drone.AddDronePresenter;

import java.util.List;

public class ManufacturersAdapter extends ExpandableRecyclerAdapter<ManufacturerHeaderViewHolder, ManufacturerItemViewHolder> {

    private AddDronePresenter mPresenter;


    public ManufacturersAdapter(@NonNull List<? extends ParentListItem> parentItemList, AddDronePresenter presenter) {
        super(parentItemList);
        mPresenter = presenter;
    }

    @Override
    public ManufacturerHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is still passed so the layout's parameters apply.
        View v = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_add_drone_manufacturer_header, parentViewGroup, false);
        return new ManufacturerHeaderViewHolder(v);
    }

    @Override
    public ManufacturerItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View v = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_add_drone_manufacturer_item, childViewGroup, false);
        ManufacturerItemViewHolder holder =  new ManufacturerItemViewHolder(v);
        // The presenter is attached once per holder here, not at bind time, and stays with the
        // holder as it is reused across rows.
        holder.bindPresenter(mPresenter);

        return holder;
    }

    @Override
    public void onBindParentViewHolder(ManufacturerHeaderViewHolder manufacturerHeaderViewHolder, int i, ParentListItem parentListItem) {
        manufacturerHeaderViewHolder.bind((ManufacturerHeader) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(ManufacturerItemViewHolder manufacturerItemViewHolder, int i, Object o) {
        manufacturerItemViewHolder.bind((ManufacturerItem) o);
    }
}

/*
 * An expandable list adapter in which each parent row is a category header and each child row is a
 * mission. It inflates the header and mission layouts and hands the same presenter to every
 * holder, so taps on mission rows reach it. Binding casts each parent to MissionScheduleParentItem
 * and each child to MissionEntity. The list passed in must therefore hold only those types, such
 * as the list built by MissionScheduleMapper.transform; any other type fails with a
 * ClassCastException.
 */
package io.sellavo.dashboard.content.history.view.mission.components;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.view.mission.MissionSchedulePresenter;
import io.sellavo.entity.MissionEntity;

import java.util.List;

/**
 * Adapter for mission schedule list.
 */

public class MissionScheduleAdapter extends ExpandableRecyclerAdapter<MissionScheduleParentViewHolder, MissionScheduleChildViewHolder> {

    /**
     * Shared by every parent and child holder that this adapter creates.
     */
    private MissionSchedulePresenter mPresenter;

    public MissionScheduleAdapter(@NonNull List<? extends ParentListItem> parentItemList, MissionSchedulePresenter presenter) {
        super(parentItemList);
        mPresenter = presenter;
    }

    @Override
    public MissionScheduleParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_mission_schedule_parent, viewGroup, false);
        return new MissionScheduleParentViewHolder(view, mPresenter);
    }

    @Override
    public MissionScheduleChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_mission, viewGroup, false);
        return new MissionScheduleChildViewHolder(view, mPresenter);
    }

    @Override
    public void onBindParentViewHolder(MissionScheduleParentViewHolder parentViewHolder, int i, ParentListItem parentListItem) {
        // The cast only succeeds when the parent list holds MissionScheduleParentItem objects.
        parentViewHolder.bind((MissionScheduleParentItem) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(MissionScheduleChildViewHolder childViewHolder, int i, Object o) {
        // The child is one element of the parent's getChildItemList, which holds mission entities.
        childViewHolder.bind((MissionEntity) o);
    }


}

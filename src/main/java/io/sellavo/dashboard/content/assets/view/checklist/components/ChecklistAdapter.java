/*
 * Drives a two-level expandable list built on the expandablerecyclerview library, where each
 * parent row is a ChecklistTypeSegment header and each child row is one ChecklistEntity inside it.
 * The library calls the create methods to inflate rows and the bind methods to fill them. It
 * passes each bind method the parent or child object it holds for that position. The presenter
 * given to the constructor goes to every child holder so that a tapped checklist can be reported
 * back to it.
 */
package io.sellavo.dashboard.content.assets.view.checklist.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistPresenter;
import io.sellavo.entity.ChecklistEntity;

import java.util.List;

public class ChecklistAdapter extends ExpandableRecyclerAdapter<ChecklistTypeSegmentViewHolder, ChecklistViewHolder> {

    /**
     * Shared by all child holders and set once in the constructor.
     */
    private ViewAllChecklistPresenter mPresenter;

    public ChecklistAdapter(ViewAllChecklistPresenter presenter, Context context, List<? extends ParentListItem> parentItemList) {
        // The parent list goes to the library base class, which works out row positions from each
        // parent's child list.
        super(parentItemList);
        mPresenter = presenter;
    }

    @Override
    public ChecklistTypeSegmentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View checklistView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_list_available_checklist_item_header, parentViewGroup, false);
        return new ChecklistTypeSegmentViewHolder(checklistView);
    }

    @Override
    public ChecklistViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View checklistView = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_list_checklist_available, childViewGroup, false);
        ChecklistViewHolder checklistViewHolder =  new ChecklistViewHolder(checklistView);
        // ChecklistViewHolder's click listener calls this presenter, so a child holder created
        // without it would throw NullPointerException when tapped.
        checklistViewHolder.setPresenter(mPresenter);
        return checklistViewHolder;
    }

    @Override
    public void onBindParentViewHolder(ChecklistTypeSegmentViewHolder checklistTypeSegmentViewHolder, int i, ParentListItem parentListItem) {
        // The cast requires every parent item in the list to be a ChecklistTypeSegment; any other
        // ParentListItem throws ClassCastException here.
        ChecklistTypeSegment checklistTypeSegment = (ChecklistTypeSegment) parentListItem;
        checklistTypeSegmentViewHolder.bind(checklistTypeSegment);

        /**
         * Segment headers are shown whether or not the segment has checklists
         */
        if (checklistTypeSegment.getChildItemList().isEmpty()) {
            checklistTypeSegmentViewHolder.setVisible(true);
        } else {
            checklistTypeSegmentViewHolder.setVisible(true);
        }
    }

    @Override
    public void onBindChildViewHolder(ChecklistViewHolder checklistViewHolder, int i, Object o) {
        // Child objects come from ChecklistTypeSegment.getChildItemList, so each one is a
        // ChecklistEntity.
        ChecklistEntity checklistEntity = (ChecklistEntity) o;
        checklistViewHolder.bind(checklistEntity);
    }

}

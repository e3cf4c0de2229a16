/*
 * A single group in the schedule list, made of a category and its missions. The mission list is
 * handed to the expandable adapter unchanged as the group's children.
 */
package io.sellavo.dashboard.content.history.view.mission.components;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.entity.MissionEntity;

import java.util.List;

public class MissionScheduleParentItem implements ParentListItem {

    //Date category indication - past, current or upcoming missions
    private Category mCategory;
    //List of missions information.
    private List<MissionEntity> missionEntities;

    public MissionScheduleParentItem(Category category, List<MissionEntity> missionEntities) {
        mCategory = category;
        this.missionEntities = missionEntities;

    }

    @Override
    public List<?> getChildItemList() {
        // Returns the same list given to the constructor, so later changes to that list show up as
        // children.
        return missionEntities;
    }

    public Category getCategory() {
        return mCategory;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts expanded.
        return true;
    }


}

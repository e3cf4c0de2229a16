/*
 * Splits a flat list of checklists into five ChecklistTypeSegment groups: pre-flight, in-flight,
 * post-flight, maintenance and other. The segments come back in that fixed order. All five are
 * created even when empty, so ChecklistAdapter gets a header for each. Within a segment, the order
 * is the one ChecklistTypeSegment's sort gives, not the input order.
 */
package io.sellavo.dashboard.content.assets.view.checklist.util;

import io.sellavo.dashboard.content.assets.view.checklist.components.ChecklistTypeSegment;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

import java.util.ArrayList;
import java.util.List;

public class ChecklistAdapterCreator {

    public static List<ChecklistTypeSegment> getSegmentedChecklist(List<ChecklistEntity> checklistEntities) {
        List<ChecklistTypeSegment> checklistTypeSegments = new ArrayList<>();
        List<ChecklistEntity> pFChecklistList = new ArrayList<>();
        List<ChecklistEntity> iFChecklistList = new ArrayList<>();
        List<ChecklistEntity> poFChecklistList = new ArrayList<>();
        List<ChecklistEntity> mainChecklistList = new ArrayList<>();
        List<ChecklistEntity> otherChecklistList = new ArrayList<>();

        // A checklist whose type is null makes the switch throw NullPointerException.
        for (int i = 0; i < checklistEntities.size(); i++) {
            switch (checklistEntities.get(i).getType()) {
                case PRE_FLIGHT:
                    pFChecklistList.add(checklistEntities.get(i));
                    break;
                case IN_FLIGHT:
                    iFChecklistList.add(checklistEntities.get(i));
                    break;
                case POST_FLIGHT:
                    poFChecklistList.add(checklistEntities.get(i));
                    break;
                case MAINTENANCE:
                    mainChecklistList.add(checklistEntities.get(i));
                    break;
                case OTHER:
                    otherChecklistList.add(checklistEntities.get(i));
                    break;
                // Any other ChecklistType value is dropped and appears in no segment.
                default:
                    break;
            }
        }

        // Header texts come from displayValue, the same text ChecklistViewHolder shows for each
        // row's type.
        String preFlight = ChecklistType.PRE_FLIGHT.displayValue();
        checklistTypeSegments.add(new ChecklistTypeSegment(preFlight, pFChecklistList));
        String inFlight = ChecklistType.IN_FLIGHT.displayValue();
        checklistTypeSegments.add(new ChecklistTypeSegment(inFlight, iFChecklistList));
        String postFlight = ChecklistType.POST_FLIGHT.displayValue();
        checklistTypeSegments.add(new ChecklistTypeSegment(postFlight, poFChecklistList));
        String maintenance = ChecklistType.MAINTENANCE.displayValue();
        checklistTypeSegments.add(new ChecklistTypeSegment(maintenance, mainChecklistList));
        String other = ChecklistType.OTHER.displayValue();
        checklistTypeSegments.add(new ChecklistTypeSegment(other, otherChecklistList));

        // For example, three checklists typed IN_FLIGHT, OTHER and IN_FLIGHT give segments with 0,
        // 2, 0, 0 and 1 children.
        return checklistTypeSegments;
    }

}

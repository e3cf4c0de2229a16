/*
 * Holds the body of a checklist list call, with Gson mapping the "checklists" array onto Checklist
 * objects.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Checklist;

import java.util.List;

/**
 *
 * Checklists response (received data)
 *
 */

public class ChecklistsResponse {

    @SerializedName("checklists")
    private List<Checklist> checklistList;

    public ChecklistsResponse() {
    }

    /**
     * Returns null when the key is absent.
     */
    public List<Checklist> getChecklistList() {
        return checklistList;
    }
}

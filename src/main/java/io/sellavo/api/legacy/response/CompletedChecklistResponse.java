/*
 * Gson wrapper reading the checklist_completions array into a list of CompletedChecklist; the
 * field is null when the key is missing, and the getter returns that same list.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.CompletedChecklist;

import java.util.List;

/**
 *
 * Completed Checklist response (received data)
 *
 */

public class CompletedChecklistResponse {

    @SerializedName("checklist_completions")
    private List<CompletedChecklist> completedChecklistList;

    public List<CompletedChecklist> getCompletedChecklistList() {
        return completedChecklistList;
    }

    public void setCompletedChecklistList(List<CompletedChecklist> completedChecklistList) {
        this.completedChecklistList = completedChecklistList;
    }
}

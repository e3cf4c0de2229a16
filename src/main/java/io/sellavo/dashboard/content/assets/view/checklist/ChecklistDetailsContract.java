/*
 * Defines the checklist details screen. The listener loads a completed checklist, and the View
 * receives its rows as a LinkedHashMap from Field to value text, so row order follows the map's
 * insertion order. Field pairs each row with its display label.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import io.sellavo.entity.CompletedChecklistEntity;

import java.util.LinkedHashMap;

public class ChecklistDetailsContract {

    interface UserActionListener {
        void loadDetails(CompletedChecklistEntity completedChecklist);
    }

    interface View {
        void populateChecklistDetails(
                LinkedHashMap<Field, String> fields);
    }

    /**
     * Declared in display order; getText gives the row label, for example "Craft" for CRAFT.
     */
    public enum Field {
        PILOT("Pilot"),
        DATE("Date"),
        CHECKLIST("Checklist"),
        CRAFT("Craft"),
        MISSION("Mission"),
        LOCATION("Location"),
        NOTES("Notes");

        private String text;

        Field(String s) {
            text = s;
        }

        public String getText() {
            return text;
        }
    }
}

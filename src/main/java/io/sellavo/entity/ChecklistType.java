/*
 * Five checklist kinds, each with a short stored code, a display label and a list position from 1
 * to 5; getValueOf maps a code back to its kind.
 */
package io.sellavo.entity;

public enum ChecklistType {
    PRE_FLIGHT("pre", "Pre-Flight", 1),
    IN_FLIGHT("in", "In-Flight", 2),
    POST_FLIGHT("post", "Post-Flight", 3),
    MAINTENANCE("maint", "Maintenance", 4),
    OTHER("other", "Other", 5);

    private String value;
    private String displayValue;
    private int listOrder;

    ChecklistType(String value, String displayValue, int listOrder) {
        this.value = value;
        this.displayValue = displayValue;
        this.listOrder = listOrder;
    }

    public int listOrder() {
        return listOrder;
    }

    public String checklistValue() {
        return value;
    }

    public String displayValue() {
        return displayValue;
    }

    /**
     * Exact, case-sensitive match on the short code: "Pre" or any unknown code throws
     * IllegalArgumentException, and a null string throws NullPointerException from the switch.
     */
    public static ChecklistType getValueOf(String primaryValue) {
        switch (primaryValue) {
            case "pre":
                return PRE_FLIGHT;

            case "post":
                return POST_FLIGHT;

            case "in":
                return IN_FLIGHT;

            case "maint":
                return MAINTENANCE;

            case "other":
                return OTHER;

            default:
                throw new IllegalArgumentException("Invalid primaryValue for checklist type.");
        }
    }
}

/*
 * Two sharing levels with integer codes 0 and 1; getValueOf maps a code back and throws
 * IllegalArgumentException for any other number.
 */
package io.sellavo.entity;

public enum ChecklistSharing {

    PRIVATE(0),
    PUBLIC(1);

    int value;

    ChecklistSharing(int value) {
        this.value = value;
    }

    public Integer getSharingValue() {
        return value;
    }

    public static ChecklistSharing getValueOf(int primaryValue) {
        switch (primaryValue) {
            case 0:
                return PRIVATE;

            case 1:
                return PUBLIC;

            default:
                throw new IllegalArgumentException("Invalid primaryValue for checklist sharing.");
        }
    }
}

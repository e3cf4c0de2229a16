/*
 * One row of the edit-flight list: which field it is, the text to display, an optional extra value
 * and whether the field may be edited; fields are public and set directly by the builder.
 */
package io.sellavo.dashboard.content.history.edit.flight.main.components;

import io.sellavo.dashboard.content.history.edit.flight.EditFlightContract;

public class EditFlightMainItem {

    public String primaryValue;
    /**
     * Not set by the constructor, so it stays null unless assigned afterwards.
     */
    public String secondaryValue;

    public EditFlightContract.EditType editType;
    public boolean editable;

    public EditFlightMainItem(EditFlightContract.EditType editType, String value, boolean editable) {
        this.primaryValue = value;
        this.editType = editType;
        this.editable = editable;
    }

}

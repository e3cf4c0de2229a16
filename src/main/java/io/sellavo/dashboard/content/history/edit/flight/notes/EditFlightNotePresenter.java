/*
 * Drives the notes screen through its View interface: init shows an empty value, the fixed label
 * "Flight Notes:" and the current notes, and update only asks the view to pass its own text
 * upward, so no note text is held here.
 */
package io.sellavo.dashboard.content.history.edit.flight.notes;

public class EditFlightNotePresenter implements EditFlightNoteContract.UserActionListener {

    private EditFlightNoteContract.View mView;

    public EditFlightNotePresenter(EditFlightNoteContract.View view) {
        mView = view;
    }

    public void initEditFlightNote(String currentFlightNotes) {
        mView.setEditTypeValue("");
        mView.setEditTypeLabel("Flight Notes:");
        mView.setCurrentFlightNotes(currentFlightNotes);
    }

    @Override
    public void updateFlightNotes() {
        mView.notifyParentOnNewFlightNotes();
    }
}

/*
 * Pairs what the notes screen can show with its one user action, so the presenter drives the
 * fragment only through the View interface.
 */
package io.sellavo.dashboard.content.history.edit.flight.notes;

public interface EditFlightNoteContract {

    interface View {
        void setEditTypeLabel(String editType);

        void setEditTypeValue(String value);

        void setCurrentFlightNotes(String currentNotes);

        void notifyParentOnNewFlightNotes();
    }

    interface UserActionListener {
        void updateFlightNotes();
    }

}

/*
 * Defines both sides of the flight-duration editor: View lets the presenter set picker ranges,
 * values, labels and listeners and pass a confirmed duration upward, and UserActionListener takes
 * picker changes and the update request.
 */
package io.sellavo.dashboard.content.history.edit.flight.duration;

public interface EditFlightDurationContract {
    interface View {
        void setMinutesMax(int max);

        void setMinutesMin(int min);

        void setSecondsMax(int max);

        void setSecondsMin(int min);

        void setPickerListeners();

        void setEditTypeLabel(String type);

        void setEditTypeValue(String value);

        void setCurrentMinutes(int m);

        void setCurrentSeconds(int s);

        void notifyParentOnNewFlightDuration(int minutes, int seconds, int totalSeconds);

        void showErrorDialog(String message);
    }

    interface UserActionListener {
        void updateDuration();

        void setDurationMinutes(int minutes);

        void setDurationSeconds(int seconds);
    }
}

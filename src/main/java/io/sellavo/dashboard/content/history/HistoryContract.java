/*
 * Names the two history tabs and the empty view and listener roles.
 */
package io.sellavo.dashboard.content.history;

public interface HistoryContract {

    enum Tab {
        FLIGHT,
        CHECKLIST
    }

    interface UserActionListener {
    }

    interface View {
    }
}

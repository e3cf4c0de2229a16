package io.sellavo.dashboard.content.history.view.mission.components;

/**
 * Schedule groups of the mission list. getText is the group's header and the category text stored
 * on each mission.
 */
public enum Category {
    CURRENT_MISSIONS("Current missions"),
    UPCOMING_MISSIONS("Upcoming missions"),
    PAST_MISSIONS("Past missions");

    private final String mText;

    Category(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}

/*
 * Holds one user setting, the marketing news-and-updates notification flag, which Gson maps to and
 * from the JSON key named in its annotation.
 */
package io.sellavo.api.response.user;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse {
    @SerializedName("notifications-marketing-news_and_updates") public boolean notificationsMarketing;

    public boolean isNotificationsMarketing() {
        return notificationsMarketing;
    }

    public void setNotificationsMarketing(boolean notificationsMarketing) {
        this.notificationsMarketing = notificationsMarketing;
    }

}

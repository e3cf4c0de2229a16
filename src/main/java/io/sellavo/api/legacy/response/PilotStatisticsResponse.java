/*
 * Reads a nested user object and flattens some of its fields into a new PilotStatistics on each
 * getPilotStats call.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.PilotStatistics;
import io.sellavo.api.legacy.response.model.User;

/**
 *
 * Pilot Statistics response (received data)
 *
 */

public class PilotStatisticsResponse {

    @SerializedName("user")
    private User user;

    public PilotStatisticsResponse() {
    }

    /**
     * Reads user without a null check, so a response lacking the user key throws
     * NullPointerException here.
     */
    public PilotStatistics getPilotStats() {
        PilotStatistics pilotStatistics = new PilotStatistics();
        pilotStatistics.setTotalUserFlightTime(user.getTotalUserFlightTime());
        pilotStatistics.setTotalUserFlights(user.getTotalUserFlights());
        pilotStatistics.setFaaRegistrationNumber(user.getFaaRegistrationNumber());
        pilotStatistics.setFriendlyFaaRegistrationExpiration(user.getFaaRegistrationExpiration());
        pilotStatistics.setFriendlyFaaRegistrationDate(user.getFaaRegistrationExpiration());

        return pilotStatistics;
    }

}

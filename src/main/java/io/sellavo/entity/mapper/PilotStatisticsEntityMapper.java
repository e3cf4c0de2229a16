/*
 * Copies a legacy pilot statistics record into a new PilotStatisticsEntity. It carries the total
 * flight time and flight count, plus the FAA registration number and the friendly registration and
 * expiration dates.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.PilotStatistics;
import io.sellavo.entity.PilotStatisticsEntity;

public class PilotStatisticsEntityMapper {

    /**
     * Each value passes through unchanged, with no conversion or defaulting.
     */
    public static PilotStatisticsEntity transform(PilotStatistics pilotStatistics) {
        PilotStatisticsEntity entity = new PilotStatisticsEntity();
        entity.setTotalUserFlightTime(pilotStatistics.getTotalUserFlightTime());
        entity.setTotalUserFlights(pilotStatistics.getTotalUserFlights());
        entity.setFriendlyFaaRegistrationDate(pilotStatistics.getFriendlyFaaRegistrationDate());
        entity.setFriendlyFaaRegistrationExpiration(pilotStatistics.getFriendlyFaaRegistrationExpiration());
        entity.setFaaRegistrationNumber(pilotStatistics.getFaaRegistrationNumber());

        return entity;
    }

}

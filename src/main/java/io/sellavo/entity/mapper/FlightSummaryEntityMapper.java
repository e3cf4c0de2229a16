/*
 * Copies a legacy API flight summary, its last flight date and total flight count, into a new
 * FlightSummaryEntity.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.FlightSummary;
import io.sellavo.entity.FlightSummaryEntity;

public class FlightSummaryEntityMapper {

    public static FlightSummaryEntity transform(FlightSummary flightSummary) {
        FlightSummaryEntity entity = new FlightSummaryEntity();
        entity.setLastFlightDate(flightSummary.getLastFlightDate());
        entity.setTotalFlights(flightSummary.getTotalFlights());

        return entity;
    }

}

/*
 * Converts flight records from the legacy API response model into FlightEntity objects, copying
 * fields one by one. It descends through the nested flight condition, its airspace data and that
 * data's advisories using private transform overloads, which are chosen by parameter type. The
 * public list method stamps each result with the caller's sync type, and transformToMap indexes
 * already-built entities by flight id. The class holds no state, so its methods can be called in
 * any order.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.Flight;
import io.sellavo.api.legacy.response.model.FlightCondition;
import io.sellavo.api.legacy.response.model.FlightConditionAirspace;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.FlightAdvisoriesEntity;
import io.sellavo.entity.FlightAirspaceEntity;
import io.sellavo.entity.FlightConditionEntity;
import io.sellavo.entity.FlightEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightEntityMapper {

    /**
     * Keeps input order and returns a new list with one entity per flight; an empty input gives an
     * empty list, and a null list fails as soon as iteration starts.
     */
    public static List<FlightEntity> transform(List<Flight> entityList, SyncType syncType) {
        List<FlightEntity> entities = new ArrayList<>();
        for (Flight flight : entityList) {
            FlightEntity entity = transform(flight);

            // The sync type is set here rather than in the per-flight transform, so every entity
            // from one call shares the same value.
            entity.setSyncType(syncType);

            entities.add(entity);
        }
        return entities;
    }

    /**
     * Builds a new HashMap keyed by flight id; if two entities share an id, the later one in the
     * list replaces the earlier, so the map can hold fewer entries than the list.
     */
    public static Map<Integer, FlightEntity> transformToMap(List<FlightEntity> entityList) {
        Map<Integer, FlightEntity> flightEntities = new HashMap<>();
        for (FlightEntity entity : entityList) {
            flightEntities.put(entity.getFlightId(), entity);
        }
        return flightEntities;
    }

    private static FlightEntity transform(Flight flight) {
        FlightEntity entity = new FlightEntity();
        entity.setFlightId(flight.getFlightId());
        entity.setBatteryIds(flight.getBatteryIds());
        entity.setBatteryId(flight.getBatteryId());
        entity.setFlightTime(flight.getFlightTime(), false);
        entity.setPilotFriendlyName(flight.getPilotFriendlyName());
        entity.setDroneId(flight.getDroneId());
        entity.setDroneFriendlyName(flight.getDroneFriendlyName());
        entity.setBatteryFriendlyName(flight.getBatteryFriendlyName());
        entity.setDurationInSeconds((flight.getDurationInSeconds()));
        entity.setLocationId(flight.getLocationId());
        entity.setLocationFriendlyName(flight.getLocationFriendlyName());
        entity.setLatitude(flight.getLatitude());
        entity.setCreatedAt(flight.getCreatedAt());
        entity.setLongitude(flight.getLongitude());
        entity.setNotes(flight.getFlightNote());
        entity.setKpIndex(flight.getKpIndex());

        // A flight without a condition leaves the entity's condition unset instead of giving it an
        // empty one.
        if (flight.getFlightCondition() != null) {
            entity.setFlightCondition(transform(flight.getFlightCondition()));
        }

        return entity;
    }

    private static FlightConditionEntity transform(FlightCondition flightCondition) {
        FlightConditionEntity entity = new FlightConditionEntity();
        entity.setId(flightCondition.getId());
        entity.setFlightId(flightCondition.getFlightId());
        entity.setLocationId(flightCondition.getLocationId());
        entity.setTimezone(flightCondition.getTimezone());
        entity.setSunrise(flightCondition.getSunrise());
        entity.setSunset(flightCondition.getSunset());
        entity.setSummary(flightCondition.getSummary());
        entity.setLowtemp(flightCondition.getLowtemp());
        entity.setHightemp(flightCondition.getHightemp());
        entity.setTemperature(flightCondition.getTemperature());
        entity.setTemperatureFeelsLike(flightCondition.getTemperatureFeelsLike());
        entity.setHumidity(flightCondition.getHumidity());
        entity.setWindspeed(flightCondition.getWindspeed());
        entity.setWindDirection(flightCondition.getWindDirection());
        entity.setAirspaceDate(flightCondition.getAirspaceDate());
        entity.setKpIndex(flightCondition.getKpIndex());
        entity.setDewPoint(flightCondition.getDewPoint());
        // Called even when the airspace is null, because that overload then returns an empty
        // FlightAirspaceEntity, so every mapped condition carries an airspace object.
        entity.setFlightAirspaceEntity(transform(flightCondition.getFlightConditionAirspace()));
        return entity;
    }

    /**
     * Returns a new entity in every case; with null input none of its fields are set.
     */
    private static FlightAirspaceEntity transform(FlightConditionAirspace flightConditionAirspace) {
        FlightAirspaceEntity entity = new FlightAirspaceEntity();
        if (flightConditionAirspace != null) {
            entity.setMaxSafeDistance(flightConditionAirspace.getData().getMaxSafeDistance());
            entity.setAdvisoryColor(flightConditionAirspace.getData().getAdvisoryColor());

            // Advisories are attached only when the list has at least one element, so an empty
            // list leaves the field unset, just like a null one.
            if (flightConditionAirspace.getData().getAdvisories() != null &&
                    !flightConditionAirspace.getData().getAdvisories().isEmpty()) {
                entity.setFlightAdvisoriesEntities(transform(flightConditionAirspace.getData().getAdvisories()));
            }
        }

        return entity;
    }

    /**
     * Creates one advisory entity per element, in the same order, copying name, type, color and
     * coordinates.
     */
    private static List<FlightAdvisoriesEntity> transform(List<FlightConditionAirspace.Data.Advisories> advisories) {
        List<FlightAdvisoriesEntity> entities = new ArrayList<>();
        for (FlightConditionAirspace.Data.Advisories advisory : advisories) {
            FlightAdvisoriesEntity entity = new FlightAdvisoriesEntity();
            entity.setName(advisory.getName());
            entity.setType(advisory.getType());
            entity.setColor(advisory.getColor());
            entity.setLatitude(advisory.getLatitude());
            entity.setLongitude(advisory.getLongitude());
            entities.add(entity);
        }

        return entities;
    }

}

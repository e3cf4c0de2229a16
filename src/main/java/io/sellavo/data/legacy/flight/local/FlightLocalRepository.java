package io.sellavo.data.legacy.flight.local;

import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;

import java.util.Map;

/**
 * It defines the local data source repository for flight data.
 * <p/>
 */
public interface FlightLocalRepository {

    /**
     * Gets flight entities.
     *
     * @return the flight entities
     */
    Map<Integer, FlightEntity> getFlightEntities(String userId);

    /**
     * Gets flight entities on queue.
     *
     * @return the flight entities on queue
     */
    Map<Integer, FlightEntity> getFlightEntitiesOnQueue(String userId);

    /**
     * Gets flight summary.
     *
     * @return the flight summary
     */
    FlightSummaryEntity getFlightSummary();

    /**
     * Gets current flight log count.
     *
     * @return the flight log current count
     */
    Integer getFlightLogCurrentCount(String userId);

    /**
     * Save flight summary.
     *
     * @param flightSummaryEntity the flight summary entity
     */
    void saveFlightSummary(FlightSummaryEntity flightSummaryEntity);

    /**
     * Adds a flight entity to the flight queue.
     *
     * @param flightEntity the flight entity
     */
    void enqueueFlight(FlightEntity flightEntity, String userId);

    /**
     * Adds a flight entity to the list of flights.
     *
     * @param flightEntity the flight entity
     */
    void addFlight(FlightEntity flightEntity, String userId);

    /**
     * Update and persist an edited flight entity locally.
     */
    void editFlight(FlightEntity flightEntity, String userId);

    /**
     * Removes a local existing flight entity.
     */
    void removeFlight(FlightEntity flightEntity, String userId);

    /**
     * Updates local flight list.
     */
    void updateFlightList(Map<Integer, FlightEntity> flightEntityMap, String userId);

    /**
     * Updates local flight list of queued flights.
     */
    void updateFlightListOnQueue(Map<Integer, FlightEntity> flightEntityOnQueue, String userId);

    /**
     * Removes a local existing flight entity from the flight queue.
     */
    void removeFlightOnQueue(FlightEntity flightEntity, String userId);

    /**
     * Save current flight log count.
     *
     * @param flightLogsCurrentCount the flight logs current count
     */
    void saveCurrentFlightLogCount(Integer flightLogsCurrentCount, String userId);

    /**
     * Clears the Data Repository.
     */
    void clearRepository();
}

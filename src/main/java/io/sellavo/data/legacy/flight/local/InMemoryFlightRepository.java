/*
 * Keeps flight data in static fields, so every instance shares one cache for the life of the
 * process. The user id parameters are ignored, so all users see the same maps and count. Getters
 * return the live objects, and a caller that changes a returned map changes the cache.
 * clearRepository() swaps in fresh values instead of emptying the old ones.
 */
package io.sellavo.data.legacy.flight.local;

import android.support.annotation.NonNull;

import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * It gets/saves data on Memory Data Source.
 * <p/>
 */
public class InMemoryFlightRepository implements FlightLocalRepository {

    /**
     * These start non-null, and the getters return null only if null is passed to an update or
     * save method.
     */
    private static Map<Integer, FlightEntity> sFlightEntityMap = new HashMap<>();
    private static Map<Integer, FlightEntity> sFlightEntitiesOnQueue = new HashMap<>();
    private static FlightSummaryEntity sFlightSummaryEntity = new FlightSummaryEntity();
    /**
     * Starts at 0, which the manager treats as not cached and answers from persistence.
     */
    private static Integer fightLogsCurrentCount = 0;

    @NonNull
    @Override
    public Map<Integer, FlightEntity> getFlightEntities(String userId) {
        return sFlightEntityMap;
    }

    @Override
    public Map<Integer, FlightEntity> getFlightEntitiesOnQueue(String userId) {
        return sFlightEntitiesOnQueue;
    }

    @Override
    public FlightSummaryEntity getFlightSummary() {
        return sFlightSummaryEntity;
    }

    @Override
    public Integer getFlightLogCurrentCount(String userId) {
        return fightLogsCurrentCount;
    }

    @Override
    public void saveFlightSummary(FlightSummaryEntity flightSummaryEntity) {
        InMemoryFlightRepository.sFlightSummaryEntity = flightSummaryEntity;
    }

    @Override
    public void addFlight(FlightEntity flightEntity,String userId) {
        sFlightEntityMap.put(flightEntity.getFlightId(), flightEntity);
    }

    @Override
    public void editFlight(FlightEntity flightEntity, String userId) {
        sFlightEntityMap.put(flightEntity.getFlightId(), flightEntity);
    }

    @Override
    public void removeFlight(FlightEntity flightEntity, String userId) {
    //needs implementation
        throw new UnsupportedOperationException("Removing of Flight not supported yet.");
    }

    /**
     * Keeps the caller's map by reference, so later addFlight calls also change that caller's map.
     */
    @Override
    public void updateFlightList(Map<Integer, FlightEntity> flightEntityMap, String userId) {
        InMemoryFlightRepository.sFlightEntityMap = flightEntityMap;
    }

    @Override
    public void updateFlightListOnQueue(Map<Integer, FlightEntity> flightEntityOnQueue, String userId) {
        InMemoryFlightRepository.sFlightEntitiesOnQueue = flightEntityOnQueue;
    }

    @Override
    public void enqueueFlight(FlightEntity flightEntity, String userId) {
        sFlightEntitiesOnQueue.put(flightEntity.getFlightId(),flightEntity);
    }

    @Override
    public void removeFlightOnQueue(FlightEntity flightEntity, String userId) {
        sFlightEntitiesOnQueue.remove(flightEntity.getFlightId());
    }

    @Override
    public void saveCurrentFlightLogCount(Integer flightLogsCurrentCount,String userId) {
        fightLogsCurrentCount = flightLogsCurrentCount;
    }

    /**
     * Assigns new objects rather than clearing the old ones, so maps handed out earlier keep their
     * contents.
     */
    @Override
    public void clearRepository() {
        sFlightEntityMap = new HashMap<>();
        sFlightEntitiesOnQueue = new HashMap<>();
        sFlightSummaryEntity = new FlightSummaryEntity();
        fightLogsCurrentCount = 0;
    }
}

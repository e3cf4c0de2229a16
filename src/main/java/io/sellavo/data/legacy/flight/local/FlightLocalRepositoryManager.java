/*
 * Combines two FlightLocalRepository sources into a read-through, write-through cache. Reads try
 * the in-memory source first and fall back to the persistent one, copying what they find back into
 * memory. Writes go to memory first and then to persistence. The four fields hold only the value
 * from the most recent read and are overwritten on each call.
 */
package io.sellavo.data.legacy.flight.local;

import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;

import java.util.Map;

/**
 * It manages the In-Memory Local Data Source & Persistence Local Data Source.
 * <p/>
 */
public class FlightLocalRepositoryManager {
    //It gets/saves data on Memory Data Source
    private FlightLocalRepository inMemoryRepository;
    //It gets/saves persistent data Data Source.
    private FlightLocalRepository persistenceRepository;

    private Map<Integer, FlightEntity> flightEntityMap;
    private Map<Integer, FlightEntity> flightEntityOnQueue;
    private FlightSummaryEntity flightSummaryEntity;
    private Integer flightLogsCount;


    /**
     * The argument order is persistent source first and in-memory second; swapping them would make
     * each fallback read from memory instead of storage.
     */
    public FlightLocalRepositoryManager(FlightLocalRepository persistenceRepository,
                                        FlightLocalRepository inMemoryRepository) {
        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    /**
     * A cached count is used only when it is non-null and above zero, so a stored zero also falls
     * through to persistence. Example: memory holds 0 and persistence holds 5, so 5 is returned
     * and copied into memory. If persistence holds nothing, the 0 or null from memory is written
     * to persistence and returned.
     */
    public Integer getFlightLogsCount(String userId) {
        flightLogsCount = inMemoryRepository.getFlightLogCurrentCount(userId);
        if (flightLogsCount != null && flightLogsCount > 0) {
            return flightLogsCount;
        }
        // Falls back to the persisted value, seeding persistence when nothing is stored yet
        if (persistenceRepository.getFlightLogCurrentCount(userId) == null) {
            persistenceRepository.saveCurrentFlightLogCount(flightLogsCount,userId);
        } else {
            flightLogsCount = persistenceRepository.getFlightLogCurrentCount(userId);
            inMemoryRepository.saveCurrentFlightLogCount(flightLogsCount,userId);
        }
        return flightLogsCount;
    }

    public void setFlightLogsCount(Integer logsCount,String userId) {
        inMemoryRepository.saveCurrentFlightLogCount(logsCount,userId);
        persistenceRepository.saveCurrentFlightLogCount(logsCount,userId);
    }

    /**
     * An empty in-memory map counts as a miss, so a user with no flights reaches persistence every
     * time. A null from persistence means nothing was ever stored, so the empty map is saved
     * there. Otherwise the persisted map replaces the in-memory one by reference. The in-memory
     * result is dereferenced straight away, so that source must not return null.
     */
    public Map<Integer, FlightEntity> getFlightEntities(String userId) {
        flightEntityMap = inMemoryRepository.getFlightEntities(userId);
        if (!flightEntityMap.isEmpty()) {
            return flightEntityMap;
        }
        if (persistenceRepository.getFlightEntities(userId) == null) {
            persistenceRepository.updateFlightList(flightEntityMap,userId);
        } else {
            flightEntityMap = persistenceRepository.getFlightEntities(userId);
            inMemoryRepository.updateFlightList(flightEntityMap,userId);
        }
        return flightEntityMap;
    }

    /**
     * Follows the same fallback and seeding steps as getFlightEntities, applied to the queue of
     * flights.
     */
    public Map<Integer, FlightEntity> getFlightEntitiesOnQueue(String userId) {
        flightEntityOnQueue = inMemoryRepository.getFlightEntitiesOnQueue(userId);
        if (!flightEntityOnQueue.isEmpty()) {
            return flightEntityOnQueue;
        }
        if (persistenceRepository.getFlightEntitiesOnQueue(userId) == null) {
            persistenceRepository.updateFlightListOnQueue(flightEntityOnQueue,userId);
        } else {
            flightEntityOnQueue = persistenceRepository.getFlightEntitiesOnQueue(userId);
            inMemoryRepository.updateFlightListOnQueue(flightEntityOnQueue,userId);
        }
        return flightEntityOnQueue;
    }

    /**
     * Unlike the other getters, only a null from memory triggers the fallback. Whatever
     * persistence returns, including null, is stored back into memory.
     */
    public FlightSummaryEntity getFlightSummaryEntity() {
        flightSummaryEntity = inMemoryRepository.getFlightSummary();
        if (flightSummaryEntity != null) {
            return flightSummaryEntity;
        }
        flightSummaryEntity = persistenceRepository.getFlightSummary();
        inMemoryRepository.saveFlightSummary(flightSummaryEntity);
        return flightSummaryEntity;
    }

    public void saveFlightSummary(FlightSummaryEntity summary) {
        inMemoryRepository.saveFlightSummary(summary);
        persistenceRepository.saveFlightSummary(summary);
    }

    /**
     * Each write method below updates memory before persistence. If the persistent call throws,
     * memory has already changed.
     */
    public void updateFlightList(Map<Integer, FlightEntity> flightEntityMap,String userId) {
        inMemoryRepository.updateFlightList(flightEntityMap,userId);
        persistenceRepository.updateFlightList(flightEntityMap,userId);
    }

    public void addFlight(FlightEntity flightEntity,String userId) {
        inMemoryRepository.addFlight(flightEntity,userId);
        persistenceRepository.addFlight(flightEntity,userId);
    }

    public void editFlight(FlightEntity flightEntity,String userId) {
        inMemoryRepository.editFlight(flightEntity,userId);
        persistenceRepository.editFlight(flightEntity,userId);
    }

    public void enqueueFlight(FlightEntity flightEntity,String userId) {
        inMemoryRepository.enqueueFlight(flightEntity,userId);
        persistenceRepository.enqueueFlight(flightEntity,userId);
    }

    public void removeFlightOnQueue(FlightEntity flightEntity,String userId){
        inMemoryRepository.removeFlightOnQueue(flightEntity,userId);
        persistenceRepository.removeFlightOnQueue(flightEntity,userId);
    }
}

package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.model.Drone;
import io.sellavo.commons.type.DroneType;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.DroneEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs entity mapping
 */
public class DroneEntityMapper {

    /**
     * Maps {@link Drone} obtained from Server response to {@link DroneEntity} DTO.
     * @param response Server response
     * @param syncType The sync type
     * @return list of {@link DroneEntity} DTO model
     */
    public static List<DroneEntity> transform(List<Drone> response, SyncType syncType) {
        // Every entity gets the same sync type and the input order is kept. A null list throws
        // NullPointerException.
        List<DroneEntity> droneList = new ArrayList<>();

        for (Drone drone : response) {
            DroneEntity entity = transform(drone);
            entity.setSyncType(syncType);
            droneList.add(entity);
        }

        return droneList;
    }

    /**
     * Transforms the list of {@link DroneEntity} to map data structure
     * @param drones The drones to transform
     * @return key = drone id, value = {@link DroneEntity}
     */
    public static Map<Integer, DroneEntity> transformToMap(List<DroneEntity> drones) {
        Map<Integer, DroneEntity> droneEntityMap = new HashMap<>();

        for (DroneEntity droneEntity : drones) {
            // When drone ids repeat, the last drone in the list replaces the earlier one.
            droneEntityMap.put(droneEntity.getDroneId(), droneEntity);
        }
        return droneEntityMap;
    }

    /**
     * Maps {@link Drone } obtained from Server response to {@link DroneEntity} DTO.
     * @param response request data
     * @return {@link DroneEntity} DTO model
     */
    private static DroneEntity transform(Drone response) {
        DroneEntity entity = new DroneEntity();

        entity.setDroneId(response.getDroneId());
        entity.setCraftType(DroneType.valueFor(response.getAircraftType()));
        entity.setIdentifier(response.getDroneIdentifier());
        entity.setManufacturer(response.getManufacturer());
        entity.setModel(response.getModel());
        entity.setCreatedAt(response.getCreatedAt());
        entity.setTotalFlights(response.getTotalFlights());
        entity.setTotalFlightTime(response.getTotalFlightTime());
        entity.setAirworthy(response.getAirworthy());
        entity.setCommercialStatus(response.getCommercialStatus());
        entity.setFaaDroneId(response.getFaaDroneId());
        entity.setWeightInGrams(response.getWeightInGrams());
        // This raw copy is overwritten by the check below. The check must stay after this line, or
        // a null or empty value would replace the "New Craft" label.
        entity.setLastFlight(response.getLastFlight());
        entity.setPropellers(response.getPropellers());
        entity.setSerialNumber(response.getSerialNumber());

        // A drone with no recorded last flight gets the label "New Craft" instead of an empty
        // value.
        if (response.getLastFlight() != null && !response.getLastFlight().equals("")) {
            entity.setLastFlight(response.getLastFlight());
        } else {
            entity.setLastFlight("New Craft");
        }

        return entity;
    }

    /**
     * Performs entity mapping for AddDroneResponse
     *
     * @param response Server response
     * @return {@link DroneEntity} DTO model
     */
    public static DroneEntity transform(AddDroneResponse response) {
        // Totals, last flight and sync type are not set here, so they keep the values of a new
        // DroneEntity.
        DroneEntity entity = new DroneEntity();

        entity.setDroneId(response.getId());
        entity.setCraftType(DroneType.valueFor(response.getAircraftType()));
        entity.setIdentifier(response.getIdentifier());
        entity.setManufacturer(response.getManufacturer());
        entity.setModel(response.getModel());
        // The boolean becomes 1 or 0, matching the integer form that the list mapping copies
        // straight from Drone.
        entity.setAirworthy(response.getAirworthy() ? 1 : 0);
        entity.setCommercialStatus(response.getCommercialStatus());
        entity.setFaaDroneId(response.getFaaDroneId());
        entity.setPropellers(response.getPropellers());
        entity.setWeightInGrams(response.getWeightInGrams());
        entity.setCreatedAt(response.getCreatedAt());
        entity.setSerialNumber(response.getSerialNumber());

        return entity;
    }

    /**
     * Performs data transform from entity to response
     *
     * @param droneEntity The entity drone to transform
     * @return The {@link Drone}
     */
    public static Drone transform(DroneEntity droneEntity) {
        // Totals and last flight are not copied back, so a "New Craft" label never reaches the
        // Drone.
        Drone drone = new Drone();
        drone.setDroneId(droneEntity.getDroneId());
        // Craft type must be non-null here, or the value() call throws NullPointerException.
        drone.setType(droneEntity.getCraftType().value());
        drone.setDroneIdentifier(droneEntity.getIdentifier());
        drone.setManufacturer(droneEntity.getManufacturer());
        drone.setModel(droneEntity.getModel());
        drone.setAirworthy(droneEntity.getAirworthy());
        drone.setCommercialStatus(droneEntity.getCommercialStatus());
        drone.setFaaDroneId(droneEntity.getFaaDroneId());
        drone.setPropellers(droneEntity.getPropellers());
        drone.setWeightInGrams(droneEntity.getWeightInGrams());
        drone.setCreatedAt(droneEntity.getCreatedAt());
        drone.setSerialNumber(droneEntity.getSerialNumber());
        return drone;
    }

}

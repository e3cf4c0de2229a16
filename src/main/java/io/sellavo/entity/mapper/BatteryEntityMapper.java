package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.AddBatteryResponse;
import io.sellavo.api.legacy.response.model.Battery;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs entity mapping
 */
public class BatteryEntityMapper {

    /**
     * Maps each server battery and stamps every result with the same sync type, in the order of
     * the input. An empty list gives an empty list, and a null list throws NullPointerException.
     */
    public static List<BatteryEntity> transform(List<Battery> response, SyncType syncType) {
        List<BatteryEntity> batteries = new ArrayList<>();

        for (Battery battery : response) {
            BatteryEntity entity = transform(battery);
            entity.setSyncType(syncType);
            batteries.add(entity);
        }

        return batteries;
    }

    /**
     * Maps {@link Battery} obtained from Server response to {@link BatteryEntity} DTO.
     * @param battery Server response data
     * @return {@link BatteryEntity} DTO model
     */
    private static BatteryEntity transform(Battery battery) {
        BatteryEntity entity = new BatteryEntity();

        entity.setBatteryId(battery.getBatteryId());
        entity.setBatteryIdentifier(battery.getIdentifier());
        entity.setManufacturer(battery.getManufacturer());
        entity.setModel(battery.getModel());
        entity.setCycles(battery.getCycles());
        entity.setCreatedAt(battery.getCreatedAt());
        entity.setCapacity(battery.getCapacity());
        entity.setCrating(battery.getCrating());
        entity.setConnector(battery.getConnector());

        // A null or empty last flight becomes a placeholder label. The curly quotes are part of
        // the stored text, so any check against this label must include them.
        if (battery.getLastFlight() != null && !battery.getLastFlight().equals("")) {
            entity.setLastFlight(battery.getLastFlight());
        } else {
            entity.setLastFlight("\u201cNever Flown\u201d");
        }

        return entity;

    }

    /**
     * Maps {@link AddBatteryResponse} obtained from Server response to {@link BatteryEntity} DTO.
     * @param response Server response data
     * @return {@link BatteryEntity} DTO model
     */
    public static BatteryEntity transform(AddBatteryResponse response) {
        // Last flight and sync type are not set here, so they keep whatever a new BatteryEntity
        // holds.
        BatteryEntity entity = new BatteryEntity();

        entity.setBatteryId(response.getId());
        entity.setBatteryIdentifier(response.getIdentifier());
        entity.setManufacturer(response.getManufacturer());
        entity.setModel(response.getModel());
        entity.setCycles(response.getCycles());
        entity.setCapacity(response.getCapacity());
        entity.setCrating(response.getCrating());
        entity.setConnector(response.getConnector());
        entity.setCreatedAt(response.getCreatedAt());

        return entity;
    }

    /**
     * Transforms {@link BatteryEntity} to {@link Battery}
     * @param batteryEntity The {@link BatteryEntity} to transform
     * @return The {@link Battery}
     */
    public static Battery transform(BatteryEntity batteryEntity) {
        // Last flight is not carried back, so the placeholder label never reaches a Battery built
        // here.
        Battery battery = new Battery();
        battery.setBatteryId(batteryEntity.getBatteryId());
        battery.setIdentifier(batteryEntity.getBatteryIdentifier());
        battery.setManufacturer(batteryEntity.getManufacturer());
        battery.setModel(batteryEntity.getModel());
        battery.setCycles(batteryEntity.getCycles());
        battery.setCapacity(batteryEntity.getCapacity());
        battery.setCrating(batteryEntity.getCrating());
        battery.setConnector(batteryEntity.getConnector());
        battery.setCreatedAt(batteryEntity.getCreatedAt());
        return battery;
    }

    /**
     * Transforms the list of {@link BatteryEntity} to map
     * @param batteryEntities The list of {@link BatteryEntity} to transform
     * @return The map of {@link BatteryEntity}, key = battery id, Values = {@link BatteryEntity}
     */
    public static Map<Integer, BatteryEntity> transformToMap(List<BatteryEntity> batteryEntities) {
        // When ids repeat, a later entity replaces an earlier one. HashMap iteration does not
        // follow the order of the list.
        Map<Integer, BatteryEntity> batteryEntityMap = new HashMap<>();
        for (BatteryEntity batteryEntity : batteryEntities) {
            batteryEntityMap.put(batteryEntity.getBatteryId(), batteryEntity);
        }

        return batteryEntityMap;
    }
}

/*
 * Converts a stored FlightEntity into one of two request bodies, either an edit form or a new-log
 * form. Both paths divide the flight time by 1000 and copy the same core fields. They differ in
 * how battery ids are encoded, and only the new-log form carries the user id, airmap flight id and
 * kp index.
 */
package io.sellavo.api.request.mapper;

import io.sellavo.api.request.LogFlightRequest;
import io.sellavo.api.request.ModifyFlightLogRequest;
import io.sellavo.entity.FlightEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlightLogRequestMapper {

    public FlightLogRequestMapper() {
    }

    public static ModifyFlightLogRequest transform(FlightEntity entity) {
        ModifyFlightLogRequest request = new ModifyFlightLogRequest();
        // Integer division truncates, so 1600 becomes 1.
        request.setFlightTime(entity.getFlightTime() / 1000L);
        request.setDroneId(entity.getDroneId());

        // A null or empty list leaves batteryIds unset. A size of 1 gives a plain string such as
        // "5", and a larger size gives the bracketed form "[5, 8]".
        if (entity.getBatteryIds() != null) {
            if (entity.getBatteryIds().size() == 1) {
                request.setBatteryIds(String.valueOf(entity.getBatteryIds().get(0)));
            } else if (entity.getBatteryIds().size() > 1) {
                request.setBatteryIds(Arrays.toString(entity.getBatteryIds().toArray()));
            }
        }

        request.setLocationId(entity.getLocationId());
        request.setDurationInSeconds(entity.getDurationInSeconds());
        request.setLatitude(entity.getLatitude());
        request.setLongitude(entity.getLongitude());
        request.setNotes(entity.getNotes());

        return request;
    }

    /**
     * Builds the new-log form for the given user. Here battery ids stay a list, converted element
     * by element to strings.
     */
    public static LogFlightRequest transform(Integer userId, FlightEntity entity) {
        LogFlightRequest request = new LogFlightRequest();
        request.setUserId(userId);
        request.setDroneId(entity.getDroneId());

        // An empty source list yields an empty string list, while a null source leaves the
        // request's list unset.
        if (entity.getBatteryIds() != null) {
            List<String> list = new ArrayList<>(entity.getBatteryIds().size());

            for (Integer id : entity.getBatteryIds()) {
                list.add(String.valueOf(id));
            }

            request.setBatteryIds(list);
        }

        request.setLocationId(entity.getLocationId());
        request.setLatitude(entity.getLatitude());
        request.setLongitude(entity.getLongitude());
        request.setFlightTime(entity.getFlightTime() / 1000L);
        request.setNotes(entity.getNotes());
        request.setDurationInSeconds(entity.getDurationInSeconds());
        // These two values are copied only on this path. The edit form never receives them.
        request.setAirmapFlightId(entity.getAirmapFlightId());
        request.setKpIndex(entity.getKpIndex());

        return request;
    }
}

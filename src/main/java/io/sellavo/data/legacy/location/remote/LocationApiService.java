/*
 * Declares asynchronous location calls to the server: add, edit and list. None returns a value;
 * each takes a callback interface that pairs one success method with one failure method receiving
 * an Exception.
 */
package io.sellavo.data.legacy.location.remote;

import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.model.Location;

import java.util.List;

public interface LocationApiService {

    interface EditLocationCallback {

        void onSuccess(String message);

        void onFailed(Exception error);
    }

    void editLocation(
            Integer locationId,
            Integer userId,
            String friendlyName,
            String streetAddress,
            String latitude,
            String longitude,
            String notes,
            EditLocationCallback callback);

    interface AddLocationServiceCallback {

        void addLocationSuccess(String message, AddLocationResponse addLocationResponse);

        void addLocationFailed(Exception error);
    }

    /**
     * Editing takes the location and user ids, while adding sends the token instead, and the add
     * success callback also receives the parsed server response.
     */
    void addLocation(String friendlyName,
                            String streetAddress,
                            String latitude,
                            String longitude,
                            String notes,
                            String token,
                            AddLocationServiceCallback serviceCallback);

    interface LocationListServiceCallback {

        void onLocationListServiceSuccess(String message, List<Location> locationList);

        void onLocationListServiceError(Exception error);
    }

    /**
     * The auth token is the only request input.
     */
    void getLocation(String authToken, LocationListServiceCallback serviceCallback);
}

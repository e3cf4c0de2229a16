/*
 * Declares the flight data contract. It covers fetching the flight list and the summary, adding
 * and editing flights, and a local queue of unsent flights that is later replayed to the server.
 * It also covers a stored flight count and a live-telemetry session: start, send samples, end,
 * upload files and analyze. Every operation that reports back pairs a success method with a
 * failure method carrying the exception, so callers always get one of the two paths for a
 * completed request.
 */
package io.sellavo.data.legacy.flight;

import android.support.annotation.NonNull;

import io.sellavo.data.legacy.SynchronizeCallback;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;

import java.util.List;

import okhttp3.ResponseBody;

public interface FlightRepository {

    /**
     * Chooses how a list fetch reports progress. AGRESSIVE hands the first page to
     * onAgressiveRecieved before the full list arrives; NORMAL only reports at the end.
     */
    enum FlightListCallLevel{
        NORMAL,
        AGRESSIVE
    }

    interface FlightListCallback {
        void onCompleted(@NonNull List<FlightEntity> flightList);

        void onFail(@NonNull Exception e);

        /**
         * Early, partial delivery. It receives the first page in AGRESSIVE mode, or the pages
         * gathered so far when a fetch fails partway with a non-ending error.
         */
        void onAgressiveRecieved(@NonNull List<FlightEntity> flightList);

        /**
         * Called when the fetch ends with the service's end-of-data error before any flight
         * arrived.
         */
        void onEmpty();
    }

    interface FlightActionRequestStatusCallback {
        void onSuccess(@NonNull FlightEntity entity);

        void onFail(@NonNull Exception e);
    }

    interface FlightSummaryCallback {
        void onFlightSummaryReceived(@NonNull FlightSummaryEntity flightlogsummary);

        void onFailed(@NonNull Exception e);
    }

    interface NewFlightDetailCallback {
        void onSuccess(int newtotalflightItem);

        void onFailed(@NonNull Exception e);
    }

    interface startTelemetryCallback {
        void onSuccess(@NonNull String result);

        void onFailed(@NonNull Exception e);
    }

    interface endLiveFlightCallback {
        void onSuccess(@NonNull String result);

        void onFailed(@NonNull Exception e);
    }

    interface sendLiveTelemetry {
        void onSuccess(@NonNull ResponseBody result);

        void onFailed(@NonNull Exception e);
    }

    interface sendTelemetryFiles {
        void onSuccess(@NonNull String result);

        void onFailed(@NonNull Exception e);
    }

    /**
     * In the implementation, remote set to true serves the local cache when it holds flights and
     * fetches only when it is empty. Remote set to false always fetches.
     */
    void getFlightLogs(boolean remote, @NonNull FlightListCallback callback);

    void getFlightSummary(boolean remote, @NonNull FlightSummaryCallback callback);

    void addFlight(@NonNull FlightEntity entity, @NonNull final FlightActionRequestStatusCallback callback);

    void editFlight(@NonNull FlightEntity entity, @NonNull final FlightActionRequestStatusCallback callback);

    void removeFlight(@NonNull FlightEntity entity, @NonNull final FlightActionRequestStatusCallback callback);

    /**
     * Stores the flight locally for later sending and assigns it a temporary id. There is no
     * callback, and errors are only logged.
     */
    void enqueueFlight(@NonNull FlightEntity entity);

    void removeFlightOnQueue(@NonNull FlightEntity entity);

    void getNewFlightLog(String flightId, @NonNull NewFlightDetailCallback callback);

    /**
     * Replays every queued flight to the server, then reports how many were sent.
     */
    void synchronizeAllTasksOnQueue(@NonNull SynchronizeCallback callback);

    void saveFlightLogsCount(Integer integer);

    void endAFlight(@NonNull String flightId, String sessionId, @NonNull endLiveFlightCallback callback);

    Integer getFlightLogsCount();

    List<FlightEntity> getFlightEntitiesOnQueue();

    FlightApiService getApiService();

    void startTelemetry(@NonNull String flightId, @NonNull String deviceId, @NonNull String sessionId, @NonNull startTelemetryCallback callback);

    /**
     * The implementation binds these values by position, not by name, when it passes them to the
     * service.
     */
    void sendLiveTelemetry(@NonNull String alt, @NonNull String autopilot, @NonNull String modulevoltage, @NonNull String aircraftspeedmps, @NonNull String voltage, @NonNull String current, @NonNull String throttle, @NonNull String miscdata1, @NonNull String miscdata2, @NonNull String miscdata3, @NonNull String miscdata4, @NonNull String miscdata5, @NonNull String latlng, @NonNull sendLiveTelemetry callback);

    void sendTelemetryFiles(@NonNull String deviceId, @NonNull String flightId, @NonNull String sessionId, @NonNull sendTelemetryFiles callback);

    void analyzeFlight(@NonNull String sessionId, @NonNull String flightTimeInHours, @NonNull sendTelemetryFiles callback);

}

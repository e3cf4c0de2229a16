/*
 * Declares the asynchronous contract for flight operations against a remote server: listing flight
 * logs, reading a summary or detail, creating, editing and ending a flight, starting and streaming
 * live telemetry, uploading telemetry files and requesting analysis. Every method returns void and
 * reports its outcome only through a nested callback interface, most of which pair onSuccess with
 * onFailed(Exception). Flight logs arrive differently, as a run of onRecieved calls closed by
 * onCompleted.
 */
package io.sellavo.data.legacy.flight.remote;

import io.sellavo.api.legacy.response.model.Flight;
import io.sellavo.api.legacy.response.model.FlightSummary;
import io.sellavo.entity.FlightEntity;

import java.util.List;

import okhttp3.ResponseBody;

public interface FlightApiService {

    /**
     * getFromRemote the collection of flights from the remote server
     */
    void getFlightLogs(String accountToken, FlightApiService.FlightLogsServiceCallback serviceCallback);

    /**
     * getFromRemote the summary of the flight from the remote server
     */
    void getFlightSummary(String flightId, FlightApiService.FlightSummaryServiceCallback serviceCallback);

    /**
     * log the flight sent to us
     */
    void logFlight(String accountId, Integer aircraftId, FlightEntity entity, FlightApiService.LogFlightServiceCallback logFlightServiceCallback);

    /**
     * edit the selected flight from the list
     */
    void editFlight(String flightId, FlightEntity entity, FlightApiService.EditFlightServiceCallback serviceCallback);

    /**
     * start sending telemetry
     */
    void startSendingTelemetry(String accountId, String latitude, String longitude, FlightApiService.TelemetryStartCallback telemetryStartCallback);


    /**
     * stop the current flight
     */
    void endAFlight(String accountId, String flightId, EndFlightServiceCallback serviceCallback);


    /**
     * Every reading is passed as a String. liveFlightId names the stream the values belong to; in
     * the implementation it is the id that startSendingTelemetry hands to its callback.
     */
    void sendLiveTelemetry(String countSvo, String countVehicle, String pitch, String roll, String yaw, String latitude, String longitude,
                           String gpsAltitude, String gimbalPitchPercentage, String takeOffAltitude, String flightTime, String rcLatency,
                           String liveFlightId, FlightApiService.liveTelemetryCallback callback);

    /**
     * In the implementation, telemetryType also selects which CSV file is uploaded and is sent as
     * the form's type part.
     */
    void sendTelemetryCompletion(String accountId, String flightId, String telemetryType,
                                 FileTelemetryCallback callback);

    void analyzeFlight(String accountId, String flightId, FileTelemetryCallback callback);

    /**
     * The result is handed over as a raw ResponseBody, so any parsing is left to the callback.
     */
    void getFlightDetail(String flightId, FlightApiService.flightDetailCallback callback);

    interface LogFlightServiceCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }

    interface EditFlightServiceCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }

    /**
     * The implementation calls onRecieved once per page of up to 50 flights and then onCompleted
     * after a short page. onFailed ends the sequence without onCompleted.
     */
    interface FlightLogsServiceCallback {
        void onRecieved(String message, List<Flight> flightsList);

        void onCompleted();

        void onFailed(Exception e);
    }

    interface FlightSummaryServiceCallback {
        void onSuccess(String message, FlightSummary flightSummary);

        void onFailed(Exception e);
    }

    interface EndFlightServiceCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }

    interface TelemetryStartCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }

    interface liveTelemetryCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }

    /**
     * Shared by sendTelemetryCompletion and analyzeFlight, whose success messages differ: the file
     * name and a fixed word.
     */
    interface FileTelemetryCallback {
        void onSuccess(String message);

        void onFailed(Exception e);
    }


    interface flightDetailCallback {
        void onSuccess(ResponseBody flightDetail);

        void onFailed(Exception exception);
    }

}

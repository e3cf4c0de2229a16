/*
 * Implements the flight contract on top of a Retrofit service held in mApiService: each method
 * builds a request, enqueues it and turns the HTTP outcome into a call on the caller's callback.
 * Many failures are wrapped in FlightServiceException with code 2 and a user-facing message, while
 * some paths pass the raw exception on. Some responses also write shared state: the created
 * flight's id and the live flight id go to SharedPreferenceUtility, and ending a flight clears the
 * static FLAG_IS_LIVE_FLIGHT_CREATED. Flight logs are fetched page by page, each request issued
 * from the previous page's response.
 */
package io.sellavo.data.legacy.flight.remote;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.legacy.response.FlightLogsResponse;
import io.sellavo.api.legacy.response.FlightSummaryResponse;
import io.sellavo.api.legacy.response.ModifiedFlightLogResponse;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.ModifyFlightLogRequest;
import io.sellavo.api.request.mapper.FlightLogRequestMapper;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.entity.FlightEntity;
import io.sellavo.exception.FlightServiceException;
import io.sellavo.flight_deck.util.LatLngBean;
import io.sellavo.flight_deck.util.LiveTelemetryBean;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;

import java.io.File;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FlightApiServiceImpl implements FlightApiService {
    SellavoApiService mApiService;
    /**
     * Public and static, so one value is shared by every instance and any caller; in this class it
     * is only ever set, to false, by a successful endAFlight.
     */
    public static boolean FLAG_IS_LIVE_FLIGHT_CREATED = false;

    public FlightApiServiceImpl(@Sellavo SellavoApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public void getFlightLogs(String accountToken, FlightLogsServiceCallback serviceCallback) {
        // Starts the paging chain at offset 0. Later pages are requested from inside
        // performGetFlightLogsPagination's callback.
        performGetFlightLogsPagination(accountToken, 0, serviceCallback);
    }

    @Override
    public void getFlightSummary(String flightId, final FlightSummaryServiceCallback serviceCallback) {

        this.mApiService.getFlightSummary(flightId).enqueue(new Callback<FlightSummaryResponse>() {
            @Override
            public void onResponse(Call<FlightSummaryResponse> call, Response<FlightSummaryResponse> response) {
                ResponseParser<FlightSummaryResponse> rp = new ResponseParser<>(response);
                // OK is reported as success. Bad request and every other status are reported as
                // failures.
                if (rp.isOk()) {
                    serviceCallback.onSuccess("Flight Summary retrieved.", rp.getBody().getFlightSummary());
                } else if (rp.isBadRequest()) {
                    serviceCallback.onFailed(new FlightServiceException(2, rp.getErrorString()));
                } else {
                    serviceCallback.onFailed(new FlightServiceException(2, "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<FlightSummaryResponse> call, Throwable t) {
                String wrong = "An error occurred while retrieving flight summary";
                // An UnknownHostException or any subclass of it gets the connection message.
                if (t instanceof UnknownHostException) {
                    wrong = "Failed to retrieve Flight Summary, please check your connection";
                }
                serviceCallback.onFailed(new FlightServiceException(2, wrong));
            }
        });

    }

    @Override
    public void logFlight(String accountId, Integer aircraftId, FlightEntity flightEntity, final LogFlightServiceCallback logFlightServiceCallback) {
        // The aircraft id and entity are mapped into the request body; accountId is passed as
        // logAFlight's second argument.
        this.mApiService.logAFlight(FlightLogRequestMapper.transform(aircraftId, flightEntity), accountId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    // Retrofit leaves body() null for non-2xx responses, so any error status lands
                    // in the else branch with the generic message.
                    if (response.body() != null) {

                        // The response is a JSON array, and only the first element's id is read.
                        // An empty array makes optJSONObject(0) return null, so the optString call
                        // throws and the catch reports the same generic error.
                        JSONArray jsonArray = new JSONArray(response.body().string());

                        String flightId = jsonArray.optJSONObject(0).optString("id");
                        // The id is stored under flight_id_sellavo before onSuccess, so a callback
                        // that reads the preference already sees the new flight.
                        SharedPreferenceUtility.getInstance(SellavoApplication.getAppContext()).putString("flight_id_sellavo", flightId);
                        logFlightServiceCallback.onSuccess("Flight log was successful!");
                    } else {
                        logFlightServiceCallback.onFailed(new FlightServiceException(2, "Error while creating flight."));
                    }


                } catch (Exception e) {
                    // Covers JSON parse errors and I/O errors from reading the body; both map to
                    // the same message as a missing body.
                    Timber.e(e);
                    logFlightServiceCallback.onFailed(new FlightServiceException(2, "Error while creating flight."));

                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logFlightServiceCallback.onFailed(new FlightServiceException(2, "Looks like the field is missing the correct data."));

            }
        });


    }

    @Override
    public void editFlight(String accountToken, FlightEntity flightEntity, final EditFlightServiceCallback serviceCallback) {

        final FlightEntity flightEntityRef = flightEntity;
        ModifyFlightLogRequest modifyFlightLogRequest = FlightLogRequestMapper.transform(flightEntity);
        // The first parameter goes to modifyFlightLog as its second argument, while the flight id
        // for the call comes from the entity, which must therefore carry a non-null flight id or
        // toString() throws before any request.
        this.mApiService.modifyFlightLog(modifyFlightLogRequest, accountToken, flightEntity.getFlightId().toString()).enqueue(new Callback<ModifiedFlightLogResponse>() {
            @Override
            public void onResponse(Call<ModifiedFlightLogResponse> call, Response<ModifiedFlightLogResponse> response) {
                ResponseParser<ModifiedFlightLogResponse> rp = new ResponseParser<>(response);
                if (rp.isOk()) {
                    serviceCallback.onSuccess("Successfully edited flight log : " + flightEntityRef.getFlightId());
                } else if (rp.isInternalServerError()) {
                    serviceCallback.onFailed(new FlightServiceException(2, rp.getErrorString()));
                } else if (rp.isBadRequest() || rp.isNotFound()) {
                    serviceCallback.onFailed(new FlightServiceException(2, rp.getErrorString()));
                } else {
                    serviceCallback.onFailed(new FlightServiceException(2, "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<ModifiedFlightLogResponse> call, Throwable t) {
                String wrong = "A problem occurred when updating a flight.";

                if (t instanceof UnknownHostException) {
                    wrong = "Failed to edit flight log, please check your connection";
                }
                serviceCallback.onFailed(new FlightServiceException(2, wrong));
            }
        });
    }

    @Override
    public void endAFlight(String accountToken, String flightId, final EndFlightServiceCallback serviceCallback) {
        this.mApiService.endAFlight(flightId, accountToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit supplies a body only for successful statuses, so every error status
                // gets the fixed message.
                if (response.body() != null) {
                    serviceCallback.onSuccess("Flight Ended");
                    // The flag is cleared after onSuccess returns, so code inside the callback
                    // still sees the old value.
                    FLAG_IS_LIVE_FLIGHT_CREATED = false;
                } else {
                    serviceCallback.onFailed(new FlightServiceException(2, "Error while ending flight."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike onResponse, transport failures pass the original throwable through rather
                // than a FlightServiceException.
                serviceCallback.onFailed((Exception) t);
                Timber.e(t, "endAFlight: onFailed");

            }
        });

    }

    @Override
    public void startSendingTelemetry(String accountId, String latitude, String longitude, final TelemetryStartCallback telemetryStartCallback) {

        LatLngBean latLngBean = new LatLngBean(latitude, longitude);
        mApiService.startSendingTelemetry(accountId, latLngBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.body() != null) {
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        // The id is read from the nested liveflight object. If that object is
                        // missing, optJSONObject returns null and the next call throws; the catch
                        // then passes that exception itself to onFailed.
                        String liveflight_id = jsonResponse.optJSONObject("liveflight").optString("liveflight_id");
                        // The id itself is the success message. onSuccess runs before the id is
                        // saved under liveflight_id, so a callback that reads the preference still
                        // sees the previous value.
                        telemetryStartCallback.onSuccess(liveflight_id);
                        SharedPreferenceUtility.getInstance(SellavoApplication.getInstance()).putString("liveflight_id", liveflight_id);
                    } else {
                        telemetryStartCallback.onFailed(new FlightServiceException(2, "Error while starting telemetry."));
                    }

                } catch (Exception e) {
                    Timber.e(e);
                    telemetryStartCallback.onFailed(e);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                telemetryStartCallback.onFailed((Exception) t);
                Timber.e(t, "startSendingTelemetry: onFailure");

            }
        });


    }

    @Override
    public void sendLiveTelemetry(String countSvo, String countVehicle, String pitch, String roll, String yaw, String latitude, String longitude,
                                  String gpsAltitude, String gimbalPitchPercentage, String takeOffAltitude, String flightTime, String rcLatency,
                                  String liveFlightId, final liveTelemetryCallback callback) {
        LiveTelemetryBean liveTelemetryBean = new LiveTelemetryBean(countSvo, countVehicle, pitch, roll, yaw, latitude, longitude,
                gpsAltitude, gimbalPitchPercentage, takeOffAltitude, flightTime, rcLatency);
        this.mApiService.sendLiveTelemetry(liveTelemetryBean, liveFlightId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are logged here and not passed to the caller.
                Timber.e(t, "sendLiveTelemetry: onFailure");
            }
        });
    }

    @Override
    public void sendTelemetryCompletion(String accountId, String flightId, String fileName,
                                        final FileTelemetryCallback callback) {

        // A null flight id returns at once, with no request and no callback.
        if (flightId == null) {
            return;
        }
        try {
            // Files are read from the "sellavo" folder at the root of external storage, and the
            // name is matched without regard to case.
            File externalFilesDir = Environment.getExternalStorageDirectory();

            File myNewFolder = new File(externalFilesDir.getAbsolutePath() + File.separator + "sellavo");
            File file = null;
            // Any name other than flight-deck-battery uploads the overview file while still
            // sending that name as the type part. A null name throws here and is only logged by
            // the outer catch, with no callback.
            if (fileName.equalsIgnoreCase("flight-deck-battery")) {
                file = new File(myNewFolder, "flight-deck-battery.csv");
            } else
                file = new File(myNewFolder, "flight-deck-overview.csv");

            RequestBody type = RequestBody.create(MultipartBody.FORM, fileName);

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // The file travels under the form field "file", with the CSV's own name as its
            // filename, next to the type field.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            Call<ResponseBody> request = mApiService.sendFullTelemetry(accountId, flightId, type, body);
            request.request().body();

            request.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        int code = response.code();
                        // Only a status of exactly 200 counts as success. Any other code shows the
                        // failure toast and reports the failure to the callback.
                        if (code == 200) {
                            callback.onSuccess(fileName);
                            Toast.makeText(SellavoApplication.getAppContext(), fileName + " uploaded successfully.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SellavoApplication.getAppContext(), fileName + " upload failed.", Toast.LENGTH_SHORT).show();
                            callback.onFailed(new FlightServiceException(2, fileName + " upload failed."));
                        }


                    } catch (Exception e) {
                        // An exception thrown here, including one from the callback or the toast,
                        // is only logged; the callback is not told.
                        Log.d("multipartResponse", "" + e.getMessage());
                        Timber.e(e);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The callback is told before the toast shows the localized message; a null
                    // message shows as the text "null" because of the string concatenation.
                    callback.onFailed((Exception) t);
                    Toast.makeText(SellavoApplication.getAppContext(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building the request, such as a null name; these are
            // only logged, and the callback never hears of them.
            Timber.e(e);
        }

    }

    @Override
    public void analyzeFlight(String accountId, String flightId, final FileTelemetryCallback callback) {
        this.mApiService.analyzeFlight(accountId, flightId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A non-200 response is reported as a failure before the body is read.
                    int code = response.code();
                    if (code != 200) {
                        callback.onFailed(new FlightServiceException(2, "Flight analysis failed."));
                        return;
                    }
                    // Reached only on HTTP 200. A null body or non-JSON text throws into the
                    // catch, which passes that exception to onFailed.
                    String jsonData = response.body().string();
                    JSONObject jsonResponse = new JSONObject(jsonData);
                    int status = jsonResponse.optInt("status");
                    String message = jsonResponse.optString("message");


                    // The JSON status field decides the result once HTTP 200 is seen. optInt gives
                    // 0 when the field is absent, so a body without status also fails. The
                    // server's message is both toasted and wrapped for the callback.
                    if (status != 2000) {

                        Toast.makeText(SellavoApplication.getAppContext(), "" + message, Toast.LENGTH_SHORT).show();
                        callback.onFailed(new FlightServiceException(2, message));
                    } else {
                        callback.onSuccess("success");
                    }


                } catch (Exception e) {
                    Timber.e(e);
                    callback.onFailed(e);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailed((Exception) t);
                Toast.makeText(SellavoApplication.getAppContext(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getFlightDetail(String flightId, final flightDetailCallback callback) {


        this.mApiService.getFlightDetail(flightId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are only logged; the callback is not called on this path.
                Timber.e(t, "getFlightDetail: onFailure");

            }
        });

    }


    /**
     * Requests pages of 50 flights and recurses from inside each response until a short page ends
     * the chain. For 120 flights: offset 0 returns 50, offset 50 returns 50 and offset 100 returns
     * 20, so onRecieved fires three times and onCompleted once. With exactly 100 flights, a third
     * request returns an empty list, so onRecieved is called with no flights before onCompleted.
     */
    private void performGetFlightLogsPagination(String accountToken, final int offset, final FlightLogsServiceCallback flightLogsServiceCallback) {
        this.mApiService.getFlightLogs(accountToken, 50, offset).enqueue(new Callback<FlightLogsResponse>() {
            @Override
            public void onResponse(Call<FlightLogsResponse> call, Response<FlightLogsResponse> response) {
                ResponseParser<FlightLogsResponse> rp = new ResponseParser<>(response);
                if (rp.isOk()) {
                    // The next offset adds the count actually returned, not the fixed page size.
                    int _offset = offset + rp.getBody().getFlightList().size();

                    flightLogsServiceCallback.onRecieved("Flight Logs retrieved", rp.getBody().getFlightList());

                    // A page under 50 is taken as the last; a full page always triggers another
                    // request with the same token and callback.
                    if (rp.getBody().getFlightList().size() < 50) {
                        flightLogsServiceCallback.onCompleted();
                    } else {
                        performGetFlightLogsPagination(accountToken, _offset, flightLogsServiceCallback);
                    }


                } else if (rp.isBadRequest()) {
                    // A failure on a later page ends the chain with onFailed after the earlier
                    // pages were already delivered, and onCompleted is then never called.
                    flightLogsServiceCallback.onFailed(new FlightServiceException(2, rp.getErrorString()));
                } else {
                    flightLogsServiceCallback.onFailed(new FlightServiceException(2, "Something went wrong, please try again later."));
                }
            }

            @Override
            public void onFailure(Call<FlightLogsResponse> call, Throwable t) {
                String wrong = "An error occurred while retrieving flight summary";
                int type = 2;
                if (t instanceof UnknownHostException) {
                    wrong = "Failed to retrieve Flight Summary, please check your connection";
                } else if (t instanceof JsonSyntaxException) {
                    wrong = "No flight logs";
                    type = 1;
                }
                // Wrapping the call keeps an exception thrown by the caller's handler from
                // escaping onFailure; it is printed and dropped.
                try {
                    flightLogsServiceCallback.onFailed(new FlightServiceException(type, wrong));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Declares the Retrofit HTTP endpoints for login, users, accounts, drones, batteries, locations,
 * checklists, flights, maps, video rooms and integrations; Retrofit builds each request from the
 * annotations, putting @Path values into the relative URL, appending @Query values and serializing
 * @Body objects. The return type decides how a call runs: a Call is executed or enqueued by the
 * caller, Single, Completable and Observable come from an RxJava call adapter, and
 * LiveData<ApiResponse<...>> needs a matching adapter on the Retrofit instance. Every
 * Call-returning method takes ids as String, while most Rx and LiveData methods take int.
 */
package io.sellavo.api;

import android.arch.lifecycle.LiveData;

import com.google.gson.JsonObject;

import io.sellavo.api.legacy.response.AddBatteryResponse;
import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.BatteryListResponse;
import io.sellavo.api.legacy.response.ChecklistsResponse;
import io.sellavo.api.legacy.response.CompletedChecklistResponse;
import io.sellavo.api.legacy.response.DocumentResponse;
import io.sellavo.api.legacy.response.DroneListResponse;
import io.sellavo.api.legacy.response.FlightLogsResponse;
import io.sellavo.api.legacy.response.FlightSummaryResponse;
import io.sellavo.api.legacy.response.KpForecastResponse;
import io.sellavo.api.legacy.response.LoadAccountResponse;
import io.sellavo.api.legacy.response.LoadTeamUsersResponse;
import io.sellavo.api.legacy.response.LocationListResponse;
import io.sellavo.api.legacy.response.LoginResponse;
import io.sellavo.api.legacy.response.MissionResponse;
import io.sellavo.api.legacy.response.ModifiedFlightLogResponse;
import io.sellavo.api.legacy.response.PilotStatisticsResponse;
import io.sellavo.api.legacy.response.SetTimezoneResponse;
import io.sellavo.api.legacy.response.TwilioAccessTokenResponse;
import io.sellavo.api.legacy.response.TwilioCreateRoomResponse;
import io.sellavo.api.legacy.response.TwilioGetRoomsResponse;
import io.sellavo.api.legacy.response.UserInfoInsideAccountResponse;
import io.sellavo.api.request.AddBatteryRequest;
import io.sellavo.api.request.AddChecklistRequest;
import io.sellavo.api.request.AddDroneRequest;
import io.sellavo.api.request.AddLocationRequest;
import io.sellavo.api.request.AddUpdateIntegrationRequest;
import io.sellavo.api.request.EditAccountBucketRequest;
import io.sellavo.api.request.LogCompletedChecklistRequest;
import io.sellavo.api.request.LogFlightRequest;
import io.sellavo.api.request.LoginRequest;
import io.sellavo.api.request.ModifyBatteryRequest;
import io.sellavo.api.request.ModifyChecklistRequest;
import io.sellavo.api.request.ModifyDroneRequest;
import io.sellavo.api.request.ModifyFlightLogRequest;
import io.sellavo.api.request.ModifyLocationRequest;
import io.sellavo.api.request.RegistrationRequest;
import io.sellavo.api.request.RequestPhoneVerificationRequest;
import io.sellavo.api.request.SubmitPhoneVerificationCodeRequest;
import io.sellavo.api.request.TwilioAccessTokenRequest;
import io.sellavo.api.request.TwilioCompleteRoomRequest;
import io.sellavo.api.request.TwilioCreateRoomRequest;
import io.sellavo.api.request.UserEditRequest;
import io.sellavo.api.response.AddUpdateIntegrationResponse;
import io.sellavo.api.response.InfoOverview;
import io.sellavo.api.response.StatusResponse;
import io.sellavo.api.response.airspace.AdvisoriesResponse;
import io.sellavo.api.response.atlas.MapStylesResponse;
import io.sellavo.api.response.atlas.MapTilesetsResponse;
import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.api.response.user.LoadUserResponse;
import io.sellavo.api.response.user.SettingsResponse;
import io.sellavo.di.qualifier.Envelop;
import io.sellavo.flight_deck.util.LatLngBean;
import io.sellavo.flight_deck.util.LiveTelemetryBean;
import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;
import io.sellavo.vo.weather.Weather;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each Call returned here can be executed only once; clone it to send the same request again.
 */
public interface SellavoApiService {

    /**
     * Emits one LoginResponse on a 2xx reply or an HttpException error otherwise; loginUser near
     * the end posts to the same path with no body.
     */
    @POST("login")
    Single<LoginResponse>  login(@Body LoginRequest loginRequest);

    // Get all accounts that the logged in user is a part of
    @GET("account")
    Single<LoadAccountResponse> getCurrentUserAccounts();

    /**
     * No user id is sent, unlike getProfile and pilotStats, which name the user in the path.
     */
    @GET("user")
    Single<LoadUserResponse> getCurrentUserInfo();

    /**
     * Tagged Envelop like editUserSettings, the atlas calls except getMapboxStyleSpec, and
     * getWeather; the int id is turned into text for the path segment.
     */
    @Envelop
    @GET("user/{userId}/setting")
    Single<SettingsResponse> getUserSettings(@Path("userId") int userId);

    /**
     * PUT on the same path getUserSettings reads; the JsonObject body is sent exactly as the
     * caller built it, with no typed request class to check its fields.
     */
    @Envelop
    @PUT("user/{userId}/setting")
    Single<SettingsResponse> editUserSettings(@Path("userId") int userId, @Body JsonObject settings);

    // ACCOUNT
    //-----------------------------------------------------------
    @GET("account/{accountID}/users")
    Call<LoadTeamUsersResponse> loadTeamsOnThisAccount(@Path("accountID") String currentAccountId);

    /**
     * Takes both ids as String, unlike the int ids of the phone verification calls that share the
     * account/user path prefix.
     */
    @GET("account/{accountID}/user/{userID}")
    Single<UserInfoInsideAccountResponse> getUserInfoInsideAccount(@Path("accountID") String accountID, @Path("userID") String userID);

    /**
     * Completable discards any reply body and errors with HttpException on a non-2xx status; the
     * body parameter comes first, but Retrofit binds parameters by annotation, not position.
     */
    @PATCH("account/{accountID}")
    Completable editAccountBucket(@Body EditAccountBucketRequest editAccountBucketRequest, @Path("accountID") String accountID);


    //DRONE
    //-----------------------------------------------------------
    @GET("account/{accountId}/drone")
    Call<DroneListResponse> getDroneList(@Path("accountId") String accountId);

    /**
     * Expects a JSON array in reply even though one drone is sent; Gson conversion fails if the
     * server returns a single object instead.
     */
    @POST("account/{accountId}/drone")
    Call<List<AddDroneResponse>> addDrone(@Body AddDroneRequest addDroneRequest, @Path("accountId") String accountId);

    /**
     * Returns the raw ResponseBody unparsed, so the caller reads it and must close it to release
     * the connection.
     */
    @PATCH("account/{accountId}/drone/{droneId}")
    Call<ResponseBody> modifyDrone(@Body ModifyDroneRequest modifyDroneRequest, @Path("accountId") String accountId, @Path("droneId") String droneId);

    /**
     * A GET with no body: the account and drone ids in the path are the only input sent.
     */
    @GET("account/{accountId}/drone/{droneId}/airworthytoggle")
    Call<ResponseBody> toggleDroneAirWorthy(@Path("accountId") String accountId, @Path("droneId") String droneId);

    // BATTERY
    //-----------------------------------------------------------
    @GET("account/{accountId}/battery")
    Call<BatteryListResponse> getBatteryList(@Path("accountId") String accountId);

    /**
     * Same array-shaped reply as addDrone; a single-object reply fails Gson conversion.
     */
    @POST("account/{accountId}/battery")
    Call<List<AddBatteryResponse>> addBattery(@Body AddBatteryRequest addBatteryRequest, @Path("accountId") String accountId);

    /**
     * Raw ResponseBody reply, as with modifyDrone; the caller must close it.
     */
    @PATCH("account/{accountId}/battery/{batteryId}")
    Call<ResponseBody> modifyBattery(@Body ModifyBatteryRequest modifyBatteryRequest, @Path("accountId") String accountId, @Path("batteryId") String batteryId);


    // LOCATION
    //-----------------------------------------------------------
    @GET("account/{accountId}/location-fast")
    Call<LocationListResponse> getLocationList(@Path("accountId") String accountId);

    /**
     * Posts to location, while the list is read from location-fast; the reply must be a JSON
     * array.
     */
    @POST("account/{accountId}/location")
    Call<List<AddLocationResponse>> addLocation(@Body AddLocationRequest addLocationRequest, @Path("accountId") String accountId);

    /**
     * PATCH on one location by id; the raw reply body is left for the caller to read and close.
     */
    @PATCH("account/{accountId}/location/{locationId}")
    Call<ResponseBody> modifyLocation(@Body ModifyLocationRequest modifyLocationRequest, @Path("accountId") String accountId, @Path("locationId") String locationId);

    // DOCUMENTS
    //-----------------------------------------------------------
    @GET("account/{accountId}/documents")
    Call<DocumentResponse> getDocuments(@Path("accountId") String accountId);


    // ATLAS
    //-----------------------------------------------------------
    @Envelop
    @POST("account/{accountId}/atlas/advisories")
    Observable<AdvisoriesResponse> getAdvisories(
        @Path("accountId") int accountId,
        @Body JsonObject advisoryObject
    );

    /**
     * Takes no account id, unlike getMapbox and getMapboxStyleSpec, so the same tilesets are
     * requested for any account.
     */
    @Envelop
    @GET("atlas/map-tilesets")
    LiveData<ApiResponse<MapTilesetsResponse>> getMapTilesets();

    /**
     * Same shape as getMapTilesets: no parameters, LiveData result, Envelop tag.
     */
    @Envelop
    @GET("atlas/map-styles")
    LiveData<ApiResponse<MapStylesResponse>> getMapStyles();

    /**
     * The int account id is the only input; the reply is parsed into MapboxResponse.
     */
    @Envelop
    @GET("account/{accountId}/atlas/mapbox")
    LiveData<ApiResponse<MapboxResponse>> getMapbox(
            @Path("accountId") int accountId
    );

    /**
     * Query values are URL-encoded by Retrofit and a null style or sources is left out of the
     * query string; the reply stays an untyped JsonObject and this call carries no Envelop tag.
     */
    @GET("account/{accountId}/atlas/mapbox/style-spec")
    LiveData<ApiResponse<JsonObject>> getMapboxStyleSpec(
            @Path("accountId") int accountId,
            @Query("style") String style,
            @Query("sources") String sources
    );


    // DOCUMENTS CHECKLIST
    //-----------------------------------------------------------
    @GET("account/{accountId}/checklist")
    Call<ChecklistsResponse> getChecklistLists(@Path("accountId") String accountId);

    /**
     * Expects a JSON array in reply, like the other add calls.
     */
    @POST("account/{accountId}/checklist")
    Call<List<AddChecklistResponse>> addChecklist(@Body AddChecklistRequest addChecklistRequest, @Path("accountId") String accountId);


    /**
     * Posts a completion for the checklist named in the path; the reply is raw and must be closed
     * by the caller.
     */
    @POST("account/{accountId}/checklist/{checklistId}/complete")
    Call<ResponseBody> logCompletedChecklist(@Body LogCompletedChecklistRequest logCompletedChecklistRequest, @Path("accountId") String accountId, @Path("checklistId") String checklistId);

    /**
     * Reads completions for the whole account; no checklist id is sent.
     */
    @GET("account/{accountId}/checklistcompletion")
    Call<CompletedChecklistResponse> getCompletedChecklist(@Path("accountId") String accountId);

    /**
     * PATCH on one checklist by id, returning the raw body as modifyDrone does.
     */
    @PATCH("account/{accountId}/checklist/{checklistId}")
    Call<ResponseBody> modifyChecklist(@Body ModifyChecklistRequest modifyChecklistRequest, @Path("accountId") String accountId, @Path("checklistId") String checklistId);

    // FLIGHTS
    //-----------------------------------------------------------
    @GET("account/{accountId}/fastflight")
    Call<FlightLogsResponse> getFlightLogs(@Path("accountId") String accountId);

    /**
     * Overload of getFlightLogs that hits flight/indexpages; Retrofit sends the page argument
     * under the query name offset, so getFlightLogs("7", 20, 2) requests
     * account/7/flight/indexpages?limit=20&offset=2.
     */
    @GET("account/{accountId}/flight/indexpages")
    Call<FlightLogsResponse> getFlightLogs(@Path("accountId") String accountId, @Query("limit") int limit, @Query("offset") int page);

    /**
     * Lists missions for the account in the path; no paging parameters are sent.
     */
    @GET("account/{accountId}/mission")
    Call<MissionResponse> getMissions(@Path("accountId") String accountId);

    // Flight stats
    @GET("account/{accountId}/flightsummary")
    Call<FlightSummaryResponse> getFlightSummary(@Path("accountId") String accountId);

    /**
     * Posts with no body to account/{accountId}/jsonflight, the same path as logAFlight and
     * startTelemetry, so only the account id and the missing body set it apart.
     */
    @POST("account/{accountId}/jsonflight")
    Call<ResponseBody> getFlightDetail(@Path("accountId") String accountId);

    // LOG A FLIGHT DATA
    //-----------------------------------------------------------
    @POST("account/{accountId}/jsonflight")
    Call<ResponseBody> logAFlight(@Body LogFlightRequest logFlightRequest, @Path("accountId") String accountId);

    /**
     * Unlike the other modify calls, parses the reply into ModifiedFlightLogResponse instead of
     * returning raw bytes.
     */
    @PATCH("account/{accountId}/jsonflight/{flightId}")
    Call<ModifiedFlightLogResponse> modifyFlightLog(@Body ModifyFlightLogRequest modifyFlightLogRequest, @Path("accountId") String accountId, @Path("flightId") String flightId);

    /**
     * A GET naming the flight by id; the reply is raw and left to the caller.
     */
    @GET("account/{accountId}/flight/{flightId}/analyze")
    Call<ResponseBody> analyzeFlight(@Path("accountId") String accountId, @Path("flightId") String flightId);

    @Multipart
    @POST("account/{accountId}/flight/{flightId}/import-file")
    Call<ResponseBody> sendFullTelemetry(@Path("accountId") String accountId, @Path("flightId") String flightId, @Part("type") RequestBody type, @Part MultipartBody.Part body);


    /**
     * Same bodyless POST to jsonflight as getFlightDetail; the reply is raw.
     */
    @POST("account/{accountId}/jsonflight")
    Call<ResponseBody> startTelemetry(@Path("accountId") String accountId);

    // sending live telemetry
    @POST("account/{accountId}/liveflight/add")
    Call<ResponseBody> sendLiveTelemetry(@Body LiveTelemetryBean locationBean, @Path("accountId") String accountId);

    /**
     * Posts a LatLngBean body to liveflight, a path distinct from liveflight/add used by
     * sendLiveTelemetry and liveflight/end used by endAFlight.
     */
    @POST("account/{accountId}/liveflight")
    Call<ResponseBody> startSendingTelemetry(@Path("accountId") String accountId, @Body LatLngBean lat_lng_alt);

    /**
     * A GET with no body; the live flight id is the last path segment.
     */
    @GET("account/{accountId}/liveflight/end/{liveFlightId}")
    Call<ResponseBody> endAFlight(@Path("accountId") String accountId, @Path("liveFlightId") String liveFlightId);




    /**
     * K-INDEX FORECAST
     */
    @GET("onehourkpforecast")
    Call<KpForecastResponse> getKpForecast();

    /**
     * USER ENDPOINTS
     */

    @PATCH("user/{userID}")
    Call<ResponseBody> editUser(@Body UserEditRequest userEditRequest, @Path("userID") String currentLoggedInUserId);

    /**
     * Same PATCH path as editUser, but with an int id and a Completable that yields no reply body.
     */
    @PATCH("user/{userID}")
    Completable editUserCompletable(@Path("userID") int currentLoggedInUserId, @Body UserEditRequest userEditRequest);

    /**
     * Both coordinates share one path segment joined by a comma, so 51.5 and -0.12 give
     * setusertimezone/51.5,-0.12; Retrofit percent-encodes path values, but digits, minus and dot
     * pass unchanged.
     */
    @GET("setusertimezone/{latitude},{longitude}")
    Call<SetTimezoneResponse> setUserTimezone(@Path("latitude") String latitude, @Path("longitude") String longitude);


    /**
     * GET on the same user path getProfile reads, but parsed into PilotStatisticsResponse and
     * taking a String id.
     */
    @GET("user/{userID}")
    Call<PilotStatisticsResponse> pilotStats(@Path("userID") String currentLoggedInUserId);

    /**
     * Single emits one access token response or an HttpException; the account id goes into the
     * path as an int.
     */
    @POST("account/{accountId}/video-streaming/access-room")
    Single<TwilioAccessTokenResponse> getTwilioAccessToken(@Path("accountId") int accountId, @Body TwilioAccessTokenRequest twilioAccessTokenRequest);

    /**
     * No body is sent; the rooms listed are those of the path's account.
     */
    @GET("account/{accountId}/video-streaming/list-rooms")
    Single<TwilioGetRoomsResponse> getTwilioRooms(@Path("accountId") int accountId);

    /**
     * Posts the create request for the path's account and emits one parsed reply.
     */
    @POST("account/{accountId}/video-streaming/create-room")
    Single<TwilioCreateRoomResponse> createTwilioRoom(@Path("accountId") int accountId, @Body TwilioCreateRoomRequest twilioCreateRoomRequest);

    /**
     * Completable completes on a 2xx status and signals HttpException otherwise; no reply body is
     * parsed.
     */
    @POST("account/{accountId}/video-streaming/complete-room")
    Completable completeTwilioRoom(@Path("accountId") int accountId, @Body TwilioCompleteRoomRequest twilioCompleteRoomRequest);

    /**
     * Needs no ids; the path is fixed and the reply is parsed into InfoOverview.
     */
    @GET("info/overview")
    Single<InfoOverview> getInfoOverview();

    /**
     * Completable: success means any 2xx status, and the server's reply body is ignored.
     */
    @POST("register")
    Completable registerUser(@Body RegistrationRequest registrationRequest);

    /**
     * Latitude and longitude go in as strings under the query names lat and long; a null value
     * drops that parameter from the URL.
     */
    @Envelop
    @GET("nimbus/summary")
    LiveData<ApiResponse<Weather>> getWeather(@Query("lat") String latitude,
                                              @Query("long") String longitude);

    /**
     * Same user path as pilotStats, but with an int id and parsed as LoginResponse.
     */
    @GET("user/{userId}")
    Single<LoginResponse> getProfile(@Path("userId") int userId);

    /**
     * Completable, so only the status code reaches the caller; both ids are ints in the path.
     */
    @POST("account/{accountId}/user/{userId}/verifyphonenumber")
    Completable requestPhoneVerification(@Path("accountId") int accountId, @Path("userId") int userId, @Body RequestPhoneVerificationRequest requestPhoneVerificationRequest);

    /**
     * Shares the account/user prefix with requestPhoneVerification and, like it, reports only
     * success or HttpException.
     */
    @POST("account/{accountId}/user/{userId}/confirmcode")
    Completable submitPhoneVerificationCode(@Path("accountId") int accountId, @Path("userId") int userId, @Body SubmitPhoneVerificationCodeRequest submitPhoneVerificationCodeRequest);

    // INTEGRATIONS
    //    ----------------------------------------------------------------------------
    @GET("account/{accountId}/integration")
    LiveData<ApiResponse<List<Integration>>> getIntegrations(@Path("accountId") int accountId);

    /**
     * Fetches one integration by its int id, wrapped in LiveData<ApiResponse>.
     */
    @GET("account/{accountId}/integration/{integrationId}")
    LiveData<ApiResponse<Integration>> getIntegration(@Path("accountId") int accountId, @Path("integrationId") int integrationId);

    /**
     * Lists integration flights for the account; no paging or filter parameters are sent.
     */
    @GET("account/{accountId}/integration-flight")
    LiveData<ApiResponse<List<IntegrationFlight>>> getIntegrationFlights(@Path("accountId") int accountId);

    /**
     * Shares AddUpdateIntegrationRequest with updateIntegration: this posts to the collection,
     * while update patches one integration by id.
     */
    @POST("account/{accountId}/integration")
    Observable<AddUpdateIntegrationResponse> addIntegration(@Body AddUpdateIntegrationRequest addUpdateIntegrationRequest, @Path("accountId") int accountId);

    /**
     * PATCH on one integration; the reply is parsed into the same AddUpdateIntegrationResponse as
     * addIntegration.
     */
    @PATCH("account/{accountId}/integration/{integrationId}")
    Observable<AddUpdateIntegrationResponse> updateIntegration(@Body AddUpdateIntegrationRequest addUpdateIntegrationRequest, @Path("accountId") int accountId, @Path("integrationId") int integrationId);


    /**
     * Posts with no body; the reply is parsed into a StatusResponse.
     */
    @POST("account/{accountId}/integration/{integrationId}/sync")
    Observable<StatusResponse> syncIntegration(@Path("accountId") int accountId, @Path("integrationId") int integrationId);

    /**
     * The path segment is named flightId while the Java parameter is integrationFlightId; Retrofit
     * fills the URL by the annotation name.
     */
    @POST("account/{accountId}/integration-flight/{flightId}/reset")
    Observable<IntegrationFlight> resetIntegrationFlight(@Path("accountId") int accountId, @Path("flightId") int integrationFlightId);


    /**
     * Posts to login with no body and ignores any reply body, while login above sends a
     * LoginRequest to the same path.
     */
    @POST("login")
    Completable loginUser();

    // PURCHASES
    //----------------------------------------------------------------------------
    @POST("account/{accountId}/subscription/submit-receipt")
    Completable submitSubscriptionReceipt(@Path("accountId") int accountId, @Body JsonObject receipt);

}

/*
 * Keeps the signed-in user's session. It calls the remote API, stores the users and accounts that
 * come back in the local database through the DAO, and keeps user and account ids and the
 * signed-in flag in shared preferences. Login first puts a basic-auth header on the interceptor,
 * then fetches the user and the accounts and zips them into a Session, while fetchSession builds
 * the Session from stored rows instead. Every path that builds a Session goes through setSession,
 * which also resets the auth header, saves the ids and initializes the Firebase helper. The phone
 * verification, video room and live stream calls read ids from the cached session, so a session
 * must be set before they run.
 */
package io.sellavo.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenContext;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;

import io.sellavo.R;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.api.legacy.response.LoginResponse;
import io.sellavo.api.legacy.response.TwilioAccessTokenResponse;
import io.sellavo.api.legacy.response.TwilioGetRoomsResponse;
import io.sellavo.api.legacy.response.UserInfoInsideAccountResponse;
import io.sellavo.api.legacy.response.model.twilio.TwilioRoom;
import io.sellavo.api.legacy.util.ResponseParser;
import io.sellavo.api.request.EditAccountBucketRequest;
import io.sellavo.api.request.RegistrationRequest;
import io.sellavo.api.request.RequestPhoneVerificationRequest;
import io.sellavo.api.request.SubmitPhoneVerificationCodeRequest;
import io.sellavo.api.request.TwilioAccessTokenRequest;
import io.sellavo.api.request.TwilioCompleteRoomRequest;
import io.sellavo.api.request.TwilioCreateRoomRequest;
import io.sellavo.api.request.UserEditRequest;
import io.sellavo.api.response.InfoOverview;
import io.sellavo.api.response.user.SettingsResponse;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.data.OldDataCleanerHelper;
import io.sellavo.data.UserDao;
import io.sellavo.data.legacy.Unit;
import io.sellavo.di.qualifier.InterceptorAuth;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.exception.UserServiceException;
import io.sellavo.pojo.Session;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.IntercomUtil;
import io.sellavo.utils.SecUtils;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.utils.firebase.SellavoFirebase;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class UserRepository {
    /**
     * Keys that match Mapbox context ids by substring and label the parts of a place name in
     * getLocationStringFromLatLng.
     */
    private static final String PLACE = "place";
    private static final String REGION = "region";
    private static final String COUNTRY = "country";

    /**
     * Receives the result of editUserOnline: onSuccess gets a message to show the user, and
     * onFailure gets an exception whose message describes what went wrong.
     */
    public interface EditServiceCallback {
        void onSuccess(String msg);

        void onFailure(Exception msg);
    }

    private final SellavoDatabase database;
    private final RequestInterceptor interceptor;
    private final SellavoApiService service;
    private final UserDao userDao;
    private final SharedPreferences sp;
    private final SellavoFirebase sellavoFirebase;
    /**
     * Cached active session. It is null until setSession runs with a non-null value, and logout
     * sets it back to null. Most account-scoped calls read it directly, so a session must be set
     * before they are used.
     */
    @Nullable
    private Session currentSession;

    @Inject
    public UserRepository(SellavoDatabase database,
                          @InterceptorAuth RequestInterceptor interceptor,
                          @Sellavo SellavoApiService service,
                          UserDao userDao, SharedPreferences sp,
                          SellavoFirebase firebase) {
        this.database = database;
        this.interceptor = interceptor;
        this.service = service;
        this.userDao = userDao;
        this.sp = sp;
        this.sellavoFirebase = firebase;
    }

    /**
     * Returns the server's settings for the given user id and caches nothing locally.
     */
    public Single<SettingsResponse> getUserSettings(int userId) {
        return service.getUserSettings(userId);
    }

    /**
     * Sends the whole JSON object as the edit body and emits the SettingsResponse that the service
     * returns.
     */
    public Single<SettingsResponse> saveUserSettings(int userId, JsonObject json) {
        return service.editUserSettings(userId, json);
    }

    /**
     * Fetches the server profile for the user's id. Before storing it, the caller's first and last
     * names and the encrypted form of the given password are copied in, because setSession later
     * decrypts the stored password to rebuild the auth header.
     */
    public Observable<LoginResponse> getProfile(User user, String password) {
        return service.getProfile(user.getId())
                      .toObservable()
                      .subscribeOn(Schedulers.io())
                      .observeOn(Schedulers.io())
                      .doOnNext(response -> {
                          User profile = response.getUser();
                          profile.setFirstName(user.getFirstName());
                          profile.setLastName(user.getLastName());
                          profile.setPassword(SecUtils.encryptedPass(password));
                          userDao.insertUser(profile);
                      });
    }

    /**
     * Fetches and inserts most recent user/account model
     *
     * @param isInitial Since no accounts are set on first initialized
     */
    public Observable<InfoOverview> fetchUserInfo(boolean isInitial) {
        // Marks one returned account as current before storing the list. On the first fetch, index
        // 0 is marked. Otherwise the account whose id equals the id saved in preferences is
        // marked. Example: with accounts 7 and 9 and saved id 9, the second is marked, but with
        // isInitial true the first is marked anyway. If no id matches on a later fetch, no account
        // is marked.
        return fetchUserInfoSingle().toObservable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .doOnNext(response -> {
                                        User user = response.getUser();
                                        List<Account> accountList = response.getAccounts();
                                        for (int i = 0; i < accountList.size(); ++i) {
                                            Account account = accountList.get(i);
                                            if (isInitial && i == 0)
                                                account.setCurrent(true);
                                            else if (!isInitial && getCurrentAccountId() == account.getId())
                                                account.setCurrent(true);
                                        }
                                        userDao.insertAccounts(accountList);
                                        Timber.d("fetchInfoOverview doOnNext");
                                    });
    }

    /**
     * Plain server call with no side effects; fetchUserInfo wraps it to store the accounts.
     */
    public Single<InfoOverview> fetchUserInfoSingle() {
        return service.getInfoOverview();
    }


    /**
     * The fields go into the request exactly as given.
     */
    public Completable registerNewUserCompletable(String firstName, String lastName, String phone,
                                                  String email, String password, String passwordConfirmation) {
        RegistrationRequest request = new RegistrationRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setPhone(phone);
        request.setEmail(email);
        request.setPassword(password);
        request.setPasswordConfirmation(passwordConfirmation);
        return service.registerUser(request);
    }

    /**
     * The basic-auth header has to be set before the login call, because loginUser takes no
     * credentials as arguments. On success the user and the accounts are pulled and cached as the
     * session.
     */
    public Single<Session> loginUser(String email, String password) {
        setAuthHeader(email, password);

        return service.loginUser()
                      .andThen(pullCurrentSession(password));
    }

    /**
     * Runs the user request and the account request and combines their results once both succeed.
     * If either one fails, no session is set.
     */
    private Single<Session> pullCurrentSession(String password) {
        return pullCurrentUserInfo(password)
                .zipWith(
                        pullCurrentAccounts(),
                        (user, account) -> {
                            Session session = new Session(user, account);
                            setSession(session);
                            return session;
                        }
                );
    }

    public Single<User> pullCurrentUserInfo(String password) {
        return service.getCurrentUserInfo()
                      .map(userResponse -> {
                          User user = userResponse.getUser();
                          // The given password is stored encrypted on the user so that setSession
                          // can decrypt it later for the auth header.
                          user.setPassword(SecUtils.encryptedPass(password));
                          userDao.insertUser(user);
                          return user;
                      });
    }

    private Single<Account> pullCurrentAccounts() {
        return service.getCurrentUserAccounts()
                      .map(accountsResponse -> {
                          List<Account> accounts = accountsResponse.getAccountList();

                          // Picks the account the user viewed last, using the id saved in
                          // preferences, and falls back to index 0 when no id matches. Example:
                          // saved id 12 with accounts 5 and 12 gives pos 1, and saved id -1 after
                          // clearAuth gives pos 0. An empty list makes get(pos) throw, which fails
                          // the Single.
                          int pos = 0;
                          int previouslyViewedAccount = SettingsUtils.getAccountId(sp);

                          for (int i = 0; i < accounts.size(); ++i) {
                              if (accounts.get(i).getId() == previouslyViewedAccount)
                                  pos = i;
                          }
                          accounts.get(pos).setCurrent(true);
                          userDao.insertAccounts(accounts);
                          return accounts.get(pos);
                      });
    }

    /**
     * Fetch user session information.
     */
    public Observable<Session> fetchSession() {
        // Builds the session from the stored session user and account. Each source is a Single
        // turned into an Observable, so combineLatest emits once, and that emission also marks the
        // app as initialized in preferences.
        return Observable.combineLatest(fetchUser(), fetchAccount(),
                                        (user, account) -> {
                                            Session session = new Session(user, account);
                                            setSession(session);
                                            SettingsUtils.setAppInitialized(sp, true);
                                            return session;
                                        })
                         .subscribeOn(Schedulers.io());
    }

    /**
     * Reads from the local database only.
     */
    public Single<Integer> fetchNumberOfAccounts() {
        return userDao.getNumberOfAccounts();
    }

    public Single<List<Account>> fetchAllAccounts() {
        return userDao.getUserAccounts();
    }

    /**
     * Same as fetchSession, but returned as a Single and without setting the initialized flag.
     */
    public Single<Session> fetchSessionSingle() {
        return fetchUserSingle()
                .zipWith(fetchAccountSingle(),
                        (user, account) -> {
                            Session session = new Session(user, account);
                            setSession(session);
                            return session;
                        });
    }

    public Session getCurrentSession() {
        // A session counts as valid only when validateSession returns exactly the string
        // session_valid. Otherwise the auth header and saved ids are cleared and the reason is
        // reported, but the session, which may be null, is still returned.
        if (currentSession == null || !currentSession.validateSession().equals("session_valid")) {
            //currentSession user/account was null, app has no user, clear any interceptor auth header
            clearAuth();
            ErrorUtils.handleOnInvalidSession(currentSession == null ? "No current Session" : currentSession.validateSession());
        }
        return currentSession;
    }

    /**
     * Set {@link UserRepository#currentSession} to a new Session. If the new Session is not null,
     * set corresponding auth info to interceptor.
     *
     * @param session new Session
     */
    private void setSession(@Nullable Session session) {
        currentSession = session;
        if (currentSession != null) {
            // Rebuilds the auth header from the stored user's email and decrypted password, so
            // requests made after a session is restored from storage are authenticated without a
            // new login.
            setAuthHeader(currentSession.getUser().getEmail(),
                    SecUtils.decryptedPass(currentSession.getUser().getPassword()));

            if(hasFeature("Support.Chat"))
                IntercomUtil.registerUser(currentSession.getUser());

            // getCurrentUserId, getCurrentAccountId and pullCurrentAccounts read these saved ids
            // back; clearAuth resets them to -1.
            SettingsUtils.setUserId(sp, currentSession.getUser().getId());
            SettingsUtils.setAccountId(sp, currentSession.getAccount().getId());
            setSignedIn();
            sellavoFirebase.init(session);
        }

    }

    /**
     * Credentials.basic encodes email:password as an HTTP Basic header value, which is stored on
     * the interceptor.
     */
    private void setAuthHeader(String email, String password) {
        interceptor.setAuthValue(Credentials.basic(email, password));
    }

    /**
     * -1 marks that no user or account is saved. The signed-in flag is left unchanged.
     */
    public void clearAuth() {
        SettingsUtils.setUserId(sp, -1);
        SettingsUtils.setAccountId(sp, -1);
        interceptor.clearAuthValue();
    }


    private Observable<User> fetchUser() {
        return userDao.fetchSessionUser()
                .toObservable();
    }

    private Single<User> fetchUserSingle() {
        return userDao.fetchSessionUser();
    }

    private Observable<Account> fetchAccount() {
        return userDao.fetchSessionAccount()
                      .toObservable();
    }

    private Single<Account> fetchAccountSingle() {
        return userDao.fetchSessionAccount();
    }

    public boolean hasFeature(String featureString) {
        return FeatureUtils.hasFeature(this, featureString);
    }

    public boolean isSignedIn() {
        return SettingsUtils.isSignedIn(sp);
    }

    /**
     * Synchronous DAO read, so it blocks the calling thread.
     */
    public Account getAccountById(int accountId) {
        return userDao.getAccountById(accountId);
    }

    public int getCurrentAccountId() {
        return SettingsUtils.getAccountId(sp);
    }

    public int getCurrentUserId() {
        return SettingsUtils.getUserId(sp);
    }

    /**
     * The account is written on a new thread and the method returns at once. If the account is
     * current, the cached session is updated right away, so the session in memory can be ahead of
     * the database for a short time.
     */
    public void updateAccount(Account account) {
        new Thread(() -> userDao.insertAccount(account))
                .start();
        if (account.isCurrent())
            currentSession.setAccount(account);
    }

    public void updateCurrentUser(User user) {
        userDao.insertUser(user);
    }

    @SuppressLint("CheckResult")
    public User getCurrentUser() {
        // Reads the cached session directly, without the validation that getCurrentSession
        // performs.
        return currentSession.getUser();
    }

    @SuppressLint("CheckResult")
    public Account getCurrentAccount() {
        return currentSession.getAccount();
    }

    /**
     * Always returns Fahrenheit, imperial lengths and decimal-degree coordinates, whatever the
     * user's or account's settings are.
     */
    public Unit getPreferredUnit() {
        return new Unit(Unit.Degrees.FAHRENHEIT, Unit.LengthSettings.IMPERIAL, Unit.Coordinates.DECIMAL_DEGREES);
    }

    public void logoutSellavo(Context context) {

        // The header is cleared first, on the calling thread. Clearing the tables runs on its own
        // thread so the caller is not blocked. setSession(null) only resets the cached session,
        // because its other steps run only for a non-null session.
        interceptor.clearAuthValue();
        new Thread(() -> {
            database.clearAllTables();
            setSession(null);
        }).start();
        clearAllSharedPreferenceFiles(context);
        IntercomUtil.logoutUser();
        new OldDataCleanerHelper().clearAll();
    }


    @SuppressLint("ApplySharedPref")
    private void clearAllSharedPreferenceFiles(Context context) {

        // The parent of getFilesDir is the app's data directory, and its shared_prefs folder holds
        // one XML file per preferences name. Each name is the file name with .xml removed.
        String packageName = context.getFilesDir().getParent();
        File shared_prefs = new File(packageName + "/shared_prefs/");
        String[] sharedPrefsArray = shared_prefs.list();

        for (String aSharedPrefsArray : sharedPrefsArray) {
            // commit is used instead of apply so that each clear is written to disk before the
            // files are deleted below.
            context.getSharedPreferences(aSharedPrefsArray.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
        try {
            //Wait before deleting the cleared shared prefs files
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        // Removes each cleared file from disk; a failed delete is ignored.
        for (String aSharedPrefsArray : sharedPrefsArray) {
            //noinspection ResultOfMethodCallIgnored
            new File(shared_prefs, aSharedPrefsArray).delete();
        }
    }

    public void setSignedIn() {
        SettingsUtils.setSignedIn(sp, true);
    }

    /**
     * Edit user information on the server and <b>if successful</b>, insert new user into database
     * using the same password.
     *
     * @param user new user information
     * @return Single that emits User corresponding to new user information
     */
    public Single<User> editUser(User user) {
        // Sends the name, phone and Faa107 fields. On success the user is read back from the
        // server with the stored password decrypted, so the row stored again keeps the same
        // password.
        UserEditRequest userEditRequest = new UserEditRequest();
        userEditRequest.setFirstName(user.getFirstName());
        userEditRequest.setLastName(user.getLastName());
        userEditRequest.setPhoneNumber(user.getPhone());
        userEditRequest.setFaa107Number(user.getFaa107Number());
        userEditRequest.setFaa107Issued(user.getFaa107issued());
        return service.editUserCompletable(user.getId(), userEditRequest)
                .andThen(pullCurrentUserInfo(SecUtils.decryptedPass(user.getPassword())));
    }

    @SuppressLint("CheckResult")
    public void editUserOnline(User user, EditServiceCallback callback) {
        // Unlike editUser, this does not send the phone number, stores nothing locally, and
        // reports to the callback instead of returning a stream.
        UserEditRequest userEditRequest = new UserEditRequest();
        userEditRequest.setFirstName(user.getFirstName());
        userEditRequest.setLastName(user.getLastName());
        userEditRequest.setFaa107Number(user.getFaa107Number());
        userEditRequest.setFaa107Issued(user.getFaa107issued());
        service.editUser(userEditRequest, String.valueOf(user.getId()))
               .enqueue(new Callback<ResponseBody>() {
                   @Override
                   public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                       // Any status not checked here gets the server-error message.
                       ResponseParser parser = new ResponseParser<>(response);
                       if (parser.isOk())
                           callback.onSuccess("User information successfully changed!");
                       else if (parser.isNotFound())
                           callback.onFailure(new Exception("404 Endpoint Not Found"));
                       else if (parser.isBadRequest())
                           callback.onFailure(new Exception("Bad Request."));
                       else
                           callback.onFailure(new Exception("Something went wrong, please try again later."));
                   }

                   @Override
                   public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                       // An UnknownHostException or one of its subclasses gets the first message;
                       // any other failure gets the second.
                       String message = UnknownHostException.class.isAssignableFrom(t.getClass())
                               ? "Failed to updateStyle user information"
                               : "Unable to edit user.";
                       UserServiceException exception = new UserServiceException(message);
                       callback.onFailure(exception);
                   }
               });
    }

    /***
     * Tries to update the account bucket on sellavo, retrying up to 3 times
     * @param bucketName bucket to be saved
     */
    public void scheduleAccountBucketUpdate(String bucketName) {
        // Fire-and-forget. retry(3) subscribes again up to three times after the first failure, so
        // there are at most four attempts, and the last error is only logged.
        editAccountBucket(bucketName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3)
                .subscribe(() -> {
                }, throwable -> Timber.e(throwable));
    }

    private Completable editAccountBucket(String bucketName) {

        EditAccountBucketRequest request = new EditAccountBucketRequest(bucketName);
        // The account id is read from the cached session when the Completable is built, that is
        // when scheduleAccountBucketUpdate is called, so every retry uses the same id.
        return service.editAccountBucket(request, String.valueOf(currentSession.getAccount().getId()));
    }

    public Completable requestPhoneVerification() {
        // The field is read into a local once so that the phone number and both ids all come from
        // the same session.
        Session currentSession = this.currentSession;
        RequestPhoneVerificationRequest request = new RequestPhoneVerificationRequest(currentSession.getUser()
                                                                                                    .getPhone());
        return service.requestPhoneVerification(currentSession.getAccount()
                                                              .getId(), currentSession.getUser()
                                                                                      .getId(), request);
    }

    public Completable submitPhoneVerificationCode(String code) {
        Session currentSession = this.currentSession;

        SubmitPhoneVerificationCodeRequest request = new SubmitPhoneVerificationCodeRequest(code);
        return service.submitPhoneVerificationCode(currentSession.getAccount()
                                                                 .getId(), currentSession.getUser()
                                                                                         .getId(), request);
    }

    /**
     * Requests an access token scoped to the current account for the video room with the given
     * name.
     */
    public Single<TwilioAccessTokenResponse> accessTwilioRoom(String roomName) {
        Session currentSession = this.currentSession;
        return service.getTwilioAccessToken(currentSession.getAccount()
                                                          .getId(), new TwilioAccessTokenRequest(roomName));
    }

    public Single<TwilioAccessTokenResponse> createAndAccessTwilioRoom(int quality, Location location) {
        Session currentSession = this.currentSession;

        int accountId = currentSession.getAccount()
                                      .getId();
        // The stream quality is sent as a string. The access token is requested for the room name
        // that the server returns, not for a name chosen here.
        TwilioCreateRoomRequest createRoomRequest = new TwilioCreateRoomRequest(String.valueOf(quality),
                location.getLatitude(), location.getLongitude());
        return service.createTwilioRoom(accountId, createRoomRequest)
                      .flatMap(response -> accessTwilioRoom(response.getName()));
    }

    /**
     * Asks the server to complete the named room under the current account.
     */
    public Completable completeTwilioRoom(String roomName) {
        Session currentSession = this.currentSession;

        int accountId = currentSession.getAccount()
                                      .getId();
        TwilioCompleteRoomRequest completeRoomRequest = new TwilioCompleteRoomRequest(roomName);
        return service.completeTwilioRoom(accountId, completeRoomRequest);
    }

    /**
     * Turns the room list into one LiveStream per room. flatMapSingle runs the lookups
     * concurrently, so streams can arrive in a different order from the rooms, and one failed
     * lookup ends the whole stream with an error.
     */
    public Observable<LiveStream> getLiveStreams() {
        return getTwilioRooms()
                .flatMapObservable(Observable::fromIterable)
                .flatMapSingle(this::getLiveStreamFromTwilioRoom);
    }

    /**
     * Reads the account id from the cached session and unwraps the room list from the response.
     */
    public Single<List<TwilioRoom>> getTwilioRooms() {
        Session currentSession = this.currentSession;
        return service.getTwilioRooms(currentSession.getAccount()
                                                    .getId())
                      .map(TwilioGetRoomsResponse::getRooms);
    }

    private Single<LiveStream> getLiveStreamFromTwilioRoom(TwilioRoom twilioRoom) {
        // Pairs the user looked up by the room metadata's user id with a readable location. Both
        // lookups must succeed for a LiveStream to be produced.
        return getUserInfoInsideAccount(twilioRoom.getTwilioMetaData()
                                                  .getUserId())
                .zipWith(getLocationStringFromLatLng(twilioRoom.getTwilioMetaData()
                                                               .getLatitude(),
                        twilioRoom.getTwilioMetaData()
                                  .getLongitude()),
                        (user, s) -> new LiveStream(twilioRoom, user, s));
    }

    /**
     * The account id is sent as a string together with the given user id, and only the user is
     * kept from the response.
     */
    public Single<User> getUserInfoInsideAccount(String sellavoUserId) {
        Session currentSession = this.currentSession;

        return service.getUserInfoInsideAccount(String.valueOf(currentSession.getAccount().getId()), sellavoUserId)
                .map(UserInfoInsideAccountResponse::getUser);
    }

    private Single<String> getLocationStringFromLatLng(double latitude, double longitude) {
        String locationString;
        // Latitude and longitude both exactly 0 are treated as no location, so the localized
        // unavailable text is returned without a network call.
        if (latitude == 0 && longitude == 0) {
            locationString = SellavoApplication.getInstance()
                                                 .getString(R.string.location_unavailable);
            return Single.just(locationString);
        }
        // The token and the base URL come from system properties, with fixed defaults when they
        // are unset. Point.fromLngLat takes longitude first, which is why the arguments are
        // swapped below.
        String accessToken = System.getProperty("sellavo.mapbox.token", "YOUR_MAPBOX_ACCESS_TOKEN");
        MapboxGeocoding geocoding = MapboxGeocoding.builder()
                                                   .baseUrl(System.getProperty("sellavo.geocoding.url", "https://api.mapbox.com"))
                                                   .accessToken(accessToken)
                                                   .query(Point.fromLngLat(longitude, latitude))
                                                   .geocodingTypes("address")
                                                   .build();
        // Single.create wraps the geocoding callback, and each call ends in exactly one onSuccess
        // or onError.
        return Single.create(emitter -> geocoding.enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeocodingResponse> call, @NonNull Response<GeocodingResponse> response) {
                // A response without a body fails with No Response, and a body with no features
                // fails with No results. Only the first feature is used.
                if (response.body() != null) {
                    List<CarmenFeature> results = response.body()
                                                          .features();
                    if (results.size() > 0) {
                        CarmenFeature feature = results.get(0);
                        Map<String, String> contextMap = new HashMap<>();
                        List<CarmenContext> contexts = feature.context();
                        if (contexts != null) {
                            for (CarmenContext con : contexts) {
                                String id = con.id();
                                if (id != null) {
                                    // Each context entry is checked for place, then region, then
                                    // country, and only the first match counts. A later entry of
                                    // the same kind overwrites an earlier one in the map.
                                    if (id.contains(PLACE)) {
                                        contextMap.put(PLACE, con.text());
                                    } else if (id.contains(REGION)) {
                                        contextMap.put(REGION, con.text());
                                    } else if (id.contains(COUNTRY))
                                        contextMap.put(COUNTRY, con.text());
                                }
                            }
                        }
                        boolean hasPlace = contextMap.containsKey(PLACE);
                        boolean hasRegion = contextMap.containsKey(REGION);
                        boolean hasCountry = contextMap.containsKey(COUNTRY);
                        StringBuilder builder = new StringBuilder();
                        // Produces place and region, and uses country only when there is no
                        // region. Example: place Austin, region Texas gives "Austin, Texas". Place
                        // Lyon with only a country France gives "Lyon, France". Region alone gives
                        // just the region, with no comma.
                        if (hasPlace)
                            builder.append(contextMap.get(PLACE));
                        if (hasRegion) {
                            if (hasPlace)
                                builder.append(", ");
                            builder.append(contextMap.get(REGION));
                        }
                        if (hasCountry && !hasRegion) {
                            if (hasPlace)
                                builder.append(", ");
                            builder.append(contextMap.get(COUNTRY));
                        }

                        // Can be an empty string when the feature has no place, region or country
                        // context.
                        emitter.onSuccess(builder.toString());
                    } else
                        emitter.onError(new Throwable("No results."));
                } else
                    emitter.onError(new Throwable("No Response."));
            }

            @Override
            public void onFailure(@NonNull Call<GeocodingResponse> call, @NonNull Throwable throwable) {
                // Transport errors are passed on unchanged.
                emitter.onError(throwable);
            }
        }));
    }
}

/*
 * Builds the app-wide networking, storage and helper objects. One Gson instance feeds every
 * Retrofit converter. There are two OkHttp clients: a basic one with timeouts and logging, used
 * for the weather, DJI-proxy and Airmap services, and an authenticated one for the app's own API
 * that adds a connectivity check, a request interceptor and an OkHttp authenticator. The Room
 * database, its DAOs, SharedPreferences and the live-data sources are singletons tied to the
 * Application. WeatherUtils and DashWidgetUtils are created anew for each injection.
 */
package io.sellavo.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import io.sellavo.api.AirmapApiService;
import io.sellavo.api.ConnectivityInterceptor;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.RequestAuthenticator;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.api.config.DarkSkyApiService;
import io.sellavo.api.config.DjiProxyApiService;
import io.sellavo.api.config.GsonUTCdateAdapter;
import io.sellavo.api.utils.EnvelopConverterFactory;
import io.sellavo.api.utils.NullOnEmptyConverterFactory;
import io.sellavo.api.utils.SingleToArrayTypeAdapter;
import io.sellavo.data.AirspaceDao;
import io.sellavo.data.AtlasMapboxStateDao;
import io.sellavo.data.ForecastDao;
import io.sellavo.data.IntegrationDao;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.data.MigrationHelper;
import io.sellavo.data.UserDao;
import io.sellavo.di.qualifier.Airmap;
import io.sellavo.di.qualifier.Authenticator;
import io.sellavo.di.qualifier.DarkSky;
import io.sellavo.di.qualifier.DjiProxy;
import io.sellavo.di.qualifier.InterceptorAuth;
import io.sellavo.di.qualifier.InterceptorConnection;
import io.sellavo.di.qualifier.InterceptorLog;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.di.qualifier.OkHttpAuth;
import io.sellavo.di.qualifier.OkHttpBasic;
import io.sellavo.ui.LocationLiveData;
import io.sellavo.ui.NetworkLiveData;
import io.sellavo.utils.DashWidgetUtils;
import io.sellavo.utils.LiveDataCallAdapterFactory;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.utils.firebase.SellavoFirebase;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Including ViewModelModule pulls its bindings into the root component along with the providers
 * below.
 */
@dagger.Module(includes = {ViewModelModule.class})
class AppModule {

    @Singleton
    @Provides
    Gson provideGson() {
        // Gson consults user-registered adapters before its built-in date handling, so
        // java.util.Date fields go through GsonUTCdateAdapter; the pattern set below configures
        // Gson's built-in date adapters only.
        return new GsonBuilder()
                .registerTypeAdapterFactory(SingleToArrayTypeAdapter.FACTORY)
                .registerTypeAdapter(Date.class, new GsonUTCdateAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }

    @Singleton
    @Provides
    @InterceptorLog
    Interceptor provideLoggingInterceptor() {
        // At level NONE the interceptor sits in both clients' chains but logs nothing; raising the
        // level here turns logging on for every request of both clients.
        return new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Singleton
    @Provides
    @InterceptorConnection
    ConnectivityInterceptor provideConnectivityInterceptor(Application app) {
        // Built from the Application bound in AppComponent's builder.
        return new ConnectivityInterceptor(app);
    }

    @Singleton
    @Provides
    @InterceptorAuth
    RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor();
    }

    @Singleton
    @Provides
    @Authenticator
    RequestAuthenticator provideRequestAuthenticator(@InterceptorAuth RequestInterceptor requestInterceptor, Application app, SharedPreferences sp) {
        // The authenticator receives the same singleton RequestInterceptor that the auth client
        // adds to its chain, so both work on one shared instance.
        return new RequestAuthenticator(requestInterceptor, app, sp);
    }

    @Singleton
    @Provides
    @OkHttpBasic
    OkHttpClient provideOkHttpClientBasic(@InterceptorLog Interceptor loggingInterceptor) {
        // Timeouts are 10 seconds to connect, 30 to read and 15 to write; the auth client below
        // uses the same values.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        return httpClient.build();
    }

    @Singleton
    @Provides
    @OkHttpAuth
    OkHttpClient provideOkHttpClientAuth(@InterceptorConnection ConnectivityInterceptor connectivityInterceptor,
                                         @InterceptorLog Interceptor loggingInterceptor,
                                         @InterceptorAuth RequestInterceptor requestInterceptor,
                                         @Authenticator RequestAuthenticator requestAuthenticator) {
        // Application interceptors run in the order they are added, so a request passes the
        // connectivity check first, then RequestInterceptor, and the logger runs last, seeing the
        // request as the earlier interceptors left it. The authenticator is not part of this
        // chain; OkHttp calls it when a response demands authentication.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(connectivityInterceptor)
                .authenticator(requestAuthenticator)
                .addInterceptor(requestInterceptor)
                .addInterceptor(loggingInterceptor);
        return httpClient.build();
    }

    @Singleton
    @Provides
    @Sellavo
    SellavoApiService provideSellavoApiService(@OkHttpAuth OkHttpClient okHttpClient, Gson gson) {
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        // The sellavo.api.url system property overrides the default base URL when it is set.
        // Retrofit tries converter factories in order, so NullOnEmptyConverterFactory gets each
        // body before the envelope converter that wraps Gson. Call adapters are likewise tried in
        // order, LiveData before RxJava2.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellavo.api.url", "https://app.dronedash.example/api/"))
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(new EnvelopConverterFactory(gsonConverterFactory))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(SellavoApiService.class);
    }

    @Singleton
    @Provides
    @DarkSky
    DarkSkyApiService provideDarkSkyApiService(@OkHttpBasic OkHttpClient okHttpClient, Gson gson) {
        // This service uses the basic client without auth, plain Gson conversion and only the
        // LiveData adapter, so its methods can return LiveData or Call but not RxJava types. The
        // sellavo.darksky.url property can override the base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellavo.darksky.url", "https://api.darksky.net/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .client(okHttpClient)
                .build();
        return retrofit.create(DarkSkyApiService.class);
    }

    @Singleton
    @Provides
    @DjiProxy
    DjiProxyApiService provideDjiProxyApiService(@OkHttpBasic OkHttpClient okHttpClient, Gson gson) {
        // Uses the basic client with plain Gson and both the LiveData and RxJava2 adapters; the
        // sellavo.djiproxy.url property overrides the base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellavo.djiproxy.url", "https://proxy.dronedash.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(DjiProxyApiService.class);
    }

    @Singleton
    @Provides
    @Airmap
    AirmapApiService provideAirmapApiService(@OkHttpBasic OkHttpClient okHttpClient, Gson gson) {
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        // As with the main API, bodies pass through EnvelopConverterFactory around Gson, but there
        // is no NullOnEmptyConverterFactory in front, and the unauthenticated basic client is
        // used.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellavo.airmap.url", "https://api.airmap.io/"))
                .addConverterFactory(new EnvelopConverterFactory(gsonConverterFactory))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(AirmapApiService.class);
    }

    @Singleton
    @Provides
    SellavoDatabase provideDb(Application app) {
        // The registered MigrationHelper steps handle upgrades. fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, losing stored data, for any version change it
        // finds no migration path for. AUTOMATIC lets Room pick the journal mode for each device.
        return Room.databaseBuilder(app, SellavoDatabase.class, "kh.db")
                .fallbackToDestructiveMigration()
                .addMigrations(MigrationHelper.MIGRATION_1_2)
                .addMigrations(MigrationHelper.MIGRATION_2_3)
                .addMigrations(MigrationHelper.MIGRATION_3_4)
                .addMigrations(MigrationHelper.MIGRATION_4_5)
                .addMigrations(MigrationHelper.MIGRATION_5_6)
                .addMigrations(MigrationHelper.MIGRATION_6_7)
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                .build();
    }

    @Singleton
    @Provides
    IntegrationDao provideIntegrationDao(SellavoDatabase db) {
        // Each DAO comes from the one singleton database, and the singleton scope keeps a single
        // DAO object per app.
        return db.integrationDao();
    }

    @Singleton
    @Provides
    UserDao provideUserDao(SellavoDatabase db) {
        return db.userDao();
    }

    @Singleton
    @Provides
    ForecastDao provideWeatherDao(SellavoDatabase db) {
        return db.weatherDao();
    }

    @Singleton
    @Provides
    AirspaceDao provideAirspaceDao(SellavoDatabase db) {
        return db.airspaceDao();
    }

    @Singleton
    @Provides
    AtlasMapboxStateDao provideAtlasMapboxStateDao(SellavoDatabase db) {
        return db.atlasMapboxStateDao();
    }

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Application app) {
        // One private preferences file, shared by the authenticator, WeatherUtils and
        // DashWidgetUtils.
        return app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    LocationLiveData provideLocationLiveData(Application app) {
        // The singleton scope means every injection site observes the same location source.
        return new LocationLiveData(app);
    }

    @Singleton
    @Provides
    NetworkLiveData provideNetworkLiveData(Application app) {
        // Singleton, so all observers share one network-state source.
        return new NetworkLiveData(app);
    }

    // Unscoped, so each injection builds a new WeatherUtils, including the one handed to
    // DashWidgetUtils below.
    @Provides
    WeatherUtils provideWeatherUtils(Application app, SharedPreferences sp) {
        return new WeatherUtils(app, sp);
    }

    // Also unscoped; each instance gets its own fresh WeatherUtils but the shared
    // SharedPreferences.
    @Provides
    DashWidgetUtils provideDashWidgetUtils(Application app, SharedPreferences sp, WeatherUtils weatherUtils) {
        return new DashWidgetUtils(app, sp, weatherUtils);
    }

    @Singleton
    @Provides
    SellavoFirebase provideSellavoFirebase(Application app) {
        return new SellavoFirebase(app);
    }
}

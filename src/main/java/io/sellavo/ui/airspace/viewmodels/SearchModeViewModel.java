/*
 * Backs a place-search screen: typed text drives either a local coordinate parse or an
 * asynchronous Mapbox geocoding call, and results land in bindable observable lists. setSearchText
 * feeds onQueryChange, which cancels any pending request before starting another, and the Retrofit
 * callbacks then replace searchResults. Returning to DEFAULT clears the text, which also cancels
 * the pending request. Clicks are forwarded as ViewEvents through viewEventSubject. A chosen
 * feature is written to the places plugin's search-history database, whose entries come back
 * through setRecentSearches. The constructor must set placeOptions before buildGeocodingRequest
 * reads it.
 */
package io.sellavo.ui.airspace.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.DataRepository;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.entity.SearchHistoryEntity;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

import io.sellavo.BR;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.ui.ViewEvent;
import io.sellavo.utils.LocationUtils;
import io.sellavo.viewmodel.ObservableViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SearchModeViewModel extends ObservableViewModel implements Callback<GeocodingResponse> {
    /**
     * Values of SearchModeState held in state; setState treats only DEFAULT specially.
     */
    public static final int DEFAULT = 0;
    public static final int SEARCH = 1;
    public static final int SEARCHING = 2;

    /**
     * Set to DEFAULT in the constructor and exposed read-only through getState.
     */
    private MutableLiveData<Integer> state = new MutableLiveData<>();

    // Present search results from geocoding search
    private ObservableList<CarmenFeature> searchResults = new ObservableArrayList<>();
    // Present recent searches
    private ObservableList<CarmenFeature> recentSearches = new ObservableArrayList<>();
    /**
     * Formatted device location text, set through setCurrentLocation and bound as a property.
     */
    private String currentLocationString;
    /**
     * Raw query text, null until first set; both the clear-button visibility and the geocoding
     * query derive from it.
     */
    private String searchText;

    // Applications should pass an search/geocoding access token
    private MapboxGeocoding.Builder geocoderBuilder;

    // Place Options with styling and configuration details
    private PlaceOptions placeOptions;

    // The most recent geocoding request, cancelled when the query changes
    private MapboxGeocoding geocodingRequest;


    /**
     * Matches a latitude from -90 to 90 with an optional sign and up to six decimals, such as
     * 37.7749 or -90.000000; 90 may carry only zero decimals, so 90.5 fails.
     */
    private static final Pattern latitudePattern = Pattern.compile("^[-+]?(?:90(?:(?:\\.0{1,6})?)|(?:[0-9]|[1-8][0-9])(?:(?:\\.[0-9]{1,6})?))$");
    /**
     * Same shape for longitude: whole parts 0 to 179 may carry any decimals and 180 only zeros, so
     * 122.41 matches and 181 does not.
     */
    private static final Pattern longitudePattern = Pattern.compile("^[-+]?(?:180(?:(?:\\.0{1,6})?)|(?:[0-9]|[1-9][0-9]|1[0-7][0-9])(?:(?:\\.[0-9]{1,6})?))$");

    /**
     * Defines the possible search mode states
     */
    @IntDef({DEFAULT, SEARCH, SEARCHING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchModeState {
    }

    @Inject
    public SearchModeViewModel() {
        // placeOptions is assigned before buildGeocodingRequest, which reads its limit, proximity
        // and other settings.
        state.setValue(DEFAULT);
        placeOptions = PlaceOptions.builder()
                .backgroundColor(Color.parseColor("#EEEEEE"))
                .build(1);

        buildGeocodingRequest();
    }

    public void onCurrentLocationClicked(View view) {
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }

    public void onCancelClicked(View view) {
        setState(DEFAULT);
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }

    public void onClearClicked(View view) {
        setSearchText("");
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        this.onQueryChange(searchText);
        // Also refreshes isClearButtonVisible, which names searchText as its dependency.
        notifyPropertyChanged(BR.searchText);
    }

    @Bindable("searchText")
    public boolean isClearButtonVisible() {
        return !TextUtils.isEmpty(searchText);
    }

    @Bindable
    public LiveData<Integer> getState() {
        return state;
    }

    public void setState(@SearchModeState int state) {
        // Leaving for DEFAULT empties the query, which cancels any in-flight geocoding call;
        // searchResults keep their current contents.
        if (state == DEFAULT) {
            setSearchText("");
        }

        this.state.setValue(state);
    }

    @Bindable
    public String getCurrentLocationString() {
        return currentLocationString;
    }

    public void setCurrentLocationString(String currentLocationString) {
        this.currentLocationString = currentLocationString;
        notifyPropertyChanged(BR.currentLocationString);
    }

    public void setCurrentLocation(Location currentLocation) {
        setCurrentLocationString(LocationUtils.formatLocationLatLong(SellavoApplication.getInstance(), currentLocation));
    }

    @Bindable
    public ObservableList<CarmenFeature> getSearchResults() {
        return searchResults;
    }

    /**
     * Replaces the contents in place, so bound views observing this same list instance see the
     * change.
     */
    public void setSearchResults(List<CarmenFeature> searchResults) {
        this.searchResults.clear();
        this.searchResults.addAll(searchResults);
    }

    @Bindable
    public ObservableList<CarmenFeature> getRecentSearches() {
        return recentSearches;
    }

    public void setRecentSearches(List<SearchHistoryEntity> recentSearches) {
        List<CarmenFeature> resultList = new ArrayList<>();

        // Displays the most recent searches to the user
        if (recentSearches != null) {
            // Reverses the caller's list in place, then keeps the first five: with eight entries
            // indexed 0 to 7, the result holds entries 7, 6, 5, 4, 3. A null list leaves
            // recentSearches empty.
            Collections.reverse(recentSearches);
            int itemCount = 5;

            for (int i = 0; i < Math.min(recentSearches.size(), itemCount); i++) {
                resultList.add(recentSearches.get(i).getCarmenFeature());
            }
        }

        this.recentSearches.clear();
        this.recentSearches.addAll(resultList);
    }

    public void onCarmenFeatureClick(CarmenFeature feature) {
        // Returns the screen to DEFAULT first, then records the feature in search history.
        setState(DEFAULT);

        saveCarmenFeatureToDatabase(feature);
    }

    /**
     * Rebuilds the shared builder from system properties and placeOptions; optional settings apply
     * only when placeOptions supplies them, while country is fixed to US. Each onQueryChange
     * reuses this builder, setting only the query.
     */
    public void buildGeocodingRequest() {
        geocoderBuilder = MapboxGeocoding.builder().baseUrl(System.getProperty("sellavo.geocoding.url", "https://api.mapbox.com")).autocomplete(true);

        geocoderBuilder.accessToken(System.getProperty("sellavo.mapbox.token", "YOUR_MAPBOX_ACCESS_TOKEN"));
        geocoderBuilder.limit(placeOptions.limit());

        Point p = placeOptions.proximity();
        if (p != null) {
            geocoderBuilder.proximity(p);
        }

        String language = placeOptions.language();
        if (language != null) {
            geocoderBuilder.languages(language);
        }

        String types = placeOptions.geocodingTypes();
        if (types != null) {
            geocoderBuilder.geocodingTypes(types);
        }

        // We are only interested where locations within the US
        geocoderBuilder.country("US");

        String bbox = placeOptions.bbox();
        if (bbox != null) {
            geocoderBuilder.bbox(bbox);
        }
    }

    // Makes network request from geocoding search
    public void onQueryChange(CharSequence s) {
        // Cancels the previous call so its stale results cannot overwrite newer ones; onFailure
        // ignores the resulting cancellation.
        if (geocodingRequest != null) {
            geocodingRequest.cancelCall();
            geocodingRequest = null;
        }

        // Empty or null text stops here, leaving any earlier results in place.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        String queryString = s.toString();
        // Spaces are stripped before splitting, so "37.77, -122.41" yields "37.77" and "-122.41";
        // a missing part becomes an empty string, which neither pattern matches.
        String[] latlongBits = queryString.replace(" ", "").split(",");

        Matcher latitudeMatch = latitudePattern.matcher((latlongBits.length > 0) ? latlongBits[0] : "");
        Matcher longitudeMatch = longitudePattern.matcher((latlongBits.length > 1) ? latlongBits[1] : "");

        // Both halves valid means coordinates were typed, so one feature is built locally with no
        // network call. Point.fromLngLat takes longitude first, so -122.41 precedes 37.77 in both
        // the geometry and rawCenter, and the query text becomes the feature id.
        if (latitudeMatch.find() && longitudeMatch.find()) {
            double latitude = Double.parseDouble(latlongBits[0]);
            double longitude = Double.parseDouble(latlongBits[1]);
            List<CarmenFeature> results = new ArrayList<>();

            results.add(CarmenFeature.builder()
                    .id(queryString)
                    .geometry(Feature.fromGeometry(Point.fromLngLat(longitude, latitude)).geometry())
                    .properties(new JsonObject())
                    .rawCenter(new double[]{longitude, latitude})
                    .build());

            // The response wrapper yields back the same one-item list, which replaces the current
            // results.
            setSearchResults(GeocodingResponse.builder()
                    .query(new ArrayList<>())
                    .attribution("regex")
                    .features(results)
                    .build()
                    .features());
            return;
        }

        // Otherwise the shared builder gets this query and the call is enqueued asynchronously
        // with this view model as its callback.
        geocodingRequest = geocoderBuilder.query(queryString).build();
        geocodingRequest.enqueueCall(this);
    }

    @Override
    public void onResponse(
            @NonNull Call<GeocodingResponse> call, @NonNull final Response<GeocodingResponse> response) {
        // An unsuccessful response or missing body empties the list instead of keeping older
        // results.
        if (response.isSuccessful() && response.body() != null) {
            List<CarmenFeature> results = response.body().features();

            setSearchResults(results);
        } else {
            searchResults.clear();
        }
    }

    @Override
    public void onFailure(@NonNull Call<GeocodingResponse> call, @NonNull Throwable t) {
        // A cancelled request was replaced by a newer query, so its results are left alone.
        if (call.isCanceled()) {
            return;
        }
        // Real failures are logged and the results list emptied.
        Timber.e(t);
        searchResults.clear();
    }

    private void saveCarmenFeatureToDatabase(CarmenFeature feature) {
        // If a search item has been selected, it has already been saved to the database
        if (feature.properties().has("com.mapbox.mapboxsdk.plugins.places.savedcarmenfeat")) {
            return;
        }

        // The feature id keys the history entry.
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(feature.id(), feature);
        DataRepository repository = DataRepository.getInstance(SearchHistoryDatabase.getInstance(SellavoApplication.getAppContext().getApplicationContext()));

        // Save the searchHistoryEntity to the repository
        repository.addSearchHistoryEntity(searchHistoryEntity);
    }
}

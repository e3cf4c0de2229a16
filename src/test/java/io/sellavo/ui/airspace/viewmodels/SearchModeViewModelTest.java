/*
 * Drives the search-mode view model through its text, recent-search and state setters, and checks
 * the results list it keeps. A latitude-longitude pair that is within range and has at most six
 * decimals becomes one local result. Other text goes to the geocoder, and the test waits for its
 * answer. The recent list is cut to the five newest, newest first, and a return to the default
 * state empties the search text.
 */
package io.sellavo.ui.airspace.viewmodels;

import com.google.gson.JsonObject;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.entity.SearchHistoryEntity;

import io.sellavo.Screens;
import io.sellavo.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Typed coordinates, place searches through the geocoder, recent searches and the state reset. */
@RunWith(RobolectricTestRunner.class)
public class SearchModeViewModelTest {

    /**
     * Runs around each test method; the place search below relies on what it sets up.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void coordinatePairInRangeIsOneLocalResult() {
        SearchModeViewModel viewModel = new SearchModeViewModel();
        // A space after the comma is accepted, and the pair is read latitude first.
        viewModel.setSearchText("37.77, -122.42");
        assertEquals(1, viewModel.getSearchResults().size());
        CarmenFeature result = viewModel.getSearchResults().get(0);
        assertEquals(37.77, result.center().latitude(), 1e-9);
        assertEquals(-122.42, result.center().longitude(), 1e-9);

        // The boundary values -90 and 180 fall inside the range, and six decimals are still
        // accepted.
        viewModel.setSearchText("-90.000000,180");
        assertEquals(-90, viewModel.getSearchResults().get(0).center().latitude(), 1e-9);
    }

    @Test
    public void otherTextIsAPlaceSearchThroughTheGeocoder() {
        // Out of range, or more than six decimals: no local result.
        for (String text : new String[]{"90.1, 10", "45.1234567, 10"}) {
            SearchModeViewModel viewModel = new SearchModeViewModel();
            viewModel.setSearchText(text);
            assertTrue(text, viewModel.getSearchResults().isEmpty());
        }
        SearchModeViewModel viewModel = new SearchModeViewModel();
        viewModel.setSearchText("Denver");
        // The geocoder answers asynchronously, so the test polls until the list fills instead of
        // asserting at once.
        Screens.waitUntil(() -> !viewModel.getSearchResults().isEmpty());
        assertEquals("Denver, Colorado, United States", viewModel.getSearchResults().get(0).placeName());
    }

    @Test
    public void recentSearchesAreTheLastFiveNewestFirst() {
        SearchModeViewModel viewModel = new SearchModeViewModel();
        List<SearchHistoryEntity> history = new ArrayList<>();
        // Seven entries are added oldest first; the expected output is reversed and trimmed to
        // five, which drops Place 1 and Place 2.
        for (int i = 1; i <= 7; i++) {
            CarmenFeature f = CarmenFeature.builder().id("place." + i).text("Place " + i)
                    .properties(new JsonObject()).build();
            history.add(new SearchHistoryEntity(f.id(), f));
        }
        viewModel.setRecentSearches(history);
        assertEquals(5, viewModel.getRecentSearches().size());
        assertEquals("Place 7", viewModel.getRecentSearches().get(0).text());
        assertEquals("Place 3", viewModel.getRecentSearches().get(4).text());

        // A null history gives an empty list rather than null.
        viewModel.setRecentSearches(null);
        assertTrue(viewModel.getRecentSearches().isEmpty());
    }

    @Test
    public void backToDefaultStateClearsTheSearchText() {
        SearchModeViewModel viewModel = new SearchModeViewModel();
        // The clear button is checked in the searching state after text has been entered.
        viewModel.setState(SearchModeViewModel.SEARCHING);
        viewModel.setSearchText("40.0, -105.0");
        assertTrue(viewModel.isClearButtonVisible());
        viewModel.setState(SearchModeViewModel.DEFAULT);
        assertEquals("", viewModel.getSearchText());
        assertEquals(false, viewModel.isClearButtonVisible());
    }
}

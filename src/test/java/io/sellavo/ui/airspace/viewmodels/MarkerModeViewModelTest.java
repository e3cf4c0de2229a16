/*
 * Feeds the marker-mode view model either a geocoding feature or an Android Location, and reads
 * the two LiveData lines it sets. Features are built from text, an address and pairs of context id
 * and text. The cases cover a full address with region and country shortened, partial context, a
 * feature with no name falling back to its coordinates, and a point whose coordinates are rounded
 * to five decimals.
 */
package io.sellavo.ui.airspace.viewmodels;

import android.location.Location;

import com.google.gson.JsonObject;
import com.mapbox.api.geocoding.v5.models.CarmenContext;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The two address lines marker mode shows for a geocoded place or a bare point. */
@RunWith(RobolectricTestRunner.class)
public class MarkerModeViewModelTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh view
     * model and earlier setLocation calls do not carry over.
     */
    private final MarkerModeViewModel viewModel = new MarkerModeViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void placeWithEveryAddressPartShortensRegionAndCountry() {
        // Context ids carry the prefixes place, region, postcode and country; the expected "IL"
        // and "US" show that the region and country names are abbreviated when every part is
        // present.
        viewModel.setLocation(feature("Elm St", "42", "place.1", "Springfield", "region.2", "Illinois",
                "postcode.3", "62701", "country.4", "United States"));
        assertEquals("42 Elm St", lineOne());
        assertEquals("Springfield, IL 62701, US", lineTwo());
    }

    @Test
    public void placeWithSomePartsKeepsTheirNamesAndSeparators() {
        // With no place entry the feature's own text forms line one, and the region and country
        // keep their full names.
        viewModel.setLocation(feature("Boulder", null, "region.1", "Colorado", "country.2", "United States"));
        assertEquals("Boulder", lineOne());
        assertEquals("Colorado, United States", lineTwo());

        viewModel.setLocation(feature("Main St", null, "place.1", "Springfield", "postcode.2", "62701"));
        assertEquals("Springfield, 62701", lineTwo());
    }

    @Test
    public void featureWithoutAnyNameShowsItsCoordinates() {
        viewModel.setLocation(feature(null, null));
        // Text and address are both null, so both lines come from the feature's centre: 39.1234567
        // shows as 39.12346 and -104.987654 as -104.98765.
        assertEquals("LAT: 39.12346", lineOne());
        assertEquals("LONG: -104.98765", lineTwo());
    }

    @Test
    public void pointShowsCoordinatesTrimmedToFiveDecimals() {
        Location location = new Location("test");
        location.setLatitude(37.7749295);
        location.setLongitude(-122.4194155);
        viewModel.setLocation(location);
        // 37.7749295 becomes 37.77493 and -122.4194155 becomes -122.41942, so the values are
        // rounded, not cut off.
        assertEquals("LAT: 37.77493", lineOne());
        assertEquals("LONG: -122.41942", lineTwo());
    }

    private String lineOne() {
        // Reads the LiveData value directly, with no observer attached.
        return viewModel.getLocationTextLineOne().getValue().toString();
    }

    private String lineTwo() {
        return viewModel.getLocationTextLineTwo().getValue().toString();
    }

    /** A feature at 39.1234567, -104.987654 with its text, address and context (id, text pairs). */
    private static CarmenFeature feature(String text, String address, String... context) {
        // Context arguments are read in pairs, id then text; an odd count would index past the end
        // of the array and throw.
        List<CarmenContext> contexts = new ArrayList<>();
        for (int i = 0; i < context.length; i += 2) {
            contexts.add(CarmenContext.builder().id(context[i]).text(context[i + 1]).build());
        }
        // rawCenter takes longitude first, matching Point.fromLngLat, and the properties are an
        // empty JsonObject.
        return CarmenFeature.builder()
                .text(text)
                .address(address)
                .properties(new JsonObject())
                .rawCenter(new double[]{-104.987654, 39.1234567})
                .geometry(Point.fromLngLat(-104.987654, 39.1234567))
                .context(contexts)
                .build();
    }
}

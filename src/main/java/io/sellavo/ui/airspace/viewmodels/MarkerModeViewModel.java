/*
 * Backs the marker-mode panel: it tracks which page is selected, advisory list or weather, and
 * builds two styled text lines describing a map location. The button handlers update the selected
 * page where relevant and report the clicked view id through viewEventSubject. setLocation for a
 * Mapbox geocoding feature puts the street address and name on line one and a comma-joined place,
 * region, postcode and country on line two, abbreviating region and country only when all four are
 * present. A feature with neither name nor address falls back to setLocation for a Location, which
 * shows trimmed latitude and longitude with separate label and value styles.
 */
package io.sellavo.ui.airspace.viewmodels;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.location.Location;
import android.support.annotation.IntDef;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.mapbox.api.geocoding.v5.models.CarmenContext;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.ui.ViewEvent;
import io.sellavo.utils.AddressUtils;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.viewmodel.ObservableAndroidViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MarkerModeViewModel extends ObservableAndroidViewModel {

  @IntDef({ADVISORY_LIST, WEATHER})
  public @interface MarkerModePages {
  }

  public static final int ADVISORY_LIST = 0;
  public static final int WEATHER = 1;

  /**
   * Substrings matched against each context id to sort the feature's context entries into address
   * parts; they also serve as the map keys.
   */
  private static final String PLACE = "place";
  private static final String REGION = "region";
  private static final String POSTCODE = "postcode";
  private static final String COUNTRY = "country";

  /**
   * selectedPage has no value until setSelectedPage or one of the page buttons sets it.
   */
  private MutableLiveData<Integer> selectedPage = new MutableLiveData<>();
  private MutableLiveData<SpannableString> locationTextLineOne = new MutableLiveData<>();
  private MutableLiveData<SpannableString> locationTextLineTwo = new MutableLiveData<>();

  @Inject
  public MarkerModeViewModel(Application application) {
    super(application);
  }

  public MutableLiveData<Integer> getSelectedPage() {
    return selectedPage;
  }

  public void setSelectedPage(@MarkerModePages int page) {
    selectedPage.setValue(page);
  }

  public void onAdvisoryButtonClicked(View view) {
    selectedPage.setValue(ADVISORY_LIST);
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }

  public void onWeatherButtonClicked(View view) {
    selectedPage.setValue(WEATHER);
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }

  /**
   * Only reports the click; the selected page is left unchanged.
   */
  public void onExitButtonClicked(View view) {
    viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
  }

  public MutableLiveData<SpannableString> getLocationTextLineOne() {
    return locationTextLineOne;
  }

  public void setLocationTextLineOne(SpannableString lineOne) {
    locationTextLineOne.setValue(lineOne);
  }

  public MutableLiveData<SpannableString> getLocationTextLineTwo() {
    return locationTextLineTwo;
  }

  public void setLocationTextLineTwo(SpannableString lineTwo) {
    locationTextLineTwo.setValue(lineTwo);
  }

  public void setLocation(CarmenFeature feature) {
    // A null or empty feature name becomes "", so the concatenations below never contain "null".
    String primaryName = TextUtils.isEmpty(feature.text()) ? "" : feature.text();

    String address = feature.address();
    // The address goes in front of the name, e.g. address "12" and text "Main St" give "12 Main
    // St".
    if (!TextUtils.isEmpty(address)) {
      primaryName = address + " " + primaryName;
    }

    // Empty only when both text and address are empty; if the center point is also null, neither
    // line is updated and the previous text stays.
    if (TextUtils.isEmpty(primaryName)) {
      //No address info, show the center coordinates instead
      Point geoPoint = feature.center();
      if (geoPoint != null) {
        Location location = new Location("PROVIDER_MAPBOX");
        location.setLongitude(geoPoint.longitude());
        location.setLatitude(geoPoint.latitude());
        location.setAltitude(geoPoint.altitude());
        setLocation(location);
      }
    } else {
      //Collect address components from the feature context.
      Map<String, String> addressComponents = new HashMap<>();
      List<CarmenContext> contextList = feature.context();
      if (contextList != null) {
        // Ids are tested in the order place, region, postcode, country, so an id containing
        // several keywords counts only as the first match; a later entry of the same kind
        // overwrites an earlier one, and entries with a null id are skipped.
        for (CarmenContext context : contextList) {
          String id = context.id();
          if (id != null) {
            if (id.contains(PLACE)) {
              addressComponents.put(PLACE, context.text());
            } else if (id.contains(REGION)) {
              addressComponents.put(REGION, context.text());
            } else if (id.contains(POSTCODE)) {
              addressComponents.put(POSTCODE, context.text());
            } else if (id.contains(COUNTRY)) {
              addressComponents.put(COUNTRY, context.text());
            }
          }
        }
      }

      boolean hasPlace = addressComponents.containsKey(PLACE);
      boolean hasRegion = addressComponents.containsKey(REGION);
      boolean hasPostcode = addressComponents.containsKey(POSTCODE);
      boolean hasCountry = addressComponents.containsKey(COUNTRY);

      //If we have all address components, change both region and country to be the shortform (CA instead of California, US instead of United States)
      if (hasPlace && hasRegion && hasPostcode && hasCountry) {
        addressComponents.put(REGION, AddressUtils.getInstance().getStateAbbreviation(addressComponents.get(REGION)));
        addressComponents.put(COUNTRY, AddressUtils.getInstance().getCountryAbbreviation(addressComponents.get(COUNTRY)));
      }

      // Separators depend on which parts precede: all four give "Place, Region Postcode, Country",
      // place and postcode give "Place, Postcode", place and country give "Place, Country", and a
      // postcode alone starts with a space.
      StringBuilder secondaryNameBuilder = new StringBuilder();
      if (hasPlace) {
        secondaryNameBuilder.append(addressComponents.get(PLACE));
      }

      if (hasRegion) {
        if (hasPlace)
          secondaryNameBuilder.append(", ");
        secondaryNameBuilder.append(addressComponents.get(REGION));
      }

      if (hasPostcode) {
        if (hasPlace && !hasRegion)
          secondaryNameBuilder.append(",");
        secondaryNameBuilder.append(" ");
        secondaryNameBuilder.append(addressComponents.get(POSTCODE));
      }

      if (hasCountry) {
        if (hasPlace || hasRegion)
          secondaryNameBuilder.append(", ");
        secondaryNameBuilder.append(addressComponents.get(COUNTRY));
      }

      SpannableString textLineOne = new SpannableString(primaryName);
      // The style span covers the whole line, and INCLUSIVE_INCLUSIVE extends it to text inserted
      // at either end.
      textLineOne.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_AddressTitlePrimary), 0, textLineOne.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      setLocationTextLineOne(textLineOne);

      SpannableString textLineTwo = new SpannableString(secondaryNameBuilder.toString());
      textLineTwo.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_AddressTitleSecondary), 0, textLineTwo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      setLocationTextLineTwo(textLineTwo);
    }
  }

  public void setLocation(Location location) {
    // Coordinates are trimmed through WeatherUtils with the given pattern before display; altitude
    // is not shown.
    LatLng trimmedLatLng = WeatherUtils.trimLatLong(new LatLng(location.getLatitude(), location.getLongitude()), "0.#####");

    SpannableString textLineOne = new SpannableString("LAT: " + trimmedLatLng.getLatitude());
    // Span offsets match the label lengths: "LAT: " is 5 characters and "LONG: " is 6, so the
    // label style covers each label with its trailing space and the value style covers the number.
    textLineOne.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_LatLngTitleLabel), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    textLineOne.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_LatLngTitleValue), 5, textLineOne.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    setLocationTextLineOne(textLineOne);

    SpannableString textLineTwo = new SpannableString("LONG: " + trimmedLatLng.getLongitude());
    textLineTwo.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_LatLngTitleLabel), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    textLineTwo.setSpan(new TextAppearanceSpan(getApplication(), R.style.TextAppearance_LatLngTitleValue), 6, textLineTwo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    setLocationTextLineTwo(textLineTwo);
  }
}

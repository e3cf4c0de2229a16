/*
 * Callback invoked with the geocoding result whose list row was clicked.
 */
package io.sellavo.ui.airspace.views;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

public interface ResultClickCallback {
  void onClick(CarmenFeature result);
}

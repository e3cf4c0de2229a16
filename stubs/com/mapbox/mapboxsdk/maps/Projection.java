/*
 * Conversions here use only the camera target, zoom and bearing and the padding, and leave camera
 * tilt out, unlike the Mapbox SDK, whose projection accounts for a tilted camera.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * Stand-in for the Mapbox Maps SDK's Projection: converts between points on the map view and
 * coordinates, in Web Mercator with 512-unit tiles, for the map's current camera (target, zoom,
 * bearing) and padding. The camera target sits at the centre of the padded part of the view.
 */
public class Projection {

    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112877980659;

    private final MapboxMap mapboxMap;
    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    /**
     * The box around the whole view (ignorePadding true) or around the part inside the map's
     * padding (false).
     */
    public VisibleRegion getVisibleRegion(boolean ignorePadding) {
        int[] padding = mapboxMap.getPaddingInternal();
        float left = ignorePadding ? 0 : padding[0];
        float top = ignorePadding ? 0 : padding[1];
        float right = mapView.getWidth() - (ignorePadding ? 0 : padding[2]);
        float bottom = mapView.getHeight() - (ignorePadding ? 0 : padding[3]);
        if (right < left) right = left;
        if (bottom < top) bottom = top;

        LatLng[] corners = {
                fromScreenLocation(new PointF(left, top)),
                fromScreenLocation(new PointF(right, top)),
                fromScreenLocation(new PointF(right, bottom)),
                fromScreenLocation(new PointF(left, bottom))
        };
        double north = -90, south = 90, east = -180, west = 180;
        for (LatLng c : corners) {
            north = Math.max(north, c.getLatitude());
            south = Math.min(south, c.getLatitude());
            east = Math.max(east, c.getLongitude());
            west = Math.min(west, c.getLongitude());
        }
        // A view wider than the world shows every longitude.
        if (worldSize() <= (right - left)) {
            east = 180;
            west = -180;
        }
        return new VisibleRegion(LatLngBounds.from(north, east, south, west));
    }

    /**
     * Package-private in this stub, while the Mapbox SDK's Projection makes toScreenLocation and
     * fromScreenLocation public.
     */
    PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double size = worldSize();
        double cx = worldX(camera.target.getLongitude(), size);
        double cy = worldY(camera.target.getLatitude(), size);
        double wx = worldX(latLng.getLongitude(), size) - cx;
        double wy = worldY(latLng.getLatitude(), size) - cy;
        double b = Math.toRadians(camera.bearing);
        double dx = wx * Math.cos(b) + wy * Math.sin(b);
        double dy = -wx * Math.sin(b) + wy * Math.cos(b);
        PointF centre = centre();
        return new PointF((float) (centre.x + dx), (float) (centre.y + dy));
    }

    LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double size = worldSize();
        PointF centre = centre();
        double dx = point.x - centre.x;
        double dy = point.y - centre.y;
        double b = Math.toRadians(camera.bearing);
        double wx = worldX(camera.target.getLongitude(), size) + dx * Math.cos(b) - dy * Math.sin(b);
        double wy = worldY(camera.target.getLatitude(), size) + dx * Math.sin(b) + dy * Math.cos(b);
        double lon = wx / size * 360.0 - 180.0;
        lon = ((lon + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * wy / size);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }

    private PointF centre() {
        int[] padding = mapboxMap.getPaddingInternal();
        float width = mapView.getWidth() - padding[0] - padding[2];
        float height = mapView.getHeight() - padding[1] - padding[3];
        return new PointF(padding[0] + Math.max(0, width) / 2f, padding[1] + Math.max(0, height) / 2f);
    }

    private double worldSize() {
        float density = mapView.getResources().getDisplayMetrics().density;
        return TILE_SIZE * density * Math.pow(2, mapboxMap.getCameraPosition().zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * size;
    }
}

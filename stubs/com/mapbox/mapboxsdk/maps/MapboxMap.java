/*
 * Eased and animated moves here do not pass through in-between camera positions, unlike the Mapbox
 * SDK, which moves the camera smoothly. The camera keeps its old position until the delay posted
 * to the main looper runs out. Until then, getCameraPosition and the projection both report that
 * old position. The camera then jumps to the target, with a single move callback followed by idle.
 */
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK's MapboxMap: the map of one MapView. It keeps the camera
 * (target, zoom, bearing), the padding, the style, the markers and the listeners, and tells the
 * listeners about camera moves and map taps the way the app expects: a move starts, the camera
 * changes, the camera goes idle. Moves are applied at once; eased and animated moves land when
 * their duration has passed on the main thread, and a newer move cancels one still running.
 */
public final class MapboxMap {

    private static final int REASON_API_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 2;
    private static final int REASON_API_ANIMATION = 3;
    private static final int DEFAULT_ANIMATION_MS = 300;
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 22;

    private final MapView mapView;
    private final Projection projection;
    private final LocationComponent locationComponent = new LocationComponent();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStartedListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private final int[] padding = new int[4];

    private CameraPosition cameraPosition =
            new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).bearing(0).build();
    private String styleUrl;
    private String styleJson;

    private Runnable runningAnimation;
    private CancelableCallback runningCallback;
    private boolean gestureMoving;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    //region Camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once; values the position leaves unset keep their current value. */
    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        moveCamera(new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return merge(cameraPosition);
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, REASON_API_ANIMATION, 0, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        applyCamera(update, REASON_DEVELOPER_ANIMATION, durationMs, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, REASON_DEVELOPER_ANIMATION, DEFAULT_ANIMATION_MS, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, REASON_DEVELOPER_ANIMATION, durationMs, callback);
    }

    /** Space in pixels at each edge that the camera target is centred within. */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        mapView.invalidate();
    }

    public Projection getProjection() {
        return projection;
    }

    //endregion

    //region Style, markers, location

    /** Replaces the style with one given as a style-spec JSON document. */
    public void setStyleJson(String styleJson) {
        this.styleJson = styleJson;
        this.styleUrl = null;
        mapView.invalidate();
    }

    public Marker addMarker(@NonNull MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setMapboxMap(this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void removeMarker(@NonNull Marker marker) {
        if (markers.remove(marker)) {
            marker.setMapboxMap(null);
            mapView.invalidate();
        }
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    //endregion

    //region Listeners

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.remove(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.remove(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        clickListeners.remove(listener);
    }

    /** The one listener told the new camera after every change; null removes it. */
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    //endregion

    //region Used by MapView and Projection

    int[] getPaddingInternal() {
        return padding;
    }

    List<Marker> getMarkersInternal() {
        return markers;
    }

    void setStyleUrlInternal(String styleUrl) {
        this.styleUrl = styleUrl;
        this.styleJson = null;
    }

    void onTap(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onMapClick(point);
        }
    }

    /** A finger drag moves the camera; the move starts with the first drag and ends on release. */
    void onGestureMove(LatLng newTarget) {
        if (!gestureMoving) {
            cancelRunningAnimation();
            gestureMoving = true;
            notifyMoveStarted(REASON_API_GESTURE);
        }
        setCamera(new CameraPosition.Builder(cameraPosition).target(newTarget).build());
    }

    void onGestureEnd() {
        if (gestureMoving) {
            gestureMoving = false;
            notifyIdle();
        }
    }

    void saveState(android.os.Bundle outState) {
        outState.putDouble("mapbox_camera_lat", cameraPosition.target.getLatitude());
        outState.putDouble("mapbox_camera_lng", cameraPosition.target.getLongitude());
        outState.putDouble("mapbox_camera_zoom", cameraPosition.zoom);
        outState.putDouble("mapbox_camera_bearing", cameraPosition.bearing);
        outState.putString("mapbox_style_url", styleUrl);
        outState.putString("mapbox_style_json", styleJson);
    }

    void restoreState(android.os.Bundle savedState) {
        if (!savedState.containsKey("mapbox_camera_lat")) {
            return;
        }
        cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(savedState.getDouble("mapbox_camera_lat"),
                        savedState.getDouble("mapbox_camera_lng")))
                .zoom(savedState.getDouble("mapbox_camera_zoom"))
                .bearing(savedState.getDouble("mapbox_camera_bearing"))
                .build();
        styleUrl = savedState.getString("mapbox_style_url");
        styleJson = savedState.getString("mapbox_style_json");
    }

    void onDestroy() {
        if (runningAnimation != null) {
            handler.removeCallbacks(runningAnimation);
            runningAnimation = null;
            runningCallback = null;
        }
        moveStartedListeners.clear();
        moveListeners.clear();
        idleListeners.clear();
        clickListeners.clear();
        cameraChangeListener = null;
    }

    //endregion

    private void applyCamera(CameraUpdate update, int reason, int durationMs,
            final CancelableCallback callback) {
        final CameraPosition target = merge(update.getCameraPosition(this));
        cancelRunningAnimation();
        notifyMoveStarted(reason);
        if (durationMs <= 0) {
            setCamera(target);
            notifyIdle();
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        runningCallback = callback;
        runningAnimation = new Runnable() {
            @Override
            public void run() {
                runningAnimation = null;
                runningCallback = null;
                setCamera(target);
                notifyIdle();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(runningAnimation, durationMs);
    }

    private void cancelRunningAnimation() {
        if (runningAnimation == null) {
            return;
        }
        handler.removeCallbacks(runningAnimation);
        runningAnimation = null;
        CancelableCallback callback = runningCallback;
        runningCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    private CameraPosition merge(CameraPosition update) {
        CameraPosition.Builder builder = new CameraPosition.Builder(cameraPosition);
        if (update.target != null) {
            double lat = Math.max(-90, Math.min(90, update.target.getLatitude()));
            builder.target(new LatLng(lat, update.target.getLongitude(), update.target.getAltitude()));
        }
        if (update.zoom >= 0) {
            builder.zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom)));
        }
        if (update.bearing >= 0) {
            builder.bearing(update.bearing);
        }
        return builder.build();
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        mapView.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        for (OnCameraMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onCameraMove();
        }
    }

    private void notifyMoveStarted(int reason) {
        for (OnCameraMoveStartedListener listener : new ArrayList<>(moveStartedListeners)) {
            listener.onCameraMoveStarted(reason);
        }
    }

    private void notifyIdle() {
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}

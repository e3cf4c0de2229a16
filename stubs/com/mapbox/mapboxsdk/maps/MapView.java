package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK's MapView. The real view draws with native GL, which cannot
 * load on a JVM; this one is a plain View that owns one {@link MapboxMap}, hands it to
 * getMapAsync callbacks once the view has been created (onCreate), follows the activity /
 * fragment lifecycle calls, saves and restores the camera and style, draws its markers, turns a
 * tap into a map click, a drag into a camera pan and a double tap into a zoom-in.
 */
public class MapView extends View {

    private static final int BACKGROUND = Color.rgb(0xEA, 0xE7, 0xE1);
    private static final int MARKER_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private final MapboxMap mapboxMap;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean destroyed;

    private final Runnable deliverMapReady = new Runnable() {
        @Override
        public void run() {
            if (destroyed) {
                return;
            }
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback callback : callbacks) {
                if (destroyed) {
                    return;
                }
                callback.onMapReady(mapboxMap);
            }
        }
    };

    public MapView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this);
        markerPaint.setColor(MARKER_COLOR);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mapboxMap.onTap(mapboxMap.getProjection().fromScreenLocation(new PointF(e.getX(), e.getY())));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                PointF centre = mapboxMap.getProjection().toScreenLocation(mapboxMap.getCameraPosition().target);
                LatLng target = mapboxMap.getProjection()
                        .fromScreenLocation(new PointF(centre.x + distanceX, centre.y + distanceY));
                mapboxMap.onGestureMove(target);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                CameraPosition camera = mapboxMap.getCameraPosition();
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder().zoom(camera.zoom + 1).build()), null);
                return true;
            }
        });
    }

    //region Lifecycle

    /** Makes the map usable and restores the camera and style saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (destroyed) {
            return;
        }
        if (savedInstanceState != null) {
            mapboxMap.restoreState(savedInstanceState);
        }
        created = true;
        if (!pendingCallbacks.isEmpty()) {
            scheduleMapReady();
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        mapboxMap.saveState(outState);
    }

    /** Drops the map: pending callbacks are not called and camera moves in flight are stopped. */
    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        mainHandler.removeCallbacks(deliverMapReady);
        mapboxMap.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    //endregion

    /**
     * Calls back on the main thread with the map once the view has been created; callbacks asked
     * for earlier wait for onCreate. Nothing is called once the view is destroyed.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        pendingCallbacks.add(callback);
        if (created) {
            scheduleMapReady();
        }
    }

    /** Loads the style at this URL. */
    public void setStyleUrl(String url) {
        mapboxMap.setStyleUrlInternal(url);
        invalidate();
    }

    private void scheduleMapReady() {
        mainHandler.removeCallbacks(deliverMapReady);
        mainHandler.post(deliverMapReady);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed || !created) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mapboxMap.onGestureEnd();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : mapboxMap.getMarkersInternal()) {
            PointF point = mapboxMap.getProjection().toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                // The icon's bottom centre sits on the marker's position.
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f,
                        point.y - bitmap.getHeight(), bitmapPaint);
            } else {
                canvas.drawCircle(point.x, point.y, 6 * density, markerPaint);
            }
        }
    }
}

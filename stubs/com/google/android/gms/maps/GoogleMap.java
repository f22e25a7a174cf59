/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not on the class path): a map that
 * draws nothing but keeps what is put on it (markers, polylines, ground overlays, camera, style,
 * padding, map type) and answers its callbacks, so screens with a map run and can be checked. The
 * camera position is the sum of the updates asked for (bounds give their centre and a zoom that
 * fits them). maps.internal.proxy.GoogleMapProxy (stubs/) is this class under the name the
 * code's other version uses, and R7.d_2 under its minified name; the minified members (a..t, in
 * the library's order: a addGroundOverlay, b addMarker, c addPolyline, d/e animateCamera, f clear,
 * g getCameraPosition, h getProjection, i getUiSettings, j moveCamera, k enable buildings,
 * l setMapStyle, m setMapType, n setMyLocationEnabled, o camera-move listener, p map-click
 * listener, q map-loaded callback, r marker-click listener, t traffic) hand on to the readable ones.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private LatLngBounds cameraBounds;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private MapStyleOptions mapStyle;
    private CameraUpdate camera;
    private boolean trafficEnabled;
    private final int[] padding = new int[4];

    /** Nothing is loaded, so the callback runs on the main thread's next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        return true;
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** Top and bottom padding only (the replay map's form); left and right stay. */
    public void setPadding(int top, int bottom) {
        int[] padding = getPadding();
        setPadding(padding[0], top, padding[2], bottom);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** The map has one marker-click listener: the one set last (under either name). */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
        this.shortMarkerClickListener = null;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void moveCamera(CameraUpdate update) {
        this.camera = update;
        if (update.bounds != null) {
            cameraBounds = update.bounds;
            double span = Math.max(update.bounds.northeast.latitude - update.bounds.southwest.latitude,
                    update.bounds.northeast.longitude - update.bounds.southwest.longitude);
            // A map shows about 360 degrees at zoom 0 and half as much with each zoom level.
            float zoom = span <= 0 ? 21f : (float) Math.min(21.0, Math.max(0.0, Math.log(360.0 / span) / Math.log(2)));
            cameraPosition = new CameraPosition(update.bounds.getCenter(), zoom, cameraPosition.tilt, cameraPosition.bearing);
            return;
        }
        cameraBounds = null;
        cameraPosition = new CameraPosition(
                update.target != null ? update.target : cameraPosition.target,
                update.zoom != null ? update.zoom : cameraPosition.zoom,
                update.tilt != null ? update.tilt : cameraPosition.tilt,
                update.bearing != null ? update.bearing : cameraPosition.bearing);
    }

    /** Nothing moves on screen, so the camera is where it was asked to go at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void stopAnimation() {
    }

    /** The last camera update asked for, or null. */
    public CameraUpdate getCameraUpdate() {
        return camera;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        LatLngBounds bounds = cameraBounds;
        if (bounds == null) {
            LatLng target = cameraPosition.target;
            double half = 180.0 / Math.pow(2, cameraPosition.zoom);
            bounds = new LatLngBounds(new LatLng(target.latitude - half, target.longitude - half),
                    new LatLng(target.latitude + half, target.longitude + half));
        }
        return new Projection(new VisibleRegion(bounds));
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** The lines on the map now, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
        groundOverlays.add(overlay);
        return overlay;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(groundOverlays));
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    /** The padding set last: left, top, right, bottom. */
    public int[] getPadding() {
        return padding.clone();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    /** A tap on the marker, as a user would make it: the listener decides. */
    public boolean clickMarker(Marker marker) {
        if (shortMarkerClickListener != null) {
            shortMarkerClickListener.onMarkerClick(marker);
            return true;
        }
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map at this point. */
    public void clickMap(LatLng latLng) {
        if (shortMapClickListener != null) {
            shortMapClickListener.onMapClick(latLng);
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    // The minified members.
    private maps.internal.proxy.OnMapClickListener shortMapClickListener;
    private maps.internal.proxy.OnMarkerClickListener shortMarkerClickListener;
    private maps.internal.proxy.OnCameraMoveStartedListener cameraMoveStartedListener;

    public GroundOverlay a(GroundOverlayOptions options) {
        return addGroundOverlay(options);
    }

    public Marker b(MarkerOptions options) {
        return addMarker(options);
    }

    public Polyline c(PolylineOptions options) {
        return addPolyline(options);
    }

    public void d(CameraUpdate update) {
        animateCamera(update);
    }

    public void e(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, durationMs, callback);
    }

    public void f() {
        clear();
    }

    public CameraPosition g() {
        return getCameraPosition();
    }

    public Projection h() {
        return getProjection();
    }

    public UiSettings i() {
        return getUiSettings();
    }

    public void j(CameraUpdate update) {
        moveCamera(update);
    }

    public void k() {
        setBuildingsEnabled(true);
    }

    public boolean l(MapStyleOptions style) {
        return setMapStyle(style);
    }

    public void m(int mapType) {
        setMapType(mapType);
    }

    public void n(boolean enabled) {
        setMyLocationEnabled(enabled);
    }

    public void o(maps.internal.proxy.OnCameraMoveStartedListener listener) {
        this.cameraMoveStartedListener = listener;
    }

    public void p(maps.internal.proxy.OnMapClickListener listener) {
        this.shortMapClickListener = listener;
    }

    public void q(OnMapLoadedCallback callback) {
        setOnMapLoadedCallback(callback);
    }

    public void r(maps.internal.proxy.OnMarkerClickListener listener) {
        this.shortMarkerClickListener = listener;
        this.markerClickListener = null;
    }

    public void t(boolean enabled) {
        setTrafficEnabled(enabled);
    }

    /** A drag of the map by the user, as the library reports it (reason 1 = gesture). */
    public void dragMap() {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(1);
        }
    }

    private OnInfoWindowClickListener infoWindowClickListener;

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return infoWindowClickListener;
    }
}

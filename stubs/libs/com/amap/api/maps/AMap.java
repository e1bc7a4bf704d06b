/* Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served jar needs its native renderer, which cannot run here. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map model behind the stand-in view: camera, overlays, my location and the listeners. */
public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextureMapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private OnMapClickListener mapClick;
    private OnMapLongClickListener mapLongClick;
    private OnMarkerClickListener markerClick;
    private OnMyLocationChangeListener myLocationChange;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(markers, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(polylines, options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(circles, options);
        circles.add(c);
        view.invalidate();
        return c;
    }

    /**
     * Every marker added is returned, whether on screen or not, while the library returns only
     * markers within the visible map area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom + update.zoomBy)));
        view.invalidate();
    }

    /**
     * The camera jumps at once through moveCamera, whereas the library animates it to the new
     * position.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Locates once through the location client's source and reports it to the listener. */
    public void setMyLocationEnabled(boolean enabled) {
        // This locates once, on the calling thread, and never refreshes, unlike the library, whose
        // my-location layer keeps updating. Passing false leaves the last location and camera as
        // they were.
        if (!enabled) return;
        AMapLocation location = AMapLocationClient.locate(view.getContext(), false);
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        myLocation = location;
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW)
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        main.post(() -> {
            if (myLocationChange != null) myLocationChange.onMyLocationChange(location);
        });
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) main.post(listener::onMapLoaded);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClick = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChange = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A tap on the map at this place: a marker there takes it first. */
    void tap(LatLng at, boolean longPress) {
        if (longPress) {
            if (mapLongClick != null) mapLongClick.onMapLongClick(at);
            return;
        }
        for (Marker m : new ArrayList<>(markers)) {
            if (m.getPosition() != null && AMapUtils.calculateLineDistance(m.getPosition(), at) < metresPerPixel() * 24
                    && markerClick != null && markerClick.onMarkerClick(m)) return;
        }
        if (mapClick != null) mapClick.onMapClick(at);
    }

    double metresPerPixel() {
        return 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom);
    }
}

/*
 * Places one AMap marker per search-result POI and keeps marker index i in step with POI index i.
 * That lets a tapped marker be mapped back to its result through indexOfMarker and getPoi. The
 * constructor copies the given list into pois, and addMarkersToMap then builds the markers from
 * it. Selection swaps marker icons between the normal and current drawables. zoomToFitPois moves
 * the camera so the results are in view.
 */
package com.galrato.module.map.ui;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.adapter.SearchMapListBean;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerManager {
    private AMap map;
    /**
     * The marker currently drawn with the selected icon, or null before any selection.
     */
    private Marker selectedMarker;
    /**
     * A private copy of the caller's list, cleared and refilled by the constructor, so later
     * changes to the caller's list do not show here.
     */
    private List<SearchMapListBean> pois = new ArrayList();
    /**
     * Markers in the same order as pois, filled by addMarkersToMap.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public MapMarkerManager(AMap aMap, List<SearchMapListBean> list) {
        this.map = aMap;
        this.pois.clear();
        this.pois.addAll(list);
    }

    /**
     * Adds every POI coordinate to the bounds builder; zoomToFitPois calls this only when there
     * are at least two POIs.
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < this.pois.size(); i++) {
            builder.include(new LatLng(this.pois.get(i).getPoiItem().getLatLonPoint().getLatitude(), this.pois.get(i).getPoiItem().getLatLonPoint().getLongitude()));
        }
        return builder.build();
    }

    private MarkerOptions buildMarkerOptions(int i) {
        return new MarkerOptions().position(new LatLng(this.pois.get(i).getPoiItem().getLatLonPoint().getLatitude(), this.pois.get(i).getPoiItem().getLatLonPoint().getLongitude())).title(getTitle(i)).snippet(getSnippet(i)).icon(getNormalIcon());
    }

    /**
     * Out-of-range indices, including -1 from indexOfMarker, return without moving the camera.
     */
    private void moveCameraToMarker(int i) {
        if (i < 0 || i >= this.markers.size()) {
            return;
        }
        try {
            this.map.moveCamera(CameraUpdateFactory.newLatLng(this.markers.get(i).getPosition()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addMarkersToMap() {
        // The catch sits outside the loop, so if one addMarker call fails, the markers added
        // before it stay in the list and the remaining POIs are skipped.
        try {
            for (int i = 0; i < this.pois.size(); i++) {
                Marker addMarker = this.map.addMarker(buildMarkerOptions(i));
                // Tags each marker with the object "SearchPos", which can be read back through
                // Marker.getObject.
                addMarker.setObject("SearchPos");
                this.markers.add(addMarker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public BitmapDescriptor getNormalIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_find_marker_noraml);
    }

    /**
     * Returns null for -1 or any index past the end, so the result of indexOfMarker can be passed
     * in directly.
     */
    public SearchMapListBean getPoi(int index) {
        if (index < 0 || index >= this.pois.size()) {
            return null;
        }
        return this.pois.get(index);
    }

    /**
     * Linear search using Marker.equals; returns -1 for a marker that is not in this manager's
     * list.
     */
    public int indexOfMarker(Marker marker) {
        for (int i = 0; i < this.markers.size(); i++) {
            if (this.markers.get(i).equals(marker)) {
                return i;
            }
        }
        return -1;
    }

    public BitmapDescriptor getSelectedIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_find_marker_cur);
    }

    public String getSnippet(int i) {
        return this.pois.get(i).getPoiItem().getSnippet();
    }

    public String getTitle(int i) {
        return this.pois.get(i).getPoiItem().getTitle();
    }

    public void removeAllMarkers() {
        for (Marker marker : this.markers) {
            marker.remove();
        }
    }

    /**
     * marker must not be null, since equals is called on it. Tapping the already selected marker
     * does nothing. Otherwise the previous selection returns to the normal icon before the new one
     * gets the current icon, so at most one marker looks selected.
     */
    public void selectMarker(Marker marker) {
        if (marker.equals(this.selectedMarker)) {
            return;
        }
        Marker previous = this.selectedMarker;
        if (previous != null) {
            previous.setIcon(getNormalIcon());
        }
        this.selectedMarker = marker;
        marker.setIcon(getSelectedIcon());
    }

    /**
     * Index form of selectMarker; i must be a valid index into markers. Unlike selectMarker, it
     * applies the icons again even when that marker is already selected.
     */
    public void selectMarkerAt(int i) {
        Marker marker = this.selectedMarker;
        if (marker != null) {
            marker.setIcon(getNormalIcon());
        }
        this.selectedMarker = this.markers.get(i);
        this.selectedMarker.setIcon(getSelectedIcon());
    }

    public void zoomToFitPois() {
        try {
            // An empty list or a null map leaves the camera where it is.
            if (this.pois != null && this.pois.size() > 0) {
                if (this.map == null) {
                    return;
                }
                // A single POI is centred at a fixed zoom level of 16 instead of being fitted to
                // bounds.
                if (this.pois.size() == 1) {
                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.pois.get(0).getPoiItem().getLatLonPoint().getLatitude(), this.pois.get(0).getPoiItem().getLatLonPoint().getLongitude()), 16.0f));
                } else {
                    // The second argument is the padding in pixels kept between the fitted bounds
                    // and the map edge.
                    this.map.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(), 60));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public BitmapDescriptor getCustomIcon(int i) {
        return null;
    }
}

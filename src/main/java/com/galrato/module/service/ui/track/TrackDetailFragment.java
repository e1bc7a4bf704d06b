/*
 * Shows one saved vehicle trip on an AMap view. The trip item passed in by the previous screen
 * goes into the view model. Once the map has loaded, the item's JSON coordinate string is parsed
 * into points, drawn as a blue polyline with start and end markers, and framed by the camera. Two
 * view-model flags then drive the map: editing switches between satellite and normal tiles, and
 * loading shows or hides the polyline. The nested click handler is bound to the layout and flips
 * those flags, reframes the track, goes back, or passes the points and mileage on to the
 * track-move screen.
 */
package com.galrato.module.service.ui.track;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.TrackCoordBean;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentTrackDetailBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrackDetailFragment extends BaseFragment<FragmentTrackDetailBinding, TrackDetailViewModel> {

    /**
     * Set by drawTrack only when the trip has points, and only after that is the loading observer
     * registered.
     */
    private Polyline polyline;
    /**
     * Null until drawTrack runs after the map loads; afterwards holds the parsed points, possibly
     * an empty list, which fitTrackBounds and toTrackMove read.
     */
    private List<LatLng> trackPoints;

    /**
     * Assigned in initViews; fitTrackBounds checks it for null because that method is public and
     * may run before initViews.
     */
    private AMap aMap;

    public ClickHandler clickHandler = new ClickHandler();

    public void initInjector() {
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_detail;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initArguments() {
        // Injection must come first, because the lines below write into viewModel.
        initInjector();
        if (getArguments() != null) {
            // The item is read through the list screen's argument class, not
            // TrackDetailFragmentArgs.
            TrackListBean.ListBean listBean = TrackListFragmentArgs.fromBundle(getArguments()).getTrackListBean();
            viewModel.trackItem.setValue(listBean);
            if (listBean != null) {
                viewModel.trackTitle.setValue(listBean.getVin());
            }
            // Clearing the arguments makes a later call skip this block, so the view-model values
            // are not reset from the same bundle again.
            setArguments(null);
        }
    }

    @Override
    public void bindExtraVariables() {
        // The binding exists only once the view is inflated, after initArguments.
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before getMap; the lifecycle
        // overrides further down forward the remaining calls.
        getBinding().mapView.onCreate(savedInstanceState);
        aMap = getBinding().mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏LOGO
        // Drawing waits for the map to load, so the bounds-based camera move runs on a map that
        // has been laid out.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                drawTrack();
            }
        });
        // true selects satellite tiles and false the normal map; toggleMapType flips this value.
        viewModel.editing.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }else{
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }
            }
        });
    }

    private void drawTrack() {
        // Without a trip item there is nothing to parse, and trackPoints stays null.
        if (viewModel.trackItem.getValue() == null) return;
        List<LatLng> points = parseTrackPoints();
        // Stored before the empty check, so a trip without points leaves an empty list rather than
        // null, and toTrackMove would then pass an empty array.
        this.trackPoints = points;
        if (points.isEmpty()) return;
        // Opaque blue line, 12 pixels wide, through every point in JSON order.
        polyline = aMap.addPolyline(new PolylineOptions().color(Color.argb(255, 48, 116, 226))
                .addAll(points).width(12));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (points.size() >= 1) {
            for (int i = 0; i < points.size(); i++) {
                builder.include(points.get(i));
            }
        }
        // Animates the camera to the box that contains every point, keeping 100 px of padding on
        // each side.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        //起点位置
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.service_icon_track_detail_start))
                .position(new LatLng(points.get(0).latitude, points.get(0).longitude)));
        //终点位置
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.service_icon_track_detail_end))
                .position(new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude)));
        // Registered after the polyline is created, so polyline is set here; loading true shows
        // the line, false hides it, and setVisible runs only when the state differs.
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                boolean isVisible = polyline.isVisible();
                if (aBoolean != isVisible) {
                    polyline.setVisible(aBoolean);
                }
            }
        });
    }

    private List<LatLng> parseTrackPoints() {
        // Gson reads trackList as a JSON array of coordinate objects; a null or empty string
        // yields null, which becomes an empty point list below, while malformed JSON throws.
        List<TrackCoordBean> trackCoordList = new Gson().fromJson(
                viewModel.trackItem.getValue().getTrackList(), new TypeToken<ArrayList<TrackCoordBean>>() {
                }.getType());
        List<LatLng> points = new ArrayList<>();
        if (trackCoordList != null) {
            for (int i = 0; i < trackCoordList.size(); i++) {
                // lat becomes latitude and lon longitude, in list order, so the first and last
                // entries are the start and end markers.
                points.add(new LatLng(trackCoordList.get(i).getLat(), trackCoordList.get(i).getLon()));
            }
        }
        return points;
    }

    public void fitTrackBounds() {
        // Does nothing before drawTrack has produced at least one point.
        if (trackPoints == null || trackPoints.size() <= 0) return;
        if (aMap == null) return;
        LatLngBounds bounds = buildBounds(trackPoints);
        // Jumps without animation and uses 50 px padding, tighter than the 100 px of the first
        // framing.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    private LatLngBounds buildBounds(List<LatLng> pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            builder.include(pointList.get(i));
        }
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state into the same bundle that initViews later passes back to
        // mapView.onCreate.
        getBinding().mapView.onSaveInstanceState(outState);
    }

    /**
     * Its methods are reached from the layout through the eventListener variable set in
     * bindExtraVariables.
     */
    public class ClickHandler {

        public void onBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void toggleTrack() {
            // loading must already hold a value, because unboxing null throws.
            boolean visible = !viewModel.loading.getValue();
            // Setting loading fires the observer registered in drawTrack, which shows or hides the
            // polyline.
            viewModel.loading.setValue(visible);
        }

        public void toggleMapType() {
            // The same unboxing rule as in toggleTrack holds for editing; the new value reaches
            // the observer in initViews.
            boolean satellite = !viewModel.editing.getValue();
            viewModel.editing.setValue(satellite);
        }

        public void fitBounds() {
            fitTrackBounds();
        }

        public void toTrackMove(View view) {
            // Does nothing until the map has loaded and drawTrack has run.
            if (trackPoints == null) return;
            LatLng[] points = trackPoints.toArray(new LatLng[trackPoints.size()]);
            // Concatenating with an empty string gives the mileage's text form, such as "12.5" for
            // a value of 12.5.
            String mileage = "" + viewModel.trackItem.getValue().getDrivingMileage();
            // The bundle holds the points under TrackCoord and the mileage under
            // TrackTotalMileage.
            Bundle bundle = new TrackDetailFragmentArgs.Builder(points, mileage).build().toBundle();
            Navigation.findNavController(view).navigate(R.id.action_trackDetailFragment_to_trackMoveFragment, bundle);
        }
    }
}

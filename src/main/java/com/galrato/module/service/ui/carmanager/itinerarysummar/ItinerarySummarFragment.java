/*
 * Shows one stored trip on an AMap map view. Once the map reports loaded, the JSON track in the
 * view model's trackItem is parsed into LatLng points and drawn as a blue polyline with start and
 * end markers, and the camera is fitted to it. The view model's loading LiveData drives the line's
 * visibility, and its editing LiveData switches between satellite and normal map type.
 * ClickHandler methods, bound through data binding, flip both values. The parsed points are kept
 * in trackPoints so the fit and navigate actions can reuse them. The fragment forwards its own
 * lifecycle callbacks to the MapView.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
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
import com.galrato.module.service.R;
import com.galrato.module.service.BR;
import com.galrato.module.service.databinding.FragmentItinerarySummarDetailBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class ItinerarySummarFragment extends BaseFragment<FragmentItinerarySummarDetailBinding, TrackDetailViewModel> {

    /**
     * Set in initViews from the MapView; the map-loaded listener and the editing observer both use
     * it.
     */
    private AMap map;
    private Polyline trackLine;
    /**
     * Stays null until drawTrack runs after map load, and also when trackItem had no value then.
     * zoomToTrack and onNavigateToMove return early while it is null.
     */
    private List<LatLng> trackPoints;

    /**
     * Public so the layout can reach it; bindExtraVariables sets it as the binding's event
     * listener.
     */
    public ClickHandler clickHandler = new ClickHandler();

    public class ClickHandler {
        public void onBackClick(View view) {
            requireActivity().onBackPressed();
        }


        /**
         * loading sets the track line's visibility through the observer that drawTrack
         * registers. Flipping it here shows or hides the line.
         */
        public void onToggleVisibility() {
            // loading is unboxed here, so it must already hold a value.
            final boolean newVisibility = !viewModel.loading.getValue();
            viewModel.loading.setValue(newVisibility);
            // Set to visible on every toggle, so only the polyline changes, never the map view.
            getBinding().mapView.setVisibility(View.VISIBLE);
        }

        public void onToggleMapType() {
            // Flipping editing triggers the observer from initViews. For example, false becomes
            // true and the map switches to satellite.
            final boolean newMapType = !viewModel.editing.getValue();
            viewModel.editing.setValue(newMapType);
        }

        public void onFitTrack() {
            zoomToTrack();
        }


        public void onNavigateToMove(View view) {
            // Points exist only once drawTrack has run, so before the map loads this click does
            // nothing.
            if (trackPoints == null) {
                return;
            }
            // Copied into an array because the TrackCoord navigation argument is a LatLng array.
            LatLng[] ll = trackPoints.toArray(new LatLng[trackPoints.size()]);
            // Concatenating with an empty string turns the mileage into text. trackItem holds a
            // value here, because drawTrack set trackPoints only after checking it.
            String trackTotalMileage = viewModel.trackItem.getValue().getDrivingMileage() + "";
            ItinerarySummarFragmentArgs args = new ItinerarySummarFragmentArgs.Builder(ll, trackTotalMileage).build();
            // Uses the raw action id with this bundle, since ItinerarySummarDirections only builds
            // argument-less directions.
            Navigation.findNavController(view).navigate(R.id.action_trackDetailFragment_to_trackMoveFragment,
                    args.toBundle());
        }
    }

    /**
     * Gson turns the trackList JSON into TrackCoordBean entries, and each entry becomes a LatLng
     * in the same order. If Gson returns null, for instance for null JSON, an empty list comes
     * back.
     */
    private List<LatLng> parseTrackPoints() {
        final String trackListString = viewModel.trackItem.getValue().getTrackList();
        Gson gson = new Gson();
        ArrayList<TrackCoordBean> trackCoordList = gson.fromJson(trackListString, new TypeToken<ArrayList<TrackCoordBean>>() {
        }.getType());

        List<LatLng> wayPoints = new ArrayList<>();
        if (trackCoordList != null) {
            for (int i = 0; i < trackCoordList.size(); i++) {
                wayPoints.add(new LatLng(trackCoordList.get(i).getLat(), trackCoordList.get(i).getLon()));
            }
        }
        return wayPoints;
    }

    /**
     * Called from the map-loaded callback. When trackItem has no value it returns before drawing,
     * leaving trackPoints and trackLine unset.
     */
    private void drawTrack() {
        Log.i("TAG", "addPolylineInPlayGround " + viewModel.trackItem);
        if (viewModel.trackItem.getValue() == null) {
            return;
        }
        final List<LatLng> latLngs = parseTrackPoints();
        this.trackPoints = latLngs;

        // The polyline is added even for an empty list, so trackLine is set before the loading
        // observer below can read it.
        trackLine = map.addPolyline(new PolylineOptions().
                color(Color.argb(255, 48, 116, 226)).addAll(latLngs).width(12));

        // Bounds and markers need at least one point. With a single point the start and end
        // markers share a position.
        if (!latLngs.isEmpty()) {
            LatLngBounds bounds = buildBounds(latLngs);
            // Animated fit with 100 px padding; zoomToTrack uses 50 px and no animation.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.service_icon_track_detail_start))
                    .position(new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude)));
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.service_icon_track_detail_end))
                    .position(new LatLng(latLngs.get(latLngs.size() - 1).latitude,
                            latLngs.get(latLngs.size() - 1).longitude)));
        }
        // Registered only after trackLine exists, since the observer dereferences it. If loading
        // already holds a value, LiveData delivers it once the lifecycle is active, so the line
        // then matches it.
        viewModel.loading.observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        final boolean visible = trackLine.isVisible();
                        // The line is touched only when its state differs from the new value.
                        if (aBoolean != visible)
                            trackLine.setVisible(aBoolean);
                    }
                });
    }

    /**
     * Includes every point in a bounds builder. Both callers pass only non-empty lists.
     */
    private LatLngBounds buildBounds(List<LatLng> pointList) {
        //动态计算显示地图区域
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < pointList.size(); i++) {
            builder.include(pointList.get(i));
        }
        return builder.build();
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before getMap is called. Its other
        // lifecycle calls follow in onResume, onPause, onSaveInstanceState and onDestroyView.
        getBinding().mapView.onCreate(savedInstanceState);
        map = getBinding().mapView.getMap();
        UiSettings mUiSettings = map.getUiSettings();
        //隐藏定位地图底部中心
        mUiSettings.setMyLocationButtonEnabled(false);
        //隐藏标尺
        mUiSettings.setScaleControlsEnabled(false);
        //禁止旋转
        mUiSettings.setRotateGesturesEnabled(false);
        //隐藏缩放控件＋－图标
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏地图字标
        mUiSettings.setLogoBottomMargin(-50);

        // Drawing waits for this callback, so trackPoints remains null until the map reports
        // loaded.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                drawTrack();
            }
        });

        // editing true selects satellite; false or any other value selects the normal map.
        viewModel.editing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    map.setMapType(AMap.MAP_TYPE_SATELLITE);
                } else {
                    map.setMapType(AMap.MAP_TYPE_NORMAL);
                }
            }
        });
    }

    /**
     * Moves the camera at once to fit the stored points. It returns silently when there are no
     * points or no map.
     */
    public void zoomToTrack() {
        if (trackPoints == null || trackPoints.size() <= 0)
            return;
        if (map == null)
            return;
        LatLngBounds bounds = buildBounds(trackPoints);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }


    @Override
    public void initArguments() {
        // Builds a ServiceActivityComponent from the application's AppComponent and a module
        // wrapping the host activity, then injects this fragment.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_itinerary_summar_detail;
    }

    @Override
    public int getBindingVariableId() {
        // Names the layout variable that receives the view model.
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Discards any arguments given to this fragment; nothing in it reads them.
        if (getArguments() != null) {
            setArguments(null);
        }
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, while the binding is still reachable through getBinding.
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
        getBinding().mapView.onSaveInstanceState(outState);
    }


}

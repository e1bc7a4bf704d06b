/*
 * Lets the user pick a fence centre and radius on an AMap map and writes them into the
 * EditFenceViewModel. The centre comes from a long press on the map or from the address picker
 * activity. Both paths end in setFenceCenter, which creates the circle and centre marker if
 * needed, moves them and moves the camera. The radius lives in viewModel.radius; the seek bar
 * snaps it to six fixed values, and an observer resizes the drawn circle. The picked centre stays
 * in the local center field until confirmAddress copies it into the view model and navigates up,
 * while the fragment forwards its lifecycle callbacks to the MapView.
 */
package com.galrato.module.service.ui.fence.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentEditFenceAddressBinding;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

public class EditFenceAddressFragment
        extends BaseFragment<FragmentEditFenceAddressBinding, EditFenceViewModel>
        implements AMap.OnMyLocationChangeListener {

    private static final String TAG = EditFenceAddressFragment.class.getSimpleName();

    /**
     * Request code that onActivityResult matches to recognise the address picker's result.
     */
    private static final int REQUEST_SET_ADDRESS = 10001;

    private MyLocationStyle locationStyle;

    /**
     * Public so the data binding layout can use it as the event listener; it also receives map
     * long presses.
     */
    public FenceAddressClickHandler clickHandler = new FenceAddressClickHandler();

    /**
     * Centre picked on this screen, null until a long press or a picker result arrives;
     * confirmAddress copies it to the view model only when it is non-null.
     */
    private @Nullable
    LatLng center;
    /**
     * Created once by ensureCircleAndMarker, then moved and resized in place rather than added
     * again.
     */
    private @Nullable Circle fenceCircle;
    private @Nullable
    Marker centerMarker;

    /**
     * Vehicle position marker, replaced each time the view model publishes an enabled vehicle
     * location.
     */
    private @Nullable
    Marker vehicleMarker;


    private AMap map;

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before getMap is used.
        getBinding().mapView.onCreate(savedInstanceState);
        // The map is fetched only when no reference is held yet; later calls keep the existing
        // one.
        if (map == null) {
            map = getBinding().mapView.getMap();
        }
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setLogoBottomMargin(-50);
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(6);
        // Location updates come every 15 000 ms, so onMyLocationChange runs at this rate.
        locationStyle.interval(15 * 1000);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.service_icon_fence_my_location_marker));
        // Transparent accuracy circle and stroke, so only the custom icon marks the user.
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        locationStyle.strokeColor(Color.TRANSPARENT);
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
        map.setOnMyLocationChangeListener(this);
        map.setOnMapLongClickListener(clickHandler);

        // Restores the seek bar position from the stored radius; for example, 3000 m gives
        // progress 35. A radius outside the six steps leaves the bar where it was.
        switch (viewModel.radius.getValue()) {
            case 500:
                getBinding().radiusSeekBar.setProgress(10);
                break;
            case 1000:
                getBinding().radiusSeekBar.setProgress(20);
                break;
            case 3000:
                getBinding().radiusSeekBar.setProgress(35);
                break;
            case 5000:
                getBinding().radiusSeekBar.setProgress(50);
                break;
            case 10000:
                getBinding().radiusSeekBar.setProgress(75);
                break;
            case 20000:
                getBinding().radiusSeekBar.setProgress(100);
                break;
        }

        // Uses double division to show kilometres, so 500 becomes "0.5km" and 1000 becomes
        // "1.0km".
        getBinding().radiusText.setText(
                viewModel.radius.getValue() / 1000d + "km");

        // Snaps the seek bar to fixed steps, each mapped to a fence radius in metres
        getBinding().radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are snapped; the setProgress calls below call back in with
                // fromUser false, so they do not recurse.
                if (fromUser) {
                    // Example: progress 27 falls in the band above 20 and up to 35, so it snaps to
                    // 35 and sets 3000 m.
                    if (progress <= 10) {
                        getBinding().radiusSeekBar.setProgress(10);
                        viewModel.radius.setValue(500);
                    } else if (progress <= 20) {
                        getBinding().radiusSeekBar.setProgress(20);
                        viewModel.radius.setValue(1000);
                    } else if (progress <= 35) {
                        getBinding().radiusSeekBar.setProgress(35);
                        viewModel.radius.setValue(3000);
                    } else if (progress <= 50) {
                        getBinding().radiusSeekBar.setProgress(50);
                        viewModel.radius.setValue(5000);
                    } else if (progress <= 75) {
                        getBinding().radiusSeekBar.setProgress(75);
                        viewModel.radius.setValue(10000);
                    } else {
                        getBinding().radiusSeekBar.setProgress(100);
                        viewModel.radius.setValue(20000);
                    }
                    getBinding().radiusText.setText(viewModel.radius.getValue() / 1000d + "km");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Keeps an existing circle in step with radius changes; before a circle exists,
        // ensureCircleAndMarker reads the current radius when it creates one.
        viewModel.radius.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer radius) {
                if (fenceCircle != null) {
                    if (radius != fenceCircle.getRadius()) {
                        fenceCircle.setRadius(radius);
                    }
                }
            }
        });
        // A non-zero saved centre from an earlier confirmation is redrawn and framed together with
        // the user's location when that is known.
        if (viewModel.lastLatitude != 0d && viewModel.lastLongitude != 0) {
            LatLng latLng = new LatLng(viewModel.lastLatitude, viewModel.lastLongitude);
            ensureCircleAndMarker(latLng);
            moveCameraToFence(latLng, true);
        }
        // Each enabled vehicle location replaces the previous marker; null or disabled values
        // leave the current marker as it is.
        viewModel.vehicleLocation.observe(this, new Observer<VehicleLocationBean>() {
            @Override
            public void onChanged(VehicleLocationBean vehicleLocation) {
                if (vehicleLocation != null && vehicleLocation.getEnable()) {
                    if (vehicleMarker != null && vehicleMarker.isVisible()) {
                        vehicleMarker.destroy();
                    }
                    MarkerOptions markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_vehicle_location))
                            .position(vehicleLocation.LatLng())
                            .draggable(false);
                    vehicleMarker = map.addMarker(markerOptions);
                    vehicleMarker.setObject("0");
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Injects the view model through the service Dagger component, built with the host
        // activity for the view model module.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_fence_address;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked place arrives as a PoiItem under "SettingAddress"; any failure while reading
        // it, including null data, is printed and the centre stays unchanged.
        if (requestCode == REQUEST_SET_ADDRESS && resultCode == Activity.RESULT_OK) {
            try {
                PoiItem poiItem = data.getParcelableExtra("SettingAddress");
                LatLng target = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                // Passing false zooms to the picked point at level 15 instead of fitting it
                // together with the user's location.
                setFenceCenter(target, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the MapView along with the fragment view, matching the onCreate call in
        // initViews.
        getBinding().mapView.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Follows the user's position at zoom 12 only while no saved or chosen centre exists. This
        // repeats on each update, every 15 s per the style interval.
        if (center == null && (viewModel.lastLatitude == 0d || viewModel.lastLongitude == 0d)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 12));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView gets pause and resume from the fragment's own callbacks.
        getBinding().mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
        // On each resume, re-applies the location style and asks the view model for the vehicle
        // position, so the vehicle marker refreshes, for example after returning from the address
        // picker.
        enableMyLocation();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getBinding().mapView.onSaveInstanceState(outState);
    }

    /**
     * Adds the circle and the centre marker only when they are absent, using the current
     * view-model radius, so it can be called repeatedly. It never moves existing overlays, which
     * is why setFenceCenter positions them afterwards.
     */
    private void ensureCircleAndMarker(@NonNull LatLng latLng) {
        if (fenceCircle == null) {
            fenceCircle = map.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(viewModel.radius.getValue())
                    .fillColor(Color.parseColor("#7F87CEFA"))
                    .strokeColor(Color.parseColor("#76ABFB"))
                    .strokeWidth(8));
        }
        if (centerMarker == null) {
            centerMarker = map.addMarker(new MarkerOptions().position(latLng));
        }
    }

    /**
     * With centerFence set and a known user location, fits both points with 400 px padding;
     * otherwise zooms to the fence point at level 15.
     */
    private void moveCameraToFence(@NonNull LatLng latLng, boolean centerFence) {
        if (map.getMyLocation() != null && centerFence) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude()));
            builder.include(latLng);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 400));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Records the centre and then creates or moves the overlays; ensureCircleAndMarker must run
     * first so that both fields used below are non-null.
     */
    private void setFenceCenter(LatLng latLng, boolean centerFence) {
        this.center = latLng;
        ensureCircleAndMarker(latLng);
        fenceCircle.setCenter(latLng);
        centerMarker.setPosition(latLng);
        moveCameraToFence(latLng, centerFence);
    }

    /**
     * Runs from onResume, which relies on the map having been set in initViews.
     */
    private void enableMyLocation() {
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
        viewModel.requestVehicleLocation();
    }

    /**
     * Binding and map callbacks, all acting on the enclosing fragment's map and state.
     */
    public class FenceAddressClickHandler implements AMap.OnMapLongClickListener {

        public void navigateBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void zoomInMap() {
            map.animateCamera(CameraUpdateFactory.zoomIn());
        }

        public void zoomOutMap() {
            map.animateCamera(CameraUpdateFactory.zoomOut());
        }

        /**
         * Does nothing until the map has a location fix.
         */
        public void moveToMyLocation() {
            if (map != null && map.getMyLocation() != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude()), 16));
            }
        }

        /**
         * Centres on the vehicle marker at zoom 16, and does nothing if no vehicle location has
         * arrived yet.
         */
        public void moveToFenceMarker() {
            if (vehicleMarker != null && vehicleMarker.getPosition() != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        vehicleMarker.getPosition(), 16));
            }
        }

        public void openAddressPicker() {
            Intent intent = new Intent(getActivity(), SetAddressActivity.class);
            intent.putExtra("fenceAddress", true);
            // The picked place comes back in onActivityResult under REQUEST_SET_ADDRESS.
            startActivityForResult(intent, REQUEST_SET_ADDRESS);
        }

        /**
         * Stores the centre and asks the view model to look up its address, then leaves. With no
         * centre picked, it leaves without touching the view model, so an earlier saved centre
         * stays.
         */
        public void confirmAddress(View view) {
            if (center != null) {
                viewModel.lastLatitude = center.latitude;
                viewModel.lastLongitude = center.longitude;
                viewModel.queryAddress(center.latitude, center.longitude);
            }
            Navigation.findNavController(view).navigateUp();
        }

        @Override
        public void onMapLongClick(LatLng latLng) {
            // A long press moves the fence to that point and zooms there at level 15.
            setFenceCenter(latLng, false);
        }
    }
}

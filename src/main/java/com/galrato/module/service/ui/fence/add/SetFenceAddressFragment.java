/*
 * Lets the user pick the center and radius of a circular fence on an AMap map, and writes the
 * chosen point back into the shared AddFenceViewModel. The center comes from the view model's
 * stored coordinates, the first location fix, a long press or an address search result. Long
 * presses and search results go through updateFenceCenter, which moves the one circle and marker
 * and the camera. The radius lives in the fenceRadius LiveData: the seek bar snaps it to fixed
 * steps, and an observer resizes the circle. The MapView only works if the fragment forwards its
 * lifecycle callbacks to it, which the last overrides do.
 */
package com.galrato.module.service.ui.fence.add;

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
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentSetFenceAddressBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

/**
 * Besides hosting the map, the fragment is its own my-location listener, and it uses that only to
 * seed a first center.
 */
public class SetFenceAddressFragment extends
        BaseFragment<FragmentSetFenceAddressBinding, AddFenceViewModel>
        implements AMap.OnMyLocationChangeListener {

    private static final String TAG = SetFenceAddressFragment.class.getSimpleName();

    /**
     * Obtained once from the binding's MapView in initViews, and null before that.
     */
    private AMap aMap;
    /**
     * The circle and marker are created once by ensureCircleAndMarker and later moved rather than
     * recreated.
     */
    private Circle fenceCircle;
    private Marker centerMarker;
    /**
     * Set only by updateFenceCenter, so it stays null until the user long-presses or returns from
     * the address search.
     */
    private LatLng fenceCenter;
    /**
     * Request code for the address search activity, matched again in onActivityResult.
     */
    public int addressRequestCode = 10001;

    public FenceActionHandler mapLongClickHandler = new FenceActionHandler();

    /**
     * Creates the circle and marker on first use and does nothing after that. Moving an existing
     * circle or marker to a new point is the caller's job. The circle's radius is read from
     * fenceRadius at creation, and the observer in initViews keeps it in sync later.
     */
    private void ensureCircleAndMarker(@NonNull LatLng fenceCenterLatLng) {
        if (fenceCircle == null) {
            fenceCircle = aMap.addCircle(new CircleOptions()
                    .center(fenceCenterLatLng)
                    .radius(viewModel.fenceRadius.getValue())
                    .fillColor(Color.parseColor("#7F87CEFA"))
                    .strokeColor(Color.parseColor("#76ABFB"))
                    .strokeWidth(8));
        }

        if (centerMarker == null) {
            centerMarker = aMap.addMarker(new MarkerOptions().position(fenceCenterLatLng));
        }
    }

    /**
     * With fitting asked for and a location fix present, the camera frames both the user and the
     * fence with 400 px padding. Otherwise it centers on the fence at zoom 16.
     */
    private void moveCameraToFence(@NonNull LatLng fenceCenterLatLng, boolean fitCurrentLocation) {
        if (aMap.getMyLocation() != null && fitCurrentLocation) {
            LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
            boundBuilder.include(new LatLng(aMap.getMyLocation().getLatitude(),
                    aMap.getMyLocation().getLongitude()));
            boundBuilder.include(fenceCenterLatLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), 400));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fenceCenterLatLng, 16));
        }
    }

    /**
     * The steps run in this order so that the circle and marker exist before setCenter and
     * setPosition are called on them.
     */
    private void updateFenceCenter(LatLng tapLatLng, boolean fitCurrentLocation) {
        fenceCenter = tapLatLng;
        ensureCircleAndMarker(fenceCenter);
        fenceCircle.setCenter(fenceCenter);
        centerMarker.setPosition(fenceCenter);
        moveCameraToFence(fenceCenter, fitCurrentLocation);
    }

    /**
     * Serves both as the layout's listener variable, set in bindExtraVariables, and as the map's
     * long-press listener. It works directly on the fragment's map and fields.
     */
    public class FenceActionHandler implements AMap.OnMapLongClickListener {
        public void navigateBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void zoomIn() {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }

        public void zoomOut() {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }

        public void moveToMyLocation() {
            // Returns quietly before the map exists or before any location fix has arrived.
            if (aMap == null || aMap.getMyLocation() == null) return;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(aMap.getMyLocation().getLatitude(),
                            aMap.getMyLocation().getLongitude()), 16));
        }

        public void openAddressSearch() {
            // The fenceAddress extra is set to true, and the chosen place comes back through
            // onActivityResult.
            Intent intent = new Intent(getActivity(), SetAddressActivity.class);
            intent.putExtra("fenceAddress", true);
            startActivityForResult(intent, addressRequestCode);
        }

        public void confirmFenceAddress(View view) {
            // Without a long press or search result, the view-model coordinates keep whatever was
            // there, such as the first location fix, and navigation still goes back.
            if (fenceCenter != null) {
                viewModel.fenceLatitude = fenceCenter.latitude;
                viewModel.fenceLongitude = fenceCenter.longitude;
                viewModel.regeocode(fenceCenter.latitude, fenceCenter.longitude);
            }
            Navigation.findNavController(view).navigateUp();
        }


        @Override
        public void onMapLongClick(LatLng latLng) {
            // Passes false, so the camera centers on the pressed point at zoom 16 instead of
            // fitting the user's location.
            updateFenceCenter(latLng, false);
        }
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is called.
        getBinding().mapView.onCreate(savedInstanceState);
        if (aMap == null) aMap = getBinding().mapView.getMap();
        // The built-in controls are turned off, and zoom and recentering go through
        // FenceActionHandler instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle
                .myLocationType(6)
                .interval(15000)
                .myLocationIcon(BitmapDescriptorFactory
                        .fromResource(R.drawable.service_icon_fence_my_location_marker))
                .radiusFillColor(Color.TRANSPARENT)
                .strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);


        // From here on, location fixes and long presses reach this fragment.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLongClickListener(mapLongClickHandler);


        // Seek bar positions stand for fixed fence radii in meters
        switch (viewModel.fenceRadius.getValue()) {
            case 500:{
                getBinding().radiusSeekBar.setProgress(10);
            }break;
            case 1000:{
                getBinding().radiusSeekBar.setProgress(20);
            }break;
            case 3000:{
                getBinding().radiusSeekBar.setProgress(35);
            }break;
            case 5000:{
                getBinding().radiusSeekBar.setProgress(50);
            }break;
            case 10000:{
                getBinding().radiusSeekBar.setProgress(75);
            }break;
            case 20000:{
                getBinding().radiusSeekBar.setProgress(100);
            }break;
            // A radius outside the six steps leaves the seek bar where it was.
            default:break;
        }
        // The label shows kilometres, for example 5000 becomes "5.0km".
        getBinding().radiusText.setText(viewModel.fenceRadius.getValue() / 1000.0 + "km");
        getBinding().radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress calls below fire this listener again with fromUser false, and
                // this guard stops that call from snapping a second time.
                if (fromUser) {
                    // Snap the user's position to the next fixed radius step
                    if (progress <= 10) {
                        getBinding().radiusSeekBar.setProgress(10);
                        viewModel.fenceRadius.setValue(500);
                    } else if (progress <= 20) {
                        getBinding().radiusSeekBar.setProgress(20);
                        viewModel.fenceRadius.setValue(1000);
                    } else if (progress <= 35) {
                        // For example, a drag that ends at 27 falls into this band: it snaps to
                        // 35, sets 3000 m and shows "3.0km".
                        getBinding().radiusSeekBar.setProgress(35);
                        viewModel.fenceRadius.setValue(3000);
                    } else if (progress <= 50) {
                        getBinding().radiusSeekBar.setProgress(50);
                        viewModel.fenceRadius.setValue(5000);
                    } else if (progress <= 75) {
                        getBinding().radiusSeekBar.setProgress(75);
                        viewModel.fenceRadius.setValue(10000);
                    } else {
                        getBinding().radiusSeekBar.setProgress(100);
                        viewModel.fenceRadius.setValue(20000);
                    }
                    getBinding().radiusText.setText(viewModel.fenceRadius.getValue() / 1000.0 + "km");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Observed with the fragment as owner, so radius changes from the seek bar reach the
        // circle while the fragment is active.
        viewModel.fenceRadius.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The circle is null until a center exists, and equal radii skip a redundant
                // setRadius.
                if (fenceCircle != null && integer != fenceCircle.getRadius()) {
                    fenceCircle.setRadius(integer);
                }
            }
        });
        // A coordinate of 0 counts as no stored center. A stored one gets a circle here, which
        // stops onMyLocationChange from replacing it, and the camera fits the user's location
        // where one is known.
        if (viewModel.fenceLatitude != 0 && viewModel.fenceLongitude != 0) {
            LatLng initCenter = new LatLng(viewModel.fenceLatitude, viewModel.fenceLongitude);
            ensureCircleAndMarker(initCenter);
            moveCameraToFence(initCenter, true);
        }

    }

    @Override
    public void initArguments() {
        // Builds the service component from the application's app component and a view-model
        // module tied to the host activity, then injects this fragment.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_fence_address;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Exposes the handler to the layout so its buttons can call the map actions.
        getBinding().setListener(mapLongClickHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches and other request codes leave the fence unchanged.
        if (requestCode == addressRequestCode
                && resultCode == Activity.RESULT_OK) {
            try {
                // Null data or a missing extra throws inside the try, and the catch only prints
                // the stack trace.
                PoiItem poiItem = data.getParcelableExtra("SettingAddress");
                updateFenceCenter(new LatLng(
                        poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude()
                ), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the map together with the fragment's view.
        getBinding().mapView.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix acts, while no circle exists, so later fixes never override the
        // user's choice. It writes the view model and requests reverse geocoding but does not set
        // fenceCenter. It uses zoom 15, against 16 elsewhere.
        if (fenceCircle == null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            viewModel.fenceLatitude = latLng.latitude;
            viewModel.fenceLongitude = latLng.longitude;
            viewModel.regeocode(viewModel.fenceLatitude, viewModel.fenceLongitude);
            ensureCircleAndMarker(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView needs pause, resume and save-state forwarded along with onCreate and
        // onDestroy.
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
        // Stores the map's state in the same bundle that onCreate later receives in initViews.
        getBinding().mapView.onSaveInstanceState(outState);
    }
}

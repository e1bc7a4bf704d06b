/*
 * Plays back a recorded track on an AMap map. The track points and total mileage come from the
 * navigation arguments. The line and car marker are drawn once the map has loaded, and a
 * TrackAnimator moves the marker along the points. Each fragment lifecycle callback is forwarded
 * to the MapView. Control runs from onViewCreated to drawTrack on map load, then to
 * startAnimation; play and pause go through the click handler, the animator's move callback
 * updates the info window text and the seek bar, and releasing the seek bar feeds its progress
 * back into the animator.
 */
package com.galrato.module.service.ui.track;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentTrackMoveBinding;

import java.util.Arrays;
import java.util.List;

public class TrackMoveFragment extends Fragment {

    public static final String TAG = TrackMoveFragment.class.getSimpleName();

    public LinearLayout infoView;
    public TextView distanceText;
    public TextView hintText;

    /**
     * Track coordinates from the arguments; startAnimation overwrites one element in place and
     * hands a subList view of this list to the animator.
     */
    private List<LatLng> points;
    /**
     * Total mileage parsed from the arguments; it is only shown as the info window's first text,
     * before any move callback reports a remaining distance.
     */
    private double distance;
    private double lastDistance;

    private boolean pendingRestart;
    //是否在播放轨迹动画
    private boolean playing;

    private AMap map;

    // 移动轨迹的动画
    private TrackAnimator animator;
    private Polyline polyline;
    private Marker carMarker;

    public FragmentTrackMoveBinding binding;
    // 显示车运动轨迹的信息窗口
    public AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // Both callbacks return the one cached view built by createInfoWindow, so the window
        // always shows the same distance and hint texts.
        @Override
        public View getInfoWindow(Marker marker) {
            return createInfoWindow(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return createInfoWindow(marker);
        }
    };
    public TrackMoveClickHandler clickHandler = new TrackMoveClickHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrackMoveBinding.inflate(getLayoutInflater(), container, false);
        binding.setEventListener(clickHandler);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // animator exists only once the map has loaded; its listener is cleared before destroy so
        // no further move callback reaches the binding of the destroyed view.
        if (animator != null) {
            animator.setMoveListener(null);
            animator.destroy();
        }
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Arrays.asList gives a fixed-size list that still allows set, which the in-place
            // replacement in startAnimation relies on; the mileage arrives as a string, so a
            // non-numeric value throws NumberFormatException here.
            TrackDetailFragmentArgs args = TrackDetailFragmentArgs.fromBundle(getArguments());
            List<LatLng> trackPoints = Arrays.asList(args.getTrackCoord());
            double trackTotalMileage = Double.parseDouble(args.getTrackTotalMileage());

            points = trackPoints;
            distance = trackTotalMileage;
        }
        // MapView.onCreate receives the saved state and runs before getMap is read.
        binding.mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = binding.mapView.getMap();
        }
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setLogoBottomMargin(-50);

        // Drawing waits for the map-loaded callback, because fitting the camera to bounds needs
        // the map view to have been laid out.
        map.setOnMapLoadedListener(this::drawTrack);
        binding.seekBarTrack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger is lifted, not on every drag step; the raw
                // progress is passed on, on the same scale the move callback writes back.
                if (animator != null) {
                    animator.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * 绘制轨迹线并调整镜头显示全部轨迹点, 然后初始化轨迹动画
     */
    private void drawTrack() {
        List<LatLng> trackPoints = points;
        polyline = map.addPolyline(new PolylineOptions()
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.service_icon_track_texture)).addAll(trackPoints)
                        .useGradient(true)
                .width(18));

        // Bounds include every point so the camera fits the whole track with 100 pixels of
        // padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (trackPoints.size() >= 1) {
            for (int i = 0; i < trackPoints.size(); i++) {
                builder.include(trackPoints.get(i));
            }
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        // Starting here means the marker and animator exist only after the map is ready, which
        // resumePlayback checks for.
        TrackMoveFragment.this.startAnimation();
    }

    /**
     * 初始化运动轨迹播放动画
     */
    private void startAnimation() {
        if (animator == null) {
            carMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.service_icon_track_car)).anchor(0.5f, 0.5f));
            animator = new TrackAnimator(map, carMarker);
        }

        List<LatLng> trackPoints = points;
        LatLng myPosition = trackPoints.get(0);
        //在轨迹点中找到距离当前位置最短距离的线段
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(trackPoints, myPosition);
        // The point at index pair.first is replaced by the start position, which changes points
        // itself; the animator receives the tail from that index to the end as a view over the
        // same list.
        trackPoints.set(pair.first, myPosition);
        //将点集填进去
        List<LatLng> subList = trackPoints.subList(pair.first, trackPoints.size());
        animator.setPoints(subList);
        animator.setTotalDuration(30);
        map.setInfoWindowAdapter(infoWindowAdapter);
        animator.setMoveListener(new TrackAnimator.MoveListener() {
            @Override
            public void move(final double distance) {
                try {
                    // Views are only touched on the UI thread; once the fragment is detached
                    // getActivity() returns null, and the resulting exception is caught and
                    // printed, so that update is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (infoView != null && distanceText != null) {
                                // Above 1000 metres the remaining distance is shown in kilometres:
                                // 2400 gives "2.4km", while 850 gives "850.0m".
                                if (distance > 1000) {
                                    distanceText.setText("距离终点还有： " + String.format("%.1f", distance / 1000) + "km");
                                } else {
                                    distanceText.setText("距离终点还有： " + String.format("%.1f", distance) + "m");
                                }
                            }
                            TrackMoveFragment.this.pendingRestart = false;
                            // Progress is the travelled share in percent: with a total of 2000 and
                            // 500 left, (2000 - 500) / 2000 * 100 = 75.
                            binding.seekBarTrack.setProgress((int) (((animator.getTotalDistance() - distance) / animator.getTotalDistance()) * 100));
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // When the track ends, playback pauses and the play icon returns, so the next
                // click calls resumePlayback.
                pausePlayback();
            }
        });
    }

    /**
     * Builds the window once and caches it with its two text views; the move callback writes into
     * distanceText only after this has run.
     */
    private View createInfoWindow(Marker marker) {
        if (infoView == null) {
            infoView = new LinearLayout(getContext());
            infoView.setOrientation(LinearLayout.VERTICAL);
            distanceText = new TextView(getContext());
            hintText = new TextView(getContext());
            distanceText.setText("距离终点还有： " + String.format("%.1f", distance) + "km");
            distanceText.setTextColor(Color.BLACK);
            hintText.setTextColor(Color.BLACK);
            infoView.setBackgroundResource(R.drawable.service_track_infowindow_bg);
            infoView.addView(distanceText);
            infoView.addView(hintText);
        }
        return infoView;
    }

    private void resumePlayback() {
        // Both stay null until the map has loaded and startAnimation has run, so a click before
        // that does nothing and playing stays false.
        if (carMarker == null || animator == null) {
            return;
        }
        List<LatLng> trackPoints = points;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (trackPoints.size() >= 1) {
            for (int i = 0; i < trackPoints.size(); i++) {
                builder.include(trackPoints.get(i));
            }
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        carMarker.showInfoWindow();
        animator.start();
        playing = true;
        binding.ivTrackPlay.setImageResource(R.drawable.service_icon_track_move_pause);
    }

    private void pausePlayback() {
        // animator is non-null here: onComplete comes from the animator itself, and onPlayClick
        // pauses only while playing, which resumePlayback sets only after passing its null check.
        animator.pause();
        playing = false;
        binding.ivTrackPlay.setImageResource(R.drawable.service_icon_track_move_play);

    }

    public class TrackMoveClickHandler {

        public void onPlayClick() {
            pendingRestart = true;
            if (playing) {
                pausePlayback();
            } else {
                resumePlayback();
            }
        }

        public void onBackClick(View v) {
            NavController navController = Navigation.findNavController(v);
            navController.navigateUp();
        }
    }
}

/*
 * A bottom sheet that hands a route to one of three external navigation apps, each identified by a
 * package constant. Callers set the target with setRoute and setPoiName before showing it. Each
 * navigateTo method builds that app's URI request from those fields, starts it with startActivity
 * and then dismisses the sheet. onStart shows rows only for installed apps and launches at once
 * when exactly one app is present. hasNaviApp lets callers check first that at least one of the
 * apps is installed.
 */
package com.galrato.module.map.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galrato.module.map.databinding.DialogNaviSelectBinding;

public class NaviSelectDialogFragment extends BottomSheetDialogFragment {
    public static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String TAG = "NaviSelect";
    public static final String TENCENT_MAP_PACKAGE = "com.tencent.map";
    private DialogNaviSelectBinding binding;
    private LatLng destination;
    private LatLng origin;
    private String poiName;

    /**
     * True when at least one of the three packages is installed; when none is, onStart hides every
     * row and launches nothing.
     */
    public static boolean hasNaviApp() {
        return AppUtils.isAppInstalled(TENCENT_MAP_PACKAGE) || AppUtils.isAppInstalled(AUTONAVI_PACKAGE) || AppUtils.isAppInstalled(BAIDU_MAP_PACKAGE);
    }

    /**
     * destination must be set through setRoute before this runs, or the coordinate read throws.
     * poiName is URI-encoded when appended, so a null name becomes the text "null".
     */
    public void navigateToBaidu() {
        Intent intent = new Intent();
        intent.setPackage(BAIDU_MAP_PACKAGE);
        StringBuilder sb = new StringBuilder();
        sb.append("baidumap://map/direction?");
        sb.append("destination=name:" + Uri.encode(this.poiName));
        // The coordinate follows the name inside the same destination value, after a "|"
        // separator. coord_type declares the coordinate to be GCJ-02.
        sb.append("|latlng:" + this.destination.latitude + "," + this.destination.longitude);
        sb.append("&coord_type=gcj02");
        sb.append("&mode=driving");
        sb.append("&src=com.example.app");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
        dismiss();
    }

    public void cancel() {
        dismiss();
    }

    /**
     * Needs both origin and destination set through setRoute, because this is the only request of
     * the three that also sends a start coordinate, labelled with fixed text.
     */
    public void navigateToTencent() {
        Intent intent = new Intent();
        intent.setPackage(TENCENT_MAP_PACKAGE);
        StringBuilder sb = new StringBuilder();
        sb.append("qqmap://map/routeplan?");
        sb.append("type=drive");
        sb.append("&from=我的位置");
        sb.append("&fromcoord=" + this.origin.latitude + "," + this.origin.longitude);
        sb.append("&to=" + Uri.encode(this.poiName));
        sb.append("&tocoord=" + this.destination.latitude + "," + this.destination.longitude);
        sb.append("&referer=YOUR_TENCENT_MAP_KEY");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
        dismiss();
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * Both points are only stored here; they are first read when a navigateTo method runs.
     */
    public void setRoute(LatLng origin, LatLng destination) {
        this.origin = origin;
        this.destination = destination;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Touching outside the sheet does not close it; it closes through cancel or after a
        // navigation intent has been started.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        return bottomSheetDialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding receives this fragment, so the layout's bindings can reach its public
        // methods, such as cancel and the navigateTo methods.
        this.binding = DialogNaviSelectBinding.inflate(inflater, container, false);
        this.binding.setFragment(this);
        // The lifecycle owner lets LiveData bound in the layout update the views while the
        // fragment is active.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. Each app's row is shown (View.VISIBLE) or removed (View.GONE)
        // to match what is installed now.
        boolean isTencentInstalled = AppUtils.isAppInstalled(TENCENT_MAP_PACKAGE);
        boolean isAmapInstalled = AppUtils.isAppInstalled(AUTONAVI_PACKAGE);
        boolean isBaiduInstalled = AppUtils.isAppInstalled(BAIDU_MAP_PACKAGE);
        if (isTencentInstalled) {
            // When the icon is null, the row keeps the drawable already in the layout, but the app
            // name is still set.
            Drawable tencentIcon = AppUtils.getAppIcon(TENCENT_MAP_PACKAGE);
            if (tencentIcon != null) {
                this.binding.ivTencent.setImageDrawable(tencentIcon);
            }
            this.binding.tvTencent.setText(AppUtils.getAppName(TENCENT_MAP_PACKAGE));
            this.binding.ivTencent.setVisibility(View.VISIBLE);
            this.binding.tvTencent.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivTencent.setVisibility(View.GONE);
            this.binding.tvTencent.setVisibility(View.GONE);
        }
        if (isAmapInstalled) {
            Drawable amapIcon = AppUtils.getAppIcon(AUTONAVI_PACKAGE);
            if (amapIcon != null) {
                this.binding.ivAmap.setImageDrawable(amapIcon);
            }
            this.binding.tvAmap.setText(AppUtils.getAppName(AUTONAVI_PACKAGE));
            this.binding.ivAmap.setVisibility(View.VISIBLE);
            this.binding.tvAmap.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivAmap.setVisibility(View.GONE);
            this.binding.tvAmap.setVisibility(View.GONE);
        }
        if (isBaiduInstalled) {
            Drawable baiduIcon = AppUtils.getAppIcon(BAIDU_MAP_PACKAGE);
            if (baiduIcon != null) {
                this.binding.ivBaidu.setImageDrawable(baiduIcon);
            }
            this.binding.tvBaidu.setText(AppUtils.getAppName(BAIDU_MAP_PACKAGE));
            this.binding.ivBaidu.setVisibility(View.VISIBLE);
            this.binding.tvBaidu.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivBaidu.setVisibility(View.GONE);
            this.binding.tvBaidu.setVisibility(View.GONE);
        }
        // When exactly one map app is installed, start navigation with it right away
        if (isTencentInstalled && !isAmapInstalled && !isBaiduInstalled) {
            // With two or three apps installed, no branch matches and the sheet waits for a
            // choice. When one app is launched here, the sheet dismisses itself straight away.
            navigateToTencent();
        } else if (!isTencentInstalled && isAmapInstalled && !isBaiduInstalled) {
            navigateToAmap();
        } else if (!isTencentInstalled && !isAmapInstalled && isBaiduInstalled) {
            navigateToBaidu();
        }
    }

    public void navigateToAmap() {
        // An explicit VIEW intent aimed at AUTONAVI_PACKAGE; startActivity throws
        // ActivityNotFoundException if no installed activity can handle it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(AUTONAVI_PACKAGE);
        intent.addCategory("android.intent.category.DEFAULT");
        StringBuilder sb = new StringBuilder();
        sb.append("amapuri://route/plan/?");
        // No origin is sent in this request, so only destination and poiName have to be set. The
        // source is this app's own name, appended without URI encoding.
        sb.append("sourceApplication=" + AppUtils.getAppName());
        sb.append("&poiname=" + Uri.encode(this.poiName));
        sb.append("&dlat=" + this.destination.latitude);
        sb.append("&dlon=" + this.destination.longitude);
        sb.append("&dev=0");
        sb.append("&t=0");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
        dismiss();
    }
}

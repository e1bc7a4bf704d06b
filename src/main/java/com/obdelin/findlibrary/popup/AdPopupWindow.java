/*
 * Shows a full-screen popup that holds an image banner carousel inside an ad container, plus a
 * close icon. The constructor inflates the layout and then configures the window. setBanners
 * copies the caller's list into bannerList and calls updateBanner, which creates the adapter or
 * refreshes it, styles the indicator and then binds the click handlers. Because handlers are bound
 * only from updateBanner, the close icon and banner clicks do nothing until setBanners has been
 * called with a non-null list. A finger lifted outside the ad container dismisses the popup, the
 * close icon dismisses it and records analytics, and a banner click goes to the registered
 * listener.
 */
package com.obdelin.findlibrary.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.AdImageBannerAdapter;
import com.belsaren.bean.banner.BannerInfoBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import analytics2.AdAnalytics;

/**
 * FIND 模块广告弹窗
 */
public class AdPopupWindow extends PopupWindow {

    /**
     * Root of the inflated layout; it becomes the popup's content and receives the outside-tap
     * touch handling.
     */
    private View contentView;
    private Context context;
    /**
     * Its bounds are the area that a tap must land inside to keep the popup open.
     */
    private LinearLayout adContainer;
    /**
     * May be null, in which case a banner click only records analytics.
     */
    private AdBannerClickListener listener;

    private Banner banner;
    private ImageView closeView;
    private AdImageBannerAdapter adapter;
    /**
     * The same list object is handed to the adapter when the adapter is first created; each later
     * setBanners call refills it in place before updateBanner runs.
     */
    private List<BannerInfoBean> bannerList = new ArrayList<>();
    private Activity activity;

    /**
     * initViews must run before setupWindow, because setupWindow reads contentView and
     * adContainer.
     */
    public AdPopupWindow(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.initViews();
        this.setupWindow();
    }

    /**
     * Runs only from updateBanner, after the adapter exists. The close icon's click handler is
     * replaced on every call rather than stacked.
     */
    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // analytics
                AdAnalytics.getInstance().trackPopupClose();

                // click close icon
                dismissIfShowing();
            }
        });

        adapter.setOnBannerListener(new OnBannerListener<BannerInfoBean>() {
            @Override
            public void OnBannerClick(BannerInfoBean data, int position) {
                // A null item triggers neither the listener nor analytics.
                if (data != null) {
                    if (listener != null) {
                        listener.onBannerItemClick(data, position);
                    }

                    // analytics
                    AdAnalytics.getInstance().trackPopupView();
                }
            }
        });
    }

    /**
     * Inflates with a null root, so the popup window alone sizes the content. A missing view id
     * leaves the matching field null and fails later when it is used.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_find_ad_view_layout, null);
        adContainer = contentView.findViewById(R.id.ll_view_ad);
        banner = contentView.findViewById(R.id.banner_ad_view);
        closeView = contentView.findViewById(R.id.iv_close_view);
    }

    /**
     * The window is MATCH_PARENT in both directions, so it covers the screen. Focusable lets it
     * take key input. Turning clipping off lets the window extend past the screen bounds.
     */
    private void setupWindow() {
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The bounds are read on every touch, so they reflect the current layout. They are
                // relative to the container's parent, which matches the event coordinates only
                // while the container sits directly in contentView.
                int height = adContainer.getTop();
                int left = adContainer.getLeft();
                int adHeight = adContainer.getHeight();
                int adWidth = adContainer.getWidth();

                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only the finger lift acts. For example, with top 400, height 600, left 0 and
                // width 1080, a lift at y=1100 exceeds 1000 and dismisses. A lift at y=400 or
                // y=1000 keeps the popup, because the edges count as inside.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > height + adHeight
                            || x < left || x > left + adWidth) {
                        // 当用户点击区域没有广告栏
                        dismissIfShowing();
                    }
                }
                // Consuming the touches that reach the root, including the down event, keeps the
                // rest of the gesture coming here, so the up event is seen.
                return true;
            }
        });
    }

    /**
     * The first call creates the adapter and attaches it to the banner. Later calls pass the
     * refreshed list to updateBanners instead. The indicator is rebuilt and restyled on each call.
     */
    private void updateBanner() {
        if (adapter == null) {
            adapter = new AdImageBannerAdapter(bannerList, context);
            banner.setAdapter(adapter);
        } else {
            adapter.updateBanners(bannerList);
        }
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSelectedColor(Color.WHITE);
        // White at alpha 0x4D, about 30% opacity, so the unselected segments show faintly against
        // the selected white one.
        banner.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"));
        // Equal 30dp widths, a 2dp height, zero spacing and zero radius draw the indicator as flat
        // square bars that touch each other.
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(30));
        banner.setIndicatorNormalWidth(SizeUtils.dp2px(30));
        banner.setIndicatorHeight(SizeUtils.dp2px(2));
        banner.setIndicatorSpace(0);
        banner.setIndicatorRadius(0);

        bindListeners();
    }

    /**
     * The guard makes repeated close paths harmless: the close icon, an outside tap or an outside
     * caller can all invoke it when the popup is already gone.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setListener(AdBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when parent or context is null, or when ActivityUtils reports the context's
     * activity is not alive. Otherwise the popup is centred with no offset.
     */
    public void showAtCenter(View parent) {
        if (parent != null && context != null) {
            if (ActivityUtils.isActivityAlive(context)) {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * A null list is ignored and the current banners stay. An empty list clears the banners and
     * still runs updateBanner.
     */
    public void setBanners(List<BannerInfoBean> list) {
        if (list != null) {
            bannerList.clear();
            bannerList.addAll(list);

            updateBanner();
        }
    }

    /**
     * Registered through setListener and called from the banner click handler with the clicked
     * item and its position.
     */
    public interface AdBannerClickListener {
        void onBannerItemClick(BannerInfoBean bean, int position);
    }
}

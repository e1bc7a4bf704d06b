/*
 * A tab strip built from a magic indicator bound to a ViewPager, with a background that switches
 * between white and transparent depending on the selected tab. tabStates records, for each page
 * type, the last selected tab position. onTabSelected writes that entry, and applyTabState reads
 * it back when a page is shown again. initIndicator must run before setMagicTitleText has any
 * effect. The remaining public methods pass scroll events straight to the indicator.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.TabAdapter;

import app.charge.ThemeColors;
import app.charge.VehicleTabItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.apache.commons.lang3.StringUtils;

public class ItemNoVehicleFragmentTabLayout extends FrameLayout {

    private Context context;
    private MagicIndicator magicIndicator;
    private TabAdapter tabAdapter;
    /**
     * Maps a page type name to its last selected tab index. Keys are never blank, because
     * saveTabState ignores blank types.
     */
    private final Map<String, Integer> tabStates = new HashMap<>();
    private LinearLayout tabBackground;

    public ItemNoVehicleFragmentTabLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void inflateView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_car_fragment_tab_view_layout, this);
        magicIndicator = view.findViewById(R.id.magicIndicator_car_item);
        tabBackground = view.findViewById(R.id.ll_tab_bg);
    }

    private void init(Context context) {
        this.context = context;
        inflateView();
        initListeners();
        initData();
    }

    private void initListeners() {
    }

    private void initData() {
    }

    public ItemNoVehicleFragmentTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNoVehicleFragmentTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ThemeColors getNormalStyle() {
        ThemeColors themeColors = new ThemeColors();
        themeColors.setBackgroundColor(Color.parseColor("#121624"));
        themeColors.setAccentColor(Color.parseColor("#2878B9"));
        return themeColors;
    }

    private ThemeColors getRecommendStyle() {
        ThemeColors themeColors = new ThemeColors();
        themeColors.setAccentColor(Color.WHITE);
        themeColors.setBackgroundColor(Color.WHITE);
        return themeColors;
    }

    private void setBackgroundWhite() {
        tabBackground.setBackgroundColor(Color.WHITE);
    }

    private void setBackgroundTransparent() {
        tabBackground.setBackgroundColor(Color.TRANSPARENT);
    }

    //点击选中Tab标记状态
    public void onTabSelected(int position, String type) {
        // Saving happens before the blank check here, but saveTabState rejects blank types too, so
        // a blank type changes nothing. For example, (1, "car") turns the strip white and records
        // car→1, while (0, "car") makes it transparent and records car→0.
        saveTabState(type, position);
        if (StringUtils.isNotBlank(type)) {
            if (position == 1) {
                setBackgroundWhite();
            }
            else {
                setBackgroundTransparent();
            }
        }
    }

    /**
     * Walks the saved entries in map order. The entry matching pageName turns the background white
     * for index 1 and transparent for anything else, then the loop stops. Non-matching entries
     * reached earlier set transparent, and the match then overrides that. If no entry matches, the
     * background ends up transparent. With a blank name or an empty map, nothing changes.
     */
    public void applyTabState(String pageName) {
        if (StringUtils.isNotBlank(pageName) && tabStates != null) {
            for (Map.Entry<String, Integer> entry : tabStates.entrySet()) {
                String tabName = entry.getKey();
                Integer state = entry.getValue();
                if (StringUtils.isNotBlank(tabName)) {
                    boolean isCurrentPage = StringUtils.equals(tabName, pageName);
                    if (isCurrentPage) {
                        // Stored values come from int positions, so unboxing here never meets
                        // null.
                        if (state == 1) {
                            setBackgroundWhite();
                        } else {
                            setBackgroundTransparent();
                        }
                        break;
                    }
                    else {
                        setBackgroundTransparent();
                    }
                }
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    //动态保存tab状态
    public void saveTabState(String type, int position) {
        if (tabStates != null && StringUtils.isNotBlank(type)) {
            tabStates.put(type, position);
        }
    }

    public void initIndicator(List<VehicleTabItem> list, ViewPager viewPager) {
        if (list == null) {
            return;
        }
        // The navigator is created before the null checks, so it is simply dropped when the pager
        // or the indicator is missing.
        Context appContext = BaseApplication.getInstance().getApplicationContext();
        CommonNavigator commonNavigator = new CommonNavigator(appContext);
        if (viewPager == null || magicIndicator == null) {
            return;
        }
        // A limit equal to the tab count keeps every page alive, so switching tabs never recreates
        // a page.
        viewPager.setOffscreenPageLimit(list.size());
        // The adapter is kept in a field so that setMagicTitleText can recolour the titles later.
        tabAdapter = new TabAdapter(list, viewPager);
        commonNavigator.setAdapter(tabAdapter);
        // With adjust mode off, tabs keep their own widths and the strip scrolls, instead of
        // squeezing all tabs into the visible width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setLeftPadding(20);
        commonNavigator.setRightPadding(10);
        magicIndicator.setNavigator(commonNavigator);
        // bind registers a page listener on the ViewPager that feeds scroll and selection events
        // into the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void setMagicTitleText(ThemeColors color) {
        // Does nothing until initIndicator has created the adapter.
        if (tabAdapter != null) {
            tabAdapter.setColorTheme(color);
        }
    }

    public void setOnPageScrollStateChanged(int state) {
        // Like onPageScrolled and setOnPageSelected, this assumes inflation found the indicator;
        // it does no null check.
        magicIndicator.onPageScrollStateChanged(state);
    }

    public void setOnPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }
}

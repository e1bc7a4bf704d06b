/*
 * Wires a MagicIndicator CommonNavigator to tab titles for either a ViewPager2 or a ViewPager,
 * through one lazily created helper. Each bind call builds a new navigator from the application
 * context, sets the matching title adapter and attaches it to the indicator. A null title list
 * returns at once. If the pager or the indicator is null, the navigator is built and then dropped.
 */
package app.tabs;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.base.BaseApplication;
import com.obdelin.findlibrary.adapters.LegacyTabIndicatorAdapter;
import com.obdelin.findlibrary.adapters.TabTitleIndicatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.tabs2.TabItem;
import app.tabs2.TabTitleBean;

public class TabIndicatorHelper {

    private static TabIndicatorHelper helper = null;

    private TabIndicatorHelper() {

    }

    public static TabIndicatorHelper getInstance() {
        if (helper == null) {
            helper = new TabIndicatorHelper();
        }
        return helper;
    }

    /**
     * Uses text size 14 with adjust mode off. The ViewPager2 is handed only to
     * TabTitleIndicatorAdapter, and no ViewPagerHelper.bind call is made for it here.
     */
    public void bindViewPager2(List<TabItem> titleDataList, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        if (titleDataList == null) {
            return;
        }
        Context context = BaseApplication.getInstance().getApplicationContext();

        CommonNavigator mCommonNavigator = new CommonNavigator(context);

        if (viewPager2 != null && magicIndicator != null) {
            int textSize = 14;
            mCommonNavigator.setAdapter(new TabTitleIndicatorAdapter(titleDataList, viewPager2, textSize));
            mCommonNavigator.setAdjustMode(false);
            magicIndicator.setNavigator(mCommonNavigator); //绑定指示器
        }
    }

    /**
     * Uses text size 15, adjust mode on and 20 and 10 left and right padding. The offscreen page
     * limit is set to the title count, so with five titles all five pages stay in memory once
     * created. ViewPagerHelper.bind then ties the indicator to the pager's scroll and selection
     * events.
     */
    public void bindViewPager(List<TabTitleBean> titleDataList, ViewPager viewPager, MagicIndicator magicIndicator) {

        if (titleDataList == null) {
            return;
        }
        Context context = BaseApplication.getInstance().getApplicationContext();

        CommonNavigator mCommonNavigator = new CommonNavigator(context);

        if (viewPager != null && magicIndicator != null) {
            int textSize = 15;
            viewPager.setOffscreenPageLimit(titleDataList.size());
            mCommonNavigator.setAdapter(new LegacyTabIndicatorAdapter(titleDataList, viewPager, textSize));
            mCommonNavigator.setAdjustMode(true);
            mCommonNavigator.setLeftPadding(20);
            mCommonNavigator.setRightPadding(10);
            magicIndicator.setNavigator(mCommonNavigator); //绑定指示器
            ViewPagerHelper.bind(magicIndicator, viewPager); //绑定viewpager
        }
    }

}

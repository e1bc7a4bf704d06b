package indicator;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.belsaren.tab.minelibrary.adapter.TabMagicIndicatorAdapter;

import java.util.List;

import app.mine.model.MineTabHolder;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Puts the tab titles of the Me tab's pagers (coupons, workbench details) on a MagicIndicator;
 * a title tap pages the ViewPager2. The callers pass the page changes on to the indicator.
 */
public class MagicIndicatorHelper {
    private static MagicIndicatorHelper helper;

    private MagicIndicatorHelper() {
    }

    public static MagicIndicatorHelper getInstance() {
        if (helper == null) {
            helper = new MagicIndicatorHelper();
        }
        return helper;
    }

    public void bind(List<MineTabHolder> tabs, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        if (tabs == null || viewPager2 == null || magicIndicator == null) {
            return;
        }
        Context context = magicIndicator.getContext();
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new TabMagicIndicatorAdapter(tabs, viewPager2, 14));
        navigator.setAdjustMode(false);
        magicIndicator.setNavigator(navigator);
    }

    public void bindIndicator(List<MineTabHolder> tabs, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        bind(tabs, viewPager2, magicIndicator);
    }

    public void bindIndicatorTabs(List<MineTabHolder> tabs, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        bind(tabs, viewPager2, magicIndicator);
    }

    public void bindTabs(List<MineTabHolder> tabs, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        bind(tabs, viewPager2, magicIndicator);
    }

    public void bindViewPager(List<MineTabHolder> tabs, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        bind(tabs, viewPager2, magicIndicator);
    }
}

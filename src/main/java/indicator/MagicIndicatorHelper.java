package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.belsaren.tab.minelibrary.adapter.TabMagicIndicatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.mine.model.MineTabHolder;

/** Puts a title tab per holder on a MagicIndicator; a tab click moves the ViewPager2 to that page. */
public class MagicIndicatorHelper {

    private static MagicIndicatorHelper helper;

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
        CommonNavigator navigator = new CommonNavigator(magicIndicator.getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabMagicIndicatorAdapter(tabs, viewPager2, 15));
        magicIndicator.setNavigator(navigator);
    }
}

package indicator;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.belsaren.tab.minelibrary.adapter.TabMagicIndicatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.mine.model.MineTabHolder;

/** Puts a title tab per holder on a MagicIndicator; a tab click moves the ViewPager2 to that page. The tabs share the width where each title fits its share, else they scroll. */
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
        Context context = magicIndicator.getContext();
        CommonNavigator navigator = new CommonNavigator(context);
        TabMagicIndicatorAdapter adapter = new TabMagicIndicatorAdapter(tabs, viewPager2, 15);
        // The titles share the width only where each fits its share; else each keeps its width and the row scrolls.
        boolean fit = true;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.createTitleView(context, i);
            title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            fit &= title.getMeasuredWidth() * adapter.getCount() <= context.getResources().getDisplayMetrics().widthPixels;
        }
        navigator.setAdjustMode(fit);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
    }
}

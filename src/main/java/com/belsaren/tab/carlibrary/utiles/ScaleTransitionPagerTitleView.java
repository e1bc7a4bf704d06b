/*
 * Pager title that scales itself as the indicator enters or leaves it, on top of the inherited
 * colour transition.
 */
package com.belsaren.tab.carlibrary.utiles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * This value is added to maxScale rather than used as a lower bound, so by default the title
     * scales between 1.0 and 1.3.
     */
    private float minScale = 0.3f;
    private float maxScale = 1.0f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent 0 gives 1.0 + 0 = 1.0, and enterPercent 1 gives 1.0 + 0.3 = 1.3.
        setScaleX(maxScale + minScale * enterPercent);
        setScaleY(maxScale + minScale * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: leavePercent 0 keeps 1.3, and leavePercent 1 returns the title to 1.0.
        setScaleX(maxScale + (minScale - minScale * leavePercent));
        setScaleY(maxScale + (minScale - minScale * leavePercent));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

}

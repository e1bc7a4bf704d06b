package app.pager;

import android.graphics.Rect;

import java.util.List;

/**
 * The indicator an IndicatorAdapter creates: it follows the pager and is told where each title
 * lies, so it can draw under the current one.
 */
public interface IndicatorView {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** One rectangle per title, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}

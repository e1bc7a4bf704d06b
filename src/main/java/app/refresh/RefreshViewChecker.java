/*
 * Decides whether the refresh layout's content can be pulled to refresh or to load more. A
 * non-null delegate answers both questions by itself. Otherwise SmartUtil decides from the stored
 * touch point, and for load more it also uses the loadMoreEnabled switch.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RefreshViewChecker implements ScrollBoundaryDecider {
    //上拉加载检测开关
    public boolean loadMoreEnabled = true;
    //特殊的判断
    public ScrollBoundaryDecider delegate;
    //触点
    public PointF touchPoint;

    @Override
    public boolean canRefresh(View content) {
        if (delegate != null) {
            return delegate.canRefresh(content);
        } else {
            return SmartUtil.canRefresh(content, touchPoint);
        }
    }

    @Override
    public boolean canLoadMore(View content) {
        // While a delegate is set, loadMoreEnabled and touchPoint are not read at all.
        if (delegate != null) {
            return delegate.canLoadMore(content);
        } else {
            return SmartUtil.canLoadMore(content, touchPoint, loadMoreEnabled);
        }
    }
}

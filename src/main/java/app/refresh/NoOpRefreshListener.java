/*
 * Implements every SmartRefreshLayout OnMultiListener callback with an empty body, so a subclass
 * needs to override only the events it cares about. Registered as it is, it ignores refresh and
 * load-more requests as well as header and footer movement, release, animation and finish events.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * 所有刷新回调的空实现
 */
public class NoOpRefreshListener implements OnMultiListener {
    /**
     * A subclass that needs pull-to-refresh to do work must override this and onLoadMore, because
     * these bodies start nothing.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader component, boolean success) {

    }

    @Override
    public void onFooterReleased(RefreshFooter component, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader component, boolean dragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter component, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader component, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader component, int height, int maxDragHeight) {

    }

    /**
     * Gets both the previous and the new RefreshState, so an override can react to a particular
     * transition rather than to a single state.
     */
    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onFooterFinish(RefreshFooter component, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter component, boolean dragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }
}

/*
 * Wraps another RecyclerView adapter and can append one extra "load more" footer row after its
 * items. Footer presence comes from hasLoadMore. isLoadMorePosition marks every position at or
 * past the wrapped count as the footer. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder handle that row themselves and pass all other positions to the wrapped adapter
 * unchanged. Binding the footer is what calls OnLoadMoreListener.onLoadMore. On grid and staggered
 * layouts the footer is given the whole row.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 上拉加载更多
 */

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MAX_VALUE minus 2. The wrapped adapter must never return this value as one of its
     * own view types.
     */
    public static final int VIEW_TYPE_LOAD_MORE = 2147483645;  // 加载更多Footer类型标识
    private RecyclerView.Adapter wrappedAdapter;    // 具体的数据Adapter
    private OnLoadMoreListener loadMoreListener;   // 加载更多事件回调接口
    private boolean loadMoreEnabled = true; // 是否开启上拉加载功能
    private View loadMoreView;
    private int loadMoreLayoutId;   // 加载更多Footer布局资源id

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;
    }

    private boolean hasLoadMore() {
        // A footer view counts whatever loadMoreEnabled says. A layout id counts only when it is
        // non-zero and loading more is enabled.
        return loadMoreView != null || (loadMoreLayoutId != 0 && loadMoreEnabled);
    }

    /**
     * 根据position判断是否是LoadMore
     */
    private boolean isLoadMorePosition(int position) {
        // With 10 wrapped items and a footer, only position 10 matches.
        return hasLoadMore() && position >= wrappedAdapter.getItemCount();
    }

    /**
     * 设置满屏，针对瀑布流
     */
    private void setFullSpanIfStaggered(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * @return 数据项数量，有加载更多Footer时再加1
     */
    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }


    /**
     * @param position
     * @return Footer位置返回Footer的ViewType，否则返回数据Adapter的ViewType
     */
    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {  // footer
            return VIEW_TYPE_LOAD_MORE;
        }
        return wrappedAdapter.getItemViewType(position);
    }


    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------
    public void setLoadMoreEnabled(boolean enable) {
        // Nothing is notified here, so a change shows only after the list is next refreshed.
        this.loadMoreEnabled = enable;
    }

    public LoadMoreWrapper setLoadMoreLayoutId(int loadMoreLayoutId) {
        this.loadMoreLayoutId = loadMoreLayoutId;
        return this;
    }

    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper setLoadMoreListener(OnLoadMoreListener listener) {
        // A null listener is ignored, and any earlier listener is kept.
        if (listener != null) {
            this.loadMoreListener = listener;
        }
        return this;
    }


    // ------------------------------------------------------------------------
    // Override methods
    // ------------------------------------------------------------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            if (loadMoreView != null) {
                return ViewHolder.fromView(parent.getContext(), loadMoreView);
            } else {
                // Used only when no footer view was set. loadMoreLayoutId is then non-zero,
                // because hasLoadMore required it.
                return ViewHolder.fromLayout(parent.getContext(), parent, loadMoreLayoutId);
            }
        } else {  // 不是加载更多Footer
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // span设置
        SpanSizeUtils.attachSpanSizeLookup(wrappedAdapter, recyclerView, new SpanSizeUtils.SpanSizeCallback() {

            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (isLoadMorePosition(position)) {
                    return layoutManager.getSpanCount();
                }

                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }

                return 1;
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind of the footer calls onLoadMore, so a new page is requested whenever the footer
        // is bound as it scrolls into view.
        if (isLoadMorePosition(position)) {// FooterView（加载更多）
            // 回调用户回调接口，更新加载数据
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            // The footer comes after every wrapped item, so positions below it map one-to-one to
            // the wrapped adapter.
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every holder, including the footer's, is also reported to the wrapped adapter.
        wrappedAdapter.onViewAttachedToWindow(holder);
        // 针对瀑布流布局，让FooterView占据的一行
        int position = holder.getLayoutPosition();
        // On a StaggeredGridLayoutManager the footer is set to full span, so it takes a whole row.
        if (isLoadMorePosition(position)) {
            setFullSpanIfStaggered(holder);
        }
    }


    /**
     * RecyclerView滚动到最后一条时的接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

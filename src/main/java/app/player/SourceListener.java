package app.player;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** SmartRefreshLayout's load-more listener, whose load its implementers take as onSourceReady. */
public interface SourceListener extends OnLoadMoreListener {

  /** The user pulled the layout up to load more. */
  void onSourceReady(@NonNull RefreshLayout refreshLayout);

  @Override
  default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    onSourceReady(refreshLayout);
  }
}

package app.player;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** SmartRefreshLayout's pull-to-refresh listener, whose refresh its implementers take as onViewBound. */
public interface ViewListener extends OnRefreshListener {

  /** The user pulled the layout down to refresh it. */
  void onViewBound(@NonNull RefreshLayout refreshLayout);

  @Override
  default void onRefresh(@NonNull RefreshLayout refreshLayout) {
    onViewBound(refreshLayout);
  }
}

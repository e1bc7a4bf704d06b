package app.player;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface ViewListener extends OnRefreshListener {

  /**
   * Called with the player once its view is bound; declared non-null.
   */
  void onViewBound(@NonNull RefreshLayout player);

  /** A refresh pulled by the user reaches onViewBound. */
  @Override
  default void onRefresh(@NonNull RefreshLayout layout) {
    onViewBound(layout);
  }
}

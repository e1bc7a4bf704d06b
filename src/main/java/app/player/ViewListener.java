package app.player;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface ViewListener {

  /**
   * Called with the player once its view is bound; declared non-null.
   */
  void onViewBound(@NonNull RefreshLayout player);
}

package app.player;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface SourceListener {

  /**
   * Called with the player once its source is ready; declared non-null.
   */
  void onSourceReady(@NonNull RefreshLayout player);
}

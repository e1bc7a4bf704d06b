/*
 * A single-callback interface that receives a RefreshLayout along with the current and previous
 * PlayerEvents.
 */
package app.player;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.refresh.RefreshLayout;
import app.state.PlayerEvents;

public interface PlayerEventDispatcher {

  /**
   * Lint flags calls from outside the library, its library group and subclasses.
   */
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  void onEvents(
      @NonNull RefreshLayout player,
      @NonNull PlayerEvents events,
      @NonNull PlayerEvents previousEvents);
}

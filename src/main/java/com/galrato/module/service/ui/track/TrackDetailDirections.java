/*
 * Holds the single argument-free navigation direction for action id
 * action_trackDetailFragment_to_trackMoveFragment; the private constructor leaves only the static
 * factory.
 */
package com.galrato.module.service.ui.track;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class TrackDetailDirections {
  private TrackDetailDirections() {
  }

  @NonNull
  public static NavDirections toTrackMove() {
    return new ActionOnlyNavDirections(R.id.action_trackDetailFragment_to_trackMoveFragment);
  }
}

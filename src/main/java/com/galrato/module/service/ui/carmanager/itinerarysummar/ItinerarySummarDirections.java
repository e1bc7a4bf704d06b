/*
 * Offers a static factory for the action from the track detail destination to the track move
 * destination; the action carries no arguments.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class ItinerarySummarDirections {
  /**
   * Private constructor: the class is used only through its static method.
   */
  private ItinerarySummarDirections() {
  }

  @NonNull
  public static NavDirections toTrackMoveFragment() {
    // Only the action id travels here. ItinerarySummarFragment instead navigates with this id plus
    // an args bundle.
    return new ActionOnlyNavDirections(R.id.action_trackDetailFragment_to_trackMoveFragment);
  }
}

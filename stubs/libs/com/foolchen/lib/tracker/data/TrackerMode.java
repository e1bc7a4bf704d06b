/*
 * Stand-in for AndroidTracker's mode switch (com.foolchen.lib.tracker is not served): DEBUG hands
 * every event to the service at once, RELEASE sends them in batches.
 */
package com.foolchen.lib.tracker.data;

public enum TrackerMode {
    DEBUG_ONLY, DEBUG_TRACK, RELEASE
}

/*
 * Stand-in for AndroidTracker's report contract (com.foolchen.lib.tracker is not served): the
 * app implements it with its statistics request; the tracker hands it each batch of events.
 */
package com.foolchen.lib.tracker.service;

import com.foolchen.lib.tracker.data.TrackerEvent;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;

public interface TrackerService {
    Observable<Response<String>> report(List<TrackerEvent> events);
}

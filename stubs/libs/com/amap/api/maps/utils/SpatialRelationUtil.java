/* Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served jar needs its native renderer, which cannot run here. */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /** The segment of the line nearest to the point: its start index and the nearest point on it. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> line, LatLng p) {
        if (line == null || line.isEmpty()) return null;
        int best = 0;
        LatLng bestPoint = line.get(0);
        float bestDistance = AMapUtils.calculateLineDistance(p, bestPoint);
        for (int i = 0; i + 1 < line.size(); i++) {
            LatLng a = line.get(i), b = line.get(i + 1);
            double dx = b.longitude - a.longitude, dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.longitude - a.longitude) * dx + (p.latitude - a.latitude) * dy) / len));
            LatLng q = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            float d = AMapUtils.calculateLineDistance(p, q);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
                bestPoint = q;
            }
        }
        return new Pair<>(best, bestPoint);
    }
}

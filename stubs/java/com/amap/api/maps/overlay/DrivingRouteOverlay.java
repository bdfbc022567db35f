// Stand-in for AMap's DrivingRouteOverlay: puts a drive path on the stand-in map as one line.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteOverlay {

    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint target) {
        this.aMap = aMap;
        points.add(new LatLng(start.getLatitude(), start.getLongitude()));
        for (LatLonPoint p : path.getPolyline()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        points.add(new LatLng(target.getLatitude(), target.getLongitude()));
    }

    public void addToMap() {
        aMap.setRoute(points);
    }

    public void removeFromMap() {
        aMap.setRoute(Collections.<LatLng>emptyList());
    }

    /** Centres the camera between the two ends. */
    public void zoomToSpan() {
        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)));
    }

    public void setNodeIconVisibility(boolean visible) {
    }
}

// Stand-in for AMap's AMap: the camera and the route line of a stand-in MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mapView;
    private LatLng target;
    private final List<LatLng> route = new ArrayList<>();

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** The plain map has no zoom levels; only a new centre changes it. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        mapView.invalidate();
    }

    LatLng getCameraTarget() {
        return target;
    }

    /** The stand-in's route line (an empty list removes it). */
    public void setRoute(List<LatLng> points) {
        route.clear();
        route.addAll(points);
        mapView.invalidate();
    }

    List<LatLng> getRoute() {
        return route;
    }
}

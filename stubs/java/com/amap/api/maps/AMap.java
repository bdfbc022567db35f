// Stand-in for AMap's AMap, the controller of the stand-in MapView (which shows no map).
package com.amap.api.maps;

public class AMap {

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
    }
}

// Stand-in for AMap's CameraUpdate.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}

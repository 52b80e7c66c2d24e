// Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D map SDK (not served): the point a camera move centres on.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}

// Stand-in for com.amap.api.maps.CameraUpdateFactory of the AMap 3D map SDK (not served): camera moves to a point or to
// the centre of a bounds.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }

    /**
     * Only recentres, keeping the zoom and ignoring padding; AMap also zooms to fit the bounds.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate(bounds.getCenter());
    }
}

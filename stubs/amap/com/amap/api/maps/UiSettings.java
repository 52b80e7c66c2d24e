// Stand-in for com.amap.api.maps.UiSettings of the AMap 3D map SDK (not served): keeps the map's control switches.
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControls = true, tiltGestures = true, rotateGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }
}

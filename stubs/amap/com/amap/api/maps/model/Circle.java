// Stand-in for com.amap.api.maps.model.Circle of the AMap 3D map SDK (not served): a circle kept on its AMap.
package com.amap.api.maps.model;

public final class Circle {
    public final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void setRadius(double radius) {
        options.radius = radius;
    }

    public void setStrokeWidth(float width) {
        options.strokeWidth = width;
    }
}

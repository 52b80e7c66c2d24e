// Stand-in for the camera preview view (the camera is a device these machines lack): a plain view whose
// CameraProxy takes its pictures from what the view shows.
package com.dranevel.yuanwang.widget.camerasurfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraProxy;

public class CameraSurfaceView extends View {
    /**
     * Built once with this view and never replaced, so every getCameraProxy call returns the same
     * proxy for the view's lifetime.
     */
    private final CameraProxy cameraProxy = new CameraProxy(this);

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }
}

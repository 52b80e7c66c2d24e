// Stand-in for HMS ScanKit's RemoteView (not served). The camera is a device these machines lack: the view is a
// text field, and a value entered there (typed, pasted or set by a test, then the keyboard's done action) is handed
// to the result callback as one scan while scanning is not paused. The torch state is only recorded.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightCallback;
    private boolean paused;
    private boolean lightOn;

    private RemoteView(Activity activity) {
        super(activity);
        EditText input = new EditText(activity);
        input.setHint("扫码内容");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            String value = v.getText().toString();
            if (!paused && resultCallback != null && !value.isEmpty()) {
                // The scan carries only the entered text, unlike ScanKit, which also reports the
                // code's format and corner points.
                resultCallback.onResult(new HmsScan[]{new HmsScan(value)});
            }
            return true;
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightCallback = callback;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    /**
     * Empty, as are onStart through onDestroy, unlike ScanKit's view, which opens, runs and
     * releases the camera in these calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    // The camera is running: its torch can be offered.
    public void onResume() {
        if (lightCallback != null) {
            lightCallback.onVisibleChanged(true);
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        // Formats matter only to a real camera decoder.
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}

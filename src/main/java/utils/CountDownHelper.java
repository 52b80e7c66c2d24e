/*
 * Wraps Android's CountDownTimer and forwards its onTick and onFinish to this class's abstract
 * methods. Each start builds a fresh timer from the current millisInFuture, so setMillisInFuture
 * affects only later starts, not a countdown already running.
 */
package utils;

import android.os.CountDownTimer;

/**
 * Countdown whose length can be changed between runs: each start() counts down the current
 * millisInFuture, calling onTick every interval and onFinish at the end.
 */
public abstract class CountDownHelper {

    private long millisInFuture;
    private final long interval;
    private CountDownTimer timer;

    public CountDownHelper(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void start() {
        // Cancels any previous timer first, so a second start restarts the countdown instead of
        // running two at once.
        cancel();
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The outer qualifier is needed: a bare onTick here would call this anonymous
                // timer's own onTick again.
                CountDownHelper.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownHelper.this.onFinish();
            }
        }.start();
    }

    public void cancel() {
        // Does nothing before the first start.
        if (timer != null) {
            timer.cancel();
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}

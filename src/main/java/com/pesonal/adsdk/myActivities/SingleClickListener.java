/*
 * Debounces clicks: onClick forwards to performClick only when at least defaultInterval
 * milliseconds (1000 by default) have passed since the last forwarded click, measured with
 * elapsedRealtime.
 */
package com.pesonal.adsdk.myActivities;

import android.os.SystemClock;
import android.view.View;

public abstract  class SingleClickListener implements View.OnClickListener {

    protected int defaultInterval;
    private long lastTimeClicked = 0;

    public SingleClickListener() {
        this(1000);
    }

    public SingleClickListener(int minInterval) {
        this.defaultInterval = minInterval;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked >= defaultInterval) {
            lastTimeClicked = SystemClock.elapsedRealtime();
            performClick(v);
        }
    }

    public abstract void performClick(View view);
}

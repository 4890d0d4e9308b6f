// Stand-in for Facebook Audience Network's NativeAdBase, what NativeAd and NativeBannerAd share:
// every load answers "failed to load" through its listener, on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onError(NativeAdBase.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    /** No ad ever loads here, so there is no headline. */
    public String getAdHeadline() {
        return null;
    }
}

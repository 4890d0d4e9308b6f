/*
 * Callback the ad helpers call once an ad flow ends.
 */
package com.pesonal.adsdk.myActivities;

public interface onInterstitialAdsClose {

    public abstract void onAdsClose();
    public abstract void onNoDataFound();
}

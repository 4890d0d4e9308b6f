/*
 * Callback the ad helpers call once an ad flow ends.
 */
package com.pesonal.adsdk.myActivities;

public interface onInterstitialAdsClose {

    void onAdsClose();
    void onNoDataFound();
}

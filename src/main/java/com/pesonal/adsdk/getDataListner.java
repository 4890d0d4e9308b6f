/*
 * What ADS_SplashActivity.ADSinit reports once the ad configuration has been fetched: exactly one of
 * onUpdate, onRedirect or onGetExtradata followed by onSuccess; onReload when the fetch failed.
 * All of them run on the main thread.
 */
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface getDataListner {

    void onSuccess();

    /** The configuration announces a newer version of the app; strUpdate is where to get it. */
    void onUpdate(String strUpdate);

    /** The configuration says the app has moved; strUpdate is the link to the new app. */
    void onRedirect(String strUpdate);

    /** The configuration could not be fetched; called after a delay, to try again. */
    void onReload();

    /** The configuration's extra data object, for the app's own switches and texts. */
    void onGetExtradata(JSONObject extradata);
}

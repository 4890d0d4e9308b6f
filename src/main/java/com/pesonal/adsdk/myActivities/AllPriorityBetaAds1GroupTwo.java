/*
 * Loads a Google Mobile Ads app-open ad into shared static state, shows it later, and falls back
 * to AppManage's custom app-open ad when no fresh ad can be shown. LoadInterstitialAd must run
 * first: it raises FBCreateLoadedFlag1 and FBCreateRequestFlag1 and starts a load when an
 * "AppOpenID" is stored in preferences. ShowInterstitialAd consumes the loaded flag and shows
 * openAd1 if isAdAvailable. Otherwise it routes to OurThemeAd or straight to the listener. Every
 * path hands reloading to AllPriorityBetaAdsGroupTwo.LoadInterstitialAd. The three wrapper methods
 * skip the ad while a request is still pending, and a FinishTag1 of "Fail" suppresses the close
 * callback.
 */
package com.pesonal.adsdk.myActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pesonal.adsdk.AppManage;

import java.util.Date;

public class AllPriorityBetaAds1GroupTwo {

    /**
     * Set in onAdLoaded and cleared on dismissal; together with loadTime1 it is what isAdAvailable
     * checks.
     */
    public static AppOpenAd openAd1 = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback1;
    public static boolean isShowingAd1 = false;
    public static String FinishTag1 = "";
    private static Context mContext1;

    private static FullScreenContentCallback fullScreenContentCallback1;
    /**
     * True from a load call until the next show call, so LoadInterstitialAd issues only one
     * request until ShowInterstitialAd resets it.
     */
    public static boolean FBCreateLoadedFlag1 = false;
    public static onInterstitialAdsClose adsListener2;
    /**
     * True while an app-open request is in flight; cleared on load success or through
     * clearRequestFlag, and the wrapper methods skip ShowInterstitialAd while it is set.
     */
    public static boolean FBCreateRequestFlag1 = false;
    public static long loadTime1 = 0;


    /**
     * Test device ids are applied before initialization so later requests use them; the completion
     * listener is empty, so loading never waits for it.
     */
    private static void InitSdk(Context context) {
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(AppManage.TestDeviceID)
                        .build()
        );
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final Activity myActivity = (Activity) context;
    }

    public static void LoadInterstitialAd(Context context, String IsComplete) {
        try {
            mContext1 = context;
            // A status of 0 skips everything, leaving all flags as they were.
            if (AppManage.app_adShowStatus != 0) {
                InitSdk(context);
                if (!FBCreateLoadedFlag1) {
                    Log.e("Ads2", "FB Req");
                    // Stored before the request so later callbacks read this call's tag.
                    FinishTag1 = IsComplete;
                    FBCreateLoadedFlag1 = true;
                    FBCreateRequestFlag1 = true;
                    // An empty or absent ad unit id means no request; clearRequestFlag then
                    // only clears the request flag.
                    if (!AppManage.mysharedpreferences.getString("AppOpenID", "").equals("")) {
                        loadAppOpenAd();
                    } else {
                        clearRequestFlag();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadAppOpenAd() {
        try {
            loadCallback1 = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Called when an app open ad has loaded.
                    openAd1 = ad;
                    // Load time in epoch milliseconds, used for the four-hour expiry in
                    // isAdAvailable.
                    loadTime1 = (new Date()).getTime();
                    FBCreateRequestFlag1 = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Called when an app open ad has failed to load.
                    Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                    // Clearing the request flag lets the wrapper methods call ShowInterstitialAd
                    // again; any earlier openAd1 is kept.
                    clearRequestFlag();
                }
            };
            AppOpenAd.load(mContext1, AppManage.mysharedpreferences.getString("AppOpenID", ""),
                    new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback1
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Strcheckad reads "StrOpen" while the custom ad is up and "StrClosed" once its callback
     * fires; a tag of "Fail" suppresses onAdsClose. If the call throws, the same close handling
     * runs at once so the caller is not left waiting.
     */
    public static void OurThemeAd(Context context, String IsOpenClose) {
        try {
            AppManage.Strcheckad = "StrOpen";
            AppManage.getInstance(context).showCustomAppOpenAd(context, new AppManage.MyCallback() {
                @Override
                public void callbackCall() {
                    AppManage.Strcheckad = "StrClosed";
                    if (!IsOpenClose.equals("Fail")) {
                        adsListener2.onAdsClose();
                    }
                }
            });
        } catch (Exception e) {
            AppManage.Strcheckad = "StrClosed";
            if (!IsOpenClose.equals("Fail")) {
                adsListener2.onAdsClose();
            }
            e.printStackTrace();
        }
    }

    /**
     * Every path clears FBCreateLoadedFlag1 and stores Complete in FinishTag1 before any callback
     * can read it.
     */
    public static void ShowInterstitialAd(Context context, String Complete, onInterstitialAdsClose adsListener) {
        mContext1 = context;
        if (FBCreateLoadedFlag1) {
            try {
                adsListener2 = adsListener;
                // Falls back when an ad is already showing, none is fresh, or another ad is open.
                // For example, an ad loaded five hours ago fails isAdAvailable and lands here.
                if (isShowingAd1 || !isAdAvailable() || !AppManage.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = Complete;
                    // A Backprssornot of 1 skips the custom ad and closes immediately.
                    if (AppManage.Backprssornot == 1) {
                        if (!FinishTag1.equals("Fail")) {
                            adsListener2.onAdsClose();
                        }
                        AppManage.Strcheckad = "StrClosed";
                    } else {
                        OurThemeAd(mContext1, FinishTag1);
                    }
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                } else {
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = Complete;
                    if (!isShowingAd1 && isAdAvailable()) {
                        // The reload is requested before showing, so a new ad can be fetched while
                        // this one is on screen.
                        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                        fullScreenContentCallback1 = new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the reference to null so isAdAvailable() returns false.
                                openAd1 = null;
                                // Clearing both fields here lets the next show call take the
                                // normal branch.
                                isShowingAd1 = false;
                                if (!FinishTag1.equals("Fail")) {
                                    adsListener2.onAdsClose();
                                }
                                AppManage.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                if (!FinishTag1.equals("Fail")) {
                                    adsListener2.onAdsClose();
                                }
                                AppManage.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                AppManage.Strcheckad = "StrOpen";
                                // While true, other show calls take the fallback branch.
                                isShowingAd1 = true;
                            }
                        };
                        openAd1.setFullScreenContentCallback(fullScreenContentCallback1);
                        // mContext1 must be an Activity; otherwise the cast throws, and the catch
                        // below only prints it.
                        openAd1.show((Activity) mContext1);
                    } else {
                        // With a tag of "Fail", neither the reload nor the listener runs.
                        if (!FinishTag1.equals("Fail")) {
                            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                            adsListener2.onAdsClose();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {

            // No load preceded this call, so the custom ad is shown and a reload is started.
            adsListener2 = adsListener;
            FBCreateLoadedFlag1 = false;
            FinishTag1 = Complete;
            OurThemeAd(mContext1, Complete);
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
        }

    }

    public static boolean isAdAvailable() {
        // Fresh means loaded less than four hours ago.
        return openAd1 != null && wasLoadTimeLessThanNHoursAgo(4);

    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with loadTime1 exactly 14,400,000 ms before now, the difference equals 4 ×
        // 3,600,000 and the strict comparison reports the ad as expired.
        long dateDifference = (new Date()).getTime() - loadTime1;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * finishFlag is also the tag, so "Fail" means onAdsClose never runs and no navigation happens;
     * "true", "True" or "TRUE" also finishes the current activity.
     */
    public static void ChangeActivityWithAds(final Activity activity, final Class cls, final String finishFlag) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(activity, finishFlag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    activity.startActivity(new Intent(activity, cls));
                    if (finishFlag.equals("true") || finishFlag.equals("True") || finishFlag.equals("TRUE")) {
                        activity.finish();
                    }
                }

                @Override
                public void onNoDataFound() {

                }
            });
        } else {
            // While a request is pending, navigation happens at once without an ad.
            activity.startActivity(new Intent(activity, cls));
            if (finishFlag.equals("true") || finishFlag.equals("True") || finishFlag.equals("TRUE")) {
                activity.finish();
            }
        }

    }

    /**
     * The tag "false" ensures the close callback runs, so the activity finishes after the ad, or
     * immediately while a request is pending.
     */
    public static void ShowAdsOnBack(Context context) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) context).finish();
                }

                @Override
                public void onNoDataFound() {

                }
            });
        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * The listener is empty, so this only shows an ad and triggers a reload; nothing happens while
     * a request is pending.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }

                @Override
                public void onNoDataFound() {

                }
            });
        }

    }


    /**
     * Only ends the pending-request state, which lets the wrapper methods show ads again.
     */
    public static void clearRequestFlag() {
        try {
            FBCreateRequestFlag1 = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows one app-open ad per navigation step and falls back to AppManage's custom app-open ad when
 * that ad can't be shown. LoadInterstitialAd starts a load, and ShowInterstitialAd later either
 * shows the fresh ad or runs the fallback. In every case it ends by calling onAdsClose on the
 * caller's listener, unless the tag is "Fail". All state is static and shared by every caller.
 * FBCreateLoadedFlag marks a started load cycle until the next show attempt, and
 * FBCreateRequestFlag stays true while a load is in flight, so the navigation helpers skip ads
 * then. Each show attempt starts the next load through AllPriorityBetaAds1GroupTwo.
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

public class AllPriorityBetaAdsGroupTwo {


    /**
     * Tag from the latest call; the value "Fail" suppresses every onAdsClose callback.
     */
    public static String FinishTag = "";
    /**
     * Set when a load cycle starts and cleared on the next ShowInterstitialAd call, so a second
     * load request before that show is ignored.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True from the load request until the load succeeds or fails; while true, the navigation
     * helpers skip the ad entirely.
     */
    public static boolean FBCreateRequestFlag = false;
    //AdMob Ads
    public static AppOpenAd openAd;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch when openAd last loaded; used for the four-hour freshness
     * check.
     */
    public static long loadTime = 0;
    /**
     * True between the showed and dismissed callbacks.
     */
    public static boolean isShowingAd = false;
    private static FullScreenContentCallback fullScreenContentCallback;

    /**
     * Replaced on every ShowInterstitialAd call, so only the most recent caller hears onAdsClose.
     */
    public static onInterstitialAdsClose adsListener1;
    private static Context mContext;
    /**
     * Registers the test device IDs from AppManage, then initializes MobileAds; this runs on every
     * load request that passes the status check.
     */
    private static void InitSdk(Context mContext){
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(AppManage.TestDeviceID).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The cast throws if the context is not an Activity, and LoadInterstitialAd's catch then
        // ends the call before any flag is set.
        Activity activity = (Activity) mContext;
    }

    public static void LoadInterstitialAd(Context mContext, String FinishTag) {
        try {
            AllPriorityBetaAdsGroupTwo.mContext = mContext;
            // With status 0 no flags are set, so a later ShowInterstitialAd goes straight to the
            // custom-ad path.
            if (AppManage.app_adShowStatus == 0) {
                return;
            }

            InitSdk(mContext);

            if (!FBCreateLoadedFlag) {
                Log.e("Ads2","FB Req");
                AllPriorityBetaAdsGroupTwo.FinishTag = FinishTag;
                FBCreateLoadedFlag = true;
                FBCreateRequestFlag=true;
                    // A stored app-open ID triggers a real load; an empty ID only clears the
                    // request flag through clearRequestFlag.
                    if (!AppManage.mysharedpreferences.getString("AppOpenID","").equals("")){
                        loadAppOpenAd();
                    }else {
                        clearRequestFlag();
                    }
            }

        } catch (Exception e) {
           e.printStackTrace();
        }
    }


    /**
     * Loads a portrait app-open ad with the stored ID, using the mContext saved by
     * LoadInterstitialAd.
     */
    private static void loadAppOpenAd() {
        try {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Storing the time here is what lets isAdAvailable expire the ad later.
                    AllPriorityBetaAdsGroupTwo.openAd = ad;
                    AllPriorityBetaAdsGroupTwo.loadTime = (new Date()).getTime();
                    AllPriorityBetaAdsGroupTwo.FBCreateRequestFlag = false;
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                    // Failure only clears the request flag, so openAd keeps whatever ad it held
                    // before.
                    AllPriorityBetaAdsGroupTwo.clearRequestFlag();
                }
            };
            AppOpenAd.load(
                    mContext, AppManage.mysharedpreferences.getString("AppOpenID",""), new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps Strcheckad at "StrOpen" while the custom ad is up and resets it when the ad closes. It
     * reads adsListener1, so that field must be set before this runs. The exception path notifies
     * the listener the same way, so the caller is still released.
     */
    public static void OurThemeAd(Context mContext,String FinishTag) {
        try {
            AppManage.Strcheckad = "StrOpen";
            AppManage.getInstance(mContext).showCustomAppOpenAd(mContext,new AppManage.MyCallback() {
                @Override
                public void callbackCall() {
                    AppManage.Strcheckad = "StrClosed";
                    if (!FinishTag.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            });

        } catch (Exception e) {
            AppManage.Strcheckad = "StrClosed";
            if (!FinishTag.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded ad only if no ad is showing, the ad is available and Strcheckad is
     * "StrClosed"; otherwise it falls back, and without a started load cycle it always falls back.
     */
    public static void ShowInterstitialAd(Context mContext, String FinishTag, onInterstitialAdsClose adsListener1) {

        AllPriorityBetaAdsGroupTwo.mContext = mContext;
        AllPriorityBetaAdsGroupTwo.adsListener1 = adsListener1;

        if(FBCreateLoadedFlag) {
            try {
                //Admob Ads
                AllPriorityBetaAdsGroupTwo.adsListener1 = adsListener1;
                // For example, an ad loaded five hours ago fails isAdAvailable and takes this
                // fallback branch.
                if(isShowingAd || !isAdAvailable() || !AppManage.Strcheckad.equalsIgnoreCase("StrClosed")){
                    FBCreateLoadedFlag=false;
                    AllPriorityBetaAdsGroupTwo.FinishTag = FinishTag;
                    // When Backprssornot is 1, no custom ad is shown and the listener is released
                    // at once.
                    if(AppManage.Backprssornot == 1) {
                        if (!AllPriorityBetaAdsGroupTwo.FinishTag.equals("Fail")) {
                            adsListener1.onAdsClose();
                        }
                        AppManage.Strcheckad = "StrClosed";
                    }else{
                        OurThemeAd(mContext,FinishTag);
                    }
                    // The next load cycle starts whichever fallback ran.
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, AllPriorityBetaAdsGroupTwo.FinishTag);
                }else {
                    FBCreateLoadedFlag=false;
                    AllPriorityBetaAdsGroupTwo.FinishTag = FinishTag;
                    // This is only false if the ad expired between the two checks; then the
                    // listener is released without showing anything.
                    if (!isShowingAd && isAdAvailable()) {
                        // The next load is started before the current ad is shown.
                        AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, AllPriorityBetaAdsGroupTwo.FinishTag);
                        fullScreenContentCallback = new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing openAd makes isAdAvailable false until another load
                                // completes.
                                openAd = null;
                                isShowingAd=false;
                                if (!AllPriorityBetaAdsGroupTwo.FinishTag.equals("Fail")) {
                                    AllPriorityBetaAdsGroupTwo.adsListener1.onAdsClose();
                                }
                                AppManage.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                if (!AllPriorityBetaAdsGroupTwo.FinishTag.equals("Fail")) {
                                    AllPriorityBetaAdsGroupTwo.adsListener1.onAdsClose();
                                }
                                AppManage.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // "StrOpen" makes overlapping show attempts take the fallback
                                // branch.
                                AppManage.Strcheckad = "StrOpen";
                                isShowingAd=true;
                             }
                        };
                        openAd.setFullScreenContentCallback(fullScreenContentCallback);
                        // A non-Activity context throws here; the catch below swallows it, and the
                        // listener is not notified.
                        openAd.show(((Activity) mContext));
                        return;
                    }
                    if (!AllPriorityBetaAdsGroupTwo.FinishTag.equals("Fail")) {
                        AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, AllPriorityBetaAdsGroupTwo.FinishTag);
                        AllPriorityBetaAdsGroupTwo.adsListener1.onAdsClose();
                    }
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // No load cycle was started, so the custom ad runs and a load begins for next time.
            AllPriorityBetaAdsGroupTwo.adsListener1 = adsListener1;
            AllPriorityBetaAdsGroupTwo.FBCreateLoadedFlag = false;
            AllPriorityBetaAdsGroupTwo.FinishTag = FinishTag;
            OurThemeAd(mContext,FinishTag);
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, AllPriorityBetaAdsGroupTwo.FinishTag);
        }

    }
    public static boolean isAdAvailable() {
        // An ad counts as available only while it is under four hours old.
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, loadTime 1,000,000 and now 15,400,000 give a difference of 14,400,000,
        // which equals four hours, so the result is false.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Opens aclass and finishes the current activity only for the tags "true", "True" or "TRUE".
     * With the tag "Fail", onAdsClose is suppressed, so navigation never happens on the ad path.
     */
    public static void ChangeActivityWithAds(Activity activity, Class aclass, String FinishTag){
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(activity, FinishTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    activity.startActivity(new Intent(activity, aclass));
                    if (FinishTag.equals("true") || FinishTag.equals("True") || FinishTag.equals("TRUE")) {
                        activity.finish();
                    }
                }

                @Override
                public void onNoDataFound() {

                }
            });
        }else{
            activity.startActivity(new Intent(activity, aclass));
            if (FinishTag.equals("true") || FinishTag.equals("True") || FinishTag.equals("TRUE")) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activity after the ad closes, or at once when a load is pending.
     */
    public static void ShowAdsOnBack(Context context){
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) context).finish();
                }

                @Override
                public void onNoDataFound() {

                }
            });
        }else{
            ((Activity) context).finish();
        }
    }

    /**
     * Shows an ad with a no-op listener; it does nothing while a load is pending.
     */
    public static void ShowAdsOnCreate(Context context){
        if (!FBCreateRequestFlag) {
            AllPriorityBetaAdsGroupTwo.ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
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
     * Only clears the request flag; it is called when no ID is stored and when a load fails.
     */
    public static void clearRequestFlag() {
        try {
               AllPriorityBetaAdsGroupTwo.FBCreateRequestFlag = false;
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

}

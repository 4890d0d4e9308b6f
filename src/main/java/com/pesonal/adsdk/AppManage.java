/*
 * The side of the ad module that the app's screens talk to. ADS_SplashActivity fills it from the ad
 * configuration: the preferences (opened by getInstance), the ad unit ids, the ad status and the
 * two lists of promoted apps. Interstitial steps run through AllPriorityBetaAdsGroupTwo, whose
 * fallback is showCustomAppOpenAd, the module's own full-screen ad for a promoted app. Banner and
 * native ads are requested from the network each method names; when nothing fills, the container
 * is left empty and hidden.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pesonal.adsdk.myActivities.AllPriorityBetaAdsGroupTwo;

import java.util.ArrayList;
import java.util.List;

public class AppManage {

    /** Native ad types (NativeAdMainType "Advanced" or "Template"); both are drawn alike here. */
    public static final String NATYPE = "Advanced";
    public static final String NTTYPE = "Template";
    /** Native ad sizes: they set the height of the native ad's box. */
    public static final String BIG = "Big";
    public static final String MEDIUM = "Medium";
    public static final String SMALL = "Small";

    /** The whole configuration under "response", and the settings the screens read. */
    public static SharedPreferences mysharedpreferences;
    /** "StrOpen" while a full-screen ad is up, "StrClosed" otherwise. */
    public static String Strcheckad = "StrClosed";
    /** The configuration's app_adShowStatus; 0 turns network interstitials and promoted apps off. */
    public static int app_adShowStatus = 0;
    /** Ad unit ids from the configuration's PLACEMENT; the screens use the first of each. */
    public static String[] ADMOB_N = {""};
    public static String[] ADMOB_B = {""};
    public static String[] FACEBOOK_N = {""};
    public static String[] FACEBOOK_NB = {""};
    public static String[] FACEBOOK_B = {""};
    public static List<String> TestDeviceID = new ArrayList<>();
    /** 1 releases a caller at once, without the custom ad, when no network ad can be shown. */
    public static int Backprssornot = 0;

    static List<MoreApp_Data> splashMoreApps = new ArrayList<>();
    static List<MoreApp_Data> exitMoreApps = new ArrayList<>();

    private static final String PREFERENCES = "adsdk_pref";
    private static final int NATIVE_BIG_DP = 250;
    private static final int NATIVE_MEDIUM_DP = 150;
    private static final int NATIVE_SMALL_DP = 80;

    private static AppManage instance;
    /** How many custom ads have been shown: each shows the next promoted app in turn. */
    private static int customAdCount = 0;

    public interface MyCallback {
        void callbackCall();
    }

    /** Opens the module's preferences for this context's application. */
    public static AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage();
        }
        mysharedpreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return instance;
    }

    public void loadInterstitialAd(Context context) {
        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(context, "false");
    }

    public void ShowInterstitialAdsOnCreate(Context context) {
        AllPriorityBetaAdsGroupTwo.ShowAdsOnCreate(context);
    }

    /**
     * Shows an ad, then finishes the activity. Every caller passes a finish flag of "true", and
     * ShowAdsOnBack always finishes, so the flag is not read.
     */
    public void CloseActivityWithAds(Activity activity, String finishFlag) {
        AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(activity);
    }

    public List<MoreApp_Data> get_SPLASHMoreAppData() {
        return splashMoreApps;
    }

    public List<MoreApp_Data> get_EXITMoreAppData() {
        return exitMoreApps;
    }

    /**
     * Shows the module's own full-screen ad for the next promoted app of the splash list: its
     * icon, its name, Install (opens its store page or web link) and Close. The callback runs when
     * the ad is dismissed, or at once when no promoted app is configured.
     */
    public void showCustomAppOpenAd(Context context, final MyCallback callback) {
        if (splashMoreApps.isEmpty()) {
            callback.callbackCall();
            return;
        }
        final MoreApp_Data app = splashMoreApps.get(customAdCount++ % splashMoreApps.size());
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        final Context dialogContext = dialog.getContext();
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(dialogContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);

        TextView label = text(dialogContext, "Ad", Color.BLACK, 0xFFF2A900, 12, dp);
        ImageView icon = new ImageView(dialogContext);
        icon.setLayoutParams(new LinearLayout.LayoutParams((int) (120 * dp), (int) (120 * dp)));
        Glide.with(context).load(app.getApp_logo()).into(icon);
        TextView name = text(dialogContext, app.getApp_name(), Color.BLACK, Color.TRANSPARENT, 24, dp);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        TextView install = text(dialogContext, "Install", Color.WHITE, 0xFF2E7D32, 20, dp);
        TextView close = text(dialogContext, "Close", Color.WHITE, 0xFF616161, 16, dp);

        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = app.getApp_packageName().startsWith("http") ? app.getApp_packageName()
                        : "https://play.google.com/store/apps/details?id=" + app.getApp_packageName();
                try {
                    dialogContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.callbackCall();
            }
        });

        layout.addView(label);
        layout.addView(icon);
        layout.addView(name);
        layout.addView(install);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }

    private static TextView text(Context context, String text, int textColor, int backgroundColor, int sizeSp, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (24 * dp), (int) (8 * dp), (int) (24 * dp), (int) (8 * dp));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (16 * dp);
        view.setLayoutParams(params);
        return view;
    }

    /** An AdMob banner, or when it does not fill a Facebook banner. */
    public void showBanner(final ViewGroup container, String admobId, final String facebookId) {
        final AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admobId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                show(container, adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                showFacebookBanner(container, facebookId);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void showFacebookBanner(final ViewGroup container, String placementId) {
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(container.getContext(), placementId,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                hide(container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                show(container, adView);
            }
        });
        adView.loadAd();
    }

    public void turnShowAdmobNative(final ViewGroup container, String adUnitId, String type, final String size) {
        AdLoader adLoader = new AdLoader.Builder(container.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        show(container, nativeView(container.getContext(), nativeAd.getHeadline(), size));
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        hide(container);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void turnShowFBNative(ViewGroup container, String placementId) {
        showFacebookNative(container, new com.facebook.ads.NativeAd(container.getContext(), placementId), BIG);
    }

    public void turnShowFBNativeBanner(ViewGroup container, String placementId) {
        showFacebookNative(container, new com.facebook.ads.NativeBannerAd(container.getContext(), placementId), SMALL);
    }

    private static void showFacebookNative(final ViewGroup container, final NativeAdBase nativeAd, final String size) {
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                hide(container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                show(container, nativeView(container.getContext(), nativeAd.getAdHeadline(), size));
            }
        });
        nativeAd.loadAd();
    }

    private static View nativeView(Context context, String headline, String size) {
        int heightDp = size.equals(BIG) ? NATIVE_BIG_DP : size.equals(MEDIUM) ? NATIVE_MEDIUM_DP : NATIVE_SMALL_DP;
        TextView view = new TextView(context);
        view.setText(headline);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * context.getResources().getDisplayMetrics().density)));
        return view;
    }

    private static void show(ViewGroup container, View ad) {
        container.removeAllViews();
        container.addView(ad);
        container.setVisibility(View.VISIBLE);
    }

    private static void hide(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}

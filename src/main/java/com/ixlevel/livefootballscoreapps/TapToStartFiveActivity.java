/*
 * Shows a start screen whose ad slots, label text, button tint and more-apps grid are driven by a
 * saved JSON response and by flags in the first entry of SplashScreen.adModelArrayList, both read
 * from shared state set elsewhere. Native and banner ads are placed in onCreate or in onResume,
 * depending on whether the NativeAdLoadPlace and BannerAdLoadPlace preferences read "onCreate" or
 * "onResume". Tapping startLL opens either the privacy screen or Score_MainActivity, in both cases
 * with my_boolean_key set to true. Back presses are routed by the StartMode and DoubleBackToExit
 * preferences.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.activities.Score_MainActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

import org.json.JSONObject;

public class TapToStartFiveActivity extends AppCompatActivity {
    /**
     * Set by the first back press when DoubleBackToExit is on, and cleared 2000 ms later by a
     * posted Runnable; a second press while it is true closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;
    ImageView giftview;
    /**
     * Copied from the launching intent's my_boolean_key extra, and only when interstitials are
     * switched on for this screen; it decides whether an interstitial is shown during onCreate.
     */
    private boolean myBoolean;
    RelativeLayout startLL,drawer_layout;
    private RecyclerView rvMoreAppList;
    private TextView Text_For_TapToStart;

    /**
     * Entries for the more-apps grid, taken from AppManage in onCreate; null or empty leaves the
     * grid without an adapter.
     */
    List<MoreApp_Data> splash_more_data;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads "privacyPolicy" from the "privacy_pref" file and falls back to true when the key was
     * never written, so a fresh install counts as a first run; nothing in this class writes the
     * key.
     */
    public boolean isPrivacyPolicyFirstTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("privacy_pref", MODE_PRIVATE);
        return sharedPreferences.getBoolean("privacyPolicy", true);
    }

    NestedScrollView ns1;
    /**
     * Raw JSON text kept in AppManage's preferences under "response"; it is read again in both
     * onCreate and onResume.
     */
    String response;
    @Override
    protected void onResume() {
        super.onResume();

        // An empty string, which is the default when no response was saved, skips every native-ad
        // branch below, but the banner check after the try block still runs.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()){
            try {
                JSONObject res = new JSONObject(response);
                // getJSONObject throws when "PLACEMENT" or the named key is missing, which jumps
                // to the empty catch and also skips the second placement check that follows.
                if (res.getJSONObject("PLACEMENT").getJSONObject("Admob") ==  res.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    // All ad flags come from index 0 only, so the list must be non-null and
                    // non-empty before get(0) is called.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads are placed here only when the load place is "onResume";
                        // onCreate covers the "onCreate" case, so one setting never shows the ad
                        // in both callbacks.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                // Matching ignores case: with NativeAdMainType "Template" and the
                                // flag "medium", the Template branch calls turnShowAdmobNative
                                // with NTTYPE and MEDIUM; a flag matching none of the three sizes
                                // places nothing.
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            }else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }

                    }
                }
                // Runs even when the block above placed an ad, so a "FB_NATIVE" or "FB_NB" flag
                // can target the same native_container; the size flags and these two values never
                // match at once.
                if (res.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") ==  res.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(TapToStartFiveActivity.this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(TapToStartFiveActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Unlike the native ads, the banner check does not depend on the saved response and runs
        // on every resume when the load place is "onResume".
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(TapToStartFiveActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taptostart_five);
        Text_For_TapToStart = findViewById(R.id.Text_For_TapToStart);
        ns1 = findViewById(R.id.ns1);
        // Posting defers the scroll until after layout, when the first child has a real height;
        // the scroll target is that full height, which moves the view toward the end of its
        // content.
        ns1.post(() -> ns1.smoothScrollTo(0, ns1.getChildAt(0).getHeight()));
        startLL = findViewById(R.id.startLL);
        drawer_layout = findViewById(R.id.drawer_layout);

        // The same placement logic as onResume, gated on "onCreate", so it runs once per activity
        // instance rather than on each return to the screen.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()){
            try {
                JSONObject res = new JSONObject(response);
                if (res.getJSONObject("PLACEMENT").getJSONObject("Admob") ==  res.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            }else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(TapToStartFiveActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                    AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }
                if (res.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") ==  res.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(TapToStartFiveActivity.this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(TapToStartFiveActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Everything in this block, including the label text and button tint, is skipped when the
        // list is null or empty, leaving the values from the layout.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(TapToStartFiveActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }

            // Loading is requested before the optional show below, and both happen only when the
            // interstitial flag is "on".
            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFive_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(TapToStartFiveActivity.this).loadInterstitialAd(TapToStartFiveActivity.this);
                // A missing extra gives false, so an interstitial is shown in onCreate only when
                // the launcher passed my_boolean_key true.
                if (getIntent().hasExtra("my_boolean_key")) {
                    myBoolean = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    myBoolean = false;
                }
                if (myBoolean) {
                    AppManage.getInstance(TapToStartFiveActivity.this).ShowInterstitialAdsOnCreate(TapToStartFiveActivity.this);
                }
            }



            // The label text comes from the same first entry that carries the ad flags.
            Text_For_TapToStart.setText(SplashScreen.adModelArrayList.get(0).Text_For_TapToStartFive);
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable string such
                // as "red-ish"; the catch leaves the tint unchanged instead of crashing onCreate.
                startLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashScreen.adModelArrayList.get(0).getSkip_TapToStart_Button_Color())));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // The listener is attached to the same startLL view as the tint; this activity is not
        // finished here, so it stays on the back stack under the next screen.
        findViewById(R.id.startLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With entries present, the privacy screen is reachable only when
                // PrivacyPolicyActivity_ON_OFF is "on" and the first-run flag is still true;
                // otherwise the user goes straight to Score_MainActivity.
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on")) {
                        if (isPrivacyPolicyFirstTime()) {
                            startActivity(new Intent(TapToStartFiveActivity.this, PrivacyPolicyActivity.class).putExtra("my_boolean_key", true));
                        } else{
                            startActivity(new Intent(TapToStartFiveActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true));
                        }
                    } else{
                        startActivity(new Intent(TapToStartFiveActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true));
                    }
                }else{
                    if (isPrivacyPolicyFirstTime()) {
                        startActivity(new Intent(TapToStartFiveActivity.this, PrivacyPolicyActivity.class).putExtra("my_boolean_key", true));
                    } else{
                        startActivity(new Intent(TapToStartFiveActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true));
                    }
                }
            }

        });

        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // Three columns per row: seven entries, for example, lay out as rows of 3, 3 and 1.
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));

        // Loaded after the click listener is set, so the grid can only be filled once onCreate has
        // found rvMoreAppList.
        splash_more_data = AppManage.getInstance(TapToStartFiveActivity.this).get_SPLASHMoreAppData();
        showMoreApps();
    }

    /**
     * Attaches an AdsAdapter only when there is data and AppManage.app_adShowStatus is non-zero;
     * in every other case the RecyclerView keeps no adapter and shows nothing.
     */
    private void showMoreApps() {
        if (splash_more_data != null && !splash_more_data.isEmpty()) {
            if (AppManage.app_adShowStatus != 0) {
                AdsAdapter adapter = new AdsAdapter(this, splash_more_data);
                rvMoreAppList.setAdapter(adapter);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // StartMode takes priority over DoubleBackToExit: the values "two" through "six", matched
        // ignoring case, all call CloseActivityWithAds with "true", and the later branches are
        // reached only for other values.
        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("two")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            // A second press within the 2000 ms window ends every activity in the task through
            // finishAffinity; the return skips re-arming the flag.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            // First press: at t = 0 the flag is set and the hint shown; a press at t = 1500 ms
            // exits, while one at t = 2500 ms starts a new window.
            doubleBackToExitPressedOnce = true;
            Toast.makeText(TapToStartFiveActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Posted on the main looper, the same thread that runs onBackPressed, so the reset
            // cannot race with a back press.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // Fallback when neither StartMode nor DoubleBackToExit matched: ExitActivity opens
            // without a transition animation.
            Intent i = new Intent(TapToStartFiveActivity.this, ExitActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            // Finishing after startActivity removes this screen, so backing out of ExitActivity
            // does not return here.
            finish();
        }
    }
}

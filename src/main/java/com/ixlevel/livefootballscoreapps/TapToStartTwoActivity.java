/*
 * Shows the second tap-to-start screen and decides its ads from two sources: the cached JSON in
 * AppManage's "response" preference and element 0 of SplashScreen.adModelArrayList. Native and
 * banner ads are placed in either onCreate or onResume, depending on the NativeAdLoadPlace and
 * BannerAdLoadPlace preferences, and an interstitial may show on entry. onCreate also sets the
 * label text and button tint, fills a three-column more-app grid through showMoreApps, and wires
 * the start button to TapToStartThreeActivity. onBackPressed chooses between closing with ads, a
 * double-press exit and the exit screen, based on preferences.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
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

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

import org.json.JSONObject;

public class TapToStartTwoActivity extends AppCompatActivity {
    ImageView giftview;
    RelativeLayout startLL;
    /**
     * Holds the my_boolean_key intent extra. When it is true, onCreate shows the interstitial
     * straight after requesting its load.
     */
    private boolean aBoolean;
    private TextView Text_For_TapToStart;
    private RelativeLayout game1, game2;
    /**
     * Raw JSON text saved under the "response" preference, re-read in both onCreate and onResume.
     * An empty string skips all native-ad placement.
     */
    String response1;
    NestedScrollView ns1;

    /**
     * Set by the first back press when DoubleBackToExit is "on" and cleared 2000 ms later by a
     * posted Runnable. A second press while it is true closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    private RecyclerView rvMoreAppList;
    /**
     * More-app entries fetched once in onCreate from AppManage. showMoreApps reads this reference
     * and leaves the grid empty when it is null or empty.
     */
    List<MoreApp_Data> splash_more_data;

    /**
     * Repeats the onCreate ad logic, but only for placements whose load-place preference is
     * "onResume". Those ads are therefore requested again every time the activity returns to the
     * foreground, not just once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                // Parsing happens inside the try, so malformed JSON lands in the empty catch and
                // means no native ad. The banner placement below runs outside the try and is
                // unaffected.
                JSONObject jsonObject = new JSONObject(response1);
                // getJSONObject throws when the placement is missing, which skips the native ads
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                                // The main type picks the layout family: Advanced passes
                                // AppManage.NATYPE and Template passes AppManage.NTTYPE. The
                                // per-screen native field picks the size, and both comparisons
                                // ignore case. For example, NativeAdMainType "template" with the
                                // field "small" calls turnShowAdmobNative with NTTYPE and SMALL.
                                // Any other size value, such as "FB_NATIVE", places no Admob
                                // native here.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.SMALL);

                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {

                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.SMALL);

                                    }
                                }
                            }
                        }
                    }

                }
                // This check sits in the same try as the Admob one, so a missing Admob placement
                // throws first and skips it too. FB_NATIVE picks a full native ad and FB_NB a
                // native banner, each using the first configured id. Because the native field
                // holds a single value, at most one of the Admob and Facebook branches fills
                // native_container.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                           if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                               AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container),
                                               AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                            AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Banner placement is outside the try, so it still runs when the response is empty or
        // malformed. It shows only if the load place is "onResume" and this screen's banner field
        // is "on", and it passes both the Admob and Facebook banner ids to showBanner.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }

    /**
     * Builds the screen. Ads whose load-place preference is "onCreate" are placed here once, and
     * "onResume" ones are left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taptostart_two);
        Text_For_TapToStart = findViewById(R.id.Text_For_TapToStart);
        ns1 = findViewById(R.id.ns1);
        // Posted so the scroll runs after the view is laid out and its child has a height.
        // Scrolling to y equal to the child's full height lands at the bottom of the content.
        ns1.post(() -> ns1.smoothScrollTo(0, ns1.getChildAt(0).getHeight()));

        startLL = findViewById(R.id.startLL);

        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                // getJSONObject throws when the placement is missing, which skips the native ads
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE, AppManage.SMALL);

                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {

                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.BIG);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.MEDIUM);

                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartTwoActivity.this).turnShowAdmobNative(
                                                findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE, AppManage.SMALL);

                                    }
                                }
                            }
                        }
                    }

                }
                // Same Facebook selection as in onResume, but gated on "onCreate". It is also
                // skipped when the Admob lookup above throws.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Banner, interstitial, label text and button tint all depend on the first ad model. With
        // a null or empty list, the label and button keep their layout defaults and no banner or
        // interstitial is requested.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
            // The interstitial is requested whenever this field is "on", but shown at once only
            // when the incoming intent carries my_boolean_key true. A missing extra counts as
            // false, so arriving from WelcomeActivity, which sends false, only preloads it.
            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityTwo_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    aBoolean = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    aBoolean = false;
                }
                if (aBoolean) {
                    AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
                }
            }


            Text_For_TapToStart.setText(SplashScreen.adModelArrayList.get(0).Text_For_TapToStartTwo);
            try {
                // Color.parseColor throws on a string it cannot read, such as an empty one. The
                // catch logs the error and the button keeps its layout tint.
                startLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashScreen.adModelArrayList.get(0).getSkip_TapToStart_Button_Color())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Opens TapToStartThreeActivity with my_boolean_key true and no transition animation. This
        // activity is not finished, so pressing back on the next screen can return here.
        startLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TapToStartTwoActivity.this, TapToStartThreeActivity.class);
                intent.putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // Three columns, so the more-app entries fill rows of three.
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));

        splash_more_data = AppManage.getInstance(TapToStartTwoActivity.this).get_SPLASHMoreAppData();
        showMoreApps();


    }

    /**
     * Attaches an AdsAdapter only when the list has entries and AppManage.app_adShowStatus is
     * non-zero. Otherwise the RecyclerView gets no adapter and stays empty.
     */
    private void showMoreApps() {
        List<MoreApp_Data> splash_more_data = this.splash_more_data;
        if (splash_more_data != null)
            if (!splash_more_data.isEmpty()) {
                if (AppManage.app_adShowStatus != 0) {
                    AdsAdapter adsAdapter = new AdsAdapter(this, splash_more_data);
// Set the adapter
                    rvMoreAppList.setAdapter(adsAdapter);
                }
            }
    }

    /**
     * super.onBackPressed is never called, so back never simply pops this activity. StartMode five
     * or six hands closing to CloseActivityWithAds, DoubleBackToExit "on" needs two presses, and
     * any other case opens ExitActivity and finishes this one.
     */
    @Override
    public void onBackPressed() {

        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            // Example: a press at 0 s sets the flag and shows the toast. A second press at 1.5 s
            // calls finishAffinity, ending this activity and those below it in the task with the
            // same affinity. A second press at 2.5 s finds the flag reset and only shows the toast
            // again.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Posted on the main looper, so the reset runs on the UI thread 2000 ms after the
            // first press.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            Intent intent = new Intent(TapToStartTwoActivity.this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }
}

/*
 * Exit-confirmation screen that places native, banner and interstitial ads from a cached JSON
 * config and the shared SplashScreen.adModelArrayList, shows other apps in a three-column grid,
 * and routes each button. onCreate inflates the layout, runs the ad placements timed for
 * "onCreate", then wires views in initView; onResume repeats native and banner placement for the
 * "onResume" timing, so the NativeAdLoadPlace and BannerAdLoadPlace preferences decide which
 * method does the work. Ad flags come only from element 0 of the list, and a null or empty list
 * shows no ads. Back is disabled, so the buttons are the only way out.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.activities.Score_MainActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {

    /**
     * btnyes leaves through a closing screen; btnno and llSkip share one StartMode routing;
     * btnrate and btnrate1 both open the rating flow through Common.rateApp.
     */
    ImageView btnyes, btnno, btnrate, btnrate1;
    private LinearLayout llSkip;
    private RecyclerView recyclerView;
    /**
     * Filled in initView from AppManage's exit more-apps data; a null or empty list leaves the
     * grid without an adapter.
     */
    List<MoreApp_Data> exit_more_data;

    /**
     * Raw config JSON read from shared preferences under "response" in both onCreate and onResume;
     * an empty string skips all native ad placement.
     */
    String response1;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so onResume-timed native and banner ads are
        // requested again each time, not once.
        super.onResume();

        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                // getJSONObject throws if PLACEMENT or Admob is missing; the throw lands in the
                // empty catch below, and because both ad blocks share one try, the Facebook block
                // is then skipped too.
                if ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")))) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        // Acts only when native ads are set to load on resume; "onCreate" is
                        // handled in onCreate, and any other value, including none stored, loads
                        // no native ad.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // NativeAdMainType picks the layout kind passed to
                                // turnShowAdmobNative: "Advanced" passes NATYPE and "Template"
                                // passes NTTYPE. The exit native setting then picks BIG, MEDIUM or
                                // SMALL. Example: "template" with "medium" calls it with NTTYPE
                                // and MEDIUM, since equalsIgnoreCase ignores case.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {

                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }

                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {

                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }

                            }
                        }
                    }
                }


                // Reached only if the Admob lookups above did not throw. Here the same native
                // setting selects a Facebook unit: "FB_NATIVE" shows a native ad from
                // FACEBOOK_N[0], and "FB_NB" a native banner from FACEBOOK_NB[0]. One string feeds
                // both blocks, so "Big" fills native_container from the Admob block and this block
                // does nothing.
                if ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork"))))) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }


                        }
                    }
                }
            } catch (Exception e) {


            }
        }


        // Banner placement sits outside the try, so it still runs when the JSON is empty or
        // malformed. It needs only the onResume timing and an "on" banner flag, and it passes both
        // an Admob and a Facebook unit id to showBanner.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        // Same parsing and branching as onResume, but gated on the "onCreate" timing, so for a
        // given NativeAdLoadPlace at most one of the two methods places a native ad.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                // A missing PLACEMENT or Admob object throws here as well; the empty catch then
                // skips the Facebook block, while the interstitial and banner code after the try
                // still runs.
                if ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")))) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {

                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else
                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }

                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {

                                    if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(ExitActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }

                            }
                        }
                    }
                }

                // Checks the list before the timing, the reverse of onResume, with the same
                // outcome: a Facebook native or native banner fills native_container only for
                // "FB_NATIVE" or "FB_NB".
                if ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == ((jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork"))))) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(ExitActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }

                        }
                    }
                }

            } catch (Exception e) {
            }
        }


        // The interstitial has no load-place preference. Whenever the exit interstitial flag is
        // "on", it is requested on every creation, with the load call made before the show call.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(ExitActivity.this).loadInterstitialAd(this);
                AppManage.getInstance(ExitActivity.this).ShowInterstitialAdsOnCreate(this);
            }

            // Banner for the onCreate timing. This check sits inside the list guard, unlike in
            // onResume, but the result is the same because both paths need a non-empty list.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }

        // Runs after ad setup; the ad calls use findViewById directly and do not rely on the
        // fields initView assigns. It must still follow setContentView, or findViewById returns
        // null.
        initView();
    }

    /**
     * super is not called, so back does nothing and the user must tap a button.
     */
    @Override
    public void onBackPressed() {

    }




    /**
     * Sets the grid adapter only when the list is non-null and non-empty and
     * AppManage.app_adShowStatus is non-zero; otherwise the grid stays empty, with no fallback
     * view on this screen.
     */
    private void showMoreApps() {
        if (exit_more_data != null) {
            if (!exit_more_data.isEmpty()) {
                if (AppManage.app_adShowStatus != 0) {
                    AdsAdapter adapter1 = new AdsAdapter(ExitActivity.this, exit_more_data);
                    recyclerView.setAdapter(adapter1);
                }
            }
        }
    }


    /**
     * Binds views, sets up the grid, loads the more-apps list and wires the click handlers. It
     * must set recyclerView before calling showMoreApps, which reads it.
     */
    private void initView() {
        btnyes = findViewById(R.id.btnyes);
        btnno = findViewById(R.id.btnno);
        btnrate = findViewById(R.id.btnrate);
        btnrate1 = findViewById(R.id.btnrate1);
        recyclerView = findViewById(R.id.rv);
        llSkip = findViewById(R.id.llSkip);
        // Three columns per row, so seven apps lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(ExitActivity.this, 3));
        exit_more_data = AppManage.getInstance(ExitActivity.this).get_EXITMoreAppData();
        showMoreApps();

        btnrate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Common.rateApp(ExitActivity.this);
            }
        });
        btnrate1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Common.rateApp(ExitActivity.this);
            }
        });
        // StartMode picks the next screen in reverse numeric order: "one" opens
        // TapToStartFiveActivity and "two" opens TapToStartFourActivity, down to "five", which
        // opens TapToStartOneActivity. "six" opens SkipActivity. Each passes my_boolean_key=true
        // and finishes this screen.
        llSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("one")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFiveActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("two")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFourActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("three")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartThreeActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("four")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartTwoActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("five")) {

                    startActivity(new Intent(ExitActivity.this, TapToStartOneActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("six")) {

                    startActivity(new Intent(ExitActivity.this, SkipActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("MainStart")) {
                    // "MainStart" opens Score_MainActivity without finish(), so this screen stays
                    // on the back stack beneath it. Any other or empty StartMode does nothing on
                    // tap.
                    startActivity(new Intent(ExitActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true));
                }
            }
        });
        // Same routing as llSkip, so any change to the mapping must be made in both handlers to
        // keep them matching.
        btnno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("one")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFiveActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("two")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartFourActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("three")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartThreeActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("four")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartTwoActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("five")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartOneActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("six")) {
                    startActivity(new Intent(ExitActivity.this, SkipActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if ((AppManage.mysharedpreferences.getString("StartMode", "")).equalsIgnoreCase("MainStart")) {
                    startActivity(new Intent(ExitActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true));
                }

            }
        });

        // ExitType "AutoDismiss", in any case, opens the timed closing screen; any other value,
        // including none stored, opens ThankyouActivity. This screen is not finished here.
        btnyes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((AppManage.mysharedpreferences.getString("ExitType", "")).equalsIgnoreCase("AutoDismiss")) {
                    startActivity(new Intent(ExitActivity.this, AutoDismissActivity.class));
                } else {
                    startActivity(new Intent(ExitActivity.this, ThankyouActivity.class));
                }

            }
        });
    }
}

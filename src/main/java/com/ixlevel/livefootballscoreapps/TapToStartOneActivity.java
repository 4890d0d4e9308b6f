/*
 * Shows a start screen whose ads, button text and colour, and menu items are driven by remote
 * settings: the cached "response" JSON and keys in AppManage.mysharedpreferences, plus the first
 * element of the static SplashScreen.adModelArrayList. onCreate and onResume use the same checks
 * to load a native ad into native_container and a banner into banner_container. Each method acts
 * only when the NativeAdLoadPlace or BannerAdLoadPlace preference names it. onCreate also handles
 * the interstitial, styles the start button, and wires the buttons, the side drawer (drawber_show)
 * and a grid of more-app entries (showMoreApps). Tapping start opens TapToStartTwoActivity, and
 * onBackPressed closes the drawer before applying the exit preferences.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

import org.json.JSONObject;

public class TapToStartOneActivity extends AppCompatActivity   {
    /**
     * Raw cached settings JSON, read again from preferences in both onCreate and onResume; an
     * empty string means nothing is cached, and both native-ad blocks are then skipped.
     */
    String response1;
    ImageView ivGift;
    private RecyclerView rvMoreAppList;
ImageView moreLL,shareLL,rateLL;
    private TextView Text_For_TapToStart;
    /**
     * Set in onCreate from the launching intent's my_boolean_key extra; it decides whether the
     * interstitial is shown right away.
     */
    private boolean aBoolean;
    NestedScrollView ns1;
    /**
     * More-app entries fetched once in onCreate before showMoreApps reads them; they are not
     * refreshed in onResume.
     */
    List<MoreApp_Data> splash_more_data;
    /**
     * Only delegates to the superclass; no ad or view state is released when the screen is paused.
     */
    protected void onPause() {
        super.onPause();
    }
    /**
     * True only during the 2000 ms after a first back press when DoubleBackToExit is "on"; a
     * second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    RelativeLayout  startLL;
    /**
     * Runs every time the screen returns to the foreground, so with a load place of "onResume" the
     * native and banner ads are requested again on each return.
     */
    protected void onResume() {
        super.onResume();
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObjectsplash = new JSONObject(response1);
                // getJSONObject throws if "PLACEMENT" or its "Admob" member is missing. The throw
                // jumps to the empty catch below, which also skips the "Facebookaudiencenetwork"
                // block, so neither native ad loads.
                if (jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    // The native ad is requested here only when the NativeAdLoadPlace preference
                    // is "onResume"; onCreate handles the "onCreate" case with the same branching.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 && AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            // NativeAdMainType selects the AppManage.NATYPE or NTTYPE argument,
                            // and the per-screen value "Big", "Medium" or "Small" selects the
                            // size. Any other value, such as "off", loads nothing.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }

                            }

                        }

                    }
                }
                // FB_NATIVE and FB_NB share the same container as the Admob sizes. If the config
                // matched both groups, the two calls would target native_container, but a single
                // string can match only one group.
                if (jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }

        }
        // The banner check sits outside the JSON try block, so it still runs when the response is
        // empty or malformed, as long as the list holds a config with the banner switch "on".
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 && SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
            }
        }
    }

    /**
     * Stays null until drawber_show runs at the end of onCreate; onBackPressed dereferences it, so
     * it relies on onCreate having finished.
     */
    public DrawerLayout mDrawerLayout_;

    /**
     * Builds the screen in a fixed order: inflate the layout, look up views, apply ad and config
     * settings, attach listeners, fill the more-apps grid, then wire the drawer. Views must exist
     * before any listener or config touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taptostart_one);

        Text_For_TapToStart = findViewById(R.id.Text_For_TapToStart);
        ns1 = findViewById(R.id.ns1);
        // Posting defers the scroll until after layout, when the scroll view's child has its real
        // height. Run directly, getHeight would still be 0 and nothing would move. Scrolling to
        // the full child height clamps to the bottom of the content.
        ns1.post(() -> ns1.smoothScrollTo(0, ns1.getChildAt(0).getHeight()));
        startLL = findViewById(R.id.startLL);
        moreLL = findViewById(R.id.moreLL);
        shareLL = findViewById(R.id.shareLL);
        rateLL = findViewById(R.id.rateLL);
        // Same load as in onResume, but here it serves the "onCreate" load place, so with that
        // setting the native ad is requested once per activity instance.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObjectsplash = new JSONObject(response1);
                if (jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 && AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }

                            }

                        }

                    }
                }
                if (jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObjectsplash.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 && AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                            AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                        } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                            AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                        }
                    }
                }
            } catch (Exception ex) {
            }

        }
        // Everything in this block needs the first config element, so with a null or empty list
        // the screen keeps the layout's default text, tint and More button visibility, and loads
        // no banner or interstitial.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 && SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
            // When the interstitial switch is "on", one is loaded on every creation, but it is
            // shown immediately only when the starting intent asked for it.
            if (SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(TapToStartOneActivity.this).loadInterstitialAd(TapToStartOneActivity.this);
                aBoolean = false;
                if (getIntent().hasExtra("my_boolean_key")) {
                    aBoolean = getIntent().getBooleanExtra("my_boolean_key", aBoolean);
                }
                if (aBoolean) {
                    AppManage.getInstance(TapToStartOneActivity.this).ShowInterstitialAdsOnCreate(TapToStartOneActivity.this);
                }
            }
            // Replaces the layout's label with the remote text, which may be any string the config
            // supplies.
            Text_For_TapToStart.setText(SplashScreen.adModelArrayList.get(0).Text_For_TapToStart);
            // Color.parseColor throws on a string it cannot parse, such as a missing '#'; the
            // catch keeps the button's default tint instead of crashing onCreate.
            try {
                startLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashScreen.adModelArrayList.get(0).getSkip_TapToStart_Button_Color())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only "on" and "off" change visibility. Any other value leaves whatever visibility
            // the layout declares.
            if (SplashScreen.adModelArrayList.get(0).MoreBtn_On_OFF.equalsIgnoreCase("on")) {
                moreLL.setVisibility(View.VISIBLE);
            } else {
                if (SplashScreen.adModelArrayList.get(0).MoreBtn_On_OFF.equalsIgnoreCase("off")) {
                    moreLL.setVisibility(View.GONE);
                }
            }
        }
          // The click passes my_boolean_key=true, so the next screen can tell it was reached by
          // this tap. FLAG_ACTIVITY_NO_ANIMATION suppresses the transition animation.
          startLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent intent = new Intent(TapToStartOneActivity.this, TapToStartTwoActivity.class).putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        rateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateApp(TapToStartOneActivity.this);
            }
        });
        shareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shareApp(TapToStartOneActivity.this);
            }
        });
            // The listener is attached even when the button is GONE, so it works as soon as the
            // button is made visible.
            moreLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TapToStartOneActivity.this, MoreActivity.class));
                }
            });

        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // Three columns, so entries fill rows left to right; for example 7 apps take 3 rows, with
        // the last row holding one.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvMoreAppList.setLayoutManager(layoutManager);
        // Must run before showMoreApps, which only reads this field and does nothing when it is
        // null.
        splash_more_data = AppManage.getInstance(TapToStartOneActivity.this).get_SPLASHMoreAppData();
        showMoreApps();
        drawber_show();
    }
    /**
     * Looks up the drawer and connects the hamburger row and each menu item. Every menu item first
     * closes all drawers so the drawer is not left open behind the action or the new screen.
     */
    private void drawber_show(){
        mDrawerLayout_ = findViewById(R.id.drawer_layout);

        RelativeLayout navigation_line = findViewById(R.id.navigation_line);
        navigation_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hamburger row toggles: it closes the left drawer when open and opens it
                // otherwise.
                if (mDrawerLayout_.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout_.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout_.openDrawer(Gravity.LEFT);
                }
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout_.closeDrawers();

                Common.rateApp(TapToStartOneActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout_.closeDrawers();

                Common.shareApp(TapToStartOneActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout_.closeDrawers();

                Common.privacyPolicy(TapToStartOneActivity.this);
            }
        });

        // The Home item only closes the drawer and starts no activity.
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout_.closeDrawers();

            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout_.closeDrawers();

                startActivity(new Intent(TapToStartOneActivity.this, MoreActivity.class));            }
        });

    }
    /**
     * Leaves the grid without an adapter, and so empty, when the list is null or empty or when
     * AppManage.app_adShowStatus is 0.
     */
    private void showMoreApps() {
        if (splash_more_data != null && !splash_more_data.isEmpty()) {
            if (AppManage.app_adShowStatus != 0) {
                AdsAdapter adapter = new AdsAdapter(this, splash_more_data);
                rvMoreAppList.setAdapter(adapter);
            }
        }

    }

    /**
     * Handles back in priority order: an open drawer is closed first, then StartMode "six" hands
     * the press to AppManage, then DoubleBackToExit decides between the two-press exit and
     * ExitActivity.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout_.isDrawerOpen(Gravity.START)) {
            mDrawerLayout_.closeDrawer(Gravity.START);
        } else {
            // With StartMode "six", the whole back action is left to CloseActivityWithAds. This
            // method neither finishes the activity nor starts another one itself.
            if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
                AppManage.getInstance(TapToStartOneActivity.this).CloseActivityWithAds(TapToStartOneActivity.this, "true"); // on Back Press Ad Show
            } else {
                if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
                    // Example: a press at 0 s sets the flag and shows the toast, and a press at
                    // 1.5 s exits. A second press at 2.5 s finds the flag already reset, so it
                    // shows the toast again and restarts the window.
                    if (doubleBackToExitPressedOnce) {
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, rather than only this screen.
                        finishAffinity();
                        return;
                    }
                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(TapToStartOneActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // Clears the flag after 2000 ms on the main thread, so the exit window is
                    // always two seconds from the last first press.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                } else {

                    // Without double-back exit, every back press goes to ExitActivity. finish
                    // removes this screen so returning from ExitActivity does not land here.
                    Intent intent = new Intent(TapToStartOneActivity.this, ExitActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}

/*
 * Serves as a landing screen before TapToStartOneActivity, offering a native ad, an optional
 * interstitial, a grid of promoted apps and a skip area. Native ad placement reads the cached JSON
 * "response" and three settings. NativeAdLoadPlace chooses whether onCreate or onResume makes the
 * request, and NativeAdMainType picks the AdMob advanced or template layout.
 * SkipActivity_ON_OFF_NativeAds on the first splash ad model picks the size or the network. The
 * interstitial follows the same my_boolean_key rule as the other screens, and back either uses a
 * two-press exit window or opens ExitActivity, depending on DoubleBackToExit.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

import org.json.JSONObject;

public class SkipActivity extends AppCompatActivity {
    /**
     * iv_skip is the tappable llSkip area that leads on to TapToStartOneActivity.
     */
    private RelativeLayout iv_skip, game1, game2;
    private ImageView giftview;
    private TextView Text_For_Skip;
    private boolean myBooleanKey;
    /**
     * The raw cached configuration string, reread on every onCreate and onResume so that each pass
     * parses the latest stored value.
     */
    String response1;
    private RecyclerView rvMoreAppList;
    List<MoreApp_Data> splash_more_data;
    /**
     * Set to true only during the 2000 ms after a first back press while DoubleBackToExit is "on".
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taptostart_skip);
        iv_skip = findViewById(R.id.llSkip);

        Text_For_Skip = findViewById(R.id.Text_For_Skip);
        response1 = AppManage.mysharedpreferences.getString("response", "");

        // With no cached response, the whole native-ad block is skipped and native_container stays
        // empty.
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                // If PLACEMENT, Admob or Facebookaudiencenetwork is absent, getJSONObject throws
                // and the empty catch swallows it. A missing Admob object therefore also prevents
                // the Facebookaudiencenetwork branch from running, because both share this try.
                JSONObject placement = jsonObject.getJSONObject("PLACEMENT");
                // Always true; getJSONObject throws if the key is missing
                if (placement.getJSONObject("Admob") == placement.getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Each NativeAdLoadPlace value selects exactly one lifecycle path:
                        // "onCreate" loads once here, and "onResume" loads in onResume instead.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            // "Advanced" passes NATYPE and "Template" passes NTTYPE. Big, Medium
                            // or Small then chooses the size, and any other value leaves the
                            // container untouched.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    Toast.makeText(SkipActivity.this, "Medium", Toast.LENGTH_SHORT).show();
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }

                // The AdMob branch needs Big, Medium or Small, while this branch needs FB_NATIVE
                // or FB_NB, so a single value of SkipActivity_ON_OFF_NativeAds makes at most one
                // network fill native_container per pass.
                if (placement.getJSONObject("Facebookaudiencenetwork") == placement.getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                // FB_NATIVE uses the first id in FACEBOOK_N, and FB_NB uses the
                                // first id in FACEBOOK_NB with the native-banner call.
                                AppManage.getInstance(SkipActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(SkipActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }



        // The interstitial is loaded whenever its switch is "on", but it is shown at once only
        // when my_boolean_key is true, as it is when this screen is opened from a path that sets
        // the extra.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(SkipActivity.this).loadInterstitialAd(SkipActivity.this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    myBooleanKey = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    myBooleanKey = false;
                }

                if (myBooleanKey) {
                    AppManage.getInstance(SkipActivity.this).ShowInterstitialAdsOnCreate(SkipActivity.this);
                }
            }


            // This sits inside the same list guard, so when no splash data exists the label keeps
            // its layout text and default tint.
            Text_For_Skip.setText(SplashScreen.adModelArrayList.get(0).Text_For_Skip);
            try {
                Text_For_Skip = Text_For_Skip.findViewById(R.id.Text_For_Skip);
                // Color.parseColor throws for a string it cannot parse; the catch keeps the
                // default tint. For example, "#FF0000" would tint the button red.
                Text_For_Skip.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashScreen.adModelArrayList.get(0).getSkip_TapToStart_Button_Color())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the ad setup and wires up the promoted-app grid and the skip area.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Parses the response again on each resume. With NativeAdLoadPlace "onResume", a new native
     * request is made every time the screen returns to the foreground, including the first show
     * after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response1);
                JSONObject placement = jsonObject.getJSONObject("PLACEMENT");
                // Always true; getJSONObject throws if the key is missing
                if (placement.getJSONObject("Admob") == placement.getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(SkipActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                if (placement.getJSONObject("Facebookaudiencenetwork") == placement.getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                                } else if (SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                    AppManage.getInstance(SkipActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void initView() {
        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // Uses a three-column grid, so for example seven promoted apps fill rows of 3, 3 and 1.
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));
        // The list is fetched once per creation and is not refreshed in onResume.
        splash_more_data = AppManage.getInstance(SkipActivity.this).get_SPLASHMoreAppData();
        showMoreApps();
        iv_skip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // my_boolean_key true lets the next screen show its interstitial on creation, and
                // NO_ANIMATION suppresses the transition. This activity stays in the back stack.
                Intent i = new Intent(SkipActivity.this, TapToStartOneActivity.class).putExtra("my_boolean_key", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
            }
        });
    }

    private void showMoreApps() {
        // The grid gets an adapter only when the list is non-empty and app_adShowStatus is
        // non-zero; otherwise it stays blank.
        if (splash_more_data != null && !splash_more_data.isEmpty()) {
            if (AppManage.app_adShowStatus != 0) {
                AdsAdapter adsAdapter = new AdsAdapter(SkipActivity.this, splash_more_data);
                rvMoreAppList.setAdapter(adsAdapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With "on", presses at 0 ms and 1500 ms exit through finishAffinity, which closes this
        // and the activities below it that share its affinity. Presses at 0 ms and 2500 ms only
        // show the toast again, because the flag has been reset in between.
        if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The reset is posted to the main looper, so it runs on the same thread that reads
                // the flag in onBackPressed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            // Any other value, including an unset one, opens ExitActivity and finishes this
            // screen, so going back from ExitActivity does not return here.
            Intent i = new Intent(this, ExitActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();
        }
    }
}

/*
 * Builds a tap-to-start screen that shows a configurable label, a tinted start button, a grid of
 * more-apps entries and native, banner and interstitial ads, all driven by a JSON string and flags
 * stored in AppManage's shared preferences and by the first element of
 * SplashScreen.adModelArrayList. Native and banner ads are requested from onCreate or from
 * onResume, depending on whether the stored load-place value is "onCreate" or "onResume". Tapping
 * the start button opens TapToStartFiveActivity with "my_boolean_key" set to true. Back handling
 * depends on the stored StartMode and DoubleBackToExit values.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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

public class TapToStartFourActivity extends AppCompatActivity {
    private TextView Text_For_TapToStart;
    RelativeLayout startLL;
    /**
     * Set by the first back press when double-back exit is active and cleared 2000 ms later by a
     * main-looper handler; a second press while it is true calls finishAffinity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Filled once in onCreate from get_SPLASHMoreAppData; a null or empty list leaves the grid
     * with no adapter, so it shows nothing.
     */
    List<MoreApp_Data> splash_more_data;
    private RecyclerView rvMoreAppList;

    NestedScrollView ns1;

    //for Find Json response String get Native and Both Ads True or False
    String response1;
    /**
     * Assigned only when the interstitial flag for this screen is "on"; otherwise it keeps its
     * default false and no interstitial is shown from onCreate.
     */
    private boolean showInterstitial;



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored response is reread each time the screen resumes, so native ads placed
        // "onResume" are requested again every time the user comes back to this screen.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                // The JSONObject constructor throws on malformed text, and getJSONObject throws
                // when "PLACEMENT" or a network key is missing; either way control jumps to the
                // catch and both native blocks are skipped, but the banner code below still runs
                // because it sits outside the try.
                JSONObject obj = new JSONObject(response1);

                //Admob Load
                JSONObject admob = obj.getJSONObject("PLACEMENT").getJSONObject("Admob");

                //Load Native Ads
                if (admob == admob){
                    // The native ad is loaded here only when NativeAdLoadPlace equals "onResume",
                    // ignoring case; a value of "onCreate" is handled by the matching block in
                    // onCreate instead, so for a given setting only one of the two paths fires.
                    if (!AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").isEmpty()){
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")){
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // NativeAdMainType picks the type argument and the per-screen
                                // native field picks the size: for example "Template" with
                                // "medium" leads to NTTYPE with MEDIUM. A main type or size that
                                // matches none of these strings requests nothing.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                }else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")){
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }

                //Facebook Audience Network Load
                JSONObject fbaudience = obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                // The Facebook block reads the same per-screen native field but expects
                // "FB_NATIVE" or "FB_NB". A size value such as "Big" matches neither and is served
                // only by the Admob block above.
                if (fbaudience == fbaudience){
                    if (!AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").isEmpty()){
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")){
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                    AppManage.getInstance(TapToStartFourActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                    AppManage.getInstance(TapToStartFourActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        //Load Banner Ads
        if (!AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").isEmpty()){
            // The banner follows the same pattern, keyed on BannerAdLoadPlace, and needs this
            // screen's banner flag to equal "on", ignoring case.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")){
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        // The first entries of ADMOB_B and FACEBOOK_B are both passed into the
                        // same banner container.
                        AppManage.getInstance(TapToStartFourActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0],AppManage.FACEBOOK_B[0]);
                    }
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up in this class; a missing id would make
        // findViewById return null and crash on first use.
        setContentView(R.layout.activity_taptostart_four);

        Text_For_TapToStart = findViewById(R.id.Text_For_TapToStart);


        ns1 = findViewById(R.id.ns1);
        // post defers the scroll until after layout, when child 0 has its measured height, so the
        // view scrolls to the bottom; called directly here, getHeight would still be 0.
        ns1.post(() -> ns1.smoothScrollTo(0,ns1.getChildAt(0).getHeight()));

        startLL = findViewById(R.id.startLL);


        //For Get Json String
        response1  = AppManage.mysharedpreferences.getString("response", "");
        // This block repeats the parse from onResume, but native ads here fire only when the
        // stored load place is "onCreate".
        if (!response1.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(response1);

                //Admob Load
                JSONObject admob = obj.getJSONObject("PLACEMENT").getJSONObject("Admob");

                //Load Native Ads
                if (admob == admob){
                    if (!AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").isEmpty()){
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")){
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                }else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")){
                                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(TapToStartFourActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }

                //Facebook Audience Network Load
                JSONObject fbaudience = obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                if (fbaudience == fbaudience){
                    // Unlike onResume, the list is checked before the load place here; both
                    // conditions must hold either way, so the outcome is the same.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (!AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").isEmpty()){
                            if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")){
                                if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                    AppManage.getInstance(TapToStartFourActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                                } else if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                    AppManage.getInstance(TapToStartFourActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }
        }

        // The banner, interstitial, label text and button tint all need at least one config entry;
        // with a null or empty list the layout's own defaults remain.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            //Load Banner
            if (!AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").isEmpty()){
                if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")){
                    if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(TapToStartFourActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0],AppManage.FACEBOOK_B[0]);
                    }
                }
            }

            // When this flag is on, the interstitial is always loaded, but it is shown at once
            // only if the launching intent asked for it.
            if (SplashScreen.adModelArrayList.get(0).TapToStartActivityFour_ON_OFF_InterAds.equalsIgnoreCase("on")) {

                //Load Interstitial Ads
                AppManage.getInstance(TapToStartFourActivity.this).loadInterstitialAd(TapToStartFourActivity.this);

                // Retrieve the intent that started this activity
                Intent intent = getIntent();
                // Check if the intent has the extra with a boolean value
                if (intent.hasExtra("my_boolean_key")) {
                    // Retrieve the boolean value from the intent
                    showInterstitial = intent.getBooleanExtra("my_boolean_key", false);
                } else {
                    // If the intent doesn't have the extra, set a default value
                    showInterstitial = false;
                }

                //Show Interstitial Ads
                if (showInterstitial) {
                    AppManage.getInstance(TapToStartFourActivity.this).ShowInterstitialAdsOnCreate(TapToStartFourActivity.this);
                }
            }



            // The label text comes from the first config entry, as does every other per-screen
            // value in this class.
            Text_For_TapToStart.setText(SplashScreen.adModelArrayList.get(0).Text_For_TapToStartFour);
            try {
                // A colour string that parseColor rejects, such as "#12345" with five hex digits,
                // throws; catching it lets onCreate continue with the layout's default tint.
                startLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SplashScreen.adModelArrayList.get(0).getSkip_TapToStart_Button_Color())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is attached whether or not config exists, so the button always advances
        // even when no ads or colours are configured.
        startLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // This sets "my_boolean_key" to true for the next screen, the same key this screen
                // reads into showInterstitial. The flag turns off the transition animation, and
                // this activity is not finished, so back from the next screen returns here.
                Intent i = new Intent(TapToStartFourActivity.this, TapToStartFiveActivity.class).putExtra("my_boolean_key", true) ;
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);


            }
        });



        //For More App Ads Show

        //its for recyclerview show more apps
        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // The more-apps entries are laid out in a three-column grid, so seven entries fill rows of
        // 3, 3 and 1.
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));
        splash_more_data = AppManage.getInstance(this).get_SPLASHMoreAppData();

        // This runs after the layout manager is set, because a RecyclerView needs one to lay out
        // the adapter it receives.
        showMoreApps();

    }
    //Shows the more-apps list when data is present and ads are enabled
    private void showMoreApps() {
        // An adapter is attached only when the list has at least one entry and
        // AppManage.app_adShowStatus is nonzero; otherwise the grid stays empty.
        if (splash_more_data != null && !splash_more_data.isEmpty()){
            if (AppManage.app_adShowStatus != 0){
                AdsAdapter adapter = new AdsAdapter(this, splash_more_data);
                rvMoreAppList.setAdapter(adapter);
            }
        }
    }


    @Override
    public void onBackPressed(){

        // StartMode values "three", "four", "five" and "six" (ignoring case) all call
        // CloseActivityWithAds with "true". Any other value, including an empty one, falls through
        // to the double-back check or the exit screen.
        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")){

            AppManage.getInstance(TapToStartFourActivity.this).CloseActivityWithAds(TapToStartFourActivity.this,"true");

        }
        else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")){
            AppManage.getInstance(TapToStartFourActivity.this).CloseActivityWithAds(TapToStartFourActivity.this,"true");

        }
        else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")){

            AppManage.getInstance(TapToStartFourActivity.this).CloseActivityWithAds(TapToStartFourActivity.this,"true");

        }
        else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")){

            AppManage.getInstance(TapToStartFourActivity.this).CloseActivityWithAds(TapToStartFourActivity.this,"true");

        }
        else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")){
            // A second press while the flag is still set closes this activity and every activity
            // below it in the same task.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }

            // The flag is raised before the toast and timer, so a press that lands immediately
            // afterwards already counts as the second one.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The delayed reset sets the window length. For example, presses at 0 s and 1.5 s exit
            // the app, while presses at 0 s and 2.5 s only show the toast twice.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
        else {
            // When no StartMode matches and double-back exit is off, ExitActivity opens without
            // animation, and finish removes this screen, so back from the exit screen does not
            // return here.
            Intent i = new Intent(TapToStartFourActivity.this, ExitActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();
        }

    }


}

/*
 * Main screen of the score app: a drawer with share and rate actions sits over a two-tab pager
 * whose pages are the home and live-score fragments. It also places ads according to settings read
 * through AppManage's shared preferences and the first entry of SplashScreen.adModelArrayList.
 * Native ads and banners are requested either in onCreate or in onResume, depending on the
 * "NativeAdLoadPlace" and "BannerAdLoadPlace" preference values. onBackPressed chooses between
 * closing through AppManage, a double-press exit, or opening ExitActivity.
 */
package com.ixlevel.livefootballscoreapps.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevel.livefootballscoreapps.ExitActivity;
import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.SplashScreen;
import com.ixlevel.livefootballscoreapps.fragments.Score_HomeFragment;
import com.ixlevel.livefootballscoreapps.fragments.Score_LiveScoreFragment;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * Hosts the drawer, the tabs and the ad containers; every ad call targets the views with ids
 * native_container and banner_container in the live_activity_main layout.
 */
public class Score_MainActivity extends AppCompatActivity {

    private ViewPager mViewPager;

    private DrawerLayout mDrawerLayout;
    private NavigationView navView;
    private ImageView menu;
    NestedScrollView nestedscrollview;

    String response1;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    String PRIVACY_PREF = "privacy_pref_vd";
    String titleText[] = {"Country", "Live Score"};
    private String version = "";
    private boolean aBoolean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_main);

        nestedscrollview=findViewById(R.id.nestedscrollview);
        // The scroll is posted so it runs after the first layout pass, when the child's height is
        // known; scrolling to that height moves the view to its bottom. The layout must give the
        // scroll view at least one child, or getChildAt(0) is null.
        nestedscrollview.post(() -> nestedscrollview.smoothScrollTo(0,nestedscrollview.getChildAt(0).getHeight()));
        toolbar = findViewById(R.id.toolbar);
        // An empty string is the default when no response has been saved, and in that case the
        // whole native-ad section below is skipped.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                // Both placement blocks share this one try, so a missing first placement key
                // throws before the second block is reached and neither native ad is requested.
                JSONObject jsonObject1 = new JSONObject(response1);
                // Self-comparison only checks that the placement exists; a missing one throws and skips the native ads
                if (jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Admob")== jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Admob")){
                    // Only element 0 of the list is read; it holds the per-screen switches such as
                    // the native size, the banner flag and the interstitial flag.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                        // Native ads load here only when the load place is "onCreate"; onResume
                        // handles the "onResume" value, so a given setting shows natives from
                        // exactly one of the two methods.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                            // The main type picks the layout kind (NATYPE for "Advanced", NTTYPE
                            // for "Template") and the size string picks BIG, MEDIUM or SMALL. For
                            // example, "template" with "medium" calls turnShowAdmobNative with
                            // NTTYPE and MEDIUM, because the matches ignore case. Any other value
                            // requests nothing.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType","").equalsIgnoreCase("Advanced")){
                                if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            }else if (AppManage.mysharedpreferences.getString("NativeAdMainType","").equalsIgnoreCase("Template")){
                                if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }
                // The size values checked here ("FB_NATIVE", "FB_NB") never equal the ones in the
                // block above ("Big", "Medium", "Small"), so at most one native request is made
                // for the shared container.
                if (jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")== jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")){
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        // The banner and interstitial code sits outside the try, so it still runs when the saved
        // response is empty or cannot be parsed.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }

            // The interstitial depends only on this per-screen flag, with no load-place
            // preference, and it is handled only in onCreate. It is loaded first and then the
            // on-create show is requested.
            if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_On_Off_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }


        mDrawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        // Passing the toolbar makes the toggle draw the drawer icon in it. syncState matches that
        // icon to the drawer's current open or closed state, and the icon is then tinted white.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(Score_MainActivity.this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.white));
        // Clearing any lock lets the drawer fall back to its default behaviour, so it can be
        // opened by swiping or with the toggle.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);

        mViewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);

        // The adapter's page count and titles both come from titleText. setupWithViewPager then
        // creates one tab per page, labelled "Country" and "Live Score".
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);

        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();

                // The home item only needs the drawer closed. That also happens below for every
                // item.
                if (id == R.id.l_home) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                } else if (id == R.id.l_share) {
                    try {
                        // Sends a plain-text share whose message ends with the app's store page
                        // link, built from the package name. Any failure, for example when no app
                        // can receive it, is caught and nothing is shown.
                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String shareBody = "Live Football Score";
                        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                        String shareMessage = "\nLet me recommend you this application\n\n";
                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";

                        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(sendIntent, "Choose one"));
                    } catch (Exception e) {
                    }

                } else if (id == R.id.l_rate) {
                    final Uri uri;
                    // The market scheme opens the store app directly. The flags start it as a
                    // separate document in its own task and keep it out of the history.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goMarket);
                    } catch (ActivityNotFoundException e) {
                        // Used when no app handles the market scheme, so the same store page opens
                        // through a web link instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }

                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }


                // Returning true marks the tapped item as the selected one in the navigation view.
                return true;
            }
        });

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, version keeps its initial empty value.
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by the first back press when double-back exit is on, and cleared again 2000 ms later by
     * the posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The six StartMode values "one" to "six" all take the same action; "DoubleBackToExit" is
        // only checked when StartMode matches none of them.
        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("one")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("two")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
            AppManage.getInstance(this).CloseActivityWithAds(Score_MainActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            // A second press within the 2-second window calls finishAffinity, which finishes this
            // activity and the ones below it in the task that share its affinity.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The reset is posted on the main looper, so the flag is only read and written on the
            // UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // With no StartMode match and double-back off, back opens ExitActivity without a
            // transition and finishes this screen.
            Intent intent = new Intent(this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The response is read again on every resume. Because onResume also runs right after
        // onCreate, the "onResume" load place shows ads on first start and again each time the
        // screen returns to the foreground.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonObject1 = new JSONObject(response1);
                if (jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Admob")== jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Admob")){
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                        // Same native selection as in onCreate, but only for the "onResume" load
                        // place. The repeated list check inside it changes nothing.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType","").equalsIgnoreCase("Advanced")){
                                    if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                }else if (AppManage.mysharedpreferences.getString("NativeAdMainType","").equalsIgnoreCase("Template")){
                                    if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                if (jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")== jsonObject1.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")){
                    // This block checks the preference before the list, which is the reverse of
                    // the order in onCreate; the result is the same.
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                            if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_First_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        // The banner shows on resume only when "BannerAdLoadPlace" is "onResume" and element 0 has
        // its banner flag "on".
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {

            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
                if (SplashScreen.adModelArrayList.get(0).Score_MainActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }

        }
    }

    /**
     * An inner, non-static class, so it can read the activity's titleText; getCount and
     * getPageTitle must stay in step with that array.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {


            // Position 0 gives the home fragment and any other position gives the live-score
            // fragment. With two titles, that is page 1. The pager calls this only when a page's
            // fragment has not been created yet.
            if (position == 0) {
                return new Score_HomeFragment();
            } else {
                return new Score_LiveScoreFragment();
            }
        }

        @Override
        public int getCount() {
            return titleText.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position comes from the pager and is below getCount, so the index stays inside
            // titleText.
            return titleText[position];
        }
    }
}

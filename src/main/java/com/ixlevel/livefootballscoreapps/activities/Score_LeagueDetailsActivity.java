/*
 * Shows one league's details as two swipeable tabs, a schedule and a standings table, and places
 * ads around them. onCreate reads the league key from the launching intent and wires a pager
 * adapter. That adapter builds each tab's fragment and hands it the key. onCreate also scrolls the
 * outer scroll view to its bottom once the view is laid out. Ad placement depends on a JSON string
 * and load-place settings in AppManage's shared preferences, plus the first entry of
 * SplashScreen.adModelArrayList. The load-place values decide whether native and banner ads are
 * shown once from onCreate or again on every onResume.
 */
package com.ixlevel.livefootballscoreapps.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.SplashScreen;
import com.ixlevel.livefootballscoreapps.fragments.Score_LeagueScheduleFragment;
import com.ixlevel.livefootballscoreapps.fragments.Score_StandingFragment;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

public class Score_LeagueDetailsActivity extends AppCompatActivity {
    /**
     * Tab titles, in pager order. Their length is also the page count, so index 0 is the schedule
     * tab and index 1 the standings tab.
     */
    String[] titleText = {"Schedule", "Standings"};
    /**
     * Set from the intent extra "leagueKey" in onCreate and read by the inner adapter. It is null
     * if the extra is absent.
     */
    public String leagueKey;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    NestedScrollView nestedscrollview;
    /**
     * Cached ad-config JSON from shared preferences. It is re-read in both onCreate and onResume,
     * so each pass sees the current stored value.
     */
    String response1;
    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById call below, including the ad
        // containers, looks up views in it.
        setContentView(R.layout.live_activity_league_details);

        // An empty default means no stored config, and the whole native-ad block below is skipped.
        response1 = AppManage.mysharedpreferences.getString("response", "");

        if (!response1.isEmpty()) {
            try {

                JSONObject jsonObj = new JSONObject(response1);

                // getJSONObject throws if "PLACEMENT" or "Admob" is missing or not an object. The
                // catch below then ends the native-ad step, so the Facebook block is never reached
                // either.
                JSONObject placement = jsonObj.getJSONObject("PLACEMENT");
                JSONObject admob = placement.getJSONObject("Admob");

                // This compares the object with a second lookup of the same key, which returns the
                // same stored instance. The branch is therefore entered whenever the "Admob"
                // lookup above succeeded.
                if (admob == placement.getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        // Native ads are shown here only when the stored load place is "onCreate",
                        // compared without case. With "onResume" the same work happens in onResume
                        // instead.
                        String nativeAdLoadPlace = AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "");
                        if (nativeAdLoadPlace.equalsIgnoreCase("onCreate")) {
                            String nativeAdMainType = AppManage.mysharedpreferences.getString("NativeAdMainType", "");
                            // "Advanced" selects AppManage.NATYPE and "Template" selects
                            // AppManage.NTTYPE. The per-screen NativeAds value then picks the
                            // size. For example, "template" with "medium" leads to the
                            // NTTYPE/MEDIUM call. Any other value shows no Admob native ad.
                            if (nativeAdMainType.equalsIgnoreCase("Advanced")) {
                                // Only the first model in the list is consulted. The size check
                                // repeats for each branch, so the first matching size wins.
                                if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NATYPE,
                                            AppManage.SMALL);
                                }
                            } else if (nativeAdMainType.equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                            AppManage.ADMOB_N[0],
                                            AppManage.NTTYPE,
                                            AppManage.SMALL);
                                }
                            }

                        }

                    }

                }

                // The same NativeAds field also drives the Facebook branch, and it must hold a
                // single value. So at most one of the Admob size calls and the two Facebook calls
                // can match in one pass, and only one ad is put into native_container.
                JSONObject fbaudience = placement.getJSONObject("Facebookaudiencenetwork");

                if (fbaudience == placement.getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        String nativeAdLoadPlace = AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "");
                        if (nativeAdLoadPlace.equalsIgnoreCase("onCreate")) {
                            // "FB_NATIVE" shows a full native ad and "FB_NB" a native banner, each
                            // with the first configured ID. Other values show nothing here.
                            if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]);
                            }

                        }

                    }

                }

            } catch (Exception e) {

            }

        }


        // Banner and interstitial setup do not depend on the JSON config, only on the model list
        // and preferences.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {


            String bannerAdLoadPlace = AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "");
            // A banner is placed here only for load place "onCreate" and a per-screen "on" flag.
            // onResume handles the "onResume" case.
            if (bannerAdLoadPlace.equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_BannerAds.equalsIgnoreCase("on")) {

                    AppManage.getInstance(Score_LeagueDetailsActivity.this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0],
                            AppManage.FACEBOOK_B[0]);

                }

            }

            // The interstitial is loaded before ShowInterstitialAdsOnCreate is called, in that
            // order, each time this screen is created with the flag "on".
            if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetails_On_Off_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(Score_LeagueDetailsActivity.this).loadInterstitialAd(Score_LeagueDetailsActivity.this);

                AppManage.getInstance(Score_LeagueDetailsActivity.this).ShowInterstitialAdsOnCreate(Score_LeagueDetailsActivity.this);

            }
        }

        // The key must be read before the adapter is created at the lines below, since getItem
        // copies leagueKey into each fragment's arguments.
        leagueKey = getIntent().getStringExtra("leagueKey");
        mViewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);
        nestedscrollview = findViewById(R.id.nestedscrollview);
        // Posting defers the scroll until after layout, when the child's height is known. The
        // scroll target is the full height of the first child, which brings the view to its
        // bottom.
        nestedscrollview.post(() -> nestedscrollview.smoothScrollTo(0, nestedscrollview.getChildAt(0).getHeight()));

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The tabs take their labels from the adapter's getPageTitle, so titleText is what the
        // user sees.
        tabLayout.setupWithViewPager(mViewPager);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home item is handled. It finishes directly, without the CloseActivityWithAds
        // call that the back button uses.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back press is handed entirely to CloseActivityWithAds. super.onBackPressed is not
        // called, so the default finish does not run from here.
        AppManage.getInstance(this).CloseActivityWithAds(Score_LeagueDetailsActivity.this,"true");
    }

    @Override
    protected void onResume() {
        // This repeats the onCreate native-ad logic for load place "onResume". Because it runs on
        // every resume, for example after returning from another screen, the ad call is made again
        // each time.
        super.onResume();

        /////////////  Native called place  ///////////////////////
        response1 = AppManage.mysharedpreferences.getString("response", "");

        if (!response1.isEmpty()) {
            try {

                JSONObject jsonObj = new JSONObject(response1);

                JSONObject placement = jsonObj.getJSONObject("PLACEMENT");
                JSONObject admob = placement.getJSONObject("Admob");

                // As in onCreate, this passes whenever the "Admob" lookup succeeded, and a missing
                // key jumps to the catch and skips the Facebook branch.
                if (admob == placement.getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        String nativeAdLoadPlace = AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "");
                        if (nativeAdLoadPlace.equalsIgnoreCase("onResume")) {

                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                String nativeAdMainType = AppManage.mysharedpreferences.getString("NativeAdMainType", "");
                                // Same mapping as in onCreate: "Advanced" leads to NATYPE and
                                // "Template" to NTTYPE, with Big, Medium or Small from the first
                                // model's NativeAds value.
                                if (nativeAdMainType.equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NATYPE,
                                                AppManage.SMALL);
                                    }
                                } else if (nativeAdMainType.equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container),
                                                AppManage.ADMOB_N[0],
                                                AppManage.NTTYPE,
                                                AppManage.SMALL);
                                    }
                                }
                            }
                        }

                    }

                }

                JSONObject fbaudience = placement.getJSONObject("Facebookaudiencenetwork");

                // Here the load place is checked before the model list, the reverse of the
                // onCreate order. The outcome is the same, since all conditions must hold.
                if (fbaudience == placement.getJSONObject("Facebookaudiencenetwork")) {
                    String nativeAdLoadPlace = AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "");
                    if (nativeAdLoadPlace.equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                            if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowFBNative(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_LeagueDetailsActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container),
                                        AppManage.FACEBOOK_NB[0]);
                            }

                        }

                    }

                }

            } catch (Exception e) {

            }

        }

        // The banner step sits outside the try block, so it runs even when the JSON config is
        // missing or malformed.
        String bannerAdLoadPlace = AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "");
        if (bannerAdLoadPlace.equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).Score_LeagueDetailsActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Score_LeagueDetailsActivity.this).showBanner(findViewById(R.id.banner_container),
                            AppManage.ADMOB_B[0],
                            AppManage.FACEBOOK_B[0]);
                }
            }

        }

    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps the fragments it creates attached, so getItem runs only when
         * a page's fragment does not exist yet.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the schedule, and every other position gives the standings. Both
            // receive the league key under the argument name "key".
            if (position == 0) {

                Score_LeagueScheduleFragment fragment = new Score_LeagueScheduleFragment();
                Bundle bundle = new Bundle();
                // The key goes through arguments rather than a constructor, so the fragment can
                // still read it if the system recreates it.
                bundle.putString("key", leagueKey);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                Score_StandingFragment fragment = new Score_StandingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", leagueKey);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        /**
         * Adding a tab needs both a new title in titleText and a matching branch in getItem.
         * Otherwise the extra position falls into the standings branch.
         */
        @Override
        public int getCount() {
            // One page per tab title.
            return titleText.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions come from the pager and stay within 0..getCount()-1, so this index stays
            // inside titleText.
            return titleText[position];
        }
    }
}

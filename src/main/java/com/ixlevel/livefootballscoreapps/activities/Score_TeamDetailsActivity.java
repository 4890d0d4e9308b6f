/*
 * Shows one team's details in three swipeable tabs and places ads around them. onCreate reads ad
 * settings from shared preferences and from the first entry of SplashScreen.adModelArrayList to
 * pick which native, banner and interstitial ads to show. It then fetches the team named by the
 * "teamKey" intent extra. The Team is stored and the pager adapter built only when that fetch
 * succeeds, so the tab fragments get the fetched team. onResume repeats the native and banner
 * choice for settings whose load place is "onResume", and the back key is handed to AppManage.
 */
package com.ixlevel.livefootballscoreapps.activities;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.SplashScreen;
import com.ixlevel.livefootballscoreapps.fragments.Score_SquadFragment;
import com.ixlevel.livefootballscoreapps.fragments.Score_TeamInfoFragment;
import com.ixlevel.livefootballscoreapps.fragments.Score_TransferFragment;
import com.ixlevel.livefootballscoreapps.model.Team;
import com.ixlevel.livefootballscoreapps.service.DefaultMessageHandler;
import com.ixlevel.livefootballscoreapps.service.NetworkService;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

public class Score_TeamDetailsActivity extends AppCompatActivity {
    /**
     * Cached JSON text read from shared preferences under "response"; an empty string, which is
     * also the default when the key is absent, skips all native-ad placement.
     */
    String response1;
    /**
     * Tab titles, and also the page count through getCount; their order must match the branches in
     * getItem (0 info, 1 squad, anything else transfers).
     */
    String[] titleText = {"Team Info", "Squad", "Transfers"};
    private NetworkService networkService = new NetworkService();
    /**
     * Null until the fetch callback runs; the adapter reads it when it builds each tab fragment.
     */
    public Team team;
    public TabLayout tabLayout;
    public ViewPager mViewPager;
    public SectionsPagerAdapter mSectionsPagerAdapter;

    NestedScrollView nestedscrollview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_league_details);

        // The same lookup runs again in onResume, so a setting cached after this screen opens is
        // picked up on the next resume.
        response1 = AppManage.mysharedpreferences.getString("response","");
        if (!response1.isEmpty()) {
            try {
                JSONObject jObj = new JSONObject(response1);
                // Comparing the object with itself does not test a value: getJSONObject throws
                // JSONException when PLACEMENT or Admob is missing or not an object. That
                // exception lands in the empty catch below, which also skips the Facebook block,
                // so a response without an Admob entry shows no native ad at all.
                if (jObj.getJSONObject("PLACEMENT").getJSONObject("Admob") == jObj.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    // Every ad choice below reads only element 0 of the list, so the list must be
                    // non-null and non-empty before get(0).
                    if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads load here only when the load place is "onCreate"; the value
                        // "onResume" is handled in onResume, so one setting never places the same
                        // ad in both.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            // The main type selects NATYPE ("Advanced") or NTTYPE ("Template"),
                            // and the per-screen value selects the size. For example, "Template"
                            // with "medium" calls turnShowAdmobNative with NTTYPE and MEDIUM,
                            // because equalsIgnoreCase ignores letter case. Any other size value
                            // shows no native ad.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if(SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if(SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if(SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }
                // This block runs after the Admob block and uses the same native_container, so
                // when both match, both ad calls target that one view.
                if (jObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            // Only "FB_NATIVE" or "FB_NB" select an ad here; the size values
                            // "Big", "Medium" and "Small" match neither.
                            if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Banner and interstitial setup sits outside the try, so a JSON error above does not stop
        // them.
        if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
            if(AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Score_TeamDetailsActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
            // The interstitial is loaded and then shown from onCreate only, so returning to this
            // screen does not show it again.
            if(SplashScreen.adModelArrayList.get(0).Score_TeamDetails_On_Off_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(Score_TeamDetailsActivity.this).loadInterstitialAd(Score_TeamDetailsActivity.this);
                AppManage.getInstance(Score_TeamDetailsActivity.this).ShowInterstitialAdsOnCreate(Score_TeamDetailsActivity.this);
            }
        }

        nestedscrollview = findViewById(R.id.nestedscrollview);
        // Posting defers the scroll until the view is attached and laid out, so the first child
        // has its measured height. Scrolling to that height moves the view to its bottom.
        nestedscrollview.post(() -> nestedscrollview.smoothScrollTo(0, nestedscrollview.getChildAt(0).getHeight()));

        mViewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);

        Log.d("Constants.TAG","http://static.scores.example/footapi/team_gs/" + getIntent().getStringExtra("teamKey") + ".json");
        // The handler runs on success only. If the fetch fails, no adapter is set and the pager
        // and tabs stay empty.
        networkService.fetchTeamDetails(getIntent().getStringExtra("teamKey"), new DefaultMessageHandler(Score_TeamDetailsActivity.this,true) {
            @Override
            public void onSuccess(Message message) {
                // The fetched team arrives in message.obj and must be stored before the adapter is
                // built, because getItem reads this field.
                team = (Team) message.obj;
                setTitle(team.getTeamName());
                mSectionsPagerAdapter = new Score_TeamDetailsActivity.SectionsPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mSectionsPagerAdapter);
                // setupWithViewPager makes one tab per page and takes each tab's label from
                // getPageTitle.
                tabLayout.setupWithViewPager(mViewPager);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button ends the activity directly; it does not go through the ad-aware path
        // used for the back key.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner (non-static) class, so each getItem call reads the activity's current team and
     * titleText.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets the same Team under the key "teamDetails", put into its arguments
            // Bundle as a Serializable.
            if (position == 0) {
                Score_TeamInfoFragment fragment = new Score_TeamInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamDetails", team);
                fragment.setArguments(bundle);
                return fragment;
            } else if (position == 1) {
                Score_SquadFragment fragment = new Score_SquadFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamDetails", team);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                Score_TransferFragment fragment = new Score_TransferFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamDetails", team);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Three pages, one for each title.
            return titleText.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Position comes from the pager and stays below getCount, so it is always a valid
            // index into titleText.
            return titleText[position];
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only if CloseActivityWithAds finishes it.
        AppManage.getInstance(Score_TeamDetailsActivity.this).CloseActivityWithAds(Score_TeamDetailsActivity.this,"true");
    }

    @Override
    protected void onResume() {
        super.onResume();

        response1 = AppManage.mysharedpreferences.getString("response","");
        if (!response1.isEmpty()) {
            try {
                JSONObject jObj = new JSONObject(response1);
                // Same existence check as in onCreate; a missing Admob or PLACEMENT object throws
                // and skips both native blocks below.
                if (jObj.getJSONObject("PLACEMENT").getJSONObject("Admob") == jObj.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                        // Runs on every resume, including the first one right after onCreate, so
                        // an "onResume" setting can place the native ad again each time the screen
                        // comes back.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                // Unlike the onCreate version, this block checks the load place before the list is
                // null or empty.
                if (jObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_TeamDetailsActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // The banner is placed again on every resume when its load place is "onResume"; the
        // "onCreate" value is handled only once, in onCreate.
        if(AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if(SplashScreen.adModelArrayList!=null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).Score_TeamDetailsActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Score_TeamDetailsActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }
}

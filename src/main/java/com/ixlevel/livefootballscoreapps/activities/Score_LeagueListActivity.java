/*
 * Shows the leagues of one country in a vertical list and places ads around it according to
 * settings read at runtime. The country arrives in the launching intent, and its leagues are
 * copied into leagues and shown through Score_CompetitionAdapter. Ad choices come from two shared
 * sources: the stored "response" JSON and preference strings in AppManage.mysharedpreferences, and
 * the first entry of SplashScreen.adModelArrayList. Load-place preferences decide whether native
 * and banner ads are requested in onCreate or in onResume. The interstitial is handled only in
 * onCreate, and back presses go through AppManage.CloseActivityWithAds.
 */
package com.ixlevel.livefootballscoreapps.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.SplashScreen;
import com.ixlevel.livefootballscoreapps.adapter.Score_CompetitionAdapter;
import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.model.LeagueAppStart;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

import org.json.JSONObject;

public class Score_LeagueListActivity extends AppCompatActivity {
    private RecyclerView leagueList;
    public CountryAppStart country;
    /**
     * Filled once in onCreate from the country's leagues; it starts empty so the adapter can be
     * built before the data is added.
     */
    public ArrayList<LeagueAppStart> leagues = new ArrayList<>();
    Score_CompetitionAdapter competitionAdapter;
    public static final char SP = ' ';
    ImageView ic_backImge;
    NestedScrollView nestedscrollview;

    /**
     * Raw JSON text from preferences; it is reread in both onCreate and onResume, so each pass
     * sees the currently stored value.
     */
    String response1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_list);

        // An empty default means no stored response; all native ad setup below is then skipped,
        // but the banner and interstitial checks still run.
        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonRootObject = new JSONObject(response1);
                // getJSONObject returns the stored object, so comparing it with itself holds
                // whenever PLACEMENT and Admob exist. If either is missing, a JSONException jumps
                // to the empty catch and every native ad step after it, including the Facebook
                // block, is skipped.
                if (jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads are requested here only when NativeAdLoadPlace is onCreate;
                        // the value onResume moves the same request to onResume, and any other
                        // value shows none.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                            // NativeAdMainType picks the layout family: Advanced passes NATYPE and
                            // Template passes NTTYPE, while the per-screen size string picks BIG,
                            // MEDIUM or SMALL. For example, Template with size "small" matches
                            // Small case-insensitively and calls turnShowAdmobNative with NTTYPE
                            // and SMALL; an unmatched size requests nothing.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                // Only the first entry of adModelArrayList is read; the size check
                                // above guarantees it exists.
                                if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE,AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE,AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE,AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE,AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE,AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE,AppManage.SMALL);
                                }
                            }
                        }
                    }
                }

                // Same presence check for the Facebookaudiencenetwork key. Both blocks test the
                // same Score_LeagueListActivity_NativeAds field with disjoint values, so at most
                // one of them requests an ad: FB_NATIVE uses the native unit and FB_NB the native
                // banner unit.
                if (jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size()> 0){
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_LeagueListActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_LeagueListActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
        // Banner setup sits outside the try, so it runs even when the stored response is empty or
        // malformed. It needs BannerAdLoadPlace set to onCreate and the per-screen banner flag set
        // to on, and it passes both banner ids, leaving the choice between them to showBanner.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size()>0) {
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_BannerAds.equalsIgnoreCase("on")){
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0],AppManage.FACEBOOK_B[0]);
                }
            }
        }
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size()>0) {
            // Interstitials are handled only here and not in onResume, so they are tried once per
            // creation; loading is requested before the show call.
            if (SplashScreen.adModelArrayList.get(0).Score_LeagueList_On_Off_InterAds.equalsIgnoreCase("on")){
                AppManage.getInstance(this).loadInterstitialAd(Score_LeagueListActivity.this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(Score_LeagueListActivity.this);
            }
        }

        nestedscrollview = findViewById(R.id.nestedscrollview);

        // Posting defers the scroll until after layout, when the scroll view's single child has a
        // measured height; scrolling to that height moves the view to its bottom.
        nestedscrollview.post(() -> nestedscrollview.smoothScrollTo(0, nestedscrollview.getChildAt(0).getHeight()));

        // Precondition: the launching intent must carry a CountryAppStart under the key country,
        // because its leagues are read a few lines later.
        country = (CountryAppStart)getIntent().getSerializableExtra("country");
        ic_backImge = findViewById(R.id.ic_backImge);
        leagueList = findViewById(R.id.list);
        // The adapter is created over the still empty list; notifyDataSetChanged after addAll asks
        // it to rebind once the leagues are in.
        competitionAdapter = new Score_CompetitionAdapter(this,leagues);
        leagueList.setAdapter( competitionAdapter);
        leagueList.setLayoutManager(new LinearLayoutManager(this));

        leagues.addAll(country.getLeagues());
        competitionAdapter.notifyDataSetChanged();

        // The on-screen back icon takes the same route as the system back button.
        ic_backImge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so whether and when the screen closes is left
        // to CloseActivityWithAds; the string flag is passed as is.
        AppManage.getInstance(Score_LeagueListActivity.this).CloseActivityWithAds(Score_LeagueListActivity.this, "true");
    }

    /**
     * Runs after onCreate on first show and again on each return to the screen, so ads set to load
     * in onResume are requested every time the screen becomes visible. It repeats the native ad
     * choice of onCreate under the onResume load place, with the same missing-key and empty-catch
     * behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();

        response1 = AppManage.mysharedpreferences.getString("response", "");
        if (!response1.isEmpty()) {
            try {
                JSONObject jsonRootObject = new JSONObject(response1);
                if (jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Score_LeagueListActivity.this).turnShowAdmobNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                if (jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    // Here the load place is tested before the list size, the reverse of the Admob
                    // block, which gives the same result.
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size()> 0){
                            if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Score_LeagueListActivity.this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Score_LeagueListActivity.this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Unlike onCreate, the load place is checked before the list; a banner is requested only
        // when BannerAdLoadPlace is onResume and the banner flag is on.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size()>0) {
                if (SplashScreen.adModelArrayList.get(0).Score_LeagueListActivity_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }
}

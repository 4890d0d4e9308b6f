/*
 * Drives the launcher flow under Robolectric through Host. Each test launches the welcome screen
 * and waits until the ad configuration is loaded or a dialog shows. It then writes preference
 * switches such as StartMode, taps views and checks three things: the current activity, the last
 * intent sent outside the app, and whether the ad module's full-screen dialog is up. setUp resets
 * static state in SplashScreen, AppManage and both ad groups before every test, so values left by
 * an earlier test in the same process do not carry over. The preference helpers only work after
 * start, because they write through AppManage.mysharedpreferences.
 */
package com.ixlevel.livefootballscoreapps;

import static com.pesonal.adsdk.AdModuleTest.configWith;
import static com.pesonal.adsdk.AdModuleTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.activities.Score_MainActivity;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.AllPriorityBetaAds1GroupTwo;
import com.pesonal.adsdk.myActivities.AllPriorityBetaAdsGroupTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The start, the intro and exit screens and their ads, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreensTest {
    /**
     * Store page prefix; tests append a package name and compare the result with an intent's data
     * string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // useStubs runs before Host is built; elsewhere its return value is the localhost port
        // that config and icon URLs are built with.
        Host.useStubs();
        host = new Host();
        // Emptying the list lets start treat a non-empty list as the sign that this launch's
        // configuration arrived.
        SplashScreen.adModelArrayList.clear();
        // Starts from the closed state, the value the interstitial test expects again once its ad
        // is dismissed.
        AppManage.Strcheckad = "StrClosed";
        // With these load and request flags false, the first screen of each test begins with no ad
        // loaded or pending in either group.
        AllPriorityBetaAdsGroupTwo.FBCreateLoadedFlag = false;
        AllPriorityBetaAdsGroupTwo.FBCreateRequestFlag = false;
        AllPriorityBetaAds1GroupTwo.FBCreateLoadedFlag1 = false;
        AllPriorityBetaAds1GroupTwo.FBCreateRequestFlag1 = false;
    }

    /** Launches the app and waits until the welcome screen has its ad configuration. */
    private void start(String startMode) throws Exception {
        host.launch(WelcomeActivity.class);
        // Polls for up to 10000 ms; a dialog counts as done because the update and redirect
        // prompts show instead of filling the list.
        host.waitUntil(() -> host.dialog() != null || !SplashScreen.adModelArrayList.isEmpty(), 10000);
        // The launch leaves StartMode at the configured value ("six", checked in
        // launchLoadsAdConfiguration), so an override is written only afterwards.
        if (startMode != null) {
            AppManage.mysharedpreferences.edit().putString("StartMode", startMode).commit();
        }
    }

    private void set(String key, String value) {
        // commit writes synchronously, so the very next tap already reads the new value.
        AppManage.mysharedpreferences.edit().putString(key, value).commit();
    }

    /** Closes the module's own full-screen ad if one shows. */
    private void closeAd() {
        // Does nothing when no dialog is up, so tests can call it after any step that may or may
        // not show an ad.
        if (host.dialog() != null) {
            withText(host.dialog().getWindow().getDecorView(), "Close").performClick();
            // Lets the dismissal and whatever screen change it triggers run before the test looks
            // at the current activity.
            host.settle();
        }
    }

    private int rows(int listId) {
        // Assumes the list exists and has an adapter; either being missing ends in a
        // NullPointerException.
        return ((RecyclerView) host.find(listId)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private void assertOn(Class<? extends Activity> screen) {
        assertEquals(screen, host.current().getClass());
    }

    private void assertOutside(String action, String data) {
        // Checks only the most recent intent Host saw leave the app, so each check must follow its
        // own tap.
        assertEquals(action, host.lastOutside().getAction());
        assertEquals(data, host.lastOutside().getDataString());
    }

    @Test
    public void launchLoadsAdConfiguration() throws Exception {
        start(null);
        // With the default configuration neither the update nor the redirect prompt appears.
        assertNull(host.dialog());
        assertTrue(AppManage.mysharedpreferences.getString("response", "").contains("\"MORE_APP_SPLASH\""));
        assertEquals("six", AppManage.mysharedpreferences.getString("StartMode", ""));
        assertEquals("onCreate", AppManage.mysharedpreferences.getString("NativeAdLoadPlace", ""));
        assertEquals("ca-app-pub-0000000000000000/1000000001", AppManage.mysharedpreferences.getString("AppOpenID", ""));
        assertEquals("ca-app-pub-0000000000000000/1000000002", AppManage.ADMOB_N[0]);
        assertEquals("000000000000000_1000000006", AppManage.FACEBOOK_B[0]);
        assertEquals(1, AppManage.app_adShowStatus);
        List<MoreApp_Data> apps = AppManage.getInstance(host.current()).get_SPLASHMoreAppData();
        assertEquals(6, apps.size());
        // Icon URLs are served on the same local port as the configuration.
        assertEquals("http://localhost:" + Host.useStubs() + "/ads/icons/cricket.png", apps.get(0).getApp_logo());
        assertEquals(3, AppManage.getInstance(host.current()).get_EXITMoreAppData().size());
        // Index 0 is the model that start waited for; its texts feed the intro screens.
        assertEquals("Start Now", SplashScreen.adModelArrayList.get(0).Text_For_TapToStartFive);
        assertEquals("00000000-0000-4000-8000-000000000000", SplashScreen.onesignalid);
    }

    @Test
    public void failedLoadReloadsTheWelcomeScreenAfterADelay() throws Exception {
        // The config URL is swapped for a file that does not exist, so the first load fails.
        String config = System.getProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY);
        System.setProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY, "http://localhost:" + Host.useStubs() + "/ads/none.json");
        Activity first = host.launch(WelcomeActivity.class);
        // Gives the failing request time to finish on its background thread before the property is
        // restored.
        Thread.sleep(1000);
        System.setProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY, config);
        // The property is restored first, so the welcome screen started once the reload delay runs
        // out loads the real configuration.
        host.advance(ADS_SplashActivity.RELOAD_DELAY_MS);
        // The failed instance is finishing and a new WelcomeActivity has taken its place.
        assertTrue(first.isFinishing());
        assertOn(WelcomeActivity.class);
        host.waitUntil(() -> !SplashScreen.adModelArrayList.isEmpty(), 10000);
        // The default StartMode "six" routes to SkipActivity.
        host.tap(R.id.get_start);
        assertOn(SkipActivity.class);
    }

    @Test
    public void updateAndRedirectDialogsOpenTheirLink() throws Exception {
        // configWith returns a config URL with app_versionCode set to 4, which makes the welcome
        // screen show the update prompt.
        System.setProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY, configWith("app_versionCode", 4));
        start(null);
        assertEquals("Update our new app now and enjoy", text(R.id.txt_title));
        host.tap(R.id.update);
        assertOutside(Intent.ACTION_VIEW, STORE + "com.ixlevel.livefootballscoreapps");
        // The prompt blocks the flow, so no ad model was stored.
        assertTrue(SplashScreen.adModelArrayList.isEmpty());

        // A redirect link instead shows the install variant, whose button opens that link.
        System.setProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY,
                configWith("app_redirectLink", STORE + "com.example.newapp"));
        start(null);
        assertEquals("Install our new app now and enjoy", text(R.id.txt_title));
        assertEquals("Install Now", text(R.id.update));
        host.tap(R.id.update);
        assertOutside(Intent.ACTION_VIEW, STORE + "com.example.newapp");
    }

    @Test
    public void getStartedRoutesByStartMode() throws Exception {
        // Each row pairs a StartMode with the first screen; the numbering runs in reverse, so
        // "one" opens TapToStartFiveActivity and "five" opens TapToStartOneActivity.
        Object[][] routes = {{"one", TapToStartFiveActivity.class}, {"two", TapToStartFourActivity.class},
                {"three", TapToStartThreeActivity.class}, {"four", TapToStartTwoActivity.class},
                {"five", TapToStartOneActivity.class}, {"six", SkipActivity.class},
                {"MainStart", PrivacyPolicyActivity.class}};
        for (Object[] route : routes) {
            start((String) route[0]);
            host.tap(R.id.get_start);
            assertOn((Class<? extends Activity>) route[1]);
            // The first step from the welcome screen never shows the module's ad in any mode.
            assertNull(route[0] + " shows no ad", host.dialog());
        }
        start("MainStart");
        // The model is read when get_start is tapped, so switching the privacy screen off in
        // memory sends the tap straight to the main screen.
        SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF = "off";
        host.tap(R.id.get_start);
        assertOn(Score_MainActivity.class);
    }

    @Test
    public void introChainShowsConfiguredTextsColourAndApps() throws Exception {
        start(null);
        host.tap(R.id.get_start);
        assertEquals("Skip", text(R.id.Text_For_Skip));
        // The skip screen lists all six splash apps from the configuration.
        assertEquals(6, rows(R.id.rvMoreAppList));
        host.tap(R.id.llSkip);
        String[] texts = {"Tap to Start", "Let's Go", "Continue", "Next", "Start Now"};
        Class<?>[] screens = {TapToStartOneActivity.class, TapToStartTwoActivity.class,
                TapToStartThreeActivity.class, TapToStartFourActivity.class, TapToStartFiveActivity.class};
        // Each step may show an ad first, so it is closed before the screen's configured text, the
        // #1565C0 button tint and the six app rows are checked.
        for (int i = 0; i < texts.length; i++) {
            closeAd();
            assertEquals(screens[i], host.current().getClass());
            assertEquals(texts[i], text(R.id.Text_For_TapToStart));
            assertEquals(Color.parseColor("#1565C0"), host.find(R.id.startLL).getBackgroundTintList().getDefaultColor());
            assertEquals(6, rows(R.id.rvMoreAppList));
            host.tap(R.id.startLL);
        }
        // After the fifth intro screen the chain ends at the privacy screen.
        closeAd();
        assertOn(PrivacyPolicyActivity.class);
    }

    @Test
    public void tapToStartOneRateShareMoreAndDrawer() throws Exception {
        start(null);
        // Launched directly, after start has loaded the configuration it reads.
        host.launch(TapToStartOneActivity.class);
        String rate = "market://details?id=com.ixlevel.livefootballscoreapps";
        host.tap(R.id.rateLL);
        assertOutside(Intent.ACTION_VIEW, rate);
        host.tap(R.id.shareLL);
        assertEquals(Intent.ACTION_CHOOSER, host.lastOutside().getAction());
        Intent share = host.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "com.ixlevel.livefootballscoreapps"));
        host.tap(R.id.moreLL);
        assertOn(MoreActivity.class);
        // Coming back from the more-apps screen can show an ad, which closeAd clears before the
        // check.
        host.back();
        closeAd();
        assertOn(TapToStartOneActivity.class);

        DrawerLayout drawer = (DrawerLayout) host.find(R.id.drawer_layout);
        // Two taps on the menu line open and then close the drawer again; frames lets each
        // animation finish.
        host.tap(R.id.navigation_line);
        host.frames();
        host.tap(R.id.navigation_line);
        host.frames();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        drawerItem(R.id.llrateapp);
        assertOutside(Intent.ACTION_VIEW, rate);
        drawerItem(R.id.llshareapp);
        assertEquals(Intent.ACTION_CHOOSER, host.lastOutside().getAction());
        drawerItem(R.id.llpolicy);
        assertOutside(Intent.ACTION_VIEW, "http://localhost:8765/ads/privacy.html");
        // The home item only closes the drawer and starts no activity, so the count of started
        // activities stays the same.
        int started = host.started.size();
        drawerItem(R.id.llhomeapp);
        assertEquals(started, host.started.size());
        drawerItem(R.id.llmoreapp);
        assertOn(MoreActivity.class);
    }

    /** Opens the drawer with the menu line, taps this item and checks that the drawer closed. */
    private void drawerItem(int item) {
        // Running frames after each tap lets the drawer animation complete before its state is
        // read.
        DrawerLayout drawer = (DrawerLayout) host.find(R.id.drawer_layout);
        host.tap(R.id.navigation_line);
        host.frames();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        host.tap(item);
        host.frames();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void moreAppsGridOpensStorePageOrSaysNoNetwork() throws Exception {
        start(null);
        host.launch(MoreActivity.class);
        RecyclerView grid = (RecyclerView) host.find(R.id.recycler_view);
        // The grid has three columns and shows the six splash apps.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, rows(R.id.recycler_view));
        host.tapItem(R.id.recycler_view, 1);
        assertOutside(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.example.goalalerts");

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the relaunched screen shows the mNet view and hides the grid.
        shadowOf(network).setActiveNetworkInfo(null);
        host.launch(MoreActivity.class);
        assertEquals(View.VISIBLE, host.find(R.id.mNet).getVisibility());
        assertEquals(View.GONE, host.find(R.id.recycler_view).getVisibility());
    }

    @Test
    public void privacyConsentIsStoredAndSkippedNextTime() throws Exception {
        start("MainStart");
        host.tap(R.id.get_start);
        assertOn(PrivacyPolicyActivity.class);
        // The start button stays disabled until the consent box is ticked.
        assertFalse(host.find(R.id.btn_start).isEnabled());
        host.tap(R.id.privacy_tv1);
        assertOutside(Intent.ACTION_VIEW, "http://localhost:8765/ads/privacy.html");
        host.tap(R.id.cb);
        assertTrue(host.find(R.id.btn_start).isEnabled());
        host.tap(R.id.btn_start);
        assertOn(Score_MainActivity.class);

        // Consent is stored, so a second run with the same mode skips the privacy screen.
        start("MainStart");
        host.tap(R.id.get_start);
        assertOn(Score_MainActivity.class);
    }

    @Test
    public void exitFlowNoYesThankYou() throws Exception {
        start(null);
        host.tap(R.id.get_start);
        // Back on the skip screen leads, after an ad, to the exit screen, whose list holds the
        // three exit apps.
        host.back();
        closeAd();
        assertOn(ExitActivity.class);
        assertEquals(3, rows(R.id.rv));
        host.tap(R.id.btnrate);
        assertOutside(Intent.ACTION_VIEW, "market://details?id=com.ixlevel.livefootballscoreapps");
        // No returns to the skip screen, after an ad.
        host.tap(R.id.btnno);
        closeAd();
        assertOn(SkipActivity.class);
        // Back again reopens the exit screen, this time to answer yes.
        host.back();
        closeAd();
        host.tap(R.id.btnyes);
        closeAd();
        Activity thankYou = host.current();
        assertOn(ThankyouActivity.class);
        host.tap(R.id.tq_share);
        assertEquals(Intent.ACTION_CHOOSER, host.lastOutside().getAction());
        host.tap(R.id.llYes);
        // The thank-you screen finishes and no activity remains.
        assertTrue(thankYou.isFinishing());
        assertNull("the app closed", host.current());
    }

    @Test
    public void autoDismissClosesAfterFiveSecondsAndDoubleBackExits() throws Exception {
        start(null);
        set("ExitType", "AutoDismiss");
        host.tap(R.id.get_start);
        host.back();
        closeAd();
        host.tap(R.id.btnyes);
        closeAd();
        Activity autoDismiss = host.current();
        assertOn(AutoDismissActivity.class);
        // At 4900 ms it is still open; 100 ms more reaches 5000 and it finishes.
        host.advance(4900);
        assertFalse(autoDismiss.isFinishing());
        host.advance(100);
        assertTrue(autoDismiss.isFinishing());
        assertNull("the app closed", host.current());

        start(null);
        set("DoubleBackToExit", "on");
        host.tap(R.id.get_start);
        Activity skip = host.current();
        host.back();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the first press has expired, so the next press only starts the wait again;
        // the third press, inside the window, exits.
        host.advance(2100);
        host.back();
        assertFalse(skip.isFinishing());
        host.back();
        assertTrue(skip.isFinishing());
        assertNull("the app closed", host.current());
    }

    @Test
    public void interstitialFallsBackToCustomAdThenCarriesOn() throws Exception {
        start(null);
        host.tap(R.id.get_start);
        host.tap(R.id.llSkip);
        assertOn(TapToStartOneActivity.class);
        // The custom ad is the module's dialog, showing one of the splash apps; the stream finds
        // which one by its name.
        View ad = host.dialog().getWindow().getDecorView();
        MoreApp_Data app = AppManage.getInstance(host.current()).get_SPLASHMoreAppData().stream()
                .filter(a -> withText(ad, a.getApp_name()) != null).findFirst().get();
        // Strcheckad reads "StrOpen" while the ad shows and returns to "StrClosed" once it is
        // closed.
        assertEquals("StrOpen", AppManage.Strcheckad);
        withText(ad, "Install").performClick();
        host.settle();
        assertOutside(Intent.ACTION_VIEW, STORE + app.getApp_packageName());
        closeAd();
        assertNull(host.dialog());
        assertEquals("StrClosed", AppManage.Strcheckad);
        assertOn(TapToStartOneActivity.class);
        // With no ad units loaded, the native and banner containers stay hidden.
        assertEquals(View.GONE, host.find(R.id.native_container).getVisibility());
        assertEquals(View.GONE, host.find(R.id.banner_container).getVisibility());

        // Back on this screen first shows another ad and only moves to the skip screen once it is
        // closed.
        host.back();
        assertOn(TapToStartOneActivity.class);
        assertNotNull(host.dialog());
        closeAd();
        assertOn(SkipActivity.class);
    }
}

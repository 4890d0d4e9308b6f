/*
 * Tests the ad module's rules. ADSinit fetches a JSON configuration from a URL set as a system
 * property and reports through getDataListner: extra data then success, an update, a redirect, or
 * a reload after RELOAD_DELAY_MS. AppManage shows promoted apps from splashMoreApps in a dialog.
 * Banner and native containers are emptied and hidden when the stub ad networks answer no fill.
 * Host is used to wait, run posted work, move the clock and find the shown dialog.
 */
package com.pesonal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlevel.livefootballscoreapps.Host;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules of the ad module that the intro, exit and score screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {
    /**
     * A new Host is made in setUp, so each test gets its own.
     */
    private Host host;
    /**
     * Each listener callback is recorded here as a string, in call order; init clears the list,
     * and the custom ad test adds to it.
     */
    private final List<String> calls = new ArrayList<>();

    /** A copy of the stand-in configuration with these APP_SETTINGS changed; returns its URL. */
    public static String configWith(Object... settings) throws Exception {
        // The base file is stubs/www/ads/config.json under the directory in the stubs.dir system
        // property, or under "stubs" relative to the working directory.
        File stubs = new File(System.getProperty("stubs.dir", "stubs"), "www/ads/config.json");
        JSONObject config = new JSONObject(new String(Files.readAllBytes(stubs.toPath()), StandardCharsets.UTF_8));
        // The settings are key and value pairs: configWith("app_versionCode", 4,
        // "app_redirectLink", link) sets two keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < settings.length; i += 2) {
            // put replaces the value already in APP_SETTINGS. getJSONObject throws JSONException
            // if the base file has no APP_SETTINGS object.
            config.getJSONObject("APP_SETTINGS").put((String) settings[i], settings[i + 1]);
        }
        // Changes go to a temporary copy, so the base file stays the same for every later call; a
        // file: URI to the copy is returned.
        File copy = File.createTempFile("config", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        return copy.toURI().toString();
    }

    /** The view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first, so the first match in child order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        Host.useStubs();
        host = new Host();
    }

    /** Runs ADSinit against the configuration at this URL, for an app of version code 3. */
    private void init(String configUrl) throws Exception {
        calls.clear();
        // This is set before the activity is built and before ADSinit runs.
        System.setProperty(ADS_SplashActivity.CONFIG_URL_PROPERTY, configUrl);
        ADS_SplashActivity activity = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        // The app's version code is 3: an app_versionCode of 2 leads to extra data and success,
        // and 4 leads to an update.
        activity.ADSinit(activity, 3, new getDataListner() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onUpdate(String strUpdate) {
                calls.add("update " + strUpdate);
            }

            @Override
            public void onRedirect(String strUpdate) {
                calls.add("redirect " + strUpdate);
            }

            @Override
            public void onReload() {
                calls.add("reload");
            }

            @Override
            public void onGetExtradata(JSONObject extradata) {
                // Only Text_For_Skip is recorded; optString gives an empty string if it is absent.
                calls.add("extra " + extradata.optString("Text_For_Skip"));
            }
        });
    }

    private void waitForCalls() throws Exception {
        // This returns once the first callback is recorded, with 10000 as the limit passed to
        // Host.waitUntil.
        host.waitUntil(() -> !calls.isEmpty(), 10000);
    }

    @Test
    public void updateWhenNewerVersionElseRedirectWhenMovedElseExtraData() throws Exception {
        String store = "https://play.google.com/store/apps/details?id=com.ixlevel.livefootballscoreapps";
        init(configWith("app_versionCode", 2));
        waitForCalls();
        // The stub configuration's Text_For_Skip is "Skip". Extra data is reported before success.
        assertEquals(List.of("extra Skip", "success"), calls);

        init(configWith("app_versionCode", 4));
        waitForCalls();
        assertEquals(List.of("update " + store), calls);

        init(configWith("app_redirectLink", "market://details?id=com.example.newapp"));
        waitForCalls();
        assertEquals(List.of("redirect market://details?id=com.example.newapp"), calls);

        // With both a newer version and a redirect link, only the update is reported.
        init(configWith("app_versionCode", 4, "app_redirectLink", "market://details?id=com.example.newapp"));
        waitForCalls();
        assertEquals(List.of("update " + store), calls);
    }

    @Test
    public void reloadsAfterDelayWhenFetchOrConfigurationFails() throws Exception {
        File broken = File.createTempFile("config", ".json");
        broken.deleteOnExit();
        // An empty APP_SETTINGS is the configuration failure case. The other URL is a file missing
        // on the local stub server, whose port is the value useStubs returns.
        Files.write(broken.toPath(), "{\"APP_SETTINGS\": {}}".getBytes(StandardCharsets.UTF_8));
        for (String url : new String[]{"http://localhost:" + Host.useStubs() + "/ads/missing.json",
                broken.toURI().toString()}) {
            init(url);
            Thread.sleep(1000);
            // A reload comes only when the full delay has passed: 100 short gives no callback, and
            // the last 100 gives exactly one reload and nothing else.
            host.advance(ADS_SplashActivity.RELOAD_DELAY_MS - 100);
            assertEquals(Collections.emptyList(), calls);
            host.advance(100);
            assertEquals(List.of("reload"), calls);
        }
    }

    @Test
    public void customAdShowsPromotedAppsInTurnAndCallsBackWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two apps are shown in two turns, and the set check needs both names across those turns,
        // so two showings in a row do not show the same app.
        AppManage.splashMoreApps = List.of(new MoreApp_Data("One", "", "com.example.one"),
                new MoreApp_Data("Two", "", "com.example.two"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppManage.getInstance(activity).showCustomAppOpenAd(activity, () -> calls.add("closed"));
            View ad = host.dialog().getWindow().getDecorView();
            shown.add(withText(ad, "One") != null ? "One" : withText(ad, "Two") != null ? "Two" : null);
            // The callback has not run while the dialog is open.
            assertEquals(i, calls.size());
            withText(ad, "Close").performClick();
            // settle runs the posted work, so the callback has run once and the dialog is gone.
            host.settle();
            assertEquals(i + 1, calls.size());
            assertNull(host.dialog());
        }
        assertEquals(Set.of("One", "Two"), new HashSet<>(shown));

        AppManage.splashMoreApps = new ArrayList<>();
        // With no promoted apps the callback runs at once, with no settle needed, and no dialog
        // opens.
        AppManage.getInstance(activity).showCustomAppOpenAd(activity, () -> calls.add("none"));
        // Index 2, because the two close callbacks came first.
        assertEquals("none", calls.get(2));
        assertNull(host.dialog());
    }

    @Test
    public void bannerAndNativeContainersAreEmptiedAndHiddenWithoutFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FrameLayout> containers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FrameLayout container = new FrameLayout(activity);
            // Each container starts with one placeholder child, so the test can see that it was
            // emptied.
            container.addView(new View(activity));
            containers.add(container);
        }
        AppManage manage = AppManage.getInstance(activity);
        manage.showBanner(containers.get(0), "admob-banner", "fb-banner");
        manage.turnShowAdmobNative(containers.get(1), "admob-native", AppManage.NATYPE, AppManage.BIG);
        manage.turnShowFBNative(containers.get(2), "fb-native");
        manage.turnShowFBNativeBanner(containers.get(3), "fb-native-banner");
        // The stub ad views and loaders post their no-fill errors to the main looper; settle lets
        // those errors run.
        host.settle();
        for (FrameLayout container : containers) {
            assertEquals(0, container.getChildCount());
            assertEquals(View.GONE, container.getVisibility());
        }
    }
}

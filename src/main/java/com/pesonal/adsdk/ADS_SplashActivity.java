/*
 * The activity an app's splash screen extends. ADSinit fetches the ad configuration JSON (from the
 * URL in the system property ads.config.url) on a worker thread, then on the main thread stores it
 * in AppManage (the whole JSON under "response", the settings the screens read, the ad unit ids,
 * the ad status and the promoted apps) and tells the listener what to do next: update, move to the
 * new app, or go on with the extra data. When the fetch fails or the configuration lacks a key,
 * onReload follows after a delay.
 *
 * The configuration: APP_SETTINGS (app_adShowStatus; app_versionCode, the newest version code, and
 * app_updateLink, where to get it; app_redirectLink, set when the app has moved;
 * app_privacyPolicyLink and the screen settings of SETTING_KEYS), PLACEMENT (Admob: AppOpenID,
 * Native, Banner; Facebookaudiencenetwork: Native, NativeBanner, Banner; id lists), EXTRA_DATA,
 * and the promoted apps MORE_APP_SPLASH and MORE_APP_EXIT (app_name, app_logo, app_packageName).
 * A relative app_logo is taken relative to the configuration's URL.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ADS_SplashActivity extends AppCompatActivity {

    public static final String CONFIG_URL_PROPERTY = "ads.config.url";
    public static final String DEFAULT_CONFIG_URL = "http://localhost:8765/ads/config.json";
    /** How long after a failed fetch onReload is called. */
    public static final long RELOAD_DELAY_MS = 3000;
    private static final int TIMEOUT_MS = 10000;
    /** APP_SETTINGS entries stored as they are, under their own names. */
    private static final String[] SETTING_KEYS = {"StartMode", "NativeAdLoadPlace", "NativeAdMainType",
            "BannerAdLoadPlace", "DoubleBackToExit", "ExitType", "app_privacyPolicyLink"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManage.getInstance(this);
    }

    public void ADSinit(final Activity activity, final int versionCode, final getDataListner listener) {
        AppManage.getInstance(activity);
        final String configUrl = System.getProperty(CONFIG_URL_PROPERTY, DEFAULT_CONFIG_URL);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String response = fetch(configUrl);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onConfiguration(configUrl, response, versionCode, listener, handler);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    reloadLater(listener, handler);
                }
            }
        }).start();
    }

    private static String fetch(String configUrl) throws IOException {
        URLConnection connection = new URL(configUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void reloadLater(final getDataListner listener, Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onReload();
            }
        }, RELOAD_DELAY_MS);
    }

    private static void onConfiguration(String configUrl, String response, int versionCode,
                                        getDataListner listener, Handler handler) {
        try {
            JSONObject root = new JSONObject(response);
            JSONObject settings = root.getJSONObject("APP_SETTINGS");
            JSONObject admob = root.getJSONObject("PLACEMENT").getJSONObject("Admob");
            JSONObject facebook = root.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
            JSONObject extraData = root.getJSONObject("EXTRA_DATA");
            int newestVersionCode = settings.getInt("app_versionCode");
            String updateLink = settings.getString("app_updateLink");
            String redirectLink = settings.getString("app_redirectLink");
            List<MoreApp_Data> splashMoreApps = apps(configUrl, root.getJSONArray("MORE_APP_SPLASH"));
            List<MoreApp_Data> exitMoreApps = apps(configUrl, root.getJSONArray("MORE_APP_EXIT"));

            SharedPreferences.Editor editor = AppManage.mysharedpreferences.edit();
            editor.putString("response", response);
            for (String key : SETTING_KEYS) {
                editor.putString(key, settings.getString(key));
            }
            editor.putString("AppOpenID", admob.getString("AppOpenID"));
            editor.apply();

            AppManage.app_adShowStatus = settings.getInt("app_adShowStatus");
            AppManage.ADMOB_N = ids(admob.getJSONArray("Native"));
            AppManage.ADMOB_B = ids(admob.getJSONArray("Banner"));
            AppManage.FACEBOOK_N = ids(facebook.getJSONArray("Native"));
            AppManage.FACEBOOK_NB = ids(facebook.getJSONArray("NativeBanner"));
            AppManage.FACEBOOK_B = ids(facebook.getJSONArray("Banner"));
            AppManage.splashMoreApps = splashMoreApps;
            AppManage.exitMoreApps = exitMoreApps;

            if (newestVersionCode > versionCode) {
                listener.onUpdate(updateLink);
            } else if (!redirectLink.isEmpty()) {
                listener.onRedirect(redirectLink);
            } else {
                listener.onGetExtradata(extraData);
                listener.onSuccess();
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            reloadLater(listener, handler);
        }
    }

    private static String[] ids(JSONArray array) throws JSONException {
        String[] ids = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            ids[i] = array.getString(i);
        }
        return ids;
    }

    private static List<MoreApp_Data> apps(String configUrl, JSONArray array) throws JSONException, IOException {
        List<MoreApp_Data> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            apps.add(new MoreApp_Data(app.getString("app_name"),
                    new URL(new URL(configUrl), app.getString("app_logo")).toString(),
                    app.getString("app_packageName")));
        }
        return apps;
    }
}

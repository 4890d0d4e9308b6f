/*
 * Shows a closing screen, fires an interstitial when the first ad-config entry's thank-you flag is
 * "on", then closes the task's activity stack after five seconds.
 */
package com.ixlevel.livefootballscoreapps;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

public class AutoDismissActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodismiss);

        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).Thankyou_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }

        // run() fires on the UI thread 5000 ms after creation; back is disabled below, so only
        // this timer ends the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {

    }
}

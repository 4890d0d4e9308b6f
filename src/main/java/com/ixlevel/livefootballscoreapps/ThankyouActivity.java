/*
 * Shows a full-screen thank-you screen whose two buttons either close the app's task or share the
 * app. It may show an interstitial as it opens.
 */
package com.ixlevel.livefootballscoreapps;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.myActivities.Common;

public class ThankyouActivity extends AppCompatActivity {


    ImageView llYes;
    private ImageView rlShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tiktok_activity_thankyou);
        llYes = findViewById(R.id.llYes);
        rlShare = findViewById(R.id.tq_share);
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            // With Thankyou_ON_OFF_InterAds "on", the interstitial is requested and shown straight
            // away in onCreate. With a null or empty ad list, neither call is made.
            if (SplashScreen.adModelArrayList.get(0).Thankyou_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }

        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity and those below it in the task with the same affinity,
                // leaving the flow rather than going back one screen.
                finishAffinity();
            }
        });

        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shareApp(ThankyouActivity.this);
            }
        });

    }


    /**
     * Left empty so the back key does nothing here. Only llYes leaves the screen.
     */
    @Override
    public void onBackPressed() {
    }
}

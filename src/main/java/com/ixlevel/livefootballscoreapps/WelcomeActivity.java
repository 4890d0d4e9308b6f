/*
 * Shows the welcome screen and, when its start image is tapped, routes to the first onboarding
 * screen chosen by the StartMode preference. StartMode values one to five map to the tap-to-start
 * screens in reverse order: one goes to TapToStartFiveActivity and five to TapToStartOneActivity.
 * Six goes to SkipActivity, and MainStart goes to the privacy policy or the main score screen.
 * Every route passes my_boolean_key false and finishes this activity.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixlevel.livefootballscoreapps.activities.Score_MainActivity;
import com.pesonal.adsdk.AppManage;

public class WelcomeActivity extends SplashScreen {
    ImageView get_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs SplashScreen's onCreate first, then setContentView gives this screen its own
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);


        get_start = findViewById(R.id.get_start);
        get_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to "StrClosed" on every tap, before StartMode is checked, so it changes even
                // when no route matches.
                AppManage.Strcheckad = "StrClosed";
                // StartMode comparisons ignore case. An empty or unknown value matches nothing, so
                // the tap starts no activity and the welcome screen stays.
                if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("one")) {
                    // my_boolean_key false keeps the next screen from showing an interstitial on
                    // arrival, the way TapToStartTwoActivity reads it. finish removes the welcome
                    // screen from the back stack.
                    startActivity(new Intent(WelcomeActivity.this, TapToStartFiveActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("two")) {
                    startActivity(new Intent(WelcomeActivity.this, TapToStartFourActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("three")) {
                    startActivity(new Intent(WelcomeActivity.this, TapToStartThreeActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("four")) {
                    startActivity(new Intent(WelcomeActivity.this, TapToStartTwoActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("five")) {
                    startActivity(new Intent(WelcomeActivity.this, TapToStartOneActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("six")) {
                    startActivity(new Intent(WelcomeActivity.this, SkipActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("MainStart")) {
                    // With an ad model present, PrivacyPolicyActivity_ON_OFF "on" opens the
                    // privacy policy only when isPrivacyPolicyFirstTime returns true, and any
                    // other value goes straight to Score_MainActivity. Without an ad model,
                    // isPrivacyPolicyFirstTime alone decides. For example, a null ad list with
                    // isPrivacyPolicyFirstTime true leads to PrivacyPolicyActivity.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on")) {
                            if (isPrivacyPolicyFirstTime()) {
                                startActivity(new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class).putExtra("my_boolean_key", false));
                                finish();
                            } else {
                                startActivity(new Intent(WelcomeActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", false));
                                finish();
                            }
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        }
                    } else {
                        if (isPrivacyPolicyFirstTime()) {
                            startActivity(new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", false));
                            finish();
                        }
                    }
                }
            }
        });

    }



}

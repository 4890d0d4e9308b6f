/*
 * Shows a consent screen where a checkbox must be ticked before the start button leads on to
 * Score_MainActivity, and where tapping the label opens a privacy link held in AppManage's
 * preferences. When the first entry of SplashScreen.adModelArrayList turns this screen's
 * interstitial "on", an interstitial is loaded every time. It is shown during creation only when
 * the launching intent carries my_boolean_key set to true. Ticking the box writes the
 * privacyPolicy flag to the privacy_pref preferences before the button is enabled.
 */
package com.ixlevel.livefootballscoreapps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevel.livefootballscoreapps.activities.Score_MainActivity;
import com.pesonal.adsdk.AppManage;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private CheckBox cb;
    private Button btn_start;
    /**
     * Taken from the launching intent's my_boolean_key extra, and read only when the interstitial
     * switch is "on"; otherwise it keeps its default false.
     */
    private boolean myBooleanKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // The null and size checks stop get(0) from throwing before splash data exists; with an
        // empty list the screen still works, just without an interstitial.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(PrivacyPolicyActivity.this).loadInterstitialAd(PrivacyPolicyActivity.this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    myBooleanKey = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    myBooleanKey = false;
                }

                if (myBooleanKey) {
                    AppManage.getInstance(PrivacyPolicyActivity.this).ShowInterstitialAdsOnCreate(PrivacyPolicyActivity.this);
                }
            }
        }

        cb = findViewById(R.id.cb);
        btn_start = findViewById(R.id.btn_start);
        // The button starts disabled and only the checkbox listener enables it, so Start cannot be
        // reached without ticking the box. Its alpha is not lowered here, so until the first
        // toggle it is drawn at the layout's alpha.
        btn_start.setEnabled(false);

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // commit() writes synchronously, so the privacyPolicy value is stored before the
                // button becomes usable.
                SharedPreferences.Editor editor = getSharedPreferences("privacy_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("privacyPolicy", false);
                editor.commit();
                btn_start.setClickable(true);
                btn_start.setEnabled(true);
                btn_start.setAlpha(1f);
            } else {
                btn_start.setClickable(false);
                btn_start.setEnabled(false);
                btn_start.setAlpha(.5f);
            }
        });

        String word1 = "Privacy Policy";
        Spannable wordtoSpan1 = new SpannableString(word1);
        // lastIndexOf("Privacy") is 0 in "Privacy Policy", so both spans cover the whole
        // 14-character text, [0, 14).
        wordtoSpan1.setSpan(new UnderlineSpan(), word1.lastIndexOf("Privacy"), word1.length(), 0);
        wordtoSpan1.setSpan(new ForegroundColorSpan(0xFF3700B3), word1.lastIndexOf("Privacy"), word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mTextView1 = findViewById(R.id.privacy_tv1);
        mTextView1.setText(wordtoSpan1);

        findViewById(R.id.privacy_tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent s = new Intent(Intent.ACTION_VIEW);
                    s.setData(Uri.parse(AppManage.mysharedpreferences.getString("app_privacyPolicyLink", "")));
                    // NEW_TASK is required because the viewer is started from the application
                    // context rather than from this activity.
                    s.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(s);
                } catch (Exception e) {
                    // Any failure to start a viewer, such as no app handling the parsed Uri, ends
                    // up here and shows only this toast.
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Passes my_boolean_key true so the next screen can show its interstitial on creation;
        // this activity is not finished, so pressing back returns here.
        btn_start.setOnClickListener(view -> startActivity(new Intent(PrivacyPolicyActivity.this, Score_MainActivity.class).putExtra("my_boolean_key", true)));
    }
}

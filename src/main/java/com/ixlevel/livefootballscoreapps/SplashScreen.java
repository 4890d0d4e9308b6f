/*
 * Runs the launch screen: it makes the window full-screen and keeps the display awake, then hands
 * the activity, its version code and a callback object to the inherited ADSinit, and the callbacks
 * decide what follows. An update or redirect string opens a dialog that cannot be cancelled, whose
 * button opens that string as a URI. A reload request starts a fresh copy of this activity. Extra
 * data is parsed into one AdModel, which is appended to the static adModelArrayList before
 * OneSignal is started with the app id read from that same data. Both static fields are public and
 * class-level, so they can be read without this instance and remain after it finishes.
 */
package com.ixlevel.livefootballscoreapps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends ADS_SplashActivity {

    /**
     * Gains one AdModel per fully parsed onGetExtradata call and is never cleared here, so if
     * extra data arrives again (for example after a reload in the same process) the list holds two
     * entries rather than one.
     */
    public static ArrayList<AdModel> adModelArrayList = new ArrayList<>();
    /**
     * Stays null until onGetExtradata reads the "onesignalid" key; it is assigned before most
     * other keys are read, so it can be set even when parsing fails later and no AdModel is added.
     */
    public static String onesignalid;

    /**
     * Reads the "privacyPolicy" flag from the "privacy_pref" preferences file; the default of true
     * means a device that never stored the flag is reported as a first run.
     */
    public boolean isPrivacyPolicyFirstTime() {
        SharedPreferences preferencesGet = getSharedPreferences("privacy_pref", MODE_PRIVATE);
        boolean privacyPolicyFirstTime = preferencesGet.getBoolean("privacyPolicy", true);
        return privacyPolicyFirstTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window flags are applied before setContentView, so the splash layout is shown
        // full-screen and the screen stays on from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lf_activity_splash);

        // Assigned before ADSinit is called, so the value is already in place when that call runs.
        AppManage.Strcheckad = "StrOpen";
        // getCurrentVersionCode is evaluated first and passes 0 if the package lookup fails; the
        // listener below receives the results of this call.
        ADSinit(SplashScreen.this, getCurrentVersionCode(), new getDataListner() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onUpdate(String strUpdate) {
                // The string is logged and then passed unchanged to showUpdateDialog, which uses
                // it as the URI the button opens.
                Log.e("my_log", "onUpdate: " + strUpdate);
                showUpdateDialog(strUpdate);
            }

            @Override
            public void onRedirect(String strUpdate) {
                // Same flow as onUpdate, but showRedirectDialog uses the install wording and keeps
                // the description text visible.
                Log.e("my_log", "onRedirect: " + strUpdate);
                showRedirectDialog(strUpdate);
            }

            @Override
            public void onReload() {
                // Restarts the same activity class through getClass(); finish then removes this
                // instance, so only the new one remains in the back stack.
                startActivity(new Intent(SplashScreen.this, SplashScreen.this.getClass()));
                finish();
            }

            @Override
            public void onGetExtradata(JSONObject extradata) {
                Log.e("my_log", "ongetExtradata: " + extradata.toString());
                // JSONObject.getString throws JSONException when a key is absent, and the keys are
                // read in order, so the first missing key skips everything after it. For example,
                // if "PrivacyPolicyActivity_ON_OFF" is missing, onesignalid has already been set
                // on the line above it, but no AdModel is added and OneSignal is never
                // initialised.
                try {

                    String text_For_Skip = extradata.getString("Text_For_Skip");
                    String text_For_TapToStart = extradata.getString("Text_For_TapToStart");
                    String text_For_TapToStartTwo = extradata.getString("Text_For_TapToStartTwo");
                    String text_For_TapToStartThree = extradata.getString("Text_For_TapToStartThree");
                    String text_For_TapToStartFour = extradata.getString("Text_For_TapToStartFour");
                    String text_For_TapToStartFive = extradata.getString("Text_For_TapToStartFive");
                    String skip_TapToStart_Button_Color = extradata.getString("Skip_TapToStart_Button_Color");
                    // Written straight to the static field rather than a local, so the id stays
                    // available outside this callback and is reused below for setonesignalid and
                    // setAppId.
                    onesignalid = extradata.getString("onesignalid");


                    String privacyPolicyActivity_ON_OFF = extradata.getString("PrivacyPolicyActivity_ON_OFF");
                    String privacyPolicyActivity_ON_OFF_InterAds = extradata.getString("PrivacyPolicyActivity_ON_OFF_InterAds");
                    String moreBtn_On_OFF = extradata.getString("MoreBtn_On_OFF");

                    String skipActivity_ON_OFF_NativeAds = extradata.getString("SkipActivity_ON_OFF_NativeAds");
                    String tapToStartActivity_ON_OFF_NativeAds = extradata.getString("TapToStartActivity_ON_OFF_NativeAds");
                    String tapToStartActivityTwo_ON_OFF_NativeAds = extradata.getString("TapToStartActivityTwo_ON_OFF_NativeAds");
                    String tapToStartActivityThree_ON_OFF_NativeAds = extradata.getString("TapToStartActivityThree_ON_OFF_NativeAds");
                    String tapToStartActivityFour_ON_OFF_NativeAds = extradata.getString("TapToStartActivityFour_ON_OFF_NativeAds");
                    String tapToStartActivityFive_ON_OFF_NativeAds = extradata.getString("TapToStartActivityFive_ON_OFF_NativeAds");
                    String exitActivity_ON_OFF_NativeAds = extradata.getString("ExitActivity_ON_OFF_NativeAds");

                    String score_MainActivity_First_NativeAds = extradata.getString("Score_MainActivity_First_NativeAds");
                    String score_LeagueDetailsActivity_NativeAds = extradata.getString("Score_LeagueDetailsActivity_NativeAds");
                    String score_LeagueListActivity_NativeAds = extradata.getString("Score_LeagueListActivity_NativeAds");
                    String score_MatchDetailsActivity_NativeAds = extradata.getString("Score_MatchDetailsActivity_NativeAds");
                    String score_PlayerInfoActivity_NativeAds = extradata.getString("Score_PlayerInfoActivity_NativeAds");
                    String score_TeamDetailsActivity_NativeAds = extradata.getString("Score_TeamDetailsActivity_NativeAds");


                    String tapToStartActivity_ON_OFF_BannerAds = extradata.getString("TapToStartActivity_ON_OFF_BannerAds");
                    String tapToStartActivityTwo_ON_OFF_BannerAds = extradata.getString("TapToStartActivityTwo_ON_OFF_BannerAds");
                    String tapToStartActivityThree_ON_OFF_BannerAds = extradata.getString("TapToStartActivityThree_ON_OFF_BannerAds");
                    String tapToStartActivityFour_ON_OFF_BannerAds = extradata.getString("TapToStartActivityFour_ON_OFF_BannerAds");
                    String tapToStartActivityFive_ON_OFF_BannerAds = extradata.getString("TapToStartActivityFive_ON_OFF_BannerAds");
                    String exitActivity_ON_OFF_BannerAds = extradata.getString("ExitActivity_ON_OFF_BannerAds");

                    String score_MainActivity_BannerAds = extradata.getString("Score_MainActivity_BannerAds");
                    String score_LeagueDetailsActivity_BannerAds = extradata.getString("Score_LeagueDetailsActivity_BannerAds");
                    String score_LeagueListActivity_BannerAds = extradata.getString("Score_LeagueListActivity_BannerAds");
                    String score_MatchDetailsActivity_BannerAds = extradata.getString("Score_MatchDetailsActivity_BannerAds");
                    String score_PlayerInfoActivity_BannerAds = extradata.getString("Score_PlayerInfoActivity_BannerAds");
                    String score_TeamDetailsActivity_BannerAds = extradata.getString("Score_TeamDetailsActivity_BannerAds");



                    String skipActivity_ON_OFF_InterAds = extradata.getString("SkipActivity_ON_OFF_InterAds");
                    String tapToStartActivity_ON_OFF_InterAds = extradata.getString("TapToStartActivity_ON_OFF_InterAds");
                    String tapToStartActivityTwo_ON_OFF_InterAds = extradata.getString("TapToStartActivityTwo_ON_OFF_InterAds");
                    String tapToStartActivityThree_ON_OFF_InterAds = extradata.getString("TapToStartActivityThree_ON_OFF_InterAds");
                    String tapToStartActivityFour_ON_OFF_InterAds = extradata.getString("TapToStartActivityFour_ON_OFF_InterAds");
                    String tapToStartActivityFive_ON_OFF_InterAds = extradata.getString("TapToStartActivityFive_ON_OFF_InterAds");
                    String score_MainActivity_On_Off_InterAds = extradata.getString("Score_MainActivity_On_Off_InterAds");
                    String score_LeagueDetails_On_Off_InterAds = extradata.getString("Score_LeagueDetails_On_Off_InterAds");
                    String score_LeagueList_On_Off_InterAds = extradata.getString("Score_LeagueList_On_Off_InterAds");
                    String score_MatchDetails_On_Off_InterAds = extradata.getString("Score_MatchDetails_On_Off_InterAds");
                    String score_PlayerInfo_On_Off_InterAds = extradata.getString("Score_PlayerInfo_On_Off_InterAds");
                    String score_TeamDetails_On_Off_InterAds = extradata.getString("Score_TeamDetails_On_Off_InterAds");
                    String Thankyou_On_Off_InterAds = extradata.getString("Thankyou_ON_OFF_InterAds");
                    String ExitActivity_ON_OFF_InterAds = extradata.getString("ExitActivity_ON_OFF_InterAds");

                    // The model is only built after every key has been read successfully, so a
                    // partly filled AdModel never reaches the list.
                    AdModel adModel = new AdModel();
                    adModel.setText_For_Skip(text_For_Skip);
                    adModel.setText_For_TapToStart(text_For_TapToStart);
                    adModel.setText_For_TapToStartTwo(text_For_TapToStartTwo);
                    adModel.setText_For_TapToStartThree(text_For_TapToStartThree);
                    adModel.setText_For_TapToStartFour(text_For_TapToStartFour);
                    adModel.setText_For_TapToStartFive(text_For_TapToStartFive);
                    adModel.setSkip_TapToStart_Button_Color(skip_TapToStart_Button_Color);
                    adModel.setPrivacyPolicyActivity_ON_OFF(privacyPolicyActivity_ON_OFF);
                    adModel.setPrivacyPolicyActivity_ON_OFF_InterAds(privacyPolicyActivity_ON_OFF_InterAds);
                    adModel.setMoreBtn_On_OFF(moreBtn_On_OFF);
                    adModel.setonesignalid(onesignalid);


                    adModel.setSkipActivity_ON_OFF_NativeAds(skipActivity_ON_OFF_NativeAds);
                    adModel.setTapToStartActivity_ON_OFF_NativeAds(tapToStartActivity_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_NativeAds(tapToStartActivityTwo_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityThree_ON_OFF_NativeAds(tapToStartActivityThree_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityFour_ON_OFF_NativeAds(tapToStartActivityFour_ON_OFF_NativeAds);
                    adModel.setTapToStartActivityFive_ON_OFF_NativeAds(tapToStartActivityFive_ON_OFF_NativeAds);
                    adModel.setExitActivity_ON_OFF_NativeAds(exitActivity_ON_OFF_NativeAds);

                    adModel.setScore_MainActivity_First_NativeAds(score_MainActivity_First_NativeAds);
                    adModel.setScore_LeagueDetailsActivity_NativeAds(score_LeagueDetailsActivity_NativeAds);
                    adModel.setScore_LeagueListActivity_NativeAds(score_LeagueListActivity_NativeAds);
                    adModel.setScore_MatchDetailsActivity_NativeAds(score_MatchDetailsActivity_NativeAds);
                    adModel.setScore_PlayerInfoActivity_NativeAds(score_PlayerInfoActivity_NativeAds);
                    adModel.setScore_TeamDetailsActivity_NativeAds(score_TeamDetailsActivity_NativeAds);


                    adModel.setTapToStartActivity_ON_OFF_BannerAds(tapToStartActivity_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_BannerAds(tapToStartActivityTwo_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityThree_ON_OFF_BannerAds(tapToStartActivityThree_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityFour_ON_OFF_BannerAds(tapToStartActivityFour_ON_OFF_BannerAds);
                    adModel.setTapToStartActivityFive_ON_OFF_BannerAds(tapToStartActivityFive_ON_OFF_BannerAds);
                    adModel.setExitActivity_ON_OFF_BannerAds(exitActivity_ON_OFF_BannerAds);

                    // The LeagueDetails banner value is set before the MainActivity one, unlike
                    // the read order above; each setter receives its own matching local, so the
                    // order has no effect on the result.
                    adModel.setScore_LeagueDetailsActivity_BannerAds(score_LeagueDetailsActivity_BannerAds);
                    adModel.setScore_MainActivity_BannerAds(score_MainActivity_BannerAds);
                    adModel.setScore_LeagueListActivity_BannerAds(score_LeagueListActivity_BannerAds);
                    adModel.setScore_MatchDetailsActivity_BannerAds(score_MatchDetailsActivity_BannerAds);
                    adModel.setScore_PlayerInfoActivity_BannerAds(score_PlayerInfoActivity_BannerAds);
                    adModel.setScore_TeamDetailsActivity_BannerAds(score_TeamDetailsActivity_BannerAds);


                    adModel.setSkipActivity_ON_OFF_InterAds(skipActivity_ON_OFF_InterAds);
                    adModel.setTapToStartActivity_ON_OFF_InterAds(tapToStartActivity_ON_OFF_InterAds);
                    adModel.setTapToStartActivityTwo_ON_OFF_InterAds(tapToStartActivityTwo_ON_OFF_InterAds);
                    adModel.setTapToStartActivityThree_ON_OFF_InterAds(tapToStartActivityThree_ON_OFF_InterAds);
                    adModel.setTapToStartActivityFour_ON_OFF_InterAds(tapToStartActivityFour_ON_OFF_InterAds);
                    adModel.setTapToStartActivityFive_ON_OFF_InterAds(tapToStartActivityFive_ON_OFF_InterAds);
                    adModel.setScore_MainActivity_On_Off_InterAds(score_MainActivity_On_Off_InterAds);
                    adModel.setScore_LeagueDetails_On_Off_InterAds(score_LeagueDetails_On_Off_InterAds);
                    adModel.setScore_LeagueList_On_Off_InterAds(score_LeagueList_On_Off_InterAds);
                    adModel.setScore_MatchDetails_On_Off_InterAds(score_MatchDetails_On_Off_InterAds);
                    adModel.setScore_PlayerInfo_On_Off_InterAds(score_PlayerInfo_On_Off_InterAds);
                    adModel.setScore_TeamDetails_On_Off_InterAds(score_TeamDetails_On_Off_InterAds);
                    adModel.setThankyou_ON_OFF_InterAds(Thankyou_On_Off_InterAds);
                    adModel.setExitActivity_ON_OFF_InterAds(ExitActivity_ON_OFF_InterAds);


                    // Appending happens only on this success path; readers of the list get nothing
                    // from a response that failed to parse.
                    adModelArrayList.add(adModel);

                    // Sets OneSignal's logcat level to verbose and its on-screen alert level to
                    // none.
                    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                    // Initialises with the application context rather than the activity, then
                    // assigns the app id from the parsed data; both calls sit inside the try, so
                    // they run only after every key was read.
                    OneSignal.initWithContext(getApplicationContext());
                    OneSignal.setAppId(onesignalid);

                } catch (JSONException e) {
                    // A parse failure is only printed, and the splash keeps running with no new
                    // model and no OneSignal setup.
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Shows a dialog built from installnewappdialog with install wording; its button opens
     * strUpdate as a URI. The dialog cannot be dismissed by back press or an outside touch, and
     * the button does not dismiss it either, so it stays on screen after the link is opened.
     */
    @SuppressLint("SuspiciousIndentation")
    public void showRedirectDialog(final String strUpdate) {
        final Dialog dialog = new Dialog(SplashScreen.this);
        // With cancelling disabled, the button is the only control in the dialog.
        dialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so the dialog's content view supplies the layout
        // parameters.
        View dialoglayout = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialoglayout);
        TextView btnUpdate = dialoglayout.findViewById(R.id.update);
        TextView txtTitle = dialoglayout.findViewById(R.id.txt_title);
        TextView txtDec = dialoglayout.findViewById(R.id.txt_decription);
        // The three texts replace whatever the shared layout contains, and all three stay visible
        // here.
        btnUpdate.setText("Install Now");
        txtTitle.setText("Install our new app now and enjoy");
        txtDec.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uri.parse accepts any string. If no installed app can handle the resulting VIEW
                // intent, ActivityNotFoundException is caught and ignored, so the tap simply does
                // nothing.
                try {
                    Uri uri = Uri.parse(strUpdate);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // Dialog.create() exists only from API 21; on older devices show() builds the dialog by
        // itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        // The window is adjusted after show(), once the dialog has its window. Full width with
        // content height, plus a transparent background, lets the inflated layout's own shape show
        // instead of the default dialog frame.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Uses the same layout and button behaviour as showRedirectDialog, with update wording and the
     * description row removed. Like that dialog, it cannot be cancelled and stays open after the
     * button is tapped.
     */
    @SuppressLint("SuspiciousIndentation")
    public void showUpdateDialog(final String strUpdate) {
        final Dialog dialog = new Dialog(SplashScreen.this);
        dialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialoglayout);
        TextView btnUpdate = dialoglayout.findViewById(R.id.update);
        TextView txtTitle = dialoglayout.findViewById(R.id.txt_title);
        TextView txtDec = dialoglayout.findViewById(R.id.txt_decription);
        btnUpdate.setText("Update Now");
        txtTitle.setText("Update our new app now and enjoy");
        // GONE, rather than an empty text alone, also removes the description's space from the
        // layout, so the title sits directly above the button.
        txtDec.setText("");
        txtDec.setVisibility(View.GONE);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Uri uri = Uri.parse(strUpdate);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // Same API 21 guard as in showRedirectDialog; show() creates the dialog itself where
        // create() is unavailable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        Window window = dialog.getWindow();
        // Applied after show() so the window exists; the layout and background match the redirect
        // dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Looks up this app's own package with no extra flags and returns its versionCode. This value
     * is what onCreate passes to ADSinit.
     */
    public int getCurrentVersionCode() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws NameNotFoundException; 0 is then passed to
        // ADSinit in place of a real version code.
        return 0;
    }


}

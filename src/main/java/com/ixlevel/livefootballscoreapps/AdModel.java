/*
 * Holds a flat set of string settings: for each screen, a BannerAds, NativeAds or InterAds value,
 * plus skip and tap-to-start button texts, a button colour, an id and switches for the more
 * button, privacy policy and thank-you screens. Each field is public and has a getter and a setter
 * that only read or write it, with no check, conversion or default. Code can use either the field
 * or the accessor, and both see the same value. Nothing here interprets the strings, so deciding
 * what counts as on or off is left to whoever reads them.
 */
package com.ixlevel.livefootballscoreapps;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field stays null
 * until a setter or a direct assignment fills it.
 */
public class AdModel {

   /**
    * The three exit-screen fields are declared here, but their accessors sit much further down,
    * each placed next to the matching Skip and TapToStart group for native, banner and InterAds.
    */
   public String ExitActivity_ON_OFF_InterAds;
   public  String ExitActivity_ON_OFF_BannerAds;
   public  String ExitActivity_ON_OFF_NativeAds;


    /**
     * Score_ fields come in threes per screen: a BannerAds value, a NativeAds value
     * (First_NativeAds for the main screen) and an On_Off_InterAds value. Note that the InterAds
     * names drop the Activity suffix for every screen except main, so a search for
     * Score_LeagueListActivity_On_Off_InterAds finds nothing.
     */
    public String Score_MainActivity_BannerAds;
    public String Score_MainActivity_On_Off_InterAds;
    public String Score_MainActivity_First_NativeAds;

    public String Score_LeagueListActivity_BannerAds;
    public String Score_LeagueListActivity_NativeAds;
    public String Score_LeagueList_On_Off_InterAds;

    public String Score_LeagueDetailsActivity_BannerAds;
    public String Score_LeagueDetailsActivity_NativeAds;
    public String Score_LeagueDetails_On_Off_InterAds;

    public String Score_MatchDetailsActivity_BannerAds;
    public String Score_MatchDetailsActivity_NativeAds;
    public String Score_MatchDetails_On_Off_InterAds;

    public String Score_PlayerInfoActivity_BannerAds;
    public String Score_PlayerInfoActivity_NativeAds;
    public String Score_PlayerInfo_On_Off_InterAds;

    public String Score_TeamDetailsActivity_BannerAds;
    public String Score_TeamDetailsActivity_NativeAds;
    public String Score_TeamDetails_On_Off_InterAds;

    /**
     * Letter case of ON_OFF, On_Off and On_OFF differs from field to field, and Java names are
     * case-sensitive, so each field must be spelled exactly as declared wherever it is read or
     * written.
     */
    public String onesignalid;
    public String MoreBtn_On_OFF;
    public String PrivacyPolicyActivity_ON_OFF;
    public String PrivacyPolicyActivity_ON_OFF_InterAds;
    public String Thankyou_ON_OFF_InterAds;
    /**
     * Six text fields are declared in one statement; each still has its own getter and setter
     * below, and like the rest they are null until set.
     */
    public String Text_For_Skip,Text_For_TapToStart,Text_For_TapToStartTwo,Text_For_TapToStartThree,Text_For_TapToStartFour,Text_For_TapToStartFive;

    /**
     * Kept as a raw string; this class never parses or checks it as a colour, so a malformed value
     * only surfaces where a caller converts it.
     */
    public String Skip_TapToStart_Button_Color;

    public String getSkip_TapToStart_Button_Color() {
        return Skip_TapToStart_Button_Color;
    }

    /**
     * Uses this. although the parameter differs from the field only in the case of its first
     * letter; Java treats those as distinct names, so the bare assignment used in later setters
     * has the same effect.
     */
    public void setSkip_TapToStart_Button_Color(String skip_TapToStart_Button_Color) {
        this.Skip_TapToStart_Button_Color = skip_TapToStart_Button_Color;
    }

    public String getText_For_Skip() {
        return Text_For_Skip;
    }

    public void setText_For_Skip(String text_For_Skip) {
        this.Text_For_Skip = text_For_Skip;
    }

    public String getText_For_TapToStart() {
        return Text_For_TapToStart;
    }

    public void setText_For_TapToStart(String text_For_TapToStart) {
        this.Text_For_TapToStart = text_For_TapToStart;
    }

    public String getText_For_TapToStartTwo() {
        return Text_For_TapToStartTwo;
    }

    public void setText_For_TapToStartTwo(String text_For_TapToStartTwo) {
        this.Text_For_TapToStartTwo = text_For_TapToStartTwo;
    }

    public String getText_For_TapToStartThree() {
        return Text_For_TapToStartThree;
    }

    public void setText_For_TapToStartThree(String text_For_TapToStartThree) {
        this.Text_For_TapToStartThree = text_For_TapToStartThree;
    }

    public String getText_For_TapToStartFour() {
        return Text_For_TapToStartFour;
    }

    public void setText_For_TapToStartFour(String text_For_TapToStartFour) {
        this.Text_For_TapToStartFour = text_For_TapToStartFour;
    }

    public String getText_For_TapToStartFive() {
        return Text_For_TapToStartFive;
    }

    public void setText_For_TapToStartFive(String text_For_TapToStartFive) {
        this.Text_For_TapToStartFive = text_For_TapToStartFive;
    }

    public String getThankyou_ON_OFF_InterAds() {
        return Thankyou_ON_OFF_InterAds;
    }

    public void setThankyou_ON_OFF_InterAds(String thankyou_ON_OFF_InterAds) {
        // The bare assignment writes the field because the parameter starts with a lower-case
        // letter and so does not shadow it. Renaming the parameter to exactly match the field
        // would turn this into a self-assignment that leaves the field unchanged.
        Thankyou_ON_OFF_InterAds = thankyou_ON_OFF_InterAds;
    }

    /**
     * The privacy-policy screen has two separate switches, this one and the InterAds one below,
     * and setting one never touches the other.
     */
    public String getPrivacyPolicyActivity_ON_OFF() {
        return PrivacyPolicyActivity_ON_OFF;
    }

    public void setPrivacyPolicyActivity_ON_OFF(String privacyPolicyActivity_ON_OFF) {
        PrivacyPolicyActivity_ON_OFF = privacyPolicyActivity_ON_OFF;
    }

    public String getPrivacyPolicyActivity_ON_OFF_InterAds() {
        return PrivacyPolicyActivity_ON_OFF_InterAds;
    }

    public void setPrivacyPolicyActivity_ON_OFF_InterAds(String privacyPolicyActivity_ON_OFF_InterAds) {
        PrivacyPolicyActivity_ON_OFF_InterAds = privacyPolicyActivity_ON_OFF_InterAds;
    }

    /**
     * Like every getter here, this returns whatever was last stored, which is null if nothing ever
     * set it, so callers comparing the string should allow for a missing value.
     */
    public String getMoreBtn_On_OFF() {
        return MoreBtn_On_OFF;
    }

    public void setMoreBtn_On_OFF(String moreBtn_On_OFF) {
        MoreBtn_On_OFF = moreBtn_On_OFF;
    }

    /**
     * These two accessors are named in lower case after get and set, unlike the capitalised
     * pattern elsewhere, so a search for getOnesignalid will not find them.
     */
    public String getonesignalid() {
        return onesignalid;
    }

    public void setonesignalid(String onesignalId) {
        onesignalid = onesignalId;
    }


    /**
     * Accessors for the Score screens are grouped by kind: native accessors first, banner
     * accessors next, and the On_Off_InterAds accessors at the very end of the class. Their order
     * differs from the field order at the top.
     */
    public String getScore_MainActivity_First_NativeAds() {
        return Score_MainActivity_First_NativeAds;
    }

    public void setScore_MainActivity_First_NativeAds(String score_MainActivity_First_NativeAds) {
        Score_MainActivity_First_NativeAds = score_MainActivity_First_NativeAds;
    }

    public String getScore_LeagueListActivity_NativeAds() {
        return Score_LeagueListActivity_NativeAds;
    }

    public void setScore_LeagueListActivity_NativeAds(String score_LeagueListActivity_NativeAds) {
        Score_LeagueListActivity_NativeAds = score_LeagueListActivity_NativeAds;
    }

    public String getScore_MatchDetailsActivity_NativeAds() {
        return Score_MatchDetailsActivity_NativeAds;
    }

    public void setScore_MatchDetailsActivity_NativeAds(String score_MatchDetailsActivity_NativeAds) {
        Score_MatchDetailsActivity_NativeAds = score_MatchDetailsActivity_NativeAds;
    }

    public String getScore_PlayerInfoActivity_NativeAds() {
        return Score_PlayerInfoActivity_NativeAds;
    }

    public void setScore_PlayerInfoActivity_NativeAds(String score_PlayerInfoActivity_NativeAds) {
        Score_PlayerInfoActivity_NativeAds = score_PlayerInfoActivity_NativeAds;
    }

    public String getScore_TeamDetailsActivity_NativeAds() {
        return Score_TeamDetailsActivity_NativeAds;
    }

    public void setScore_TeamDetailsActivity_NativeAds(String score_TeamDetailsActivity_NativeAds) {
        Score_TeamDetailsActivity_NativeAds = score_TeamDetailsActivity_NativeAds;
    }

    public String getScore_LeagueDetailsActivity_NativeAds() {
        return Score_LeagueDetailsActivity_NativeAds;
    }

    public void setScore_LeagueDetailsActivity_NativeAds(String score_LeagueDetailsActivity_NativeAds) {
        Score_LeagueDetailsActivity_NativeAds = score_LeagueDetailsActivity_NativeAds;
    }

    public String getScore_LeagueDetailsActivity_BannerAds() {
        return Score_LeagueDetailsActivity_BannerAds;
    }

    public void setScore_LeagueDetailsActivity_BannerAds(String score_LeagueDetailsActivity_BannerAds) {
        Score_LeagueDetailsActivity_BannerAds = score_LeagueDetailsActivity_BannerAds;
    }

    /**
     * The main screen's banner accessor sits in the middle of the banner group rather than first,
     * so the groups are not kept in any fixed screen order.
     */
    public String getScore_MainActivity_BannerAds() {
        return Score_MainActivity_BannerAds;
    }

    public void setScore_MainActivity_BannerAds(String score_MainActivity_BannerAds) {
        Score_MainActivity_BannerAds = score_MainActivity_BannerAds;
    }

    public String getScore_LeagueListActivity_BannerAds() {
        return Score_LeagueListActivity_BannerAds;
    }

    public void setScore_LeagueListActivity_BannerAds(String score_LeagueListActivity_BannerAds) {
        Score_LeagueListActivity_BannerAds = score_LeagueListActivity_BannerAds;
    }

    public String getScore_MatchDetailsActivity_BannerAds() {
        return Score_MatchDetailsActivity_BannerAds;
    }

    public void setScore_MatchDetailsActivity_BannerAds(String score_MatchDetailsActivity_BannerAds) {
        Score_MatchDetailsActivity_BannerAds = score_MatchDetailsActivity_BannerAds;
    }

    public String getScore_PlayerInfoActivity_BannerAds() {
        return Score_PlayerInfoActivity_BannerAds;
    }

    public void setScore_PlayerInfoActivity_BannerAds(String score_PlayerInfoActivity_BannerAds) {
        Score_PlayerInfoActivity_BannerAds = score_PlayerInfoActivity_BannerAds;
    }

    public String getScore_TeamDetailsActivity_BannerAds() {
        return Score_TeamDetailsActivity_BannerAds;
    }

    public void setScore_TeamDetailsActivity_BannerAds(String score_TeamDetailsActivity_BannerAds) {
        Score_TeamDetailsActivity_BannerAds = score_TeamDetailsActivity_BannerAds;
    }


    /**
     * From here on, each field is declared directly above its own accessors rather than in the
     * block at the top of the class.
     */
    public String SkipActivity_ON_OFF_NativeAds;

    public String getSkipActivity_ON_OFF_NativeAds() {
        return SkipActivity_ON_OFF_NativeAds;
    }
    /**
     * SkipActivity has native and InterAds fields but no BannerAds field, while every TapToStart
     * screen has all three.
     */
    public void setSkipActivity_ON_OFF_NativeAds(String skipActivityOnOffNativeAds) {
        SkipActivity_ON_OFF_NativeAds = skipActivityOnOffNativeAds;
    }

    /**
     * Five TapToStart screens are numbered with spelled-out words, Two to Five after the
     * unnumbered first, matching the Text_For_TapToStart texts declared earlier.
     */
    public String TapToStartActivity_ON_OFF_NativeAds;

    public String getTapToStartActivity_ON_OFF_NativeAds() {
        return TapToStartActivity_ON_OFF_NativeAds;
    }
    public void setTapToStartActivity_ON_OFF_NativeAds(String tapToStartActivityOnOffNativeAds) {
        TapToStartActivity_ON_OFF_NativeAds = tapToStartActivityOnOffNativeAds;
    }

    public String TapToStartActivityTwo_ON_OFF_NativeAds;

    public String getTapToStartActivityTwo_ON_OFF_NativeAds() {
        return TapToStartActivityTwo_ON_OFF_NativeAds;
    }
    public void setTapToStartActivityTwo_ON_OFF_NativeAds(String tapToStartActivityTwoOnOffNativeAds) {
        TapToStartActivityTwo_ON_OFF_NativeAds = tapToStartActivityTwoOnOffNativeAds;
    }

    public String TapToStartActivityThree_ON_OFF_NativeAds;

    public String getTapToStartActivityThree_ON_OFF_NativeAds() {
        return TapToStartActivityThree_ON_OFF_NativeAds;
    }
    public void setTapToStartActivityThree_ON_OFF_NativeAds(String tapToStartActivityThreeOnOffNativeAds) {
        TapToStartActivityThree_ON_OFF_NativeAds = tapToStartActivityThreeOnOffNativeAds;
    }

    public String TapToStartActivityFour_ON_OFF_NativeAds;

    public String getTapToStartActivityFour_ON_OFF_NativeAds() {
        return TapToStartActivityFour_ON_OFF_NativeAds;
    }
    public void setTapToStartActivityFour_ON_OFF_NativeAds(String tapToStartActivityFourOnOffNativeAds) {
        TapToStartActivityFour_ON_OFF_NativeAds = tapToStartActivityFourOnOffNativeAds;
    }

    public String TapToStartActivityFive_ON_OFF_NativeAds;

    public String getTapToStartActivityFive_ON_OFF_NativeAds() {
        return TapToStartActivityFive_ON_OFF_NativeAds;
    }
    public void setTapToStartActivityFive_ON_OFF_NativeAds(String tapToStartActivityFiveOnOffNativeAds) {
        TapToStartActivityFive_ON_OFF_NativeAds = tapToStartActivityFiveOnOffNativeAds;
    }

    /**
     * Since the field is public, a value assigned to it directly is exactly what this getter
     * returns. No copy or cached value sits between them.
     */
    public String getExitActivity_ON_OFF_NativeAds() {
        return ExitActivity_ON_OFF_NativeAds;
    }
    public void setExitActivity_ON_OFF_NativeAds(String exitActivityOnOffNativeAds) {
        ExitActivity_ON_OFF_NativeAds = exitActivityOnOffNativeAds;
    }

    /**
     * Banner fields for the TapToStart screens follow the same unnumbered-then-Two-to-Five pattern
     * as the native ones above.
     */
    public String TapToStartActivity_ON_OFF_BannerAds;

    public String getTapToStartActivity_ON_OFF_BannerAds() {
        return TapToStartActivity_ON_OFF_BannerAds;
    }
    public void setTapToStartActivity_ON_OFF_BannerAds(String tapToStartActivityOnOffBannerAds) {
        TapToStartActivity_ON_OFF_BannerAds = tapToStartActivityOnOffBannerAds;
    }

    public String TapToStartActivityTwo_ON_OFF_BannerAds;

    public String getTapToStartActivityTwo_ON_OFF_BannerAds() {
        return TapToStartActivityTwo_ON_OFF_BannerAds;
    }
    public void setTapToStartActivityTwo_ON_OFF_BannerAds(String tapToStartActivityTwoOnOffBannerAds) {
        TapToStartActivityTwo_ON_OFF_BannerAds = tapToStartActivityTwoOnOffBannerAds;
    }

    public String TapToStartActivityThree_ON_OFF_BannerAds;

    public String getTapToStartActivityThree_ON_OFF_BannerAds() {
        return TapToStartActivityThree_ON_OFF_BannerAds;
    }
    public void setTapToStartActivityThree_ON_OFF_BannerAds(String tapToStartActivityThreeOnOffBannerAds) {
        TapToStartActivityThree_ON_OFF_BannerAds = tapToStartActivityThreeOnOffBannerAds;
    }

    public String TapToStartActivityFour_ON_OFF_BannerAds;

    public String getTapToStartActivityFour_ON_OFF_BannerAds() {
        return TapToStartActivityFour_ON_OFF_BannerAds;
    }
    public void setTapToStartActivityFour_ON_OFF_BannerAds(String tapToStartActivityFourOnOffBannerAds) {
        TapToStartActivityFour_ON_OFF_BannerAds = tapToStartActivityFourOnOffBannerAds;
    }

    public String TapToStartActivityFive_ON_OFF_BannerAds;

    public String getTapToStartActivityFive_ON_OFF_BannerAds() {
        return TapToStartActivityFive_ON_OFF_BannerAds;
    }
    public void setTapToStartActivityFive_ON_OFF_BannerAds(String tapToStartActivityFiveOnOffBannerAds) {
        TapToStartActivityFive_ON_OFF_BannerAds = tapToStartActivityFiveOnOffBannerAds;
    }

    public String getExitActivity_ON_OFF_BannerAds() {
        return ExitActivity_ON_OFF_BannerAds;
    }
    public void setExitActivity_ON_OFF_BannerAds(String exitActivityOnOffBannerAds) {
        ExitActivity_ON_OFF_BannerAds = exitActivityOnOffBannerAds;
    }

    /**
     * InterAds fields for the Skip, TapToStart and exit screens are grouped here, apart from the
     * Score screens' On_Off_InterAds fields.
     */
    public String SkipActivity_ON_OFF_InterAds;

    public String getSkipActivity_ON_OFF_InterAds() {
        return SkipActivity_ON_OFF_InterAds;
    }
    public void setSkipActivity_ON_OFF_InterAds(String skipActivityOnOffInterAds) {
        SkipActivity_ON_OFF_InterAds = skipActivityOnOffInterAds;
    }

    public String TapToStartActivity_ON_OFF_InterAds;

    public String getTapToStartActivity_ON_OFF_InterAds() {
        return TapToStartActivity_ON_OFF_InterAds;
    }
    public void setTapToStartActivity_ON_OFF_InterAds(String tapToStartActivityOnOffInterAds) {
        TapToStartActivity_ON_OFF_InterAds = tapToStartActivityOnOffInterAds;
    }

    public String TapToStartActivityTwo_ON_OFF_InterAds;

    public String getTapToStartActivityTwo_ON_OFF_InterAds() {
        return TapToStartActivityTwo_ON_OFF_InterAds;
    }
    public void setTapToStartActivityTwo_ON_OFF_InterAds(String tapToStartActivityTwoOnOffInterAds) {
        TapToStartActivityTwo_ON_OFF_InterAds = tapToStartActivityTwoOnOffInterAds;
    }

    public String TapToStartActivityThree_ON_OFF_InterAds;

    public String getTapToStartActivityThree_ON_OFF_InterAds() {
        return TapToStartActivityThree_ON_OFF_InterAds;
    }
    public void setTapToStartActivityThree_ON_OFF_InterAds(String tapToStartActivityThreeOnOffInterAds) {
        TapToStartActivityThree_ON_OFF_InterAds = tapToStartActivityThreeOnOffInterAds;
    }

    public String TapToStartActivityFour_ON_OFF_InterAds;

    public String getTapToStartActivityFour_ON_OFF_InterAds() {
        return TapToStartActivityFour_ON_OFF_InterAds;
    }
    public void setTapToStartActivityFour_ON_OFF_InterAds(String tapToStartActivityFourOnOffInterAds) {
        TapToStartActivityFour_ON_OFF_InterAds = tapToStartActivityFourOnOffInterAds;
    }

    public String TapToStartActivityFive_ON_OFF_InterAds;

    public String getTapToStartActivityFive_ON_OFF_InterAds() {
        return TapToStartActivityFive_ON_OFF_InterAds;
    }
    public void setTapToStartActivityFive_ON_OFF_InterAds(String tapToStartActivityFiveOnOffInterAds) {
        TapToStartActivityFive_ON_OFF_InterAds = tapToStartActivityFiveOnOffInterAds;
    }

    public String getExitActivity_ON_OFF_InterAds() {
        return ExitActivity_ON_OFF_InterAds;
    }
    public void setExitActivity_ON_OFF_InterAds(String exitActivityOnOffInterAds) {
        ExitActivity_ON_OFF_InterAds = exitActivityOnOffInterAds;
    }
    
    
    /**
     * Main screen's InterAds pair comes first in this final group, followed by LeagueDetails and
     * then LeagueList, which is not the order the fields are declared in.
     */
    public String getScore_MainActivity_On_Off_InterAds() {
        return Score_MainActivity_On_Off_InterAds;
    }

    public void setScore_MainActivity_On_Off_InterAds(String score_MainActivity_On_Off_InterAds) {
        Score_MainActivity_On_Off_InterAds = score_MainActivity_On_Off_InterAds;
    }

    public String getScore_LeagueDetails_On_Off_InterAds() {
        return Score_LeagueDetails_On_Off_InterAds;
    }

    public void setScore_LeagueDetails_On_Off_InterAds(String score_LeagueDetails_On_Off_InterAds) {
        Score_LeagueDetails_On_Off_InterAds = score_LeagueDetails_On_Off_InterAds;
    }

    public String getScore_LeagueList_On_Off_InterAds() {
        return Score_LeagueList_On_Off_InterAds;
    }

    public void setScore_LeagueList_On_Off_InterAds(String score_LeagueList_On_Off_InterAds) {
        Score_LeagueList_On_Off_InterAds = score_LeagueList_On_Off_InterAds;
    }

    public String getScore_MatchDetails_On_Off_InterAds() {
        return Score_MatchDetails_On_Off_InterAds;
    }

    public void setScore_MatchDetails_On_Off_InterAds(String score_MatchDetails_On_Off_InterAds) {
        Score_MatchDetails_On_Off_InterAds = score_MatchDetails_On_Off_InterAds;
    }

    public String getScore_PlayerInfo_On_Off_InterAds() {
        return Score_PlayerInfo_On_Off_InterAds;
    }

    public void setScore_PlayerInfo_On_Off_InterAds(String score_PlayerInfo_On_Off_InterAds) {
        Score_PlayerInfo_On_Off_InterAds = score_PlayerInfo_On_Off_InterAds;
    }

    public String getScore_TeamDetails_On_Off_InterAds() {
        return Score_TeamDetails_On_Off_InterAds;
    }

    public void setScore_TeamDetails_On_Off_InterAds(String score_TeamDetails_On_Off_InterAds) {
        Score_TeamDetails_On_Off_InterAds = score_TeamDetails_On_Off_InterAds;
    }
}

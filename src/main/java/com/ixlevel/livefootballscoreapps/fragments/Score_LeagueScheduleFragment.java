package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Handler;

import com.ixlevel.livefootballscoreapps.R;

/** The Schedule tab: the matches of the league named by the "key" argument. */
public class Score_LeagueScheduleFragment extends Score_LiveScoreFragment {

    @Override
    int layout() {
        return R.layout.live_schedule_list;
    }

    @Override
    void fetch(Handler handler) {
        networkService.fetchLeagueMatches(requireArguments().getString("key"), handler);
    }
}

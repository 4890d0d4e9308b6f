/*
 * Lists matches from a fetch: onCreateView inflates layout(), fills the shared list from fetch()
 * and shows the empty text when the answer holds none. Score_LeagueScheduleFragment overrides the
 * two hooks to show a league's schedule through the same flow, so any layout returned must contain
 * tv_empty and match_list.
 */
package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.adapter.Score_MatchAdapter;
import com.ixlevel.livefootballscoreapps.model.Match;
import com.ixlevel.livefootballscoreapps.service.DefaultMessageHandler;
import com.ixlevel.livefootballscoreapps.service.NetworkService;

import java.util.ArrayList;
import java.util.List;

/** The Live Score tab: the matches in play with score and minute, or a text when there are none. */
public class Score_LiveScoreFragment extends Fragment {
    /**
     * Package-private so a subclass's fetch can call it.
     */
    NetworkService networkService = new NetworkService();
    private ArrayList<Match> matches = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        final TextView empty = view.findViewById(R.id.tv_empty);
        RecyclerView list = view.findViewById(R.id.match_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final Score_MatchAdapter adapter = new Score_MatchAdapter(matches);
        list.setAdapter(adapter);
        fetch(new DefaultMessageHandler(requireActivity(), true) {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Message message) {
                matches.clear();
                matches.addAll((List<Match>) message.obj);
                adapter.notifyDataSetChanged();
                // The empty text changes only after a successful answer; before it, and after a
                // failure, it keeps the visibility the layout gives it.
                empty.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }

    int layout() {
        return R.layout.live_livescore_list;
    }

    /**
     * Any override must pass this handler to a fetch that delivers a list of Match, since
     * onSuccess casts message.obj to List<Match>.
     */
    void fetch(Handler handler) {
        networkService.fetchLiveMatches(handler);
    }
}

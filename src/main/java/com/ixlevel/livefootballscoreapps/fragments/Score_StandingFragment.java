/*
 * Shows a league table: the adapter starts over an empty list, the table for the "key" argument is
 * fetched, and on success the list is replaced and the adapter told; tapping a row is handled
 * inside the adapter.
 */
package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.adapter.Score_StandingAdapter;
import com.ixlevel.livefootballscoreapps.model.Standing;
import com.ixlevel.livefootballscoreapps.service.DefaultMessageHandler;
import com.ixlevel.livefootballscoreapps.service.NetworkService;

import java.util.ArrayList;
import java.util.List;

/** The Standings tab: the table of the league named by the "key" argument; a row opens its team. */
public class Score_StandingFragment extends Fragment {
    private NetworkService networkService = new NetworkService();
    private ArrayList<Standing> standings = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_standing_list, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final Score_StandingAdapter adapter = new Score_StandingAdapter(standings);
        list.setAdapter(adapter);
        // The league key builds the path "standings/<key>.json"; passing true shows a loading
        // dialog until the answer, and a failure shows the handler's error dialog instead of
        // calling onSuccess.
        networkService.fetchStandings(requireArguments().getString("key"), new DefaultMessageHandler(requireActivity(), true) {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Message message) {
                // Clearing first keeps a refetch after the view is recreated from appending to the
                // rows the field still holds.
                standings.clear();
                standings.addAll((List<Standing>) message.obj);
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}

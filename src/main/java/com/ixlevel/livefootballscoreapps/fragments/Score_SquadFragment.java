/*
 * Shows the squad of a Team passed whole in the arguments under "teamDetails"; nothing is fetched,
 * because the players came with the team's JSON.
 */
package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.adapter.Score_SquadAdapter;
import com.ixlevel.livefootballscoreapps.model.Team;

/** The Squad tab: the players of the "teamDetails" argument. */
public class Score_SquadFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_squad_list, container, false);
        // requireArguments throws when the fragment has no arguments, and a Bundle without
        // "teamDetails" leaves team null, so whoever creates the fragment must put the Team there.
        Team team = (Team) requireArguments().getSerializable("teamDetails");
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new Score_SquadAdapter(team.getSquad()));
        return view;
    }
}

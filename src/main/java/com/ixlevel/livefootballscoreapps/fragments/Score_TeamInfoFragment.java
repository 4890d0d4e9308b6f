/*
 * Fills five text views from the Team passed under "teamDetails"; nothing is fetched, and each
 * value is the text parsed from the team's JSON, shown unchanged.
 */
package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.model.Team;

/** The Team Info tab: name, coach, city, founding year and stadium of the "teamDetails" argument. */
public class Score_TeamInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fragment_team_info, container, false);
        // The arguments must hold a Team under "teamDetails": requireArguments throws without
        // arguments, and a missing key leaves team null.
        Team team = (Team) requireArguments().getSerializable("teamDetails");
        ((TextView) view.findViewById(R.id.tv_team_name)).setText(team.getTeamName());
        ((TextView) view.findViewById(R.id.tv_coach)).setText(team.getCoach());
        ((TextView) view.findViewById(R.id.tv_city)).setText(team.getCity());
        ((TextView) view.findViewById(R.id.tv_founded)).setText(team.getFounded());
        ((TextView) view.findViewById(R.id.tv_stadium_name)).setText(team.getStadium());
        return view;
    }
}

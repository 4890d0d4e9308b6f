/*
 * Rows of a league table: rank, team, played, won, drawn, lost, goal difference and points.
 * Tapping a row opens Score_TeamDetailsActivity with that team's key as "teamKey".
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.activities.Score_TeamDetailsActivity;
import com.ixlevel.livefootballscoreapps.model.Standing;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;

import java.util.ArrayList;

/**
 * One row per league-table entry, in the order the standings JSON lists them; each row is also a
 * tap target leading to its team.
 */
public class Score_StandingAdapter extends Score_BasicListAdapter<Standing, Score_StandingAdapter.StandingViewHolder> {

    public Score_StandingAdapter(ArrayList<Standing> standings) {
        super(standings);
    }

    @NonNull
    @Override
    public StandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new StandingViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_standing_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StandingViewHolder holder, int position) {
        // Final so the click listener below can capture this row's standing.
        final Standing standing = elements.get(position);
        // The rank shown is the JSON's position text, not the adapter position passed to this
        // method.
        holder.rank.setText(standing.getPosition());
        holder.team.setText(standing.getTeamName());
        holder.played.setText(standing.getPlayed());
        holder.won.setText(standing.getWon());
        holder.drawn.setText(standing.getDrawn());
        holder.lost.setText(standing.getLost());
        holder.goalDifference.setText(standing.getGoalDifference());
        holder.points.setText(standing.getPoints());
        // A new listener is set on every bind, replacing the one left by the row's previous
        // occupant, so a recycled row always opens the team it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's context is the one the row was inflated with in onCreateViewHolder,
                // and the activity is started from it.
                Intent intent = new Intent(view.getContext(), Score_TeamDetailsActivity.class);
                // The key travels under "teamKey", so the opened screen must read the same extra
                // name; NetworkService.fetchTeamDetails turns such a key into
                // "team_gs/<key>.json".
                intent.putExtra("teamKey", standing.getTeamKey());
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Holds the eight column views of one row; every id carries the tv_local_team_ prefix of this
     * layout.
     */
    static class StandingViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        TextView team;
        TextView played;
        TextView won;
        TextView drawn;
        TextView lost;
        TextView goalDifference;
        TextView points;

        StandingViewHolder(View itemView) {
            super(itemView);
            rank = Live_ViewHolder.get(itemView, R.id.tv_local_team_rank);
            team = Live_ViewHolder.get(itemView, R.id.tv_local_team_name);
            played = Live_ViewHolder.get(itemView, R.id.tv_local_team_gp);
            won = Live_ViewHolder.get(itemView, R.id.tv_local_team_wins);
            drawn = Live_ViewHolder.get(itemView, R.id.tv_local_team_draw);
            lost = Live_ViewHolder.get(itemView, R.id.tv_local_team_loss);
            goalDifference = Live_ViewHolder.get(itemView, R.id.tv_local_team_gd);
            points = Live_ViewHolder.get(itemView, R.id.tv_local_team_pts);
        }
    }
}

/*
 * Rows of matches, for a league's schedule and for the live scores: date, the two teams, the score
 * and the status (the minute of a match in play).
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.model.Match;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;

import java.util.ArrayList;

/**
 * Binds each Match of the list it is given to one row; the list lives in the base class as
 * elements, and Score_LiveScoreFragment refills that same list and calls notifyDataSetChanged
 * rather than making a new adapter.
 */
public class Score_MatchAdapter extends Score_BasicListAdapter<Match, Score_MatchAdapter.MatchViewHolder> {

    public Score_MatchAdapter(ArrayList<Match> matches) {
        super(matches);
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflating with the parent but attachToRoot false gives the row its layout params while
        // leaving it to the RecyclerView to attach the row.
        return new MatchViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_match_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        Match match = elements.get(position);
        holder.date.setText(match.getDate());
        holder.status.setText(match.getStatus());
        holder.localTeam.setText(match.getLocalTeam());
        // getScore turns empty local goals into "vs" and otherwise joins both goal counts, e.g.
        // "2" and "1" give "2 - 1".
        holder.score.setText(match.getScore());
        holder.visitorTeam.setText(match.getVisitorTeam());
    }

    /**
     * Holds the five text views, found once when the row is inflated, so a recycled row is rebound
     * without looking them up again.
     */
    static class MatchViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView status;
        TextView localTeam;
        TextView score;
        TextView visitorTeam;

        MatchViewHolder(View itemView) {
            super(itemView);
            date = Live_ViewHolder.get(itemView, R.id.tv_date);
            status = Live_ViewHolder.get(itemView, R.id.tv_minute);
            localTeam = Live_ViewHolder.get(itemView, R.id.tv_local_team_name);
            score = Live_ViewHolder.get(itemView, R.id.tv_score);
            visitorTeam = Live_ViewHolder.get(itemView, R.id.tv_visitor_team_name);
        }
    }
}

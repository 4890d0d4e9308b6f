/*
 * Rows of a team's squad: the player's name, position and age.
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.model.Player;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;

import java.util.ArrayList;

/**
 * One row per Player; Score_SquadFragment hands it the squad list of the Team in its arguments,
 * and nothing refreshes the list afterwards.
 */
public class Score_SquadAdapter extends Score_BasicListAdapter<Player, Score_SquadAdapter.PlayerViewHolder> {

    public Score_SquadAdapter(ArrayList<Player> players) {
        super(players);
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new PlayerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_list_item_team_squad, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        Player player = elements.get(position);
        holder.name.setText(player.getName());
        holder.position.setText(player.getPosition());
        // The age is the JSON text, e.g. "27"; passing a String picks setText(CharSequence),
        // whereas an int would be taken as a string resource id.
        holder.age.setText(player.getAge());
    }

    /**
     * Caches the name, position and age views of one inflated row for reuse on rebinding.
     */
    static class PlayerViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        TextView age;

        PlayerViewHolder(View itemView) {
            super(itemView);
            name = Live_ViewHolder.get(itemView, R.id.tv_name);
            position = Live_ViewHolder.get(itemView, R.id.tv_player_position);
            age = Live_ViewHolder.get(itemView, R.id.tv_player_age);
        }
    }
}

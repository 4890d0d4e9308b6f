/*
 * Rows of a team's transfers: the player, the date, the two teams and the price.
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.model.Transfer;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;

import java.util.ArrayList;

/**
 * One row per Transfer of a team, taken from the Team that Score_TransferFragment reads from its
 * arguments.
 */
public class Score_TransferAdapter extends Score_BasicListAdapter<Transfer, Score_TransferAdapter.TransferViewHolder> {

    public Score_TransferAdapter(ArrayList<Transfer> transfers) {
        super(transfers);
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new TransferViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_list_item_transfer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
        Transfer transfer = elements.get(position);
        // The player goes into tv_name, the same id the squad rows use for a player's name.
        holder.name.setText(transfer.getPlayer());
        holder.date.setText(transfer.getDate());
        // Both team names share one text, e.g. "Lions" and "Eagles" give "Lions → Eagles".
        holder.teams.setText(transfer.getFromTeam() + " → " + transfer.getToTeam());
        // The price is shown as the JSON text, with no formatting.
        holder.price.setText(transfer.getPrice());
    }

    /**
     * Caches the four text views of a row; the combined teams text goes into the view with id
     * tv_to_team.
     */
    static class TransferViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;
        TextView teams;
        TextView price;

        TransferViewHolder(View itemView) {
            super(itemView);
            name = Live_ViewHolder.get(itemView, R.id.tv_name);
            date = Live_ViewHolder.get(itemView, R.id.tv_date);
            teams = Live_ViewHolder.get(itemView, R.id.tv_to_team);
            price = Live_ViewHolder.get(itemView, R.id.tv_price);
        }
    }
}

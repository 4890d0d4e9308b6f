/*
 * Shows every country with its flag and, on tap, opens Score_LeagueListActivity for that country.
 * Binding sets the row text to the country name. It also has Picasso load a flag image whose file
 * name is the country name lowercased, with spaces turned into hyphens. The tapped CountryAppStart
 * is passed whole as the Serializable extra "country", the key Score_CompetitionAdapter reads back
 * in its constructor.
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.activities.Score_LeagueListActivity;
import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.service.NetworkService;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Score_CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context mContext;
    public List<CountryAppStart> countries;
    int pos;
    Activity activity;

    /**
     * The list is kept as given, not copied; getItemCount and binding read it directly.
     */
    public Score_CountryAdapter(Context mContext, List<CountryAppStart> countries) {
        this.mContext = mContext;
        this.countries = countries;


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_list_item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        CountryListViewHolder countryListViewHolder = (CountryListViewHolder) holder;
        countryListViewHolder.countryName.setText(countries.get(position).getCountry());
        // The name and the flag come from the same entry; for example, "New Zealand" loads
        // "new-zealand.png".
        Picasso.get().load(NetworkService.baseUrl() + "images/flags/" + prepareCountryName(countries.get(position).getCountry()) + ".png")
                .into(countryListViewHolder.countryImage);
        countryListViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position selects which country object goes into the intent.
                pos = position;
                Intent intent = new Intent(mContext, Score_LeagueListActivity.class);
                intent.putExtra("country", countries.get(pos));
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Only the space character is replaced; every other character passes through before
     * lowercasing.
     */
    public String prepareCountryName(String countryName) {
        return countryName.replace(' ', '-').toLowerCase();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }


    /**
     * Uses the same row layout and view ids as the league list holder, so both screens share
     * live_list_item_country.
     */
    protected static class CountryListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView countryImage;
        protected TextView countryName;
        protected LinearLayout linearLayout;

        public CountryListViewHolder(View itemView) {
            super(itemView);
            countryImage = Live_ViewHolder.get(itemView, R.id.img_team);
            countryName = Live_ViewHolder.get(itemView, R.id.tv_team_name);
            linearLayout = Live_ViewHolder.get(itemView, R.id.country_layout);
        }
    }
}

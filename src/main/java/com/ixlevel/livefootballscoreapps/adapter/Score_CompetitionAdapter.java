/*
 * Lists the leagues of one country and opens a league detail screen when a row is tapped. The
 * country comes from the hosting Activity's intent extra "country", the same key
 * Score_CountryAdapter fills when it starts the league list. Every row shows that country's flag,
 * which Picasso loads from a file name built from the slugged country name, next to the league's
 * own name. Tapping a row sends that league's key as "leagueKey" to Score_LeagueDetailsActivity.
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
import com.ixlevel.livefootballscoreapps.activities.Score_LeagueDetailsActivity;
import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.model.LeagueAppStart;
import com.ixlevel.livefootballscoreapps.service.NetworkService;
import com.ixlevel.livefootballscoreapps.util.Live_ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Score_CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context mContext;
    public List<LeagueAppStart> leagues;
    public CountryAppStart country;
    int pos;
    Activity activity;

    public Score_CompetitionAdapter(Context mContext, List<LeagueAppStart> leagues) {
        this.mContext = mContext;
        this.leagues = leagues;
        // mContext must be an Activity whose intent carries a CountryAppStart under "country".
        // Otherwise the cast fails, or country stays null and binding fails at getCountry.
        this.country = (CountryAppStart) ((Activity) mContext).getIntent().getSerializableExtra("country");

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeagueListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_list_item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        LeagueListViewHolder leagueListViewHolder = (LeagueListViewHolder) holder;
        leagueListViewHolder.countryName.setText(leagues.get(position).getLeagueName());
        // The flag depends only on the country, so every row loads the same image. For example,
        // "South Africa" becomes the file name "south-africa.png".
        Picasso.get().load(NetworkService.baseUrl() + "images/flags/" + prepareCountryName(country.getCountry()) + ".png")
                .into(leagueListViewHolder.countryImage);
        leagueListViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the league whose key is sent.
                pos = position;
                Intent intent = new Intent(mContext, Score_LeagueDetailsActivity.class);
                intent.putExtra("leagueKey", leagues.get(pos).getKey());
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Only the space character is replaced; other punctuation stays in the name before
     * lowercasing.
     */
    public String prepareCountryName(String countryName) {
        return countryName.replace(' ', '-').toLowerCase();
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }


    /**
     * Holds the row's flag image, name text and clickable container, each found once per holder by
     * its id in live_list_item_country.
     */
    private static class LeagueListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView countryImage;
        protected TextView countryName;
        protected LinearLayout linearLayout;

        public LeagueListViewHolder(View itemView) {
            super(itemView);
            countryImage = Live_ViewHolder.get(itemView, R.id.img_team);
            countryName = Live_ViewHolder.get(itemView, R.id.tv_team_name);
            linearLayout = Live_ViewHolder.get(itemView, R.id.country_layout);
        }
    }
}

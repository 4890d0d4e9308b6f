package com.ixlevel.livefootballscoreapps.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A country of the competition list with its leagues; passed whole to the league list as the
 * intent extra "country".
 */
public class CountryAppStart implements Serializable {
    private String country;
    private ArrayList<LeagueAppStart> leagues = new ArrayList<>();

    public CountryAppStart(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public List<LeagueAppStart> getLeagues() {
        return leagues;
    }
}

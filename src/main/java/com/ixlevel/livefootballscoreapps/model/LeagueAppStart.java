package com.ixlevel.livefootballscoreapps.model;

import java.io.Serializable;

/** A league of a country; its key names the league's schedule and standings files. */
public class LeagueAppStart implements Serializable {
    private String key;
    private String leagueName;

    public LeagueAppStart(String key, String leagueName) {
        this.key = key;
        this.leagueName = leagueName;
    }

    public String getKey() {
        return key;
    }

    public String getLeagueName() {
        return leagueName;
    }
}

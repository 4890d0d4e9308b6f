/*
 * One move of a player as parsed from a team's JSON (keys "player", "date", "from", "to",
 * "price"), with every value kept as text; it is Serializable because it travels inside a Team.
 */
package com.ixlevel.livefootballscoreapps.model;

import java.io.Serializable;

/** A player's move between two teams, listed on the teams' transfer tab. */
public class Transfer implements Serializable {
    private String player;
    private String date;
    private String fromTeam;
    private String toTeam;
    /**
     * Shown exactly as given, with no currency formatting.
     */
    private String price;

    public Transfer(String player, String date, String fromTeam, String toTeam, String price) {
        this.player = player;
        this.date = date;
        this.fromTeam = fromTeam;
        this.toTeam = toTeam;
        this.price = price;
    }

    public String getPlayer() {
        return player;
    }

    public String getDate() {
        return date;
    }

    public String getFromTeam() {
        return fromTeam;
    }

    public String getToTeam() {
        return toTeam;
    }

    public String getPrice() {
        return price;
    }
}

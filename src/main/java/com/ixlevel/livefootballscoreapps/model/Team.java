/*
 * Built by NetworkService.parseTeam and passed whole as the "teamDetails" argument to the info,
 * squad and transfer tabs, so it and the Player and Transfer objects in its lists must be
 * Serializable.
 */
package com.ixlevel.livefootballscoreapps.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A team's details as the team screen's tabs show them: info, squad and transfers. */
public class Team implements Serializable {
    private String teamName;
    private String coach;
    private String city;
    private String founded;
    private String stadium;
    /**
     * Both lists start empty and are filled through the getters, which return the lists
     * themselves; a team with no players or transfers gives an empty tab.
     */
    private ArrayList<Player> squad = new ArrayList<>();
    private ArrayList<Transfer> transfers = new ArrayList<>();

    public Team(String teamName, String coach, String city, String founded, String stadium) {
        this.teamName = teamName;
        this.coach = coach;
        this.city = city;
        this.founded = founded;
        this.stadium = stadium;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCoach() {
        return coach;
    }

    public String getCity() {
        return city;
    }

    public String getFounded() {
        return founded;
    }

    public String getStadium() {
        return stadium;
    }

    public ArrayList<Player> getSquad() {
        return squad;
    }

    public ArrayList<Transfer> getTransfers() {
        return transfers;
    }
}

/*
 * One table row as parsed from the standings JSON, with every number kept as text for display.
 * Unlike Team it is not Serializable; only its team key leaves the list, as the "teamKey" extra.
 */
package com.ixlevel.livefootballscoreapps.model;

/** One row of a league table; the team key opens the team's details. */
public class Standing {
    /**
     * The team's rank in the table, from the JSON key "position".
     */
    private String position;
    /**
     * Never shown; used only to open the team's details.
     */
    private String teamKey;
    private String teamName;
    private String played;
    private String won;
    private String drawn;
    private String lost;
    /**
     * Taken from the JSON key "gd".
     */
    private String goalDifference;
    private String points;

    public Standing(String position, String teamKey, String teamName, String played, String won,
                    String drawn, String lost, String goalDifference, String points) {
        this.position = position;
        this.teamKey = teamKey;
        this.teamName = teamName;
        this.played = played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalDifference = goalDifference;
        this.points = points;
    }

    public String getPosition() {
        return position;
    }

    public String getTeamKey() {
        return teamKey;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPlayed() {
        return played;
    }

    public String getWon() {
        return won;
    }

    public String getDrawn() {
        return drawn;
    }

    public String getLost() {
        return lost;
    }

    public String getGoalDifference() {
        return goalDifference;
    }

    public String getPoints() {
        return points;
    }
}

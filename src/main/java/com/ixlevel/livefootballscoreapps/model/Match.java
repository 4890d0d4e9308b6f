package com.ixlevel.livefootballscoreapps.model;

/**
 * A match of a league's schedule or of the live list. The status is the minute while it is played
 * ("67'"), "FT" when it is over and the kick-off time before it starts; the goals are empty until
 * it starts.
 */
public class Match {
    private String date;
    private String status;
    private String localTeam;
    private String visitorTeam;
    private String localGoals;
    private String visitorGoals;

    public Match(String date, String status, String localTeam, String localGoals,
                 String visitorTeam, String visitorGoals) {
        this.date = date;
        this.status = status;
        this.localTeam = localTeam;
        this.localGoals = localGoals;
        this.visitorTeam = visitorTeam;
        this.visitorGoals = visitorGoals;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getLocalTeam() {
        return localTeam;
    }

    public String getVisitorTeam() {
        return visitorTeam;
    }

    /** "2 - 1", or "vs" for a match that has not started. */
    public String getScore() {
        if (localGoals.isEmpty()) {
            return "vs";
        }
        return localGoals + " - " + visitorGoals;
    }
}

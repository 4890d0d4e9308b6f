/*
 * Each public fetch names a file path and a kind; fetch then starts a new thread that reads the
 * whole file, parses it by kind and posts the result, or the exception, to the handler. With
 * DefaultMessageHandler that message is handled on the main thread, where the UI is updated.
 * Nothing is cached, and the calls share no state.
 */
package com.ixlevel.livefootballscoreapps.service;

import android.os.Handler;

import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.model.LeagueAppStart;
import com.ixlevel.livefootballscoreapps.model.Match;
import com.ixlevel.livefootballscoreapps.model.Player;
import com.ixlevel.livefootballscoreapps.model.Standing;
import com.ixlevel.livefootballscoreapps.model.Team;
import com.ixlevel.livefootballscoreapps.model.Transfer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Fetches the football data as JSON files from the data server (its base URL is the setting
 * football.base.url) on a thread of its own, parses them into the models and hands the result to
 * the handler as a Message: what SUCCESS with the model in obj, or FAILURE with the exception.
 */
public class NetworkService {
    /**
     * The kind constants only choose the parser in parse; TEAM reaches it through the default
     * branch, so an unknown kind is parsed as a team.
     */
    private static final int COUNTRIES = 0;
    private static final int MATCHES = 1;
    private static final int STANDINGS = 2;
    private static final int TEAM = 3;
    /**
     * Milliseconds, so 15 seconds, applied separately to connecting and to each read, so a slow
     * server can take longer in total.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Read from the JVM system properties on every fetch, with the local default used when the
     * property is unset; the value must end with "/" because paths are appended directly.
     */
    public static String baseUrl() {
        return System.getProperty("football.base.url", "http://localhost:8765/footapi/");
    }

    /** The countries with their leagues: an ArrayList of CountryAppStart. */
    public void fetchCountries(Handler handler) {
        fetch("countries.json", COUNTRIES, handler);
    }

    /** The matches in play now: an ArrayList of Match. */
    public void fetchLiveMatches(Handler handler) {
        fetch("live.json", MATCHES, handler);
    }

    /** A league's schedule: an ArrayList of Match. */
    public void fetchLeagueMatches(String leagueKey, Handler handler) {
        fetch("matches/" + leagueKey + ".json", MATCHES, handler);
    }

    /** A league's table: an ArrayList of Standing. */
    public void fetchStandings(String leagueKey, Handler handler) {
        fetch("standings/" + leagueKey + ".json", STANDINGS, handler);
    }

    /** A team's info, squad and transfers: a Team. */
    public void fetchTeamDetails(String teamKey, Handler handler) {
        fetch("team_gs/" + teamKey + ".json", TEAM, handler);
    }

    /**
     * Each call runs on its own thread and cannot be cancelled, so the handler still gets its
     * SUCCESS or FAILURE message after the screen that asked has gone.
     */
    private void fetch(final String path, final int kind, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Object result = parse(kind, read(baseUrl() + path));
                    handler.sendMessage(handler.obtainMessage(DefaultMessageHandler.SUCCESS, result));
                } catch (Exception e) {
                    // Catching Exception turns network errors, HTTP error statuses and malformed
                    // or incomplete JSON alike into FAILURE, with the exception in obj for the
                    // error dialog.
                    handler.sendMessage(handler.obtainMessage(DefaultMessageHandler.FAILURE, e));
                }
            }
        }).start();
    }

    /**
     * Returns the whole response body decoded as UTF-8, whatever charset the server declares.
     */
    private static String read(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        // For an http URL, getInputStream throws when the server answers with an error status such
        // as 404, so a missing league or team file ends as FAILURE.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line ends; adding '\n' keeps the lines apart, which JSON
                // parsing does not mind.
                text.append(line).append('\n');
            }
            return text.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * The kind also decides the top-level JSON type: an array for countries, matches and
     * standings, and an object for a team; a body of the other type throws JSONException.
     */
    static Object parse(int kind, String json) throws JSONException {
        switch (kind) {
            case COUNTRIES:
                return parseCountries(new JSONArray(json));
            case MATCHES:
                return parseMatches(new JSONArray(json));
            case STANDINGS:
                return parseStandings(new JSONArray(json));
            default:
                return parseTeam(new JSONObject(json));
        }
    }

    /**
     * Any missing key throws, which fails the whole fetch rather than skipping the entry.
     */
    static ArrayList<CountryAppStart> parseCountries(JSONArray array) throws JSONException {
        ArrayList<CountryAppStart> countries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            CountryAppStart country = new CountryAppStart(item.getString("country"));
            JSONArray leagues = item.getJSONArray("leagues");
            for (int j = 0; j < leagues.length(); j++) {
                JSONObject league = leagues.getJSONObject(j);
                country.getLeagues().add(new LeagueAppStart(league.getString("key"), league.getString("name")));
            }
            countries.add(country);
        }
        return countries;
    }

    /**
     * All six keys must be present; Android's org.json getString coerces a number, so goals of 2
     * become "2", and an empty "localgoals" is what makes Match show "vs".
     */
    static ArrayList<Match> parseMatches(JSONArray array) throws JSONException {
        ArrayList<Match> matches = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            matches.add(new Match(item.getString("date"), item.getString("status"),
                    item.getString("localteam"), item.getString("localgoals"),
                    item.getString("visitorteam"), item.getString("visitorgoals")));
        }
        return matches;
    }

    static ArrayList<Standing> parseStandings(JSONArray array) throws JSONException {
        ArrayList<Standing> standings = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // "team_key" feeds the team key, "team" the name and "gd" the goal difference; the
            // other keys match their fields.
            standings.add(new Standing(item.getString("position"), item.getString("team_key"),
                    item.getString("team"), item.getString("played"), item.getString("won"),
                    item.getString("drawn"), item.getString("lost"), item.getString("gd"),
                    item.getString("points")));
        }
        return standings;
    }

    /**
     * A team needs all five info keys and both the "squad" and "transfers" arrays, which may be
     * empty; the lists are filled through the Team getters.
     */
    static Team parseTeam(JSONObject item) throws JSONException {
        Team team = new Team(item.getString("name"), item.getString("coach"), item.getString("city"),
                item.getString("founded"), item.getString("stadium"));
        JSONArray squad = item.getJSONArray("squad");
        for (int i = 0; i < squad.length(); i++) {
            JSONObject player = squad.getJSONObject(i);
            team.getSquad().add(new Player(player.getString("name"), player.getString("position"),
                    player.getString("age")));
        }
        JSONArray transfers = item.getJSONArray("transfers");
        for (int i = 0; i < transfers.length(); i++) {
            JSONObject transfer = transfers.getJSONObject(i);
            team.getTransfers().add(new Transfer(transfer.getString("player"), transfer.getString("date"),
                    transfer.getString("from"), transfer.getString("to"), transfer.getString("price")));
        }
        return team;
    }
}

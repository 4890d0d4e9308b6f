/*
 * Checks how NetworkService's static parsers turn JSON into models: countries with their leagues,
 * matches with a derived score, standings, and a team with its squad and transfers. Numeric JSON
 * values come back as strings, and a missing required field makes the parse throw JSONException
 * instead of yielding a model. It runs under Robolectric.
 */
package com.ixlevel.livefootballscoreapps.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.model.Match;
import com.ixlevel.livefootballscoreapps.model.Standing;
import com.ixlevel.livefootballscoreapps.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** How the data server's JSON becomes the models. */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    @Test
    public void parsesTheFilesIntoTheModels() throws Exception {
        // The country has two leagues and the checks read index 1, so the second league's key and
        // name must be parsed too, not only the first; the JSON field name maps to getLeagueName.
        List<CountryAppStart> countries = NetworkService.parseCountries(new JSONArray(
                "[{\"country\":\"South Africa\",\"leagues\":[{\"key\":\"7\",\"name\":\"A\"},{\"key\":\"8\",\"name\":\"B\"}]}]"));
        assertEquals("South Africa", countries.get(0).getCountry());
        assertEquals("8", countries.get(0).getLeagues().get(1).getKey());
        assertEquals("B", countries.get(0).getLeagues().get(1).getLeagueName());

        List<Match> matches = NetworkService.parseMatches(new JSONArray("["
                + "{\"date\":\"d\",\"status\":\"12'\",\"localteam\":\"L\",\"localgoals\":\"0\",\"visitorteam\":\"V\",\"visitorgoals\":\"3\"},"
                + "{\"date\":\"d\",\"status\":\"15:00\",\"localteam\":\"L\",\"localgoals\":\"\",\"visitorteam\":\"V\",\"visitorgoals\":\"\"}]"));
        // Goals 0 and 3 are joined as local goals, " - ", visitor goals, giving "0 - 3"; the
        // status string is kept as given.
        assertEquals("0 - 3", matches.get(0).getScore());
        assertEquals("12'", matches.get(0).getStatus());
        // With both goal strings empty, as before kick-off, the score is "vs" rather than " - ".
        assertEquals("vs", matches.get(1).getScore());

        // numbers arrive as JSON numbers and are shown as they are
        Standing standing = NetworkService.parseStandings(new JSONArray("[{\"position\":1,\"team_key\":\"42\","
                + "\"team\":\"T\",\"played\":3,\"won\":2,\"drawn\":1,\"lost\":0,\"gd\":-2,\"points\":7}]")).get(0);
        // team_key is a JSON string and is kept as is.
        assertEquals("42", standing.getTeamKey());
        // gd is the JSON number -2 and is read as "-2", with its sign kept.
        assertEquals("-2", standing.getGoalDifference());
        assertEquals("7", standing.getPoints());

        Team team = NetworkService.parseTeam(new JSONObject("{\"name\":\"T\",\"coach\":\"C\",\"city\":\"X\","
                + "\"founded\":\"1900\",\"stadium\":\"S\",\"squad\":[{\"name\":\"P\",\"position\":\"Forward\",\"age\":21}],"
                + "\"transfers\":[{\"player\":\"Q\",\"date\":\"d\",\"from\":\"A\",\"to\":\"T\",\"price\":\"Free\"}]}"));
        assertEquals("C", team.getCoach());
        // The squad's age is the JSON number 21, read as the string "21".
        assertEquals("21", team.getSquad().get(0).getAge());
        // The transfer's JSON field from maps to getFromTeam.
        assertEquals("A", team.getTransfers().get(0).getFromTeam());

        // a file without a field the screens show is an error, not a row of blanks
        assertThrows(JSONException.class, () -> NetworkService.parseMatches(new JSONArray("[{\"date\":\"d\"}]")));
        // A country without its leagues array fails the same way.
        assertThrows(JSONException.class, () -> NetworkService.parseCountries(new JSONArray("[{\"country\":\"C\"}]")));
    }
}

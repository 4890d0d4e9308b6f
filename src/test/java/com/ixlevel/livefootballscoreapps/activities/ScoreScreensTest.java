/*
 * Exercises the score screens against the local football data: Host launches a screen, waitUntil
 * polls until its lists reach the expected row counts and no dialog shows, frames lets layout run,
 * and texts in list rows are compared. setUp clears the AppManage preferences and the splash ad
 * list, so every screen starts without ad configuration. Tabs are switched through selectTab and
 * rows read through text, which scrolls a row into view first. The last two tests point
 * football.base.url at a temporary directory or stop the local server to check the empty and error
 * states.
 */
package com.ixlevel.livefootballscoreapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevel.livefootballscoreapps.Host;
import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.SplashScreen;
import com.pesonal.adsdk.AppManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The score screens (jobs 10-14) against the football data stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        Host.useStubs();
        host = new Host();
        // getInstance runs before the static preferences are cleared on the next line.
        AppManage.getInstance(RuntimeEnvironment.getApplication());
        AppManage.mysharedpreferences.edit().clear().commit();
        SplashScreen.adModelArrayList.clear();
    }

    private int rows(int listId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // Returns -1 while the list or its adapter is missing, so waitUntil conditions can poll
        // before the screen has built its list, without throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private String text(int listId, int position, int viewId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // A row that is not bound yet, such as row 5 of the schedule, is scrolled to and laid out
        // before its text is read.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            host.frames();
        }
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId))
                .getText().toString();
    }

    private void selectTab(int index) {
        ((TabLayout) host.find(R.id.tab_layout)).getTabAt(index).select();
        // Running frames after selecting lets the tab's page lay out before its lists are read.
        host.frames();
    }

    @Test
    public void mainScreenHasTabsAndDrawer() throws Exception {
        Activity main = host.launch(Score_MainActivity.class);
        // Waits for the three country rows and for the loading dialog to be gone.
        host.waitUntil(() -> rows(R.id.list) == 3 && host.dialog() == null, 10000);
        TabLayout tabs = (TabLayout) host.find(R.id.tab_layout);
        assertEquals("Country", tabs.getTabAt(0).getText());
        assertEquals("Live Score", tabs.getTabAt(1).getText());

        DrawerLayout drawer = (DrawerLayout) host.find(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) host.find(R.id.toolbar);
        // Clicking the toolbar's ImageButton children reaches the navigation toggle that opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        host.frames();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = (NavigationView) host.find(R.id.nav_view);
        // Share closes the drawer and sends a chooser wrapping an ACTION_SEND whose text holds the
        // store link followed by a newline.
        nav.getMenu().performIdentifierAction(R.id.l_share, 0);
        host.frames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        Intent share = host.lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.ixlevel.livefootballscoreapps\n"));
        nav.getMenu().performIdentifierAction(R.id.l_rate, 0);
        host.settle();
        // Rate opens the market link built from the package name and leaves the main screen
        // current.
        assertEquals("market://details?id=" + main.getPackageName(), host.lastOutside().getDataString());
        assertEquals(main, host.current());
    }

    @Test
    public void countryOpensItsLeaguesAndALeagueItsDetails() throws Exception {
        host.launch(Score_MainActivity.class);
        host.waitUntil(() -> rows(R.id.list) == 3 && host.dialog() == null, 10000);
        host.frames();
        assertEquals("Spain", text(R.id.list, 1, R.id.tv_team_name));
        // Tapping a country opens its league list, here two leagues.
        host.tapItem(R.id.list, 0);
        assertTrue(host.current() instanceof Score_LeagueListActivity);
        assertEquals(2, rows(R.id.list));
        assertEquals("Championship", text(R.id.list, 1, R.id.tv_team_name));
        // the flag comes from the data server's images/flags/england.png
        ImageView flag = (ImageView) host.find(R.id.img_team);
        // Each pass advances the clock by 100 ms so the image load's posted callbacks run, until
        // the flag has a drawable.
        host.waitUntil(() -> {
            host.advance(100);
            return flag.getDrawable() != null;
        }, 10000);
        host.tapItem(R.id.list, 0);
        // Tapping a league passes its key to the details screen.
        assertEquals("1204", ((Score_LeagueDetailsActivity) host.current()).leagueKey);
    }

    @Test
    public void leagueShowsScheduleAndStandingsAndATeamOpensItsDetails() throws Exception {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), Score_LeagueDetailsActivity.class)
                .putExtra("leagueKey", "1205"));
        // The schedule list and the standings list load separately, so both counts must be
        // reached.
        host.waitUntil(() -> rows(R.id.match_list) == 6 && rows(R.id.list) == 4 && host.dialog() == null, 10000);
        host.frames();
        assertEquals("Ashford Town", text(R.id.match_list, 0, R.id.tv_local_team_name));
        assertEquals("Redhill City", text(R.id.match_list, 0, R.id.tv_visitor_team_name));
        // Played matches show a score such as "2 - 1"; the unplayed match in row 5 shows "vs".
        assertTrue(text(R.id.match_list, 0, R.id.tv_score).matches("\\d - \\d"));
        assertEquals("vs", text(R.id.match_list, 5, R.id.tv_score));
        selectTab(1);
        // The team name read from the first standings row is checked again on the team screen it
        // opens.
        String team = text(R.id.list, 0, R.id.tv_local_team_name);
        assertEquals("1", text(R.id.list, 0, R.id.tv_local_team_rank));
        assertEquals("2", text(R.id.list, 0, R.id.tv_local_team_gp));
        host.tapItem(R.id.list, 0);
        Activity details = host.current();
        assertTrue(details instanceof Score_TeamDetailsActivity);
        host.waitUntil(() -> ((Score_TeamDetailsActivity) details).team != null && host.dialog() == null, 10000);
        host.frames();
        assertEquals(team, ((TextView) host.find(R.id.tv_team_name)).getText().toString());
    }

    @Test
    public void teamDetailsShowInfoSquadAndTransfers() throws Exception {
        Score_TeamDetailsActivity details = host.launch(new Intent(RuntimeEnvironment.getApplication(),
                Score_TeamDetailsActivity.class).putExtra("teamKey", "9001"));
        host.waitUntil(() -> details.team != null && host.dialog() == null, 10000);
        host.frames();
        // The first dialog shown is the loading panel, which is hidden once the team data arrives.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertNotNull(loading.findViewById(R.id.loading_panel));
        assertFalse(loading.isShowing());
        TabLayout tabs = (TabLayout) host.find(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Transfers", tabs.getTabAt(2).getText());
        assertEquals("Northbridge FC", ((TextView) host.find(R.id.tv_team_name)).getText().toString());
        assertEquals("Harbour Lane", ((TextView) host.find(R.id.tv_stadium_name)).getText().toString());
        // The first tab shows six squad rows; the third tab shows two transfers.
        assertEquals(6, rows(R.id.list));
        assertEquals("Goalkeeper", text(R.id.list, 0, R.id.tv_player_position));
        selectTab(2);
        assertEquals(2, rows(R.id.recycler_view));
        assertEquals("Kingsport Athletic → Northbridge FC", text(R.id.recycler_view, 0, R.id.tv_to_team));
    }

    @Test
    public void liveTabListsTheMatchesInPlayOrSaysThereAreNone() throws Exception {
        host.launch(Score_MainActivity.class);
        selectTab(1);
        host.waitUntil(() -> rows(R.id.match_list) == 4 && host.dialog() == null, 10000);
        host.frames();
        assertEquals("67'", text(R.id.match_list, 0, R.id.tv_minute));
        assertEquals("Northbridge FC", text(R.id.match_list, 0, R.id.tv_local_team_name));
        assertEquals(View.GONE, host.find(R.id.tv_empty).getVisibility());

        // A temporary directory with empty arrays for live matches and countries stands in for an
        // empty feed, through a file URL.
        File dir = Files.createTempDirectory("footapi").toFile();
        Files.write(new File(dir, "live.json").toPath(), "[]".getBytes());
        Files.write(new File(dir, "countries.json").toPath(), "[]".getBytes());
        System.setProperty("football.base.url", dir.toURI().toString());
        host.launch(Score_MainActivity.class);
        host.waitUntil(() -> host.find(R.id.tv_empty) != null
                && host.find(R.id.tv_empty).getVisibility() == View.VISIBLE, 10000);
        // An empty feed shows tv_empty and leaves the match list with no rows.
        assertEquals(0, rows(R.id.match_list));
    }

    @Test
    public void failedFetchShowsTheErrorInsteadOfHanging() throws Exception {
        // a team the data server has no file for
        host.launch(new Intent(RuntimeEnvironment.getApplication(), Score_TeamDetailsActivity.class)
                .putExtra("teamKey", "404"));
        // The error text names the file that failed, here team_gs/404.json.
        host.waitUntil(() -> host.screen().contains("Could not load the data"), 10000);
        assertTrue(host.screen().contains("team_gs/404.json"));

        // With the local server stopped, the main screen shows the error, stays current and
        // unfinished, and keeps an empty list.
        Host.stopStubs();
        try {
            Activity main = host.launch(Score_MainActivity.class);
            host.waitUntil(() -> host.screen().contains("Could not load the data"), 10000);
            assertEquals(main, host.current());
            assertFalse(main.isFinishing());
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
        } finally {
            // Restarted in finally, so later tests find the server running even if an assertion
            // fails.
            Host.useStubs();
        }
    }
}

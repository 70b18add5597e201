/*
 * Drives the match, league table, video and team screens of MainActivity with Robolectric against
 * the CMS behind AppDriver. setUp launches the activity and waits for the news version, so the
 * config is stored before any tab is opened. Each test then taps tabs and menu buttons on the
 * current pager page. It checks which adapter class the pager holds, what the rows show, what the
 * DAOs have stored and how often the CMS was asked. Views are found through the pager's current
 * fragment, so every helper reads the page on screen and not the activity's fixed views.
 */
package com.bit.yufc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bit.yufc.AppDriver;
import com.bit.yufc.R;
import com.bit.yufc.adapter.MainMatchFragmentAdapter;
import com.bit.yufc.adapter.MainMatchListFragmentAdapter;
import com.bit.yufc.adapter.MainTeamFragmentAdapter;
import com.bit.yufc.adapter.MainTeamMenuFragmentAdapter;
import com.bit.yufc.adapter.MainYoungTeamFragmentAdapter;
import com.bit.yufc.adapter.MatchFragmentAdapter;
import com.bit.yufc.adapter.TeamDetailFragmentAdapter;
import com.bit.yufc.adapter.YoungTeamDetailFragmentAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.MatchDAO;
import com.bit.yufc.dao.RankingDAO;
import com.bit.yufc.dao.StatisticsDAO;
import com.bit.yufc.dao.TeamDAO;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.object.RankingObj;
import com.bit.yufc.object.TeamObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The match, league table, video and team screens through MainActivity against the stand-in CMS,
 * and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTeamScreensTest {

    /**
     * Stopped in tearDown, which also ends the syncs that are still running.
     */
    private AppDriver app;
    /**
     * recreate replaces this instance, so the helpers always read the newest activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        activity = app.launch();
        // The config and the first news sync are stored.
        AppDriver.waitFor(() -> AppDriver.pref().getInt("news_current_version", 0) > 0);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void matchTabListsTheCmsMatchesInTheirOrder() {
        ListView list = openMatchList();

        assertEquals(MainMatchListFragmentAdapter.class, screen());
        // Version 3 is stored once the match sync has finished.
        assertEquals(3, AppDriver.pref().getInt("match_current_version", 0));
        // Row 0 is the header, so the three matches sit at rows 1 to 3 in CMS order, each showing
        // home team, away team, then date and time.
        assertEquals(Arrays.asList("Lakeside FC", "Harbour City", "2024-03-02 ( 16:00 )"), row(list, 1));
        assertEquals(Arrays.asList("Hill Rangers", "Lakeside FC", "2024-03-09 ( 15:30 )"), row(list, 2));
        assertEquals(Arrays.asList("Lakeside FC", "Delta Stars", "2024-03-16 ( 16:00 )"), row(list, 3));
    }

    @Test
    public void tappingAMatchOpensItsMenuAndSyncsItsStatistics() {
        // Tapping row 2 opens that match's menu and starts a statistics sync for that match alone.
        tap(openMatchList(), 2);

        assertEquals(MainMatchFragmentAdapter.class, screen());
        // Only the tapped match gets its events, 2 of them, from a single request; match 1001
        // stays at 0.
        AppDriver.waitFor(() -> stats("1002") == 2);
        assertEquals(1, app.cms.hits("statistics"));
        assertEquals(0, stats("1001"));
    }

    @Test
    public void matchMenuOpensFormationStatisticsAndReportAndBackReturnsToIt() {
        tap(openMatchList(), 1);
        // Waiting for match 1001's three events keeps the statistics page from being read before
        // the sync writes them.
        AppDriver.waitFor(() -> stats("1001") == 3);

        // Each menu button opens the MatchFragmentAdapter pager at its own page: formation 0,
        // statistics 1, report 2.
        click(R.id.btn_formation_layout);
        assertPage(0);
        // Tapping a team opens a dialog titled with the team name, and its WebView holds the
        // player list.
        page().findViewById(R.id.team_1_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Lakeside FC", text(dialog.findViewById(R.id.dialog_title)));
        // The player list goes in as markup with its charset, not as URL-encoded data.
        assertEquals("<ol><li>Aung Kyaw</li><li>Zaw Lin</li><li>Htet Naing</li><li>Kyaw Zin</li></ol>",
                shadowOf((WebView) dialog.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data);
        dialog.dismiss();
        // Back from any page of this pager returns to the match menu, which is why each section
        // ends with one back.
        activity.onBackPressed();
        assertEquals(MainMatchFragmentAdapter.class, screen());

        click(R.id.btn_statistics_layout);
        assertPage(1);
        View stats = page();
        assertEquals(3, ((ListView) stats.findViewById(R.id.statistics_lv)).getCount());
        // Three events end at 2 - 1, which is the score shown at the top.
        assertEquals("2 - 1", text(stats.findViewById(R.id.statistics_score_tv)));
        // Scrolled back to the first event, the score stays the latest.
        ListView events = (ListView) stats.findViewById(R.id.statistics_lv);
        // Rebuilding row 0 is what a scroll back does, and the score is read again after it.
        events.getAdapter().getView(0, null, events);
        assertEquals("2 - 1", text(stats.findViewById(R.id.statistics_score_tv)));
        // Corner and possession values come in pairs, with team a before team b.
        assertEquals("6", text(stats.findViewById(R.id.corner_a_tv)));
        assertEquals("3", text(stats.findViewById(R.id.corner_b_tv)));
        assertEquals("58%", text(stats.findViewById(R.id.possession_a_tv)));
        assertEquals("42%", text(stats.findViewById(R.id.possession_b_tv)));
        activity.onBackPressed();

        click(R.id.btn_match_detail_layout);
        assertPage(2);
        assertEquals("2 - 1", text(page().findViewById(R.id.detail_score_tv)));
        assertEquals("(MM) Lakeside FC won the opening match.(MM) Two goals before half time.",
                text(page().findViewById(R.id.match_detail_tv)));
        activity.onBackPressed();
        assertEquals(MainMatchFragmentAdapter.class, screen());
    }

    @Test
    public void rankingHeaderOpensTheTableInTableOrderWithoutInactiveRows() {
        // Stored before the sync: a team last in the table and a hidden one.
        ranking(9, "River Town", 6, 1);
        // Inactive with order 0, so it would come first if it were shown; its absence shows that
        // inactive rows are filtered out.
        ranking(8, "Hidden FC", 0, 0);
        openMatchList();
        page().findViewById(R.id.call_rankingui_btn_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ranking.class.getName(), started.getComponent().getClassName());

        Ranking ranking = Robolectric.buildActivity(Ranking.class, started).setup().get();
        // Six rows in table order, ending with River Town at order 6, while Hidden FC stays out.
        AppDriver.waitFor(() -> ((ListView) ranking.findViewById(R.id.ranking_lv)).getCount() == 6);
        ListView synced = (ListView) ranking.findViewById(R.id.ranking_lv);
        String[] teams = {"Lakeside FC", "Harbour City", "Hill Rangers", "Delta Stars", "Valley Athletic", "River Town"};
        for (int i = 0; i < teams.length; i++) {
            View row = synced.getAdapter().getView(i, null, synced);
            assertEquals(teams[i], text(row.findViewById(R.id.ranking_team_name_tv)));
        }
        // The table sync stores version 3 as the current table version.
        assertEquals(3, AppDriver.pref().getInt("table_current_version", 0));
    }

    @Test
    public void videoTabListsVideosAndATapOpensTheLink() {
        activity.findViewById(R.id.menu_video_layout).performClick();
        // The video list comes from its own sync, so the wait is on its four rows.
        AppDriver.waitFor(() -> list().getCount() == 4);

        assertEquals(Arrays.asList("Interview with the head coach"), row(list(), 0));
        // Row 1 opens its link in an ACTION_VIEW Intent rather than in the app.
        tap(list(), 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/videos/3", view.getDataString());
    }

    @Test
    public void teamMenuOpensPlayersAndStaffOfBothTeams() {
        // Language 1 is stored first; the team menu needs no CMS wait, so an idle is enough.
        AppDriver.pref().edit().putInt("language", 1).commit();
        activity.findViewById(R.id.menu_team_layout).performClick();
        AppDriver.idle();
        assertEquals(MainTeamMenuFragmentAdapter.class, screen());

        // Each button must show its list with the given first name and row count, and back must
        // return to the team menu.
        assertList(R.id.btn_first_team_layout, MainTeamFragmentAdapter.class, "Aung Kyaw", 4);
        assertList(R.id.btn_first_team_staff_layout, MainTeamFragmentAdapter.class, "Tun Tun", 3);
        assertList(R.id.btn_youth_team_layout, MainYoungTeamFragmentAdapter.class, "Min Thu", 3);
        assertList(R.id.btn_youth_team_staff_layout, MainYoungTeamFragmentAdapter.class, "Ko Min", 2);
    }

    @Test
    public void tappingAPersonOpensTheirDetailInTheChosenLanguage() {
        AppDriver.pref().edit().putInt("language", 1).commit();
        activity.findViewById(R.id.menu_team_layout).performClick();
        AppDriver.idle();
        click(R.id.btn_first_team_layout);
        AppDriver.waitFor(() -> list().getCount() == 4);
        // Row 2 opens the detail pager at index 2, showing that player in language 1.
        tap(list(), 2);
        assertEquals(TeamDetailFragmentAdapter.class, screen());
        assertEquals(2, pager().getCurrentItem());
        assertEquals("Htet Naing", text(page().findViewById(R.id.team_detail_name_tv)));
        assertEquals("Midfielder", text(page().findViewById(R.id.team_detail_position_tv)));
        assertEquals("Number 8. Top assists last season.", text(page().findViewById(R.id.team_detail_tv)));

        // The language switches before going back, so the youth detail, built afterwards, shows
        // the language 0 texts.
        AppDriver.pref().edit().putInt("language", 0).commit();
        // Two backs: detail to list, then list to team menu.
        activity.onBackPressed();
        activity.onBackPressed();
        AppDriver.idle();
        click(R.id.btn_youth_team_layout);
        AppDriver.waitFor(() -> list().getCount() == 3);
        tap(list(), 1);
        assertEquals(YoungTeamDetailFragmentAdapter.class, screen());
        assertEquals("(MM) Ye Htut", text(page().findViewById(R.id.team_detail_name_tv)));
        assertEquals("(MM) Captain of the under-19s.", text(page().findViewById(R.id.team_detail_tv)));
    }

    @Test
    public void aSectionIsAskedForOnlyWhenTheCmsHasANewerVersion() {
        SharedPreferences pref = AppDriver.pref();
        // Copying match_version into match_current_version marks the match list as already
        // current.
        pref.edit().putInt("match_current_version", pref.getInt("match_version", 0)).commit();
        activity.findViewById(R.id.menu_match_layout).performClick();
        // Video is newer than stored: its list asks; the match list, already current, asked nothing.
        activity.findViewById(R.id.menu_video_layout).performClick();
        AppDriver.waitFor(() -> list().getCount() == 4);

        // One request for video, none for match.
        assertEquals(1, app.cms.hits("video"));
        assertEquals(0, app.cms.hits("match"));
    }

    @Test
    public void inactiveRowsAreHidden() {
        DatabaseManager dbm = new DatabaseManager(RuntimeEnvironment.getApplication());
        MatchObj match = new MatchObj();
        match.setId(9);
        match.setActive(0);
        // Inserted before the syncs, an inactive match must not add a row to the header plus three
        // matches.
        new MatchDAO(dbm).insert(match);
        TeamObj player = new TeamObj();
        player.setCategory_id("11");
        player.setId("99");
        player.setActive(0);
        // An inactive player with category 11 must not add a row to the four players.
        new TeamDAO(dbm).insert(player);

        assertEquals(4, openMatchList().getCount());
        activity.findViewById(R.id.menu_team_layout).performClick();
        AppDriver.idle();
        click(R.id.btn_first_team_layout);
        // The team version shows the team sync has ended, so the count below is final.
        AppDriver.waitFor(() -> AppDriver.pref().getInt("team_current_version", 0) > 0);
        assertEquals(4, list().getCount());
    }

    @Test
    public void screensComeBackWhenTheActivityIsRecreated() {
        AppDriver.pref().edit().putInt("language", 1).commit();
        // Language 1 is set, and the wait is for all five news rows.
        AppDriver.waitFor(() -> list().getCount() == 5);
        tap(list(), 1);
        // Each recreate rebuilds the activity, so every check after it reads the screen restored
        // in the new instance.
        recreate();
        assertTrue(AppDriver.texts(pager()).contains("Draw at Hill Rangers"));

        tap(openMatchList(), 1);
        recreate();
        // The match menu is restored with its match and answers a tap.
        click(R.id.btn_statistics_layout);
        assertPage(1);
        recreate();
        // The restored page still shows its match's team name after the third recreate.
        assertEquals("Lakeside FC", text(page().findViewById(R.id.formation_team1_name_tv)));

        activity.findViewById(R.id.menu_team_layout).performClick();
        AppDriver.idle();
        recreate();
        click(R.id.btn_first_team_layout);
        AppDriver.waitFor(() -> list().getCount() == 4);
        tap(list(), 2);
        recreate();
        assertTrue(AppDriver.texts(pager()).contains("Htet Naing"));
    }

    private void recreate() {
        // controller is the ActivityController built by app.launch; recreate returns that same
        // controller, now holding the new instance.
        activity = app.controller.recreate().get();
        AppDriver.idle();
    }

    /** Opens the Match tab and waits until SyncMatch has redrawn the list (header and 3 matches). */
    private ListView openMatchList() {
        activity.findViewById(R.id.menu_match_layout).performClick();
        // Both conditions must hold: count 4 is the header row plus the three CMS matches.
        AppDriver.waitFor(() -> AppDriver.pref().getInt("match_current_version", 0) > 0
                && ((ListView) page().findViewById(R.id.match_lv)).getCount() == 4);
        return (ListView) page().findViewById(R.id.match_lv);
    }

    private void assertList(int button, Class<?> screen, String first, int count) {
        // click idles after the tap, and the wait then covers the list's own sync.
        click(button);
        AppDriver.waitFor(() -> list().getCount() == count);
        assertEquals(screen, screen());
        assertEquals(first, row(list(), 0).get(0));
        activity.onBackPressed();
        assertEquals(MainTeamMenuFragmentAdapter.class, screen());
    }

    private void assertPage(int index) {
        assertEquals(MatchFragmentAdapter.class, screen());
        assertEquals(index, pager().getCurrentItem());
    }

    private void click(int id) {
        page().findViewById(id).performClick();
        AppDriver.idle();
    }

    private static void tap(ListView list, int position) {
        // The shadow's performItemClick runs the item listener for that position, and the idle
        // runs what it started.
        shadowOf(list).performItemClick(position);
        AppDriver.idle();
    }

    private static List<String> row(ListView list, int position) {
        return AppDriver.texts(list.getAdapter().getView(position, null, list));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private int stats(String matchId) {
        // Counts the active statistics rows stored for a match id, read from the database and not
        // from the screen.
        return new StatisticsDAO(new DatabaseManager(RuntimeEnvironment.getApplication())).getAllActive(matchId).size();
    }

    private static void ranking(int id, String team, int order, int active) {
        RankingObj row = new RankingObj();
        row.setId(id);
        row.setTeam_name(team);
        row.setOrder(order);
        row.setActive(active);
        // Written straight into the ranking table before any sync runs; active 0 keeps the row
        // hidden.
        new RankingDAO(new DatabaseManager(RuntimeEnvironment.getApplication())).insert(row);
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    private Class<?> screen() {
        return pager().getAdapter().getClass();
    }

    /** The view of the pager's current page. */
    private View page() {
        ViewPager pager = pager();
        // The adapter is cast to FragmentStatePagerAdapter, so any screen read this way must use
        // one; instantiateItem returns the fragment already held at the current index.
        Fragment fragment = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        return fragment.getView();
    }

    private ListView list() {
        // list_lv is looked up in the current page rather than the activity, since each page has
        // its own list.
        return (ListView) page().findViewById(R.id.list_lv);
    }
}

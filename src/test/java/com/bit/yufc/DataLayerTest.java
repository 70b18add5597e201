/*
 * Runs the DAOs against a real database under Robolectric, reads the config answer from a local
 * CmsStub server, and checks ImageLoader's placeholder and its download. Each test builds its
 * DatabaseManager on the Robolectric application in setUp, and every count assumes the tables
 * start empty for that test. The factory methods at the end fill fixed extra fields, so tests can
 * check which fields survive an update. Native graphics mode gives the image test real pixel
 * colours from the shown bitmaps.
 */
package com.bit.yufc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bit.yufc.dao.CategoryDAO;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.MatchDAO;
import com.bit.yufc.dao.NewsDAO;
import com.bit.yufc.dao.RankingDAO;
import com.bit.yufc.dao.StatisticsDAO;
import com.bit.yufc.dao.StatisticsDetailDAO;
import com.bit.yufc.dao.TeamCategoryDAO;
import com.bit.yufc.dao.TeamDAO;
import com.bit.yufc.dao.VideoDAO;
import com.bit.yufc.dao.YoungTeamCategoryDAO;
import com.bit.yufc.dao.YoungTeamDAO;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.CategoryObj;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.object.NewsObj;
import com.bit.yufc.object.RankingObj;
import com.bit.yufc.object.StatisticsDetailObj;
import com.bit.yufc.object.StatisticsObj;
import com.bit.yufc.object.TeamCategoryObj;
import com.bit.yufc.object.TeamObj;
import com.bit.yufc.object.VideoObj;
import com.bit.yufc.object.YoungTeamCategoryObj;
import com.bit.yufc.object.YoungTeamObj;
import com.bit.yufc.util.HTTPPost;
import com.bit.yufc.util.XMLParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCloseGuard;
import org.w3c.dom.Element;

import java.util.ArrayList;

import cms.CmsStub;

/**
 * The DAOs on the real schema, the config XML and the image loader against the stand-in CMS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataLayerTest {

    private DatabaseManager dbm;

    @Before
    public void setUp() {
        dbm = new DatabaseManager(RuntimeEnvironment.getApplication());
    }

    /**
     * DisplayImage sets the placeholder at once, so its colour is checked before any looper run.
     * The fetched news1.png appears only after waitFor runs the main looper until pixel (1,1)
     * turns the expected red.
     */
    @Test
    public void imageLoaderShowsThePlaceholderThenTheFetchedPicture() throws Exception {
        CmsStub cms = new CmsStub(CmsStub.defaultData());
        cms.start();
        try {
            String url = cms.configLink().replace("/config", "/pic/news1.png");
            final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            new ImageLoader(RuntimeEnvironment.getApplication(), R.drawable.default_logo).DisplayImage(url, view);
            assertEquals(0xFF9E9E9E, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1));

            AppDriver.waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) == Color.parseColor("#c62828"));

            // A picture the CMS doesn't have leaves the placeholder.
            ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
            new ImageLoader(RuntimeEnvironment.getApplication(), R.drawable.default_logo).DisplayImage(url.replace("news1", "none"), missing);
            // Waiting until the server has counted a second "pic" request shows the missing
            // picture was actually asked for. The sleep and idle that follow let the failed
            // download finish before the placeholder colour is checked again.
            AppDriver.waitFor(() -> cms.hits("pic") == 2);
            Thread.sleep(200);
            AppDriver.idle();
            assertEquals(0xFF9E9E9E, ((BitmapDrawable) missing.getDrawable()).getBitmap().getPixel(1, 1));
        } finally {
            cms.stop();
        }
    }

    /**
     * The server builds news_link from its own address, so it must equal the config link with
     * "/config" replaced by "/news". The news version must parse as a positive int, and getValue
     * returns "" for an absent tag instead of throwing.
     */
    @Test
    public void configAnswerIsReadByTagAndAMissingTagIsEmpty() throws Exception {
        CmsStub cms = new CmsStub(CmsStub.defaultData());
        cms.start();
        try {
            XMLParser parser = new XMLParser();
            Element config = (Element) parser.getDomElement(new HTTPPost().getHttpData(cms.configLink()))
                    .getElementsByTagName("config").item(0);
            assertEquals(cms.configLink().replace("/config", "/news"), parser.getValue(config, "news_link"));
            assertTrue(Integer.parseInt(parser.getValue(config, "news_version")) > 0);
            assertEquals("", parser.getValue(config, "no_such_tag"));
        } finally {
            cms.stop();
        }
    }

    /**
     * CheckIfExist matches a value in any named column, here both id and name. The last probe
     * holds quotes; it must find nothing, which shows the value is compared as a literal string
     * and its quotes do not widen the match.
     */
    @Test
    public void checkIfExistFindsARowByColumnValue() {
        new VideoDAO(dbm).CRUD(video("7", "Goals", 1));
        assertTrue(dbm.CheckIfExist("tbl_video", "id", "7"));
        assertTrue(dbm.CheckIfExist("tbl_video", "name", "Goals"));
        assertFalse(dbm.CheckIfExist("tbl_video", "id", "8"));
        assertFalse(dbm.CheckIfExist("tbl_video", "name", "7' OR '1'='1"));
    }

    /**
     * CRUD inserts a new id and updates an existing one. Category 1 is written twice yet appears
     * once, with its second name, and inactive category 2 is hidden. The five news writes to ids
     * 2, 10, 3, 4 and 2 leave four rows; hiding inactive 4 leaves three. Id "10" comes first, so
     * the order is numeric and descending, since as text "3" would lead. Category 1 then holds ids
     * 10 and 2, and the updated id 2 keeps the factory's mm, detail and thumb values.
     */
    @Test
    public void newsAndCategoriesUpdateInPlaceNewestFirstInactiveHidden() {
        CategoryDAO categoryDAO = new CategoryDAO(dbm);
        categoryDAO.CRUD(category("1", "Club", 1));
        categoryDAO.CRUD(category("2", "Old", 0));
        categoryDAO.CRUD(category("1", "Club News", 1));
        ArrayList<CategoryObj> categories = categoryDAO.getAll();
        assertEquals(1, categories.size());
        assertEquals("Club News", categories.get(0).getName());

        NewsDAO newsDAO = new NewsDAO(dbm);
        newsDAO.CRUD(news("2", "1", "Kit", 1));
        newsDAO.CRUD(news("10", "1", "Coach", 1));
        newsDAO.CRUD(news("3", "2", "Old", 1));
        newsDAO.CRUD(news("4", "1", "Hidden", 0));
        newsDAO.CRUD(news("2", "1", "New kit", 1));
        ArrayList<NewsObj> all = newsDAO.getAll();
        assertEquals(3, all.size());
        assertEquals("10", all.get(0).getId());
        ArrayList<NewsObj> club = newsDAO.getAllByCategory("1");
        assertEquals(2, club.size());
        NewsObj kit = club.get(1);
        assertEquals("New kit", kit.getTitle());
        assertEquals("mm New kit", kit.getMm_title());
        assertEquals("mm detail", kit.getMm_detail());
        assertEquals("thumb", kit.getThumb());
    }

    /**
     * Matches are listed by their order field ascending. After m1 moves from order 2 to 3, m2
     * (order 1) comes first and m1 second, while inactive m3 is hidden. The update stores the new
     * final score and keeps the venue and the HTML player list exactly as written.
     */
    @Test
    public void matchesInTheirOrderInactiveHidden() {
        MatchDAO matchDAO = new MatchDAO(dbm);
        matchDAO.CRUD(match(1, "m1", 2, 1));
        matchDAO.CRUD(match(2, "m2", 1, 1));
        matchDAO.CRUD(match(3, "m3", 0, 0));
        MatchObj changed = match(1, "m1", 3, 1);
        changed.setFinal_score("2 - 1");
        matchDAO.CRUD(changed);
        ArrayList<MatchObj> matches = matchDAO.getAll();
        assertEquals(2, matches.size());
        assertEquals("m2", matches.get(0).getUnid());
        MatchObj first = matches.get(1);
        assertEquals("2 - 1", first.getFinal_score());
        assertEquals("Stadium", first.getVenue());
        assertEquals("<b>A</b>", first.getTeam_2_playerlist());
        assertEquals(3, first.getOrder());
    }

    /**
     * Lakeside keeps order 2, and Harbour moves from 1 to 3 by an update of id 2, so Lakeside now
     * leads. Inactive "Gone" is hidden. The factory's 10 matches and 7 points come back unchanged.
     */
    @Test
    public void rankingInTableOrderInactiveHidden() {
        RankingDAO rankingDAO = new RankingDAO(dbm);
        rankingDAO.CRUD(ranking(1, "Lakeside", 2, 1));
        rankingDAO.CRUD(ranking(2, "Harbour", 1, 1));
        rankingDAO.CRUD(ranking(3, "Gone", 3, 0));
        RankingObj moved = ranking(2, "Harbour", 3, 1);
        rankingDAO.CRUD(moved);
        ArrayList<RankingObj> table = rankingDAO.getAll();
        assertEquals(2, table.size());
        assertEquals("Lakeside", table.get(0).getTeam_name());
        assertEquals("Harbour", table.get(1).getTeam_name());
        assertEquals(10, table.get(1).getTotoal_match());
        assertEquals(7, table.get(1).getPoint());
    }

    /**
     * Four m1 writes use indexes 11, 9, 10 and 9 again. Index 10 is inactive, and the second write
     * to 9 updates its row, so two events remain; the m2 row is left out by the match filter. The
     * updated index 9 is listed before 11. For the detail, a second write for m1 replaces the
     * first (corners 3 become 5), and an unknown match returns an object with zero corners rather
     * than null.
     */
    @Test
    public void statisticsOfOneMatchActiveOnlyAndItsDetail() {
        StatisticsDAO statisticsDAO = new StatisticsDAO(dbm);
        statisticsDAO.CRUD(event("m1", "11", "2 - 0", 1));
        statisticsDAO.CRUD(event("m1", "9", "1 - 0", 1));
        statisticsDAO.CRUD(event("m1", "10", "1 - 1", 0));
        statisticsDAO.CRUD(event("m2", "12", "0 - 1", 1));
        statisticsDAO.CRUD(event("m1", "9", "1 - 0 (pen)", 1));
        ArrayList<StatisticsObj> events = statisticsDAO.getAllActive("m1");
        assertEquals(2, events.size());
        assertEquals("1 - 0 (pen)", events.get(0).getReslult());
        assertEquals("2 - 0", events.get(1).getReslult());

        StatisticsDetailDAO detailDAO = new StatisticsDetailDAO(dbm);
        detailDAO.CRUD(detail("m1", 3, "60%"));
        detailDAO.CRUD(detail("m1", 5, "55%"));
        StatisticsDetailObj detail = detailDAO.getById("m1");
        assertEquals(5, detail.getConner_team_a());
        assertEquals("55%", detail.getPossession_team_a());
        assertEquals(0, detailDAO.getById("m2").getConner_team_a());
    }

    /**
     * Writing the Players category again with active 0 hides it from the name lookup, so
     * TeamListFragment would then show nobody. One TeamObj is reused: p1 is inserted, then updated
     * with a position, then saved as inactive p2. Only p1 is returned, with both the new position
     * and its mm name.
     */
    @Test
    public void teamPeopleByCategoryNameActiveOnly() {
        TeamCategoryDAO categoryDAO = new TeamCategoryDAO(dbm);
        TeamCategoryObj players = new TeamCategoryObj();
        players.setId(1);
        players.setName("Players");
        players.setUni_id("c1");
        players.setActive(1);
        categoryDAO.CRUD(players);
        assertEquals(1, categoryDAO.getAllByCategoryName("Players").size());
        players.setActive(0);
        categoryDAO.CRUD(players);
        assertTrue(categoryDAO.getAllByCategoryName("Players").isEmpty());

        TeamDAO teamDAO = new TeamDAO(dbm);
        TeamObj keeper = new TeamObj();
        keeper.setCategory_id("c1");
        keeper.setId("p1");
        keeper.setPlayer_name("Aung");
        keeper.setMm_player_name("mm Aung");
        keeper.setActive(1);
        teamDAO.CRUD(keeper);
        keeper.setPosition("Goalkeeper");
        teamDAO.CRUD(keeper);
        keeper.setId("p2");
        keeper.setActive(0);
        teamDAO.CRUD(keeper);
        ArrayList<TeamObj> people = teamDAO.getAllByCategory("c1");
        assertEquals(1, people.size());
        assertEquals("Goalkeeper", people.get(0).getPosition());
        assertEquals("mm Aung", people.get(0).getMm_player_name());
    }

    /**
     * The Staff category is written with id 2 and then id 3 under the same uni_id "y2", and one
     * row with id 3 remains. So rows are matched on uni_id, not on id. Inactive s2 is left out of
     * both getAllByCategory and getAll.
     */
    @Test
    public void youngTeamPeopleByCategoryNameActiveOnly() {
        YoungTeamCategoryDAO categoryDAO = new YoungTeamCategoryDAO(dbm);
        YoungTeamCategoryObj staff = new YoungTeamCategoryObj();
        staff.setId(2);
        staff.setName("Staff");
        staff.setUni_id("y2");
        staff.setActive(1);
        categoryDAO.CRUD(staff);
        staff.setId(3);
        categoryDAO.CRUD(staff);
        ArrayList<YoungTeamCategoryObj> found = categoryDAO.getAllByCategoryName("Staff");
        assertEquals(1, found.size());
        assertEquals(3, found.get(0).getId());

        YoungTeamDAO teamDAO = new YoungTeamDAO(dbm);
        YoungTeamObj coach = new YoungTeamObj();
        coach.setCategory_id("y2");
        coach.setId("s1");
        coach.setPlayer_name("Ko Min");
        coach.setImage("image");
        coach.setActive(1);
        teamDAO.CRUD(coach);
        coach.setId("s2");
        coach.setActive(0);
        teamDAO.CRUD(coach);
        ArrayList<YoungTeamObj> people = teamDAO.getAllByCategory("y2");
        assertEquals(1, people.size());
        assertEquals("image", people.get(0).getImage());
        assertEquals(1, teamDAO.getAll().size());
    }

    /**
     * Writes to ids 9, 11, 10 (inactive) and 9 again leave two visible videos. Id 11 comes before
     * 9, which is newest first by numeric id. The rename of 9 to "Goals" keeps its link.
     */
    @Test
    public void videosNewestFirstInactiveHidden() {
        VideoDAO videoDAO = new VideoDAO(dbm);
        videoDAO.CRUD(video("9", "Highlights", 1));
        videoDAO.CRUD(video("11", "Interview", 1));
        videoDAO.CRUD(video("10", "Hidden", 0));
        videoDAO.CRUD(video("9", "Goals", 1));
        ArrayList<VideoObj> videos = videoDAO.getAll();
        assertEquals(2, videos.size());
        assertEquals("Interview", videos.get(0).getName());
        assertEquals("Goals", videos.get(1).getName());
        assertEquals("http://video/9", videos.get(1).getLink());
    }

    /**
     * An unclosed cursor adds an entry to ShadowCloseGuard's errors. getDB opens the database
     * before the count is taken, so any entry from the opening itself is already included. The
     * count must stay the same after every DAO read, even on these empty tables.
     */
    @Test
    public void everyReadClosesItsCursor() {
        dbm.getDB();
        int open = ShadowCloseGuard.getErrors().size();
        new CategoryDAO(dbm).getAll();
        new NewsDAO(dbm).getAll();
        new NewsDAO(dbm).getAllByCategory("1");
        new MatchDAO(dbm).getAll();
        new RankingDAO(dbm).getAll();
        new StatisticsDAO(dbm).getAllActive("1");
        new StatisticsDetailDAO(dbm).getById("1");
        new TeamCategoryDAO(dbm).getAll();
        new TeamCategoryDAO(dbm).getAllByCategoryName("Players");
        new TeamDAO(dbm).getAll();
        new TeamDAO(dbm).getAllByCategory("c1");
        new YoungTeamCategoryDAO(dbm).getAll();
        new YoungTeamCategoryDAO(dbm).getAllByCategoryName("Staff");
        new YoungTeamDAO(dbm).getAll();
        new YoungTeamDAO(dbm).getAllByCategory("y2");
        new VideoDAO(dbm).getAll();
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    private static CategoryObj category(String id, String name, int active) {
        CategoryObj obj = new CategoryObj();
        obj.setId(id);
        obj.setName(name);
        obj.setActive(active);
        return obj;
    }

    /**
     * Besides the given fields, every news item gets fixed mm title, detail, mm detail and thumb
     * values, so the update test can see that they persist.
     */
    private static NewsObj news(String id, String category_id, String title, int active) {
        NewsObj obj = new NewsObj();
        obj.setId(id);
        obj.setCategory_id(category_id);
        obj.setTitle(title);
        obj.setMm_title("mm " + title);
        obj.setDetail("detail");
        obj.setMm_detail("mm detail");
        obj.setThumb("thumb");
        obj.setActive(active);
        return obj;
    }

    /**
     * Venue and an HTML player list are fixed here, so the match test can check that text is
     * stored verbatim.
     */
    private static MatchObj match(int id, String unid, int order, int active) {
        MatchObj obj = new MatchObj();
        obj.setId(id);
        obj.setUnid(unid);
        obj.setVenue("Stadium");
        obj.setTeam_2_playerlist("<b>A</b>");
        obj.setOrder(order);
        obj.setActive(active);
        return obj;
    }

    /**
     * Each ranking row carries 7 points and 10 matches, which the ranking test reads back.
     */
    private static RankingObj ranking(int id, String team, int order, int active) {
        RankingObj obj = new RankingObj();
        obj.setId(id);
        obj.setTeam_name(team);
        obj.setOrder(order);
        obj.setPoint(7);
        obj.setTotoal_match(10);
        obj.setActive(active);
        return obj;
    }

    private static StatisticsObj event(String match_id, String uniq_idx, String result, int active) {
        StatisticsObj obj = new StatisticsObj();
        obj.setMatch_id(match_id);
        obj.setUniq_idx(uniq_idx);
        obj.setReslult(result);
        obj.setActive(active);
        return obj;
    }

    /**
     * Only team A's corners and possession are set; team B's fields keep their defaults.
     */
    private static StatisticsDetailObj detail(String match_id, int corners, String possession) {
        StatisticsDetailObj obj = new StatisticsDetailObj();
        obj.setMatch_id(match_id);
        obj.setConner_team_a(corners);
        obj.setPossession_team_a(possession);
        return obj;
    }

    private static VideoObj video(String id, String name, int active) {
        VideoObj obj = new VideoObj();
        obj.setId(id);
        obj.setName(name);
        obj.setLink("http://video/" + id);
        obj.setActive(active);
        return obj;
    }
}

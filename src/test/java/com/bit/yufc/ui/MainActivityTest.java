/*
 * Drives MainActivity end to end with Robolectric against the CMS behind AppDriver. It checks the
 * news list, the category popup, the news detail pager, the settings screens, the bottom tabs,
 * back navigation, and the connectivity broadcast that posts notifications. Each test gets a fresh
 * AppDriver in setUp and stops it in tearDown, and seven of the ten start through launchSynced.
 * Assertions read the screen through AppDriver.texts and the shared preferences through
 * AppDriver.pref, and they count CMS requests through app.cms.hits.
 */
package com.bit.yufc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bit.yufc.AppDriver;
import com.bit.yufc.R;
import com.bit.yufc.adapter.MainMatchListFragmentAdapter;
import com.bit.yufc.adapter.MainNewsFragmentAdapter;
import com.bit.yufc.adapter.MoreFragmentAdapter;
import com.bit.yufc.adapter.NewsDetailFragmentAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.NewsDAO;
import com.bit.yufc.object.NewsObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The start, news, news detail, settings, navigation and background check through MainActivity
 * (the receiver for the check) against the stand-in CMS, and the rules of the start: offline,
 * config interval, news version.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The active news of cms-data.json as the list shows them (language 0, newest first). */
    private static final List<String> ALL_NEWS = Arrays.asList("(MM) New coach for the youth team",
            "(MM) One point from Hill Rangers", "(MM) The new home kit",
            "(MM) Opening win against Harbour City", "(MM) Pre-season training begins at Lakeside");

    /**
     * A new driver for each test, so CMS hit counts and stored preferences start over; tearDown
     * stops it even after a failed assertion.
     */
    private AppDriver app;
    /**
     * Set by launchSynced or app.launch; pager(), list() and page() read views from it, so they
     * need a launch first.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startFillsNewsListFromCms() {
        // One config request and one news request for each start; a repeated fetch of either would
        // count 2.
        launchSynced();
        assertEquals(ALL_NEWS, AppDriver.texts(list()));
        assertEquals(1, app.cms.hits("config"));
        assertEquals(1, app.cms.hits("news"));
    }

    @Test
    public void categoryPopupFiltersNewsAndHomeShowsAll() {
        launchSynced();
        activity.findViewById(R.id.category_btn).performClick();
        // The category button shows a PopupWindow whose content is the category ListView, and
        // Robolectric's shadow application keeps the latest one.
        ListView categories = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        assertEquals(Arrays.asList("Home", "Club News", "Match Reports"), rows(categories));

        // Row 2 is Match Reports, so only its two news items remain; row 0, Home, brings back all
        // five.
        pickCategory(2);
        assertEquals(Arrays.asList("(MM) One point from Hill Rangers", "(MM) Opening win against Harbour City"),
                AppDriver.texts(list()));
        pickCategory(0);
        assertEquals(ALL_NEWS, AppDriver.texts(list()));
    }

    @Test
    public void newsDetailOpensAtTappedRowSwipesAndFollowsLanguageAndFont() {
        // Stored before the launch, so the detail pages read language 1 and font 20 when they are
        // built.
        AppDriver.pref().edit().putInt("language", 1).putInt("font", 20).commit();
        launchSynced();
        // Tapping row 1 opens the detail pager at that same index, so page 1 shows the second news
        // item, here in language 1.
        click(list(), 1);
        assertTrue(pager().getAdapter() instanceof NewsDetailFragmentAdapter);
        assertEquals(1, pager().getCurrentItem());
        assertEquals("Draw at Hill Rangers", text(R.id.news_title_tv));
        assertEquals("A late equaliser earned a 1 - 1 draw away from home.", text(R.id.news_detail_tv));
        TextView body = (TextView) page().findViewById(R.id.news_detail_tv);
        // The font value is taken as sp: 20 sp converted with the display metrics must equal the
        // body's pixel size, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics()), body.getTextSize(), 0.01f);

        // Jumping without animation and then idling lets the pager build page 2 before its title
        // is read.
        pager().setCurrentItem(2, false);
        AppDriver.idle();
        assertEquals("New home kit revealed", text(R.id.news_title_tv));
    }

    @Test
    public void settingsStoreLanguageAndFontAndAboutOpensWebAddress() {
        launchSynced();
        activity.findViewById(R.id.menu_more_layout).performClick();
        AppDriver.idle();
        assertTrue(pager().getAdapter() instanceof MoreFragmentAdapter);

        activity.findViewById(R.id.btn_language).performClick();
        // The tap only records an Intent and Robolectric does not start it, so the test builds
        // SettingLanguage from that Intent to act on the screen.
        SettingLanguage language = Robolectric.buildActivity(SettingLanguage.class, started(SettingLanguage.class))
                .setup().get();
        click((ListView) language.findViewById(R.id.list_lv), 1);
        assertEquals(1, AppDriver.pref().getInt("language", 0));
        assertTrue(language.isFinishing());

        activity.findViewById(R.id.btn_font_size).performClick();
        SettingFont font = Robolectric.buildActivity(SettingFont.class, started(SettingFont.class)).setup().get();
        // Row 3 of the font list stores 18 under font, and the activity finishes once the pick is
        // made.
        click((ListView) font.findViewById(R.id.list_lv), 3);
        assertEquals(18, AppDriver.pref().getInt("font", 0));
        assertTrue(font.isFinishing());

        activity.findViewById(R.id.btn_about).performClick();
        // About starts an ACTION_VIEW Intent for a web address rather than one of the app's own
        // activities.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("http://www.football-club.example/index.php?pid=8&lang=myn", about.getDataString());
    }

    @Test
    public void bottomTabsSwitchScreensAndBackGoesUpByLevel() {
        launchSynced();
        activity.findViewById(R.id.category_btn).performClick();
        // The list is filtered first, so after going back from the detail it should still hold 2
        // rows and not all 5.
        pickCategory(2);
        click(list(), 0);
        assertTrue(pager().getAdapter() instanceof NewsDetailFragmentAdapter);
        activity.onBackPressed();
        AppDriver.idle();
        assertEquals(2, list().getCount());

        activity.findViewById(R.id.menu_match_layout).performClick();
        // The match tab starts a match sync; waiting for its stored version keeps that sync from
        // running into the assertions that follow.
        AppDriver.waitFor(() -> AppDriver.pref().getInt("match_current_version", 0) > 0);
        PagerAdapter matches = pager().getAdapter();
        assertTrue(matches instanceof MainMatchListFragmentAdapter);
        // The selected tab's text turns white, while the other tabs keep the actionbar colour.
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.menu_match_text)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.actionbar_color),
                ((TextView) activity.findViewById(R.id.menu_news_text)).getCurrentTextColor());
        // Tapping the tab already shown keeps the same adapter instance instead of building the
        // screen again.
        activity.findViewById(R.id.menu_match_layout).performClick();
        assertSame(matches, pager().getAdapter());

        // Back from a bottom tab returns to the news screen, and the category filter is kept; one
        // more back finishes the activity.
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(pager().getAdapter() instanceof MainNewsFragmentAdapter);
        assertEquals(2, list().getCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectivityChangePostsMessageAndUpdateNotifications() {
        Application context = RuntimeEnvironment.getApplication();
        // The broadcast reaches the app's receiver with no activity started, and three
        // notifications are posted: a message and two update notices.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 3);
        HashSet<String> titles = new HashSet<String>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertEquals(new HashSet<String>(Arrays.asList("Season tickets for the new season are on sale now",
                "News update available", "Match update available")), titles);

        // A start after the background check still syncs the news.
        launchSynced();
        assertEquals(ALL_NEWS, AppDriver.texts(list()));
    }

    @Test
    public void offlineStartShowsStoredNewsAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app takes itself to be offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewsObj stored = new NewsObj();
        stored.setId("7");
        stored.setCategory_id("1");
        stored.setMm_title("(MM) Stored news");
        stored.setMm_detail("");
        stored.setActive(1);
        // One active news item written straight to the database is all the offline start can show.
        new NewsDAO(new DatabaseManager(RuntimeEnvironment.getApplication())).CRUD(stored);

        activity = app.launch();
        // There is no sync to wait for, so a short sleep and an idle let queued work finish before
        // the counts are read; both counts must stay 0.
        Thread.sleep(300);
        AppDriver.idle();
        assertEquals(Arrays.asList("(MM) Stored news"), AppDriver.texts(list()));
        assertEquals(0, app.cms.hits("config") + app.cms.hits("news"));
    }

    @Test
    public void unreachableCmsStoresNoVersionAndKeepsTheNewsScreen() {
        // The config link points at a local port where nothing answers, so the config fetch fails.
        AppDriver.pref().edit().putString("config_link", "http://127.0.0.1:1/config").commit();
        activity = app.launch();
        // last_update_time is stamped even when the fetch fails, which marks the attempt as over;
        // news_version stays 0, the list stays empty and the news screen stays up.
        AppDriver.waitFor(() -> AppDriver.pref().getLong("last_update_time", 0) > 0);
        assertEquals(0, AppDriver.pref().getInt("news_version", 0));
        assertEquals(0, list().getCount());
        assertTrue(pager().getAdapter() instanceof MainNewsFragmentAdapter);
    }

    @Test
    public void configIsFetchedOnlyAfterItsInterval() {
        // last_update_time is now in seconds and the interval is 86400 seconds, so the config
        // counts as fresh. The stored news_version 3 and a news link made from the config link let
        // the news sync run without it.
        AppDriver.pref().edit().putLong("last_update_time", System.currentTimeMillis() / 1000)
                .putString("config_interval", "86400").putInt("news_version", 3)
                .putString("news_link", app.cms.configLink().replace("/config", "/news")).commit();
        launchSynced();
        assertEquals(0, app.cms.hits("config"));
        assertEquals(1, app.cms.hits("news"));
    }

    @Test
    public void newsIsSyncedOnlyForNewerVersion() {
        // A current version of 3 equals what the CMS reports, since launchSynced waits for 3, so
        // the news is not asked for.
        AppDriver.pref().edit().putInt("news_current_version", 3).commit();
        activity = app.launch();
        // The message check is queued after any news sync on AsyncTask's serial executor.
        AppDriver.waitFor(() -> AppDriver.pref().getLong("last_message_time", 0) > 0);
        assertEquals(1, app.cms.hits("config"));
        assertEquals(0, app.cms.hits("news"));
    }

    /**
     * The CMS serves news version 3; waiting for that stored version and a non-empty list means
     * the sync is over and its rows are on screen.
     */
    private void launchSynced() {
        activity = app.launch();
        AppDriver.waitFor(() -> AppDriver.pref().getInt("news_current_version", 0) == 3 && list().getCount() > 0);
    }

    /** Picks a row of the open category popup. */
    private void pickCategory(int position) {
        click((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                position);
    }

    /** The Intent the last tap started, which must open cls. */
    private Intent started(Class<?> cls) {
        // getNextStartedActivity takes the Intent off the queue, so each call reads the next
        // activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.list_lv);
    }

    /** The view of the pager's current page. */
    private View page() {
        // instantiateItem for the current index returns the fragment the pager already holds
        // there, so its view is the page on screen.
        return ((Fragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem())).getView();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private static void click(ListView lv, int position) {
        // The row view is built fresh and passed with its id, so the list's item listener runs as
        // it would for a real tap; the idle then runs whatever the tap started.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getAdapter().getItemId(position));
        AppDriver.idle();
    }

    private static List<String> rows(ListView lv) {
        // getView with no recycled view builds each row, off-screen ones too, and collects all of
        // their texts in row order.
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < lv.getCount(); i++) {
            rows.addAll(AppDriver.texts(lv.getAdapter().getView(i, null, lv)));
        }
        return rows;
    }
}

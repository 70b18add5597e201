/*
 * Starts per-section sync tasks for news, team, youth team, matches, videos and the ranking table
 * when a published version stored in the yufc preferences exceeds the locally current one. Each
 * constructor stores its screen and context in static fields and loads every version pair through
 * VersionChecker(). A helper must therefore be constructed before any sync call, including the
 * static SyncNews(). Because the state is static, building a helper for Ranking replaces the
 * context used by later calls on a helper built for MainActivity, and the other way round.
 */
package com.bit.yufc.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.sync.SyncMatch;
import com.bit.yufc.sync.SyncNews;
import com.bit.yufc.sync.SyncRanking;
import com.bit.yufc.sync.SyncTeam;
import com.bit.yufc.sync.SyncVideo;
import com.bit.yufc.sync.SyncYoungTeam;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.ui.Ranking;
import com.bit.yufc.util.NetworkListener;

public class SyncHelper {

	private SharedPreferences pref;
	private SharedPreferences.Editor edit;

	/**
	 * Published and current version pairs per section, refreshed only when a helper is
	 * constructed. Missing keys read as 0, and 0 > 0 starts nothing until a published version is
	 * stored.
	 */
	private static int news_version, news_c_version, team_version,
			team_c_version, table_version, table_c_version, match_version,
			match_c_version,young_team_version,young_team_c_version,video_version,video_c_version;

	private static Context context;

	/**
	 * Passed to the news, team, youth team, match and video tasks; the Ranking constructor leaves
	 * it as last set.
	 */
	private static MainActivity mainActivity;
	/**
	 * Used only by SyncRanking; the MainActivity constructor leaves it as last set.
	 */
	private static Ranking ranking;

	/**
	 * Sync Helper for Main
	 * 
	 * @param mainActivity
	 */
	public SyncHelper(MainActivity mainActivity) {
		SyncHelper.mainActivity = mainActivity;
		// The activity doubles as the Context for preferences, connectivity checks and the
		// DatabaseManager each task receives.
		SyncHelper.context = SyncHelper.mainActivity;
		pref = SyncHelper.context.getSharedPreferences(
				"yufc", Context.MODE_PRIVATE);
		edit = pref.edit();
		VersionChecker();

	}
	
	/**
	 * Sync Helper for Ranking
	 * 
	 * @param ranking
	 */
	public SyncHelper(Ranking ranking) {
		SyncHelper.ranking = ranking;
		SyncHelper.context = SyncHelper.ranking;
		pref = SyncHelper.context.getSharedPreferences(
				"yufc", Context.MODE_PRIVATE);
		edit = pref.edit();
		VersionChecker();

	}

	/**
	 * Sync news when a newer version is available
	 */
	public static void SyncNews() {

		if (NetworkListener.isOnline(context)) {
			// Strictly greater: news_version 5 with news_current_version 4 starts SyncNews, while
			// 5 and 5 only logs both values.
			if (news_version > news_c_version) {
				// A new DatabaseManager is created per task, and the true flag and mainActivity
				// pass through to the task unchanged.
				new SyncNews(context, new DatabaseManager(context), true,
						mainActivity).execute();
			} else {
				Log.v("Sync helper", "News Version is same");
				Log.v("Sync helper", "News Version " + news_version);
				Log.v("Sync helper", "News Current Version " + news_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}

	/**
	 * Sync team when a newer version is available
	 */
	public void SyncTeam(int menu) {

		if (NetworkListener.isOnline(context)) {
			if (team_version > team_c_version) {
				// The menu argument is forwarded to the task untouched; this method does not read
				// it.
				new SyncTeam(context, new DatabaseManager(context), true,
						mainActivity, menu).execute();
			} else {
				Log.v("Sync helper", "Team Version is same");
				Log.v("Sync helper", "Team Version " + team_version);
				Log.v("Sync helper", "Team Current Version " + team_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}
	
	/**
	 * Sync young team when a newer version is available
	 */
	public void SyncYoungTeam(int menu) {

		if (NetworkListener.isOnline(context)) {
			if (young_team_version > young_team_c_version) {
				new SyncYoungTeam(context, new DatabaseManager(context), true,
						mainActivity, menu).execute();
			} else {
				Log.v("Sync helper", "Young Team Version is same");
				Log.v("Sync helper", "Young Team Version " + young_team_version);
				Log.v("Sync helper", "Young Team Current Version " + young_team_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}
	
	/**
	 * Sync matches when a newer version is available
	 */
	public void SyncMatch() {

		if (NetworkListener.isOnline(context)) {
			if (match_version > match_c_version) {
				new SyncMatch(context, new DatabaseManager(context), true,
						mainActivity).execute();
			} else {
				Log.v("Sync helper", "Match Version is same");
				Log.v("Sync helper", "Match Version " + match_version);
				Log.v("Sync helper", "Match Current Version " + match_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}
	
	/**
	 * Sync videos when a newer version is available
	 */
	public void SyncVideo() {

		if (NetworkListener.isOnline(context)) {
			if (video_version > video_c_version) {
				new SyncVideo(context, new DatabaseManager(context), true,
						mainActivity).execute();
			} else {
				Log.v("Sync helper", "Video Version is same");
				Log.v("Sync helper", "Video Version " + video_version);
				Log.v("Sync helper", "Video Current Version " + video_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}

	/**
	 * Sync ranking table when a newer version is available
	 */
	public void SyncRanking() {

		if (NetworkListener.isOnline(context)) {
			if (table_version > table_c_version) {
				// Ranking sync hands over the Ranking screen instead of mainActivity, so a helper
				// must have been built with the Ranking constructor beforehand.
				new SyncRanking(context, new DatabaseManager(context), true,
						ranking).execute();
			} else {
				Log.v("Sync ranking", "Ranking Version is same");
				Log.v("Sync ranking", "Ranking Version " + table_version);
				Log.v("Sync ranking", "Ranking Current Version " + table_c_version);
			}

		} else {
			Log.e("Sync helper", "Network is not avaliable!");
		}

	}

	/**
	 * Check sync version information for this app
	 */
	public void VersionChecker() {

		news_version = pref.getInt("news_version", 0);
		news_c_version = pref.getInt("news_current_version", 0);

		team_version = pref.getInt("team_version", 0);
		team_c_version = pref.getInt("team_current_version", 0);
		
		// The published and current youth team versions come from keys with different stems,
		// youngteam_version and youth_team_current_version. Code that stores either must use these
		// exact names.
		young_team_version = pref.getInt("youngteam_version", 0);
		young_team_c_version = pref.getInt("youth_team_current_version", 0);
		
		video_version = pref.getInt("video_version", 0);
		video_c_version = pref.getInt("video_current_version", 0);

		match_version = pref.getInt("match_version", 0);
		match_c_version = pref.getInt("match_current_version", 0);

		table_version = pref.getInt("table_version", 0);
		table_c_version = pref.getInt("table_current_version", 0);
		
	}

}

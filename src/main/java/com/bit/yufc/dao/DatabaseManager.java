/*
 * Opens one SQLite file and creates its eleven tables on first open, through a static helper
 * shared by every DatabaseManager instance. getDB hands out the writable database, and
 * CheckIfExist runs a one-row lookup on it. Whenever a caller's application context differs from
 * the one the helper was built with, the old helper is closed and a new one is made. Each
 * constructor call also overwrites the static mContext.
 */
package com.bit.yufc.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Gives the app's one SQLite database. Every DAO and sync makes its own DatabaseManager, so all of
 * them share one open helper per application context; the DAOs read columns by position, so each
 * table's column order below must follow their getAll.
 */
public class DatabaseManager {

	private static final String DB_NAME = "yufc.db";
	/**
	 * onUpgrade is empty, so opening an existing file with a higher version leaves its tables as
	 * they are.
	 */
	private static final int DB_VERSION = 1;

	/**
	 * These run only when the file is first created; editing one changes no database that already
	 * exists on a device.
	 */
	private static final String[] TABLES = {
		"CREATE TABLE tbl_news_category (category_id TEXT, category_name TEXT, active INTEGER)",
		"CREATE TABLE tbl_news (news_id INTEGER, category_id TEXT, title TEXT, mm_title TEXT,"
				+ " detail TEXT, mm_detail TEXT, thumb TEXT, active INTEGER)",
		"CREATE TABLE tbl_match (id INTEGER, match_uniq_idx TEXT, team_1 TEXT, team_1_image TEXT,"
				+ " team_2 TEXT, team_2_image TEXT, formation_1 TEXT, formation_1_image TEXT,"
				+ " formation_2 TEXT, formation_2_image TEXT, match_name TEXT, date TEXT, time TEXT,"
				+ " vanue TEXT, detail TEXT, mm_detail TEXT, team_1_playerlist TEXT,"
				+ " team_2_playerlist TEXT, final_score TEXT, order_no INTEGER, active INTEGER,"
				+ " is_deleted INTEGER)",
		"CREATE TABLE tbl_ranking (id INTEGER, table_uni_id TEXT, team_uni_id TEXT, team_name TEXT,"
				+ " win INTEGER, lost INTEGER, draw INTEGER, point INTEGER, table_order INTEGER,"
				+ " total_match INTEGER, active INTEGER)",
		"CREATE TABLE tbl_statistics (match_id TEXT, time_team1 TEXT, player1_name TEXT, result TEXT,"
				+ " player2_name TEXT, time_team2 TEXT, uniq_idx INTEGER, active INTEGER,"
				+ " is_deleted INTEGER)",
		"CREATE TABLE tbl_statistics_detail (match_id TEXT, conner_team_a INTEGER,"
				+ " conner_team_b INTEGER, possession_team_a TEXT, possession_team_b TEXT)",
		"CREATE TABLE tbl_team_category (id INTEGER, name TEXT, uni_id TEXT, active INTEGER)",
		"CREATE TABLE tbl_young_team_category (id INTEGER, name TEXT, uni_id TEXT, active INTEGER)",
		"CREATE TABLE tbl_team (category_id TEXT, id TEXT, player_name TEXT, mm_player_name TEXT,"
				+ " position TEXT, mm_position TEXT, detail TEXT, mm_detail TEXT, thumb TEXT,"
				+ " image TEXT, active INTEGER)",
		"CREATE TABLE tbl_young_team (category_id TEXT, id TEXT, player_name TEXT,"
				+ " mm_player_name TEXT, position TEXT, mm_position TEXT, detail TEXT, mm_detail TEXT,"
				+ " thumb TEXT, image TEXT, active INTEGER)",
		"CREATE TABLE tbl_video (id INTEGER, name TEXT, detail TEXT, link TEXT, thumb TEXT,"
				+ " active INTEGER)"
	};

	/**
	 * The context of the last DatabaseManager made; BaseDAO reads it.
	 */
	public static Context mContext;

	/**
	 * Shared by all instances and only read or replaced inside the synchronized helper(Context);
	 * it stays null until the first getDB.
	 */
	private static Helper helper;

	private Context context;

	public DatabaseManager(Context context) {
		this.context = context;
		mContext = context;
	}

	public SQLiteDatabase getDB() {
		// The first call creates the file and runs onCreate; after that SQLiteOpenHelper keeps the
		// open database, so later calls get the same handle back.
		return helper(context).getWritableDatabase();
	}

	/**
	 * Whether a row of table has column = value.
	 */
	public boolean CheckIfExist(String table, String column, String value) {
		// table and column are pasted into the SQL text, so they must be real names; only value is
		// bound as a parameter. LIMIT 1 stops at the first match.
		Cursor c = getDB().rawQuery("SELECT 1 FROM " + table + " WHERE " + column + " = ? LIMIT 1",
				new String[] { value });
		try {
			// true only when at least one row matched; an empty table or no match gives false.
			return c.moveToFirst();
		} finally {
			// Closes the cursor even if moveToFirst throws; the database itself stays open for
			// other callers.
			c.close();
		}
	}

	/**
	 * Made again when the application context changes (each Robolectric test has a new one).
	 */
	private static synchronized Helper helper(Context context) {
		// Compares application contexts, not the context passed in, so an activity and its
		// fragments in the same app share one helper.
		Context app = context.getApplicationContext();
		if (helper == null || helper.app != app) {
			if (helper != null) {
				// The old helper is closed before it is replaced, so its open database is not left
				// behind.
				helper.close();
			}
			helper = new Helper(app);
		}
		return helper;
	}

	private static class Helper extends SQLiteOpenHelper {
		private final Context app;

		Helper(Context app) {
			// A null factory gives the default cursors.
			super(app, DB_NAME, null, DB_VERSION);
			this.app = app;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			for (String sql : TABLES) {
				// SQLiteOpenHelper runs onCreate inside a transaction, so if one statement fails
				// none of the tables are kept.
				db.execSQL(sql);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}

/*
 * Stores per-match event rows in tbl_statistics, keyed by a uniq_idx string rather than by match.
 * getAllActive(match_id) reads a match's rows in uniq_idx order, and the no-argument overrides
 * return null. CRUD looks up uniq_idx to choose between insert and update.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.StatisticsObj;

import java.util.ArrayList;

public class StatisticsDAO extends BaseDAO<StatisticsObj> {
	private String UNIQ_IDX = "uniq_idx";
	private String TABLE = "tbl_statistics";

	public StatisticsDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<StatisticsObj> getAll() {
		return null;
	}

	@Override
	public ArrayList<StatisticsObj> getAllActive() {
		return null;
	}

	/**
	 * An overload taking a match id. Callers need this one, since getAll and getAllActive() return
	 * null instead of a list.
	 */
	public ArrayList<StatisticsObj> getAllActive(String match_id) {
		ArrayList<StatisticsObj> statisticsObjs = new ArrayList<StatisticsObj>();

		// ORDER BY uniq_idx sorts by that column's stored type; if it holds text, "10" sorts
		// before "9".
		String query = "SELECT * FROM " + TABLE + " WHERE match_id = ? ORDER BY uniq_idx";
		Cursor c = dbm.getDB().rawQuery(query, new String[] { String.valueOf(match_id) });
		if (c.moveToFirst()) {
			do {
				StatisticsObj statisticsObj = new StatisticsObj();
				// Positional read: column 0 is match_id and column 6 is uniq_idx. This differs
				// from the other tables, whose key is column 0.
				statisticsObj.setMatch_id(c.getString(0));
				statisticsObj.setTime_team1(c.getString(1));
				statisticsObj.setPlayer1_name(c.getString(2));
				statisticsObj.setReslult(c.getString(3));
				statisticsObj.setPlayer2_name(c.getString(4));
				statisticsObj.setTime_team2(c.getString(5));
				statisticsObj.setUniq_idx(c.getString(6));
				statisticsObj.setActive(c.getInt(7));
				statisticsObj.setIsDeleted(c.getInt(8));
				// Only active rows are kept. is_deleted is copied but not used for filtering.
				if (statisticsObj.getActive() != 0) {
					statisticsObjs.add(statisticsObj);
				}
			} while (c.moveToNext());
		}
		c.close();
		return statisticsObjs;
	}

	@Override
	public StatisticsObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(StatisticsObj e) {
		// The existence check uses uniq_idx, not match_id, so one match can own many rows.
		return (dbm.CheckIfExist(TABLE, UNIQ_IDX, e.getUniq_idx() + "") == false) ? insert(e)
				: update(e);
	}

	@Override
	public long insert(StatisticsObj e) {
		ContentValues cv = new ContentValues();
		cv.put("match_id", e.getMatch_id());
		cv.put("time_team1", e.getTime_team1());
		cv.put("player1_name", e.getPlayer1_name());
		cv.put("result", e.getReslult());
		cv.put("player2_name", e.getPlayer2_name());
		cv.put("time_team2", e.getTime_team2());
		// uniq_idx is written only on insert. Update keeps it out of the values and uses it as the
		// ?-bound filter instead.
		cv.put("uniq_idx", e.getUniq_idx());
		cv.put("active", e.getActive());
		cv.put("is_deleted", e.getIsDeleted());

		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(StatisticsObj e) {
		return false;
	}

	@Override
	public long update(StatisticsObj e) {
		ContentValues cv = new ContentValues();
		cv.put("match_id", e.getMatch_id());
		cv.put("time_team1", e.getTime_team1());
		cv.put("player1_name", e.getPlayer1_name());
		cv.put("result", e.getReslult());
		cv.put("player2_name", e.getPlayer2_name());
		cv.put("time_team2", e.getTime_team2());
		cv.put("active", e.getActive());
		cv.put("is_deleted", e.getIsDeleted());

		// The key is bound as a selection argument. The update returns the number of rows changed,
		// which is 0 when no row has that uniq_idx.
		String filter = UNIQ_IDX + "=?";

		return dbm.getDB().update(TABLE, cv, filter, new String[] { e.getUniq_idx() + "" });
	}
}

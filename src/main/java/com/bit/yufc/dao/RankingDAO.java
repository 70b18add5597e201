/*
 * Keeps league-table entries in tbl_ranking. getAll reads the 11 columns by position into
 * RankingObj, drops inactive rows, and sorts by table_order. CRUD checks whether the numeric id
 * exists and then inserts the full row, or updates every column except the id.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.RankingObj;

import java.util.ArrayList;

public class RankingDAO extends BaseDAO<RankingObj> {
	private String UNIQ_IDX = "id";
	private String TABLE = "tbl_ranking";

	public RankingDAO(DatabaseManager dbm) {
		super(dbm);

	}

	@Override
	public ArrayList<RankingObj> getAll() {
		ArrayList<RankingObj> objs = new ArrayList<RankingObj>();
		// Sorting by table_order gives rows in standing order. The value is stored through
		// getOrder/setOrder.
		String query = "SELECT * FROM " + TABLE + " ORDER BY table_order";
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				RankingObj rankingObj = new RankingObj();
				rankingObj.setId(c.getInt(0));
				rankingObj.setTable_uni_id(c.getString(1));
				rankingObj.setTeam_uni_id(c.getString(2));
				rankingObj.setTeam_name(c.getString(3));
				rankingObj.setWin(c.getInt(4));
				rankingObj.setLost(c.getInt(5));
				rankingObj.setDraw(c.getInt(6));
				rankingObj.setPoint(c.getInt(7));
				rankingObj.setOrder(c.getInt(8));
				// Column 9 holds total_match; the accessor name is used as it stands.
				rankingObj.setTotoal_match(c.getInt(9));
				rankingObj.setActive(c.getInt(10));

				if (rankingObj.getActive() != 0) {
					objs.add(rankingObj);
				}
			} while (c.moveToNext());
		}
		c.close();
		return objs;
	}

	@Override
	public ArrayList<RankingObj> getAllActive() {
		return null;
	}

	@Override
	public RankingObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(RankingObj e) {
		// The id is turned into text for the existence check; for example id 12 is checked as
		// "12".
		return (dbm.CheckIfExist(TABLE, UNIQ_IDX, e.getId() + "") == false) ? insert(e)
				: update(e);
	}

	@Override
	public long insert(RankingObj e) {
		ContentValues cv = new ContentValues();
		cv.put("id", e.getId());
		cv.put("table_uni_id", e.getTable_uni_id());
		cv.put("team_uni_id", e.getTeam_uni_id());
		cv.put("team_name", e.getTeam_name());
		cv.put("win", e.getWin());
		cv.put("lost", e.getLost());
		cv.put("draw", e.getDraw());
		cv.put("point", e.getPoint());
		// getOrder is stored in the table_order column, which getAll sorts on.
		cv.put("table_order", e.getOrder());
		cv.put("total_match", e.getTotoal_match());
		cv.put("active", e.getActive());

		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(RankingObj e) {
		return false;
	}

	@Override
	public long update(RankingObj e) {
		ContentValues cv = new ContentValues();
		cv.put("table_uni_id", e.getTable_uni_id());
		cv.put("team_uni_id", e.getTeam_uni_id());
		cv.put("team_name", e.getTeam_name());
		cv.put("win", e.getWin());
		cv.put("lost", e.getLost());
		cv.put("draw", e.getDraw());
		cv.put("point", e.getPoint());
		cv.put("table_order", e.getOrder());
		cv.put("total_match", e.getTotoal_match());
		cv.put("active", e.getActive());

		// The id is written straight into the filter, as id='12' for id 12, so no selection
		// arguments are passed.
		String filter = UNIQ_IDX + "='" + e.getId() + "'";

		return dbm.getDB().update(TABLE, cv, filter, null);
	}
}

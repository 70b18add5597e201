/*
 * Stores and reads matches in tbl_match, mapping 22 columns to MatchObj fields in a fixed order.
 * getAll returns active matches sorted by order_no. CRUD decides between insert and update by
 * checking whether the numeric id already exists.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.MatchObj;

import java.util.ArrayList;

public class MatchDAO extends BaseDAO<MatchObj> {
	private String UNIQ_IDX = "id";
	private String TABLE = "tbl_match";

	public MatchDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<MatchObj> getAll() {
		ArrayList<MatchObj> matchObjs = new ArrayList<MatchObj>();

		// Rows come back in order_no order, and setOrder below is filled from that column.
		String query = "SELECT * FROM " + TABLE + " ORDER BY order_no";
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				MatchObj matchObj = new MatchObj();
				// Reads are positional, indexes 0 to 21. Adding or reordering columns in the table
				// shifts every field after the change.
				matchObj.setId(c.getInt(0));
				matchObj.setUnid(c.getString(1));
				matchObj.setTeam_1(c.getString(2));
				matchObj.setTeam_1_image(c.getString(3));
				matchObj.setTeam_2(c.getString(4));
				matchObj.setTeam_2_image(c.getString(5));
				matchObj.setFormation_1(c.getString(6));
				matchObj.setFormation_1_image(c.getString(7));
				matchObj.setFormation_2(c.getString(8));
				matchObj.setFormation_2_image(c.getString(9));
				matchObj.setMatch_name(c.getString(10));
				matchObj.setDate(c.getString(11));
				matchObj.setTime(c.getString(12));
				matchObj.setVenue(c.getString(13));
				matchObj.setDetail(c.getString(14));
				matchObj.setMm_detail(c.getString(15));
				matchObj.setTeam_1_playerlist(c.getString(16));
				matchObj.setTeam_2_playerlist(c.getString(17));
				matchObj.setFinal_score(c.getString(18));
				matchObj.setOrder(c.getInt(19));
				matchObj.setActive(c.getInt(20));
				matchObj.setIsDeleted(c.getInt(21));

				// Only the active flag filters rows. is_deleted is copied into the object but not
				// checked, so an active row with is_deleted set is still returned.
				if (matchObj.getActive() != 0) {
					matchObjs.add(matchObj);
				}
			} while (c.moveToNext());
		}
		c.close();
		return matchObjs;
	}

	@Override
	public ArrayList<MatchObj> getAllActive() {
		return null;
	}

	@Override
	public MatchObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(MatchObj e) {
		// The int id becomes text for the existence check; for example id 7 is looked up as "7".
		return (dbm.CheckIfExist(TABLE, UNIQ_IDX, e.getId() + "") == false) ? insert(e)
				: update(e);
	}

	@Override
	public long insert(MatchObj e) {
		ContentValues cv = new ContentValues();
		// The insert writes the id column explicitly. Update leaves it out and uses it only in the
		// filter.
		cv.put("id", e.getId());
		cv.put("match_uniq_idx", e.getUnid());
		cv.put("team_1", e.getTeam_1());
		cv.put("team_1_image", e.getTeam_1_image());
		cv.put("team_2", e.getTeam_2());
		cv.put("team_2_image", e.getTeam_2_image());
		cv.put("formation_1", e.getFormation_1());
		cv.put("formation_1_image", e.getFormation_1_image());
		cv.put("formation_2", e.getFormation_2());
		cv.put("formation_2_image", e.getFormation_2_image());
		cv.put("match_name", e.getMatch_name());
		cv.put("date", e.getDate());
		cv.put("time", e.getTime());
		// The column is named "vanue" in the table, in both insert and update, even though the
		// getter is getVenue.
		cv.put("vanue", e.getVenue());
		cv.put("detail", e.getDetail());
		cv.put("mm_detail", e.getMm_detail());
		cv.put("team_1_playerlist", e.getTeam_1_playerlist());
		cv.put("team_2_playerlist", e.getTeam_2_playerlist());
		cv.put("final_score", e.getFinal_score());
		cv.put("order_no", e.getOrder());
		cv.put("active", e.getActive());
		cv.put("is_deleted", e.getIsDeleted());

		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(MatchObj e) {
		return false;
	}

	@Override
	public long update(MatchObj e) {
		ContentValues cv = new ContentValues();
		cv.put("match_uniq_idx", e.getUnid());
		cv.put("team_1", e.getTeam_1());
		cv.put("team_1_image", e.getTeam_1_image());
		cv.put("team_2", e.getTeam_2());
		cv.put("team_2_image", e.getTeam_2_image());
		cv.put("formation_1", e.getFormation_1());
		cv.put("formation_1_image", e.getFormation_1_image());
		cv.put("formation_2", e.getFormation_2());
		cv.put("formation_2_image", e.getFormation_2_image());
		cv.put("match_name", e.getMatch_name());
		cv.put("date", e.getDate());
		cv.put("time", e.getTime());
		cv.put("vanue", e.getVenue());
		cv.put("detail", e.getDetail());
		cv.put("mm_detail", e.getMm_detail());
		cv.put("team_1_playerlist", e.getTeam_1_playerlist());
		cv.put("team_2_playerlist", e.getTeam_2_playerlist());
		cv.put("final_score", e.getFinal_score());
		cv.put("order_no", e.getOrder());
		cv.put("active", e.getActive());
		cv.put("is_deleted", e.getIsDeleted());

		// For id 7 the filter reads id='7'. The value is written into the SQL text, so no
		// selection arguments are passed below.
		String filter = UNIQ_IDX + "='" + e.getId() + "'";

		// Returns the number of rows changed, which is 0 if no row has that id.
		return dbm.getDB().update(TABLE, cv, filter, null);
	}
}

/*
 * Stores and loads per-match statistics (corner counts and possession values for two teams) in
 * tbl_statistics_detail, one row per match_id. CRUD is the write entry point: it asks the database
 * manager whether the match_id is present, then calls insert for a new row or update for an
 * existing one. getById reads columns by position, so it relies on the table's column order
 * matching the order of the setter calls.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.StatisticsDetailObj;

import java.util.ArrayList;

public class StatisticsDetailDAO extends BaseDAO<StatisticsDetailObj>{
	
	private String TABLE = "tbl_statistics_detail";
	private String UNIQ_IDX = "match_id";

	public StatisticsDetailDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<StatisticsDetailObj> getAll() {
		return null;
	}

	@Override
	public ArrayList<StatisticsDetailObj> getAllActive() {
		return null;
	}

	@Override
	public StatisticsDetailObj getById(String id) {
		StatisticsDetailObj detailObj = new StatisticsDetailObj();
		String query = "SELECT * FROM "+ TABLE + " WHERE match_id = ?";
		Cursor c = dbm.getDB().rawQuery(query, new String[]{String.valueOf(id)});
		// The loop overwrites the same object for each matching row, so the last row wins. With no
		// match the caller gets an empty object, never null.
		if (c.moveToFirst()){		
			do {					
				detailObj.setMatch_id(c.getString(0));
				detailObj.setConner_team_a(c.getInt(1));
				detailObj.setConner_team_b(c.getInt(2));
				detailObj.setPossession_team_a(c.getString(3));
				detailObj.setPossession_team_b(c.getString(4));
			}while (c.moveToNext());		
		}
		c.close();
		return detailObj;
	}

	@Override
	public long CRUD(StatisticsDetailObj obj) {
		// The long is a row id from insert (or -1 on error) or a count of changed rows from
		// update, so its meaning depends on the branch taken.
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getMatch_id()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(StatisticsDetailObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("match_id", obj.getMatch_id()); 
		cv.put("conner_team_a", obj.getConner_team_a()); 	
		cv.put("conner_team_b", obj.getConner_team_b()); 
		cv.put("possession_team_a", obj.getPossession_team_a()); 
		cv.put("possession_team_b", obj.getPossession_team_b());  	
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(StatisticsDetailObj obj) {
		return false;
	}

	@Override
	public long update(StatisticsDetailObj obj) {
		// match_id is left out because it is the WHERE key below, so the row keeps its key.
		ContentValues cv = new ContentValues();
		cv.put("conner_team_a", obj.getConner_team_a()); 	
		cv.put("conner_team_b", obj.getConner_team_b()); 
		cv.put("possession_team_a", obj.getPossession_team_a()); 
		cv.put("possession_team_b", obj.getPossession_team_b());  	
		String filter = UNIQ_IDX + "=?";
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getMatch_id())});
	}

}

/*
 * Persists player records in tbl_team, keyed by the string column id, with category_id linking
 * each player to a category. getAll and getAllByCategory share the same positional mapping of
 * eleven columns and skip rows whose active flag is 0. CRUD is the upsert path. A false result
 * from the existence check leads to insert, which writes every column including id. Otherwise
 * update rewrites every column except id, using id as the WHERE key.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.TeamObj;

import java.util.ArrayList;

public class TeamDAO extends BaseDAO<TeamObj> {
	
	private String TABLE = "tbl_team";
	private String UNIQ_IDX = "id";

	public TeamDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<TeamObj> getAll() {
		ArrayList<TeamObj> teamObjs = new ArrayList<TeamObj>();
		String query = "SELECT * FROM "+ TABLE;
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()){		
			do {					
				TeamObj teamObj = new TeamObj();
				// Indexes 0 to 10 follow the table's column order under SELECT *. Adding or
				// reordering columns in tbl_team shifts these, and the change must be mirrored in
				// getAllByCategory.
				teamObj.setCategory_id(c.getString(0));
				teamObj.setId(c.getString(1));
				teamObj.setPlayer_name(c.getString(2));
				teamObj.setMm_player_name(c.getString(3));
				teamObj.setPosition(c.getString(4));
				teamObj.setMm_position(c.getString(5));
				teamObj.setDetail(c.getString(6));
				teamObj.setMm_detail(c.getString(7));
				teamObj.setThumb(c.getString(8));
				teamObj.setImage(c.getString(9));
				teamObj.setActive(c.getInt(10));
				// Inactive players stay in the table but are left out of the result.
				if (teamObj.getActive() != 0){
					teamObjs.add(teamObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return teamObjs;
	}
	
	
	public ArrayList<TeamObj> getAllByCategory(String category_id) {
		ArrayList<TeamObj> teamObjs = new ArrayList<TeamObj>();
		// category_id is bound as a string parameter. A category with no active players yields an
		// empty list.
		String query = "SELECT * FROM "+ TABLE + " WHERE category_id = ?";
		Cursor c = dbm.getDB().rawQuery(query, new String[]{String.valueOf(category_id)});
		if (c.moveToFirst()){		
			do {					
				TeamObj teamObj = new TeamObj();
				teamObj.setCategory_id(c.getString(0));
				teamObj.setId(c.getString(1));
				teamObj.setPlayer_name(c.getString(2));
				teamObj.setMm_player_name(c.getString(3));
				teamObj.setPosition(c.getString(4));
				teamObj.setMm_position(c.getString(5));
				teamObj.setDetail(c.getString(6));
				teamObj.setMm_detail(c.getString(7));
				teamObj.setThumb(c.getString(8));
				teamObj.setImage(c.getString(9));
				teamObj.setActive(c.getInt(10));
				if (teamObj.getActive() != 0){
					teamObjs.add(teamObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return teamObjs;
	}

	@Override
	public ArrayList<TeamObj> getAllActive() {
		return null;
	}

	@Override
	public TeamObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(TeamObj obj) {
		// The id is turned into a string, so null becomes "null".
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getId()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(TeamObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("category_id", obj.getCategory_id()); 
		cv.put("id", obj.getId()); 	
		cv.put("player_name", obj.getPlayer_name()); 
		cv.put("mm_player_name", obj.getMm_player_name());  
		cv.put("position", obj.getPosition()); 
		cv.put("mm_position", obj.getMm_position()); 
		cv.put("detail", obj.getDetail()); 
		cv.put("mm_detail", obj.getMm_detail()); 
		cv.put("thumb", obj.getThumb()); 
		cv.put("image", obj.getImage()); 
		cv.put("active", obj.getActive());  	
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(TeamObj obj) {
		return false;
	}

	@Override
	public long update(TeamObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("category_id", obj.getCategory_id()); 
		cv.put("player_name", obj.getPlayer_name()); 
		cv.put("mm_player_name", obj.getMm_player_name());  
		cv.put("position", obj.getPosition()); 
		cv.put("mm_position", obj.getMm_position()); 
		cv.put("detail", obj.getDetail()); 
		cv.put("mm_detail", obj.getMm_detail()); 
		cv.put("thumb", obj.getThumb()); 
		cv.put("image", obj.getImage()); 
		cv.put("active", obj.getActive());  	
		String filter = UNIQ_IDX + "=?";
		// Returns the number of rows whose id matched. 0 means nothing was changed.
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getId())});
	}

}

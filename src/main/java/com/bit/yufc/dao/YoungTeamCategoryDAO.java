/*
 * Holds young-team categories in tbl_young_team_category with the same shape as the senior
 * categories: an int id, a name, a uni_id used as the match key for writes, and an active flag.
 * getAll and getAllByCategoryName map the four columns by position and return only rows whose
 * active value is non-zero. CRUD chooses between insert and update from the database manager's
 * check on uni_id. A second call with a uni_id that the check reports present updates that row
 * instead of adding another.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.YoungTeamCategoryObj;

import java.util.ArrayList;

public class YoungTeamCategoryDAO extends BaseDAO<YoungTeamCategoryObj>{

	private String TABLE = "tbl_young_team_category";
	private String UNIQ_IDX = "uni_id";

	public YoungTeamCategoryDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<YoungTeamCategoryObj> getAll() {
		ArrayList<YoungTeamCategoryObj> categoryObjs = new ArrayList<YoungTeamCategoryObj>();
		String query = "SELECT * FROM "+ TABLE;
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()){		
			do {					
				YoungTeamCategoryObj teamObj = new YoungTeamCategoryObj();
				teamObj.setId(c.getInt(0));
				teamObj.setName(c.getString(1));
				teamObj.setUni_id(c.getString(2));
				teamObj.setActive(c.getInt(3));
				// An all-inactive or empty table returns an empty list rather than null.
				if (teamObj.getActive() != 0){
					categoryObjs.add(teamObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return categoryObjs;
	}
	
	public ArrayList<YoungTeamCategoryObj> getAllByCategoryName(String category_name) {
		ArrayList<YoungTeamCategoryObj> categoryObjs = new ArrayList<YoungTeamCategoryObj>();
		String query = "SELECT * FROM "+ TABLE + " WHERE name = ?";
		// With a null name, String.valueOf yields the text null, so the query looks for that
		// literal name.
		Cursor c = dbm.getDB().rawQuery(query, new String[]{String.valueOf(category_name)});
		if (c.moveToFirst()){		
			do {					
				YoungTeamCategoryObj teamObj = new YoungTeamCategoryObj();
				teamObj.setId(c.getInt(0));
				teamObj.setName(c.getString(1));
				teamObj.setUni_id(c.getString(2));
				teamObj.setActive(c.getInt(3));
				if (teamObj.getActive() != 0){
					categoryObjs.add(teamObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return categoryObjs;
	}

	@Override
	public ArrayList<YoungTeamCategoryObj> getAllActive() {
		return null;
	}

	@Override
	public YoungTeamCategoryObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(YoungTeamCategoryObj obj) {
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getUni_id()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(YoungTeamCategoryObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("id", obj.getId()); 
		cv.put("name", obj.getName()); 	
		cv.put("uni_id", obj.getUni_id()); 
		cv.put("active", obj.getActive());  	
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(YoungTeamCategoryObj obj) {
		return false;
	}

	@Override
	public long update(YoungTeamCategoryObj obj) {
		ContentValues cv = new ContentValues();
		// The numeric id may be rewritten here. uni_id is only used in the WHERE clause, so it
		// stays fixed.
		cv.put("id", obj.getId()); 
		cv.put("name", obj.getName()); 
		cv.put("active", obj.getActive()); 	  	
		String filter = UNIQ_IDX + "=?";
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getUni_id())});
	}
}

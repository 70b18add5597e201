/*
 * Keeps team categories in tbl_team_category, matched for writes by uni_id rather than by the
 * numeric id. Both list readers run a query, map the columns by position (id, name, uni_id,
 * active) and keep only rows whose active value is non-zero, so inactive categories are filtered
 * in Java, not in SQL. Writes go through CRUD, which checks uni_id through the database manager
 * and then either inserts the full row or updates id, name and active in place.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.TeamCategoryObj;

import java.util.ArrayList;

public class TeamCategoryDAO extends BaseDAO<TeamCategoryObj>{

	private String TABLE = "tbl_team_category";
	private String UNIQ_IDX = "uni_id";

	public TeamCategoryDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<TeamCategoryObj> getAll() {
		ArrayList<TeamCategoryObj> categoryObjs = new ArrayList<TeamCategoryObj>();
		String query = "SELECT * FROM "+ TABLE;
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()){		
			do {					
				TeamCategoryObj teamObj = new TeamCategoryObj();
				teamObj.setId(c.getInt(0));
				teamObj.setName(c.getString(1));
				teamObj.setUni_id(c.getString(2));
				teamObj.setActive(c.getInt(3));
				// Rows with active 0 are read but dropped. An empty or all-inactive table gives an
				// empty list, not null.
				if (teamObj.getActive() != 0){
					categoryObjs.add(teamObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return categoryObjs;
	}
	
	public ArrayList<TeamCategoryObj> getAllByCategoryName(String category_name) {
		ArrayList<TeamCategoryObj> categoryObjs = new ArrayList<TeamCategoryObj>();
		// The name is bound as a parameter, so several categories sharing a name all come back,
		// each still subject to the active filter.
		String query = "SELECT * FROM "+ TABLE + " WHERE name = ?";
		Cursor c = dbm.getDB().rawQuery(query, new String[]{String.valueOf(category_name)});
		if (c.moveToFirst()){		
			do {					
				TeamCategoryObj teamObj = new TeamCategoryObj();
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
	public ArrayList<TeamCategoryObj> getAllActive() {
		return null;
	}

	@Override
	public TeamCategoryObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(TeamCategoryObj obj) {
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getUni_id()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(TeamCategoryObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("id", obj.getId()); 
		cv.put("name", obj.getName()); 	
		cv.put("uni_id", obj.getUni_id()); 
		cv.put("active", obj.getActive());  	
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(TeamCategoryObj obj) {
		return false;
	}

	@Override
	public long update(TeamCategoryObj obj) {
		ContentValues cv = new ContentValues();
		// id is overwritten here while uni_id selects the row, so an update can change a
		// category's numeric id but never its uni_id.
		cv.put("id", obj.getId()); 
		cv.put("name", obj.getName()); 
		cv.put("active", obj.getActive()); 	  	
		String filter = UNIQ_IDX + "=?";
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getUni_id())});
	}
}

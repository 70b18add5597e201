/*
 * Persists young-team players in tbl_young_team with the same eleven-column layout as the senior
 * player table, keyed by the string id and grouped by category_id. Both readers map the columns by
 * index and keep only rows with a non-zero active value, returning an empty list rather than null
 * when nothing qualifies. Writes enter through CRUD, which asks the database manager whether the
 * id exists. It then calls insert to add the whole row, or update to overwrite all other columns
 * of the matching row.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.YoungTeamObj;

import java.util.ArrayList;

public class YoungTeamDAO extends BaseDAO<YoungTeamObj>{
	
	private String TABLE = "tbl_young_team";
	private String UNIQ_IDX = "id";

	public YoungTeamDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<YoungTeamObj> getAll() {
		ArrayList<YoungTeamObj> teamObjs = new ArrayList<YoungTeamObj>();
		String query = "SELECT * FROM "+ TABLE;
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()){		
			do {					
				YoungTeamObj teamObj = new YoungTeamObj();
				// Positional reads assume SELECT * returns category_id, id, the names, positions,
				// details, thumb, image and active in this order. Any schema change needs the same
				// edit in getAllByCategory.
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
	
	
	public ArrayList<YoungTeamObj> getAllByCategory(String category_id) {
		ArrayList<YoungTeamObj> teamObjs = new ArrayList<YoungTeamObj>();
		String query = "SELECT * FROM "+ TABLE + " WHERE category_id = ?";
		// The category key is bound as a parameter. String.valueOf turns a null category into the
		// text null, which is then matched literally.
		Cursor c = dbm.getDB().rawQuery(query, new String[]{String.valueOf(category_id)});
		if (c.moveToFirst()){		
			do {					
				YoungTeamObj teamObj = new YoungTeamObj();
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
	public ArrayList<YoungTeamObj> getAllActive() {
		return null;
	}

	@Override
	public YoungTeamObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(YoungTeamObj obj) {
		// Concatenating with "" turns a null id into the string null, and the existence check then
		// runs against that literal key.
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getId()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(YoungTeamObj obj) {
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
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(YoungTeamObj obj) {
		return false;
	}

	@Override
	public long update(YoungTeamObj obj) {
		// id is omitted from the new values because it is the WHERE key below, so an update never
		// moves a player to another id.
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
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getId())});
	}

}

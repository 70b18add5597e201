/*
 * Stores videos in tbl_video keyed by id and serves them as a list through getAll, which sorts in
 * SQL by id descending and drops rows whose active value is 0 while keeping that order. CRUD
 * chooses insert or update from the database manager's existence check on id. update rewrites
 * name, detail, link, thumb and active but never id.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.VideoObj;

import java.util.ArrayList;

public class VideoDAO extends BaseDAO<VideoObj> {
	
	private String TABLE = "tbl_video";
	private String UNIQ_IDX = "id";

	public VideoDAO(DatabaseManager dbm) {
		super(dbm);
	}

	@Override
	public ArrayList<VideoObj> getAll() {
		ArrayList<VideoObj> videoObjs = new ArrayList<VideoObj>();
		String query = "SELECT * FROM "+ TABLE + " ORDER BY id DESC";
		Cursor c = dbm.getDB().rawQuery(query, null);
		if (c.moveToFirst()){		
			do {					
				VideoObj videoObj = new VideoObj();
				// Columns are read by position (id, name, detail, link, thumb, active), and this
				// order must match the table's layout.
				videoObj.setId(c.getString(0));
				videoObj.setName(c.getString(1));
				videoObj.setDetail(c.getString(2));
				videoObj.setLink(c.getString(3));
				videoObj.setThumb(c.getString(4));
				videoObj.setActive(c.getInt(5));
				if (videoObj.getActive() != 0){
					videoObjs.add(videoObj);
				}
			}while (c.moveToNext());		
		}
		c.close();
		return videoObjs;
	}

	@Override
	public ArrayList<VideoObj> getAllActive() {
		return null;
	}

	@Override
	public VideoObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(VideoObj obj) {
		// The returned long is a row id (or -1) from insert, or an updated-row count from update.
		if (!dbm.CheckIfExist(TABLE, UNIQ_IDX, obj.getId()+"")){
			return insert(obj);
		}else{
			return update(obj);
		}
	}

	@Override
	public long insert(VideoObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("id", obj.getId()); 
		cv.put("name", obj.getName()); 	
		cv.put("detail", obj.getDetail()); 
		cv.put("link", obj.getLink());  
		cv.put("thumb", obj.getThumb()); 
		cv.put("active", obj.getActive());  	
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(VideoObj obj) {
		return false;
	}

	@Override
	public long update(VideoObj obj) {
		ContentValues cv = new ContentValues();
		cv.put("name", obj.getName()); 	
		cv.put("detail", obj.getDetail()); 
		cv.put("link", obj.getLink());  
		cv.put("thumb", obj.getThumb()); 
		cv.put("active", obj.getActive());    	
		String filter = UNIQ_IDX + "=?";
		return dbm.getDB().update(TABLE, cv, filter, new String[]{String.valueOf(obj.getId())});
	}

}

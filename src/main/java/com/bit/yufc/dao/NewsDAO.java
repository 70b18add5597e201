/*
 * Reads and writes news items in tbl_news through NewsObj. Both list queries return only active
 * rows, newest id first, and read columns by position. getAllByCategory narrows the result to one
 * category through a bound parameter. CRUD inserts or updates according to whether the news id
 * already exists.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.NewsObj;

import java.util.ArrayList;

public class NewsDAO extends BaseDAO<NewsObj>
{
	private String UNIQ_IDX = "news_id";
	private String TABLE = "tbl_news";
	
	public NewsDAO(DatabaseManager dbm)
	{
		super(dbm);		
	}

	@Override
	public ArrayList<NewsObj> getAll()
	{
		ArrayList<NewsObj> newsObjs = new ArrayList<NewsObj>();
		// Sorted by news_id descending, so higher ids come first. This reads as newest first only
		// if ids grow over time.
		String query = "SELECT * FROM "+TABLE + " ORDER BY news_id DESC";
		Cursor c = dbm.getDB().rawQuery(query, null);
		if(c.moveToFirst())
		{
			do
			{
				NewsObj newsObj = new NewsObj();
				newsObj.setId(c.getString(0));
				newsObj.setCategory_id(c.getString(1));
				newsObj.setTitle(c.getString(2));
				newsObj.setMm_title(c.getString(3));
				newsObj.setDetail(c.getString(4));
				newsObj.setMm_detail(c.getString(5));
				newsObj.setThumb(c.getString(6));
				newsObj.setActive(c.getInt(7));
				// Skips inactive rows. getAllByCategory repeats the same column mapping and
				// filter, so a column change must be made in both.
				if(newsObj.getActive() != 0)
				{
					newsObjs.add(newsObj);
				}
			}while(c.moveToNext());
		}
		c.close();
		return newsObjs;
	}
	
	@Override
	public ArrayList<NewsObj> getAllActive() {
		
		return null;
	}
	
	public ArrayList<NewsObj> getAllByCategory(String category_id)
	{
		ArrayList<NewsObj> newsObjs = new ArrayList<NewsObj>();

		String query = "SELECT * FROM "+TABLE+" WHERE category_id = ? ORDER BY news_id DESC";
		// String.valueOf on a String argument picks the Object overload. A null category_id
		// therefore binds the text "null" and matches only rows holding that text.
		Cursor c = dbm.getDB().rawQuery(query, new String[]{ String.valueOf(category_id) });
		if(c.moveToFirst())
		{
			do
			{
				NewsObj newsObj = new NewsObj();
				newsObj.setId(c.getString(0));
				newsObj.setCategory_id(c.getString(1));
				newsObj.setTitle(c.getString(2));
				newsObj.setMm_title(c.getString(3));
				newsObj.setDetail(c.getString(4));
				newsObj.setMm_detail(c.getString(5));
				newsObj.setThumb(c.getString(6));
				newsObj.setActive(c.getInt(7));
				if(newsObj.getActive() != 0)
				{
					newsObjs.add(newsObj);
				}
			}while(c.moveToNext());
		}
		c.close();
		return newsObjs;
	}

	@Override
	public NewsObj getById(String id) {
		
		return null;
	}

	@Override
	public long CRUD(NewsObj e) {
		// Insert returns the new row id, or -1 on failure. Update returns the number of rows
		// changed.
		return (dbm.CheckIfExist(TABLE, UNIQ_IDX, e.getId()+"")==false)?insert(e):update(e);
	}

	@Override
	public long insert(NewsObj e) 
	{
		ContentValues cv=new ContentValues();
		// The key column is written only on insert. Update below keeps it out of the values and
		// uses it only in the where clause.
		cv.put("news_id", e.getId());
		cv.put("category_id",e.getCategory_id());
		cv.put("title",e.getTitle());
		cv.put("mm_title",e.getMm_title());
		cv.put("detail",e.getDetail());
		cv.put("mm_detail",e.getMm_detail());
		cv.put("thumb",e.getThumb());
		cv.put("active", e.getActive());

		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(NewsObj e) {
		
		return false;
	}

	@Override
	public long update(NewsObj e) 
	{
		ContentValues cv = new ContentValues();
		cv.put("category_id",e.getCategory_id());
		cv.put("title",e.getTitle());
		cv.put("mm_title",e.getMm_title());
		cv.put("detail",e.getDetail());
		cv.put("mm_detail",e.getMm_detail());
		cv.put("thumb",e.getThumb());
		cv.put("active", e.getActive());
		
		String filter = UNIQ_IDX +"=?";

		return dbm.getDB().update(TABLE,cv,filter, new String[]{ e.getId()+"" });
	}
}

/*
 * Maps news categories between CategoryObj and the tbl_news_category table. Reads build objects
 * from columns by position, and writes go through CRUD, which inserts or updates depending on
 * whether the category id is already stored.
 */
package com.bit.yufc.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bit.yufc.object.CategoryObj;

import java.util.ArrayList;

public class CategoryDAO extends BaseDAO<CategoryObj>
{
	private String UNIQ_IDX = "category_id";
	private String TABLE = "tbl_news_category";
	
	public CategoryDAO(DatabaseManager dbm)
	{
		super(dbm);		
	}

	@Override
	public ArrayList<CategoryObj> getAll()
	{
		ArrayList<CategoryObj> categoryObjs = new ArrayList<CategoryObj>();
		
		String query = "SELECT * FROM "+TABLE;
		Cursor c = dbm.getDB().rawQuery(query, null);
		// Columns are read by index (0 id, 1 name, 2 active), so they depend on the table's column
		// order. An empty table skips the loop and returns an empty list.
		if(c.moveToFirst())
		{
			do
			{
				CategoryObj categoryObj = new CategoryObj();
				categoryObj.setId(c.getString(0));
				categoryObj.setName(c.getString(1));
				categoryObj.setActive(c.getInt(2));
				// Rows with active equal to 0 are dropped, so this returns only active categories
				// despite the method name.
				if(categoryObj.getActive() != 0)
				{
					categoryObjs.add(categoryObj);
				}
			}while(c.moveToNext());
		}
		c.close();
		return categoryObjs;
	}
	
	@Override
	public ArrayList<CategoryObj> getAllActive() {
		return null;
	}

	@Override
	public CategoryObj getById(String id) {
		return null;
	}

	@Override
	public long CRUD(CategoryObj e) {
		// The key is checked as text with CheckIfExist; the update returns a row count, the
		// insert a row id, or -1 on failure.
		return (dbm.CheckIfExist(TABLE, UNIQ_IDX, e.getId()+"")==false)?insert(e):update(e);
	}

	@Override
	public long insert(CategoryObj e) 
	{
		ContentValues cv=new ContentValues();
		cv.put("category_id", e.getId());
		cv.put("category_name",	e.getName());
		cv.put("active", e.getActive());

		// The insert carries the id itself, unlike update, which uses the id only to find the row.
		return dbm.getDB().insert(TABLE, null, cv);
	}

	@Override
	public boolean delete(CategoryObj e) {
		return false;
	}

	@Override
	public long update(CategoryObj e) 
	{
		ContentValues cv = new ContentValues();
		cv.put("category_name",	e.getName());
		cv.put("active", e.getActive());
		
		// The id is bound as a ?-argument rather than placed in the SQL text.
		String filter = UNIQ_IDX +"=?";

		return dbm.getDB().update(TABLE,cv,filter, new String[]{ e.getId()+"" });
	}
}

/*
 * Base for the table-access classes, holding the shared DatabaseManager and declaring the read and
 * write operations each subclass fills in for its own entity type.
 */
package com.bit.yufc.dao;

import android.content.Context;

import java.util.ArrayList;

public abstract class BaseDAO<E>
{
	protected Context mContext;
	protected DatabaseManager dbm;
	
	public BaseDAO(DatabaseManager dbm)
	{
		this.dbm = dbm;
		// Copied from the static field when the object is built, so it must be set on
		// DatabaseManager beforehand, or this copy keeps whatever value it had then.
		mContext = DatabaseManager.mContext;
	}
	
	public abstract ArrayList<E> getAll();
	public abstract ArrayList<E> getAllActive();
	public abstract E getById(String id);
	public abstract long CRUD(E e);
	public abstract long insert(E e);
	public abstract boolean delete(E e);
	public abstract long update(E e);
	
	public void catchLog(String message) 
	{
	}
}

/*
 * Holds one news category between the DAO and MainActivity's category popup; it is Serializable so
 * it can travel in a Bundle.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One news category row.
 */
@SuppressWarnings("serial")
public class CategoryObj implements Serializable {

	/**
	 * MainActivity builds its own entry with id "home", placed ahead of the stored ones.
	 */
	private String id;
	private String name;
	private int active;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	@Override
	public String toString() {
		return "CategoryObj [id=" + id + ", name=" + name + ", active=" + active + "]";
	}
}

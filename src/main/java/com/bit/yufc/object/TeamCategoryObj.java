/*
 * Holds one team category row with an int id, a display name, a text uni_id and the active flag.
 * YoungTeamCategoryObj extends it with nothing added, so rows of tbl_team_category and
 * tbl_young_team_category both use these fields.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One first team category (players or staff).
 */
@SuppressWarnings("serial")
public class TeamCategoryObj implements Serializable {

	private int id;
	private String name;
	/**
	 * A text key kept alongside the numeric id.
	 */
	private String uni_id;
	private int active;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUni_id() {
		return uni_id;
	}
	public void setUni_id(String uni_id) {
		this.uni_id = uni_id;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// getSimpleName lets a YoungTeamCategoryObj print its own class name instead of this one.
		return getClass().getSimpleName() + " [id=" + id + ", name=" + name + ", uni_id=" + uni_id + ", active="
				+ active + "]";
	}
}

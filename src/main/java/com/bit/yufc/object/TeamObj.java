/*
 * Holds one tbl_team row, a player or staff member with a name, position and detail in each
 * language, a thumbnail, a larger image and the active flag. YoungTeamObj extends it with no
 * fields added, for tbl_young_team rows. MainActivity hands lists of either type to the matching
 * detail pager adapters.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One first team player or staff row.
 */
@SuppressWarnings("serial")
public class TeamObj implements Serializable {

	/**
	 * Kept as text, like tbl_team's category_id column, while TeamCategoryObj keeps both an int id
	 * and a text uni_id.
	 */
	private String category_id;
	/**
	 * Kept as text here, although TeamCategoryObj uses an int id.
	 */
	private String id;
	private String player_name;
	private String mm_player_name;
	private String position;
	private String mm_position;
	private String detail;
	private String mm_detail;
	/**
	 * thumb and image are separate values, matching the thumb and image columns in tbl_team.
	 */
	private String thumb;
	private String image;
	private int active;

	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPlayer_name() {
		return player_name;
	}
	public void setPlayer_name(String player_name) {
		this.player_name = player_name;
	}
	public String getMm_player_name() {
		return mm_player_name;
	}
	public void setMm_player_name(String mm_player_name) {
		this.mm_player_name = mm_player_name;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getMm_position() {
		return mm_position;
	}
	public void setMm_position(String mm_position) {
		this.mm_position = mm_position;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getMm_detail() {
		return mm_detail;
	}
	public void setMm_detail(String mm_detail) {
		this.mm_detail = mm_detail;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// getSimpleName lets a YoungTeamObj print its own class name instead of this one.
		return getClass().getSimpleName() + " [category_id=" + category_id + ", id=" + id + ", player_name=" + player_name
				+ ", mm_player_name=" + mm_player_name + ", position=" + position + ", mm_position="
				+ mm_position + ", detail=" + detail + ", mm_detail=" + mm_detail + ", thumb="
				+ thumb + ", image=" + image + ", active=" + active + "]";
	}
}

/*
 * Holds one match record as a serializable bean of plain fields, with a getter and setter for each
 * and a toString that prints them all. SyncMatch fills one per element of the server's
 * result_array, copying each JSON key into the matching setter, and hands it to MatchDAO.CRUD.
 * Nothing here validates or converts values, so dates, times, scores and player lists stay as the
 * text the server sent.
 */
package com.bit.yufc.object;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MatchObj  implements Serializable{
	/**
	 * Filled from the JSON key idx, not from match_uniq_idx, so the record keeps two separate
	 * identifiers: one as an int and one as text.
	 */
	private int id;
	/**
	 * Filled from match_uniq_idx as text.
	 */
	private String unid;
	private String team_1;
	/**
	 * The server key drops the first underscore (team1_image, team2_image, formation1_image and so
	 * on), so renaming a setter or a key must keep the pairing in SyncMatch.parseJSON in step.
	 */
	private String team_1_image;
	private String team_2;
	private String team_2_image;
	private String formation_1;
	private String formation_1_image;
	private String formation_2;
	private String formation_2_image;
	private String match_name;
	private String date;
	private String time;
	private String venue;
	private String detail;
	private String mm_detail;
	/**
	 * Kept as one string per team, exactly as received in team1_playerlist and team2_playerlist;
	 * nothing here splits it into players.
	 */
	private String team_1_playerlist;
	private String team_2_playerlist;
	private String final_score;
	/**
	 * order, active and isDeleted are read with getInt, so a non-integer value throws in parseJSON
	 * and stops the rest of that batch.
	 */
	private int order;
	private int active;
	private int isDeleted;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUnid() {
		return unid;
	}
	public void setUnid(String unid) {
		this.unid = unid;
	}
	public String getTeam_1() {
		return team_1;
	}
	public void setTeam_1(String team_1) {
		this.team_1 = team_1;
	}
	public String getTeam_1_image() {
		return team_1_image;
	}
	public void setTeam_1_image(String team_1_image) {
		this.team_1_image = team_1_image;
	}
	public String getTeam_2() {
		return team_2;
	}
	public void setTeam_2(String team_2) {
		this.team_2 = team_2;
	}
	public String getTeam_2_image() {
		return team_2_image;
	}
	public void setTeam_2_image(String team_2_image) {
		this.team_2_image = team_2_image;
	}
	public String getFormation_1() {
		return formation_1;
	}
	public void setFormation_1(String formation_1) {
		this.formation_1 = formation_1;
	}
	public String getFormation_1_image() {
		return formation_1_image;
	}
	public void setFormation_1_image(String formation_1_image) {
		this.formation_1_image = formation_1_image;
	}
	public String getFormation_2() {
		return formation_2;
	}
	public void setFormation_2(String formation_2) {
		this.formation_2 = formation_2;
	}
	public String getFormation_2_image() {
		return formation_2_image;
	}
	public void setFormation_2_image(String formation_2_image) {
		this.formation_2_image = formation_2_image;
	}
	public String getMatch_name() {
		return match_name;
	}
	public void setMatch_name(String match_name) {
		this.match_name = match_name;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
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
	public String getTeam_1_playerlist() {
		return team_1_playerlist;
	}
	public void setTeam_1_playerlist(String team_1_playerlist) {
		this.team_1_playerlist = team_1_playerlist;
	}
	public String getTeam_2_playerlist() {
		return team_2_playerlist;
	}
	public void setTeam_2_playerlist(String team_2_playerlist) {
		this.team_2_playerlist = team_2_playerlist;
	}
	public String getFinal_score() {
		return final_score;
	}
	public void setFinal_score(String final_score) {
		this.final_score = final_score;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	public int getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	/**
	 * Lists every field in declaration order, and string concatenation prints unset strings as
	 * "null", so the whole record can be logged in one call.
	 */
	@Override
	public String toString() {
		return "MatchObj [id=" + id + ", unid=" + unid + ", team_1=" + team_1
				+ ", team_1_image=" + team_1_image + ", team_2=" + team_2
				+ ", team_2_image=" + team_2_image + ", formation_1="
				+ formation_1 + ", formation_1_image=" + formation_1_image
				+ ", formation_2=" + formation_2 + ", formation_2_image="
				+ formation_2_image + ", match_name=" + match_name + ", date="
				+ date + ", time=" + time + ", venue=" + venue + ", detail="
				+ detail + ", mm_detail=" + mm_detail + ", team_1_playerlist="
				+ team_1_playerlist + ", team_2_playerlist="
				+ team_2_playerlist + ", final_score=" + final_score
				+ ", order=" + order + ", active=" + active + ", isDeleted="
				+ isDeleted + "]";
	}

	
}

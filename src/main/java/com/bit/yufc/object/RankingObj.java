/*
 * Holds one tbl_ranking row: a team's place in a table named by table_uni_id, with its wins,
 * losses, draws, points, display order and matches played. Every count is an int matching an
 * INTEGER column, so an unset count reads as 0.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One league table row.
 */
@SuppressWarnings("serial")
public class RankingObj implements Serializable {

	/**
	 * An int row id, while NewsObj and VideoObj keep their ids as text.
	 */
	private int id;
	private String table_uni_id;
	private String team_uni_id;
	private String team_name;
	private int win;
	private int lost;
	private int draw;
	private int point;
	/**
	 * tbl_ranking names the matching column table_order.
	 */
	private int order;
	/**
	 * tbl_ranking names the matching column total_match.
	 */
	private int totoal_match;
	private int active;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTable_uni_id() {
		return table_uni_id;
	}
	public void setTable_uni_id(String table_uni_id) {
		this.table_uni_id = table_uni_id;
	}
	public String getTeam_uni_id() {
		return team_uni_id;
	}
	public void setTeam_uni_id(String team_uni_id) {
		this.team_uni_id = team_uni_id;
	}
	public String getTeam_name() {
		return team_name;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	public int getWin() {
		return win;
	}
	public void setWin(int win) {
		this.win = win;
	}
	public int getLost() {
		return lost;
	}
	public void setLost(int lost) {
		this.lost = lost;
	}
	public int getDraw() {
		return draw;
	}
	public void setDraw(int draw) {
		this.draw = draw;
	}
	public int getPoint() {
		return point;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public int getTotoal_match() {
		return totoal_match;
	}
	public void setTotoal_match(int totoal_match) {
		this.totoal_match = totoal_match;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// Prints all eleven fields in declaration order.
		return "RankingObj [id=" + id + ", table_uni_id=" + table_uni_id + ", team_uni_id="
				+ team_uni_id + ", team_name=" + team_name + ", win=" + win + ", lost=" + lost
				+ ", draw=" + draw + ", point=" + point + ", order=" + order + ", totoal_match="
				+ totoal_match + ", active=" + active + "]";
	}
}

/*
 * Serializable bean for one statistics row: a match_id, two mirrored sides each with a time and a
 * player name, a reslult value between them, a uniq_idx, and the same active and isDeleted int
 * flags that MatchObj carries. It does no checking, so every value is stored and printed as given.
 */
package com.bit.yufc.object;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StatisticsObj implements Serializable{
	
	
	private String match_id;
	/**
	 * time_team1 and player1_name belong to one side, and player2_name and time_team2 to the
	 * other; the field order mirrors that layout around reslult.
	 */
	private String time_team1;
	private String player1_name;
	private String reslult;
	private String player2_name;
	private String time_team2;
	private String uniq_idx;
	/**
	 * Plain ints as in MatchObj; no range is enforced here, so any value is accepted.
	 */
	private int active;
	private int isDeleted;
	

	public String getMatch_id() {
		return match_id;
	}
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}
	public String getTime_team1() {
		return time_team1;
	}
	public void setTime_team1(String time_team1) {
		this.time_team1 = time_team1;
	}
	public String getPlayer1_name() {
		return player1_name;
	}
	public void setPlayer1_name(String player1_name) {
		this.player1_name = player1_name;
	}
	public String getReslult() {
		return reslult;
	}
	public void setReslult(String reslult) {
		this.reslult = reslult;
	}
	public String getPlayer2_name() {
		return player2_name;
	}
	public void setPlayer2_name(String player2_name) {
		this.player2_name = player2_name;
	}
	public String getTime_team2() {
		return time_team2;
	}
	public void setTime_team2(String time_team2) {
		this.time_team2 = time_team2;
	}
	public String getUniq_idx() {
		return uniq_idx;
	}
	public void setUniq_idx(String uniq_idx) {
		this.uniq_idx = uniq_idx;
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
	
	@Override
	public String toString() {
		return "StatisticsObj [match_id=" + match_id + ", time_team1="
				+ time_team1 + ", player1_name=" + player1_name + ", reslult="
				+ reslult + ", player2_name=" + player2_name + ", time_team2="
				+ time_team2 + ", uniq_idx=" + uniq_idx + ", active=" + active
				+ ", isDeleted=" + isDeleted + "]";
	}
}

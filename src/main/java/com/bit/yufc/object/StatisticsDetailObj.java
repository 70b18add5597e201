/*
 * Serializable bean that pairs one match_id with two int counters and two possession values for
 * sides a and b; it only stores and prints what it is given.
 */
package com.bit.yufc.object;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StatisticsDetailObj implements Serializable {
	
	/**
	 * Held as a String, unlike MatchObj's int id, so comparing the two needs a conversion.
	 */
	private String match_id;
	private int conner_team_a;
	private int conner_team_b;
	/**
	 * Possession stays text, so whatever form the source uses is kept without parsing.
	 */
	private String possession_team_a;
	private String possession_team_b;
	
	public String getMatch_id() {
		return match_id;
	}
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}
	public int getConner_team_a() {
		return conner_team_a;
	}
	public void setConner_team_a(int conner_team_a) {
		this.conner_team_a = conner_team_a;
	}
	public int getConner_team_b() {
		return conner_team_b;
	}
	public void setConner_team_b(int conner_team_b) {
		this.conner_team_b = conner_team_b;
	}
	public String getPossession_team_a() {
		return possession_team_a;
	}
	public void setPossession_team_a(String possession_team_a) {
		this.possession_team_a = possession_team_a;
	}
	public String getPossession_team_b() {
		return possession_team_b;
	}
	public void setPossession_team_b(String possession_team_b) {
		this.possession_team_b = possession_team_b;
	}
	@Override
	public String toString() {
		return "StatisticsDetailObj [match_id=" + match_id
				+ ", conner_team_a=" + conner_team_a + ", conner_team_b="
				+ conner_team_b + ", possession_team_a=" + possession_team_a
				+ ", possession_team_b=" + possession_team_b + "]";
	}
	
	
}

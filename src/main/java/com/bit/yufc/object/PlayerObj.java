/*
 * Holds one line-up entry, a player's name and position, both as plain text with no Myanmar
 * variants; unlike the other row objects it matches no table of its own in DatabaseManager.
 */
package com.bit.yufc.object;

import java.io.Serializable;

/**
 * One player of a line-up, name and position.
 */
@SuppressWarnings("serial")
public class PlayerObj implements Serializable {

	private String player_name;
	private String position;

	public String getPlayer_name() {
		return player_name;
	}
	public void setPlayer_name(String player_name) {
		this.player_name = player_name;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return "PlayerObj [player_name=" + player_name + ", position=" + position + "]";
	}
}

/*
 * Names the kinds of player the factory can be asked for; each constant's label equals its name.
 */
package de.selvivo.android.module.lecture.player;

public enum PlayerInstance{

	DEFAULT("DEFAULT"),
	EXOPLAYER("EXOPLAYER");

	private String player;

	PlayerInstance(String player) {
		this.player = player;
	}

	public String getPlayerInstance() {
		return player;
	}
}

/*
 * Builds playback controllers; createPlayer returns a new Exoplayer whatever PlayerInstance it
 * receives, so both constants behave alike.
 */
package de.selvivo.android.module.lecture.player;

public class PlayerFactory {

	private static final String LOG_TAG = "PlayerFactory";

	public PlayerFactory() {}

	public IPlayerControl createPlayer(PlayerInstance instanceType) {

		IPlayerControl player = new Exoplayer();

		return player;
	}
}

/*
 * Extends player control with full-screen toggling, backward replay and switching to another media
 * quality.
 */
package de.selvivo.android.module.lecture.player;

import de.selvivo.android.model.Media;

public interface IVideoPlayerControl extends IPlayerControl {

	boolean isFullScreen();

	void replayBackward(int msec);

	void switchQualityTo(Media media);

	void toggleFullScreen();
}

/*
 * Contract for controlling lecture media playback: lifecycle, transport, position queries, speed
 * and subtitles. Positions and durations are integer milliseconds.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.model.Caption;

import java.util.List;

public interface IPlayerControl {

	void createMediaPlayer(Context context);

	int getBufferedPercentage();

	int getCurrentPosition();

	int getDuration();

	List<Caption> getSubtitles();

	boolean hasAudioOnly();

	void invalidateVideo();

	boolean isMediaPlayerPrepared();

	boolean isPlaying();

	void pause();

	void play();

	void playMedia(String url, List<Caption> subUrl);

	void releasePlayer();

	void replayMedia();

	void seekTo(int msec);
	void setExoplayerView(PlayerView playerView);

	void setSpeedRate(float speedRate);

	void stop();



	boolean isPlayerSpeedEnabled();

	boolean isQualitySwitchEnabled();

	boolean isSubtitlesSwitchEnabled();

	boolean areSubtitlesShown();
	/**
	 * In Exoplayer, position counts captions from 1; position 1 with a single caption toggles the
	 * whole text renderer instead of choosing a track.
	 */
	void showSubtitles(boolean isShow,int position);
}

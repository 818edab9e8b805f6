/*
 * Wraps one ExoPlayer instance behind a reactive interface: callers push PlayerCommand values into
 * commandsHud, each is dispatched on the pushing thread to a private action on the player, and
 * player events plus a one-second ticker publish PlayerState values through state. setData turns a
 * list of TrackMetadata into one concatenated source, one window per track, each optionally merged
 * with WebVTT subtitle sources. The first READY with playWhenReady set starts PlayerService in the
 * foreground once, until release. release tears down the service, ticker, player and command
 * subscription and clears the shared instance, so the next getInstance(context) builds a fresh
 * player.
 */
package de.selvivo.videoplayer.player_lib

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

/**
 * One instance lives in the companion; it is created lazily by getInstance(context) and dropped by
 * release.
 */
@Singleton
class SelvivoPlayer private constructor(private val context: Context) {

    private val commandSubject = PublishSubject.create<PlayerCommand>()
    /**
     * Exposed only as an Observer, so outside code can push commands but cannot subscribe to them.
     */
    val commandsHud: Observer<PlayerCommand> = commandSubject

    private val stateSubject = BehaviorSubject.create<PlayerState>()
    /**
     * A BehaviorSubject replays the latest state to each new subscriber, so a late subscriber gets
     * the current state at once if one was emitted.
     */
    val state: Observable<PlayerState> = stateSubject

    /**
     * bag holds only the command subscription and is cleared in release; playBag holds only the
     * ticker, so pausing stops ticks without dropping commands.
     */
    private val bag = CompositeDisposable()
    private val playBag = CompositeDisposable()

    private var timePassed = 0L
    /**
     * Starts at 0, so a discontinuity that stays in the first window emits no MediaChange.
     */
    private var lastWindowIndex = 0
    private lateinit var playerListener: Player.EventListener
    private lateinit var trackSelector: DefaultTrackSelector


    companion object {
        private var instance: SelvivoPlayer? = null

        /**
         * Builds the player on the first call only; the context passed on later calls is ignored
         * while an instance exists.
         */
        @JvmStatic
        fun getInstance(context: Context): SelvivoPlayer {
            if (instance == null) {
                instance = SelvivoPlayer(context)
            }
            return instance as SelvivoPlayer
        }

        /**
         * release passes null here, so the next getInstance(context) constructs a new player.
         */
        fun setInstance(instance: SelvivoPlayer?) {
            SelvivoPlayer.instance = instance
        }

        /**
         * Returns null before the first getInstance(context) and after release.
         */
        fun getInstance(): SelvivoPlayer? {
            return instance
        }
    }

    init {
        // initPlayer assigns the lateinit trackSelector and exoPlayer that every command handler
        // uses.
        initPlayer(context)
        bindToCommands()
    }

    /**
     * Tracks last passed to setData; they are sent with every Playing state and handed to
     * PlayerService when the notification starts.
     */
    var list = ArrayList<TrackMetadata>()

    private fun bindToCommands() {
        // With no schedulers, handleCommand runs on whatever thread calls onNext; an exception
        // thrown in it goes to the error handler and ends this subscription, so later commands are
        // not handled.
        commandSubject
            .subscribe(
                { handleCommand(it) },
                { it.printStackTrace() }
            ).addTo(bag)
    }

    private lateinit var exoPlayer: SimpleExoPlayer

    private fun changeSpeed(speed: Float) {
        // speed is a multiplier of normal rate, e.g. 1.5f plays half again as fast.
        exoPlayer.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * The video and each subtitle URL become separate sources, merged so they play together as one
     * window; each subtitle uses its URL as both format id and language and has an unknown
     * duration. An empty subtitles list merges the video source alone.
     */
    private fun getMediaSourceWithSubtitle(videoUri: String?, subtitles: List<String>): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, "selvivo")
        val determinedSources = ArrayList<MediaSource?>()
        determinedSources.add(
            ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(videoUri))
        )
        subtitles.forEach {
            determinedSources.add(
                SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(
                        Uri.parse(it),
                        Format.createTextSampleFormat(
                            it,
                            MimeTypes.TEXT_VTT,
                            C.SELECTION_FLAG_DEFAULT, it
                        ),
                        C.TIME_UNSET
                    )
            )
        }
        // requireNoNulls throws if any element is null; it converts the nullable list to the
        // non-null array MergingMediaSource takes.
        return MergingMediaSource(*determinedSources.requireNoNulls().toTypedArray())
    }

    private fun getMediaSourceWithoutSubtitle(videoUri: String?): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, "selvivo")
        return ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUri))
    }

    private fun handleCommand(command: PlayerCommand) {
        // Each command maps to one action; LoadSubtitle reuses the public showSubtitles.
        when (command) {
            is PlayerCommand.Pause -> pause()
            is PlayerCommand.Play -> play()
            is PlayerCommand.TogglePlayState -> playPause()
            is PlayerCommand.Stop -> stop()
            is PlayerCommand.Replay -> replay()
            is PlayerCommand.Seek -> seek(command.position)
            is PlayerCommand.ChangeAudioSpeed -> changeSpeed(command.speed)
            is PlayerCommand.JumpBack -> jumpBack(command.amount)
            is PlayerCommand.JumpForward -> jumpForward(command.amount)
            is PlayerCommand.NextTrack -> nextTrack()
            is PlayerCommand.PreviousTrack -> previousTrack()
            is PlayerCommand.PlayTrackAtIndex -> playTrackAtIndex(command.index)
            is PlayerCommand.LoadSubtitle -> showSubtitles(command.subtitleIndex)
        }
    }

    /**
     * Keeps the foreground service from being started more than once; only release resets it.
     */
    private var notificationShown: Boolean = false

    // Initialize ExoPlayer.
    private fun initPlayer(context: Context) {
        trackSelector = DefaultTrackSelector(
            context,
            AdaptiveTrackSelection.Factory()
        )

        exoPlayer = SimpleExoPlayer
            .Builder(context)
            .setTrackSelector(trackSelector)
            .build()

        // Passing true for audio focus lets the player request and give up focus itself, pausing
        // when focus is lost.
        val audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_SPEECH)
            .build()

        exoPlayer.setAudioAttributes(audioAttributes, true)
        playerListener = object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                Log.d("SelvivoPlayer", "Player.EventListener loading changed")
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Log.d("http", "Player.EventListener player error:${error}")
                // Only the Error state is published; the exception itself is just logged.
                stateSubject.onNext(PlayerState.Error)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Log.d("SelvivoPlayer", "Player.EventListener state changed ${playbackState}")

                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        println("Exoplayer state changed: BUFFERING")
                        stateSubject.onNext(PlayerState.Buffering)
                    }
                    // ENDED and IDLE are only logged; no state is published for them.
                    Player.STATE_ENDED -> {
                        println("Exoplayer state changed: ENDED")
                    }
                    Player.STATE_IDLE -> {
                        println("Exoplayer state changed: IDLE")
                    }
                    Player.STATE_READY -> {
                        // Playing: the service gets the track list and an activity class name.
                        // Ready but paused: pause stops the ticker and Paused carries position and
                        // duration. Both paths then publish Ready, so subscribers see Paused
                        // followed by Ready.
                        if (playWhenReady) {
                            Log.d("SelvivoPlayer", list.toString())
                            if (!notificationShown) {
                                ContextCompat.startForegroundService(
                                    context,
                                    PlayerService.newIntent(
                                        context,
                                        list,
                                        "de.selvivo.android.app.presentation.videolecture.VideoLectureActivity"
                                    )
                                )
                                notificationShown = true
                            }
                        } else {
                            pause()
                            stateSubject.onNext(
                                PlayerState.Paused(
                                    exoPlayer.currentPosition,
                                    exoPlayer.duration
                                )
                            )
                        }
                        stateSubject.onNext(PlayerState.Ready)
                        println("Exoplayer state changed: READY")
                    }
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                Log.d("SelvivoPlayer", "Player.EventListener position discontinuity")

                val newWindowIndex: Int = exoPlayer.currentWindowIndex

                // Only window changes publish MediaChange: auto-advancing from window 0 to 1 emits
                // MediaChange(1), while a later jump inside window 1 emits nothing.
                if (newWindowIndex != lastWindowIndex) {
                    lastWindowIndex = newWindowIndex
                    stateSubject.onNext(PlayerState.MediaChange(lastWindowIndex))
                }
            }

            override fun onSeekProcessed() {
                // While paused the ticker is stopped, so a seek would show no new position without
                // this Paused state.
                if (!isPlaying) {
                    stateSubject.onNext(
                        PlayerState.Paused(
                            exoPlayer.currentPosition,
                            exoPlayer.duration
                        )
                    )
                }
                Log.d("SelvivoPlayer", "Player.EventListener seek processed")
            }

        }
        exoPlayer.addListener(playerListener)
    }

    private fun jumpBack(amount: Long) {
        // Positions are milliseconds and clamp at the start: at 3000 with amount 10000 the seek
        // goes to 0.
        val pos = max((exoPlayer.currentPosition - amount), 0L)
        timePassed = pos
        exoPlayer.seekTo(pos)
    }

    private fun jumpForward(amount: Long) {
        var pos = (exoPlayer.currentPosition + amount)
        val duration = exoPlayer.duration
        // Clamped only when the duration is known: 58000 plus 10000 with duration 60000 seeks to
        // 60000; with C.TIME_UNSET the sum is used as is.
        if (duration != C.TIME_UNSET) {
            pos = min(pos, duration)
        }
        timePassed = pos
        exoPlayer.seekTo(pos)
    }

    private fun nextTrack() {
        // On the last window without repeat this index is C.INDEX_UNSET, which playTrackAtIndex
        // ignores; previousTrack behaves the same on the first window.
        playTrackAtIndex(exoPlayer.nextWindowIndex)
    }

    private fun onPauseTick() {
        playBag.clear()
    }

    private fun onPlayTick() {
        // Ticks are produced on the computation scheduler and delivered on the main thread, where
        // onSecondTicked reads the player. play clears playBag first, so only one ticker runs.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnNext {
                timePassed++
            }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSecondTicked()
                }, {
                    it.printStackTrace()
                }
            )
            .addTo(playBag)
    }


    private fun onSecondTicked() {
        Log.d("SelvivoPlayer", "Second ticked ${isPlaying}")
        // isPlaying in this snapshot is false while buffering even if playback was requested.
        stateSubject.onNext(
            PlayerState.Playing(
                list,
                exoPlayer.isPlaying,
                exoPlayer.currentPosition,
                exoPlayer.duration,
                exoPlayer.currentWindowIndex
            )
        )
    }

    private fun pause() {
        onPauseTick()
        exoPlayer.playWhenReady = false
    }

    private fun play() {
        // Clearing before starting keeps repeated play commands from stacking tickers.
        onPauseTick()
        onPlayTick()
        exoPlayer.playWhenReady = true
    }

    //On play pause clicked send playing state
    private fun playPause() {
        if (exoPlayer.isPlaying) pause()
        else {
            play()
            // The Playing state is published at once instead of waiting for the first tick one
            // second later.
            stateSubject.onNext(
                PlayerState.Playing(
                    list,
                    exoPlayer.isPlaying,
                    exoPlayer.currentPosition,
                    exoPlayer.duration,
                    exoPlayer.currentWindowIndex
                )
            )
        }
    }

    private fun playTrackAtIndex(position: Int) {
        val timeline: Timeline = exoPlayer.getCurrentTimeline()

        // Nothing happens before setData has prepared a non-empty source.
        if (timeline.isEmpty) {
            return
        }

        if (position != C.INDEX_UNSET) {
            // C.TIME_UNSET as position seeks to the window's default position, i.e. its start,
            // without changing playWhenReady.
            exoPlayer.seekTo(position, C.TIME_UNSET)
        }
        timePassed = 0
    }

    private fun previousTrack() {
        playTrackAtIndex(exoPlayer.previousWindowIndex)
    }

    private fun replay() {
        // Seeks to the start of the current window, not the first track.
        seek(0L)
        play()
    }

    private fun seek(pos: Long) {
        exoPlayer.seekTo(pos)
    }

    private fun stop() {
        // Media stays prepared, so a later play starts over from position 0 of the current window.
        onPauseTick()
        seek(0L)
        exoPlayer.playWhenReady = false
        stateSubject.onNext(PlayerState.Idle)
    }

    val currentPosition: Long
        get() = exoPlayer.currentPosition

    val isPlaying: Boolean
        get() = exoPlayer.isPlaying

    val currentWindowIndex: Int
        get() = exoPlayer.currentWindowIndex

    fun release() {
        // Idle is published while subscribers are still attached; the ticker is cleared before the
        // player is released so no tick reads a released player; the instance must not be used
        // afterwards.
        context.stopService(Intent(context, PlayerService::class.java))
        notificationShown = false
        stateSubject.onNext(PlayerState.Idle)
        playBag.clear()
        exoPlayer.release()
        bag.clear()
        setInstance(null)
    }

    fun setData(list: ArrayList<TrackMetadata>) {
        this.list = list
        Log.d("SelvivoPlayer", list.toString())
        // Each track becomes one window, so list index equals window index; a null captionUrls
        // means no subtitles, and an empty list gives an empty timeline that playTrackAtIndex
        // skips.
        val mediaSource: MediaSource = ConcatenatingMediaSource(*list.map { track ->
            if (track.captionUrls == null) getMediaSourceWithoutSubtitle(track.url)
            else getMediaSourceWithSubtitle(
                track.url,
                track.captionUrls as MutableList<String>
            )
        }.toTypedArray())
        // resetPosition true restarts at the first window; resetState false keeps the existing
        // state instead of clearing it.
        exoPlayer.prepare(mediaSource, true, false)
    }

    fun setPlayerView(playerView: PlayerView?) {
        // A null view is ignored, so this never detaches the player from a previous view.
        if (playerView != null) {
            playerView.player = exoPlayer
        }
    }

    // Text tracks are handled by renderer index 2.
    fun showSubtitles(langPos: Int) {
        // Before tracks are mapped there is no info and nothing changes. langPos 1 selects track 0
        // of text group 1; a negative value sets a null override, so the text renderer selects no
        // track.
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            if (langPos > -1) {
                val override = SelectionOverride(langPos, 0)
                trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                    2,
                    mappedTrackInfo.getTrackGroups(2),
                    override
                ))
            } else {
                trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                    2,
                    mappedTrackInfo.getTrackGroups(2),
                    null
                ))
            }
        }
    }
}

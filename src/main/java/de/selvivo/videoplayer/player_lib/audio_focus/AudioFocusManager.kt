/*
 * Listens for audio focus changes and wraps requesting and abandoning focus on the music stream
 * through the platform AudioManager, passing itself as the listener for both. Focus changes and
 * volume requests are only logged.
 */
package de.selvivo.videoplayer.player_lib.audio_focus

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.util.Log
import de.selvivo.videoplayer.player_lib.SelvivoPlayer
import javax.inject.Inject

class AudioFocusManager(private val context:Context): AudioManager.OnAudioFocusChangeListener {

    @Inject
    lateinit var selvivoPlayer: SelvivoPlayer

    private lateinit var mAudioManager: AudioManager
    private var mPlayOnAudioFocus = false


    /**
     * Logs the same gain message whatever value focusChange carries, so gain, loss and ducking are
     * not told apart here.
     */
    override fun onAudioFocusChange(focusChange: Int) {

        Log.d(LOG_TAG, "onAudioFocusChange: AUDIOFOCUS_GAIN")
    }
    /**
     * Requests AudioFocus.
     */
    private fun requestAudioFocus(): Boolean {
        // Returns true only when the result equals AUDIOFOCUS_REQUEST_GRANTED; any other result,
        // such as AUDIOFOCUS_REQUEST_FAILED, gives false.
        @SuppressLint("WrongConstant")
        val requestResult = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        val gainedResult = AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return requestResult == gainedResult
    }

    /**
     * Abandons AudioFocus.
     */
   private fun abandonAudioFocus() {
        // Passes the same listener instance used in requestAudioFocus, which is how AudioManager
        // identifies the request to drop.
        mAudioManager.abandonAudioFocus(this)
    }

    /**
     * Logs the requested media volume.
     */

    fun setVolume(mediaVolumeDuck:Float) {
        Log.d(LOG_TAG, "Media volume changed to: " + mediaVolumeDuck)
    }


    companion object {
        @SuppressLint("StaticFieldLeak")
        private val LOG_TAG = "AudioFocusHelper"

        /**
         * Volume level for ducking.
         */
        private val MEDIA_VOLUME_DUCK = 0.2f

        /**
         * Full volume level.
         */
        private val MEDIA_VOLUME_DEFAULT = 1.0f

    }
}

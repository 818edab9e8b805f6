/*
 * Receives broadcasts and matches the audio-becoming-noisy action, which the platform sends when
 * output is about to move to the speaker; the matching branch does nothing.
 */
package de.selvivo.videoplayer.player_lib.audio_focus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import javax.inject.Inject

class AudioFocusReceiver : BroadcastReceiver(){

    @Inject
    lateinit var  audiofocusManager : AudioFocusManager

    override fun onReceive(context: Context, intent: Intent?) {

        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent!!.action) {

        }
    }
}

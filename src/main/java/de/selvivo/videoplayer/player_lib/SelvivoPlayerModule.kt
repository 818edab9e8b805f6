/*
 * Dagger module that supplies Android and ExoPlayer objects from the Context it was built with.
 */
package de.selvivo.videoplayer.player_lib

import android.content.Context
import android.media.AudioManager

import com.google.android.exoplayer2.SimpleExoPlayer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SelvivoPlayerModule(private var context: Context) {

    @Provides
    fun provideAudioManager(): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    fun provideExoPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build();
    }

    /**
     * Scoped to the component, so SelvivoPlayer.getInstance runs at most once per component.
     */
    @Provides
    @Singleton
    fun providePlayer(): SelvivoPlayer? {
        return SelvivoPlayer.getInstance(context)
    }
}

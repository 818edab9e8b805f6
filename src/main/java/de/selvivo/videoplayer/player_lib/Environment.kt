/*
 * Lazily builds and caches a single Dagger PlayerComponent, wired with a SelvivoPlayerModule, for
 * callers across the library.
 */
package de.selvivo.videoplayer.player_lib

import android.content.Context

class Environment {
    companion object {

        var instance: PlayerComponent? = null

        fun getInstance(context: Context): PlayerComponent? {
            // Only the first caller's Context reaches the module; later contexts are ignored while
            // instance stays set.
            if (instance == null) {
                instance = DaggerPlayerComponent
                    .builder()
                    .selvivoPlayerModule(
                        SelvivoPlayerModule(context))
                    .build()
            }
            return instance
        }
    }
}

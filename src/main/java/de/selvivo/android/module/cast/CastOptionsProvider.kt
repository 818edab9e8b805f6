/*
 * Supplies the Cast framework with its options: getCastOptions builds them through the private
 * configure extension, which sets the receiver application id, and no extra session providers are
 * offered.
 */
package de.selvivo.android.module.cast

import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider

import android.content.Context

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .apply { configure() }
            .build()
    }

    /**
     * The Nothing? return type allows only null to be returned.
     */
    override fun getAdditionalSessionProviders(context: Context): Nothing? {
        return null
    }
}

/** Casting goes to the default media receiver: the lectures are plain progressive videos. */
private fun CastOptions.Builder.configure() {
    setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
}

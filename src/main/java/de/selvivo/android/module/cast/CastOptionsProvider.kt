package de.selvivo.android.module.cast

import castframework.CastOptions
import castframework.OptionsProvider

import android.content.Context

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // configure() runs on the builder before build(), so its settings are in the result.
        return CastOptions.CastOptionsBuilder()
            .apply { configure() }
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): Nothing? {
        return null
    }
}

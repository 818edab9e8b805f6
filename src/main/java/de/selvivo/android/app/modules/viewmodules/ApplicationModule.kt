package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

/**
 * A view module builds the Intent that opens its screen; the mediator starts it.
 */
interface ApplicationModule {
    fun buildIntent(): Intent

    fun buildIntent(bundle: Bundle): Intent
}

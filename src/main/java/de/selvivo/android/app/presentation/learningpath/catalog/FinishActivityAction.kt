/*
 * Callback that closes the hosting activity by calling finish on it.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity

internal class FinishActivityAction(private val activity: ComponentActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}

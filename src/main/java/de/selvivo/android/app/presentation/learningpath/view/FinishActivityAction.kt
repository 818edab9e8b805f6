/*
 * Sends a back press through the activity's dispatcher, so enabled back callbacks get it before
 * the default behaviour runs.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity

internal class FinishActivityAction(
    private val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

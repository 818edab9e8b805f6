/*
 * Holds a lifecycle and its observer as a DisposableEffect result, so disposing the effect removes
 * the observer again.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class DisposableLifecycleListener(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

/*
 * Lets a composable react to its activity's lifecycle events. An observer is added when the effect
 * enters composition, and DisposableLifecycleListener removes it when the effect leaves or the
 * lifecycle key changes.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun AppCompatActivity.LifecycleEventListener(
    event: ((Lifecycle.Event) -> Unit)
) {
    // The observer is created once per lifecycle, so this state lets it call the newest lambda
    // after recomposition without registering again.
    val currentEvent by rememberUpdatedState(event)
    val lifecycle = this@LifecycleEventListener.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            currentEvent.invoke(event)
        }
        lifecycle.addObserver(observer)
        DisposableLifecycleListener(lifecycle, observer)
    }
}

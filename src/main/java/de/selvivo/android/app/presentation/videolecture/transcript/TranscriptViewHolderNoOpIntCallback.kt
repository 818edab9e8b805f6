/*
 * An (Int) -> Unit callback that ignores the position it receives.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

internal object TranscriptViewHolderNoOpIntCallback : (Int) -> Unit {

          override fun invoke(position: Int) {}
}

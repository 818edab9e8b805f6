/*
 * Wraps a cancel callback as a no-argument function that forwards every call.
 */
package de.selvivo.android.app.presentation.learningpath.common

@Suppress("FunctionName")
internal class OnCancelAction(private val onClickCancel: () -> Unit) : () -> Unit {
    override fun invoke() { onClickCancel() }
}

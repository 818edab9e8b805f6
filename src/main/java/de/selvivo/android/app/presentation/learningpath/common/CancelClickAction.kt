/*
 * Function object that forwards each invocation unchanged to the wrapped cancel callback.
 */
package de.selvivo.android.app.presentation.learningpath.common

internal class CancelClickAction(
    private val onClickCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickCancel()
    }
}

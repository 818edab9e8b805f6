/*
 * Wraps a save callback; each call passes its string argument on unchanged.
 */
package de.selvivo.android.app.presentation.learningpath.common

@Suppress("FunctionName")
internal class OnSaveAction(private val onClickSave: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) { onClickSave(value) }
}

package de.selvivo.android.app.presentation.learningpath.common

/**
 * Text change handler that ignores any change.
 */
internal object IgnoreDateTextChange : (String) -> Unit {
    /**
     * The field keeps whatever value the caller passes in, so typed edits are dropped.
     */
    override fun invoke(text: String) {
        // ignore
    }
}

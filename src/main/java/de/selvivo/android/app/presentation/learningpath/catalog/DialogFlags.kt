package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

/** Shows or hides the catalog's due date dialog. */
internal fun setDueDateDialogShown(dialogShown: MutableState<Boolean>, shown: Boolean) {
    dialogShown.value = shown
}

internal fun MutableState<Boolean>.setFlagState(flag: Boolean) {
    value = flag
}

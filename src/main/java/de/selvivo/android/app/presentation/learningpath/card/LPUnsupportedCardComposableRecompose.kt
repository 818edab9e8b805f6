/*
 * Holds three ids and, when invoked in composition, passes them positionally to
 * LPUnsupportedCardComposable as parentCategoryId, categoryId, catalogId.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.runtime.Composable

internal class LPUnsupportedCardComposableRecompose(
    private val parentCategoryId: Int,
    private val categoryId: Int,
    private val catalogId: Int,
) {
    @Composable
    operator fun invoke() {
        LPUnsupportedCardComposable(
            parentCategoryId, categoryId, catalogId,
        )
    }
}

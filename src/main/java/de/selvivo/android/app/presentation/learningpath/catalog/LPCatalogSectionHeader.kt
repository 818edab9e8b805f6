/*
 * Renders a grouped section's key as its header text in the lazy grid; the group's category list
 * is held but only the key is drawn.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import de.selvivo.android.app.presentation.learningpath.common.sectionText
import de.selvivo.android.model.Category

internal class LPCatalogSectionHeader(
    private val groupedData: Map.Entry<String, List<Category>>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        sectionText(groupedData.key)
    }
}

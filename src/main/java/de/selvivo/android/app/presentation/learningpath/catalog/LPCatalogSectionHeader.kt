package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

import de.selvivo.android.app.presentation.learningpath.common.sectionText
import de.selvivo.android.model.Category

/**
 * Header item for one group: only the entry's key is shown, its category list is not read.
 */
internal class LPCatalogSectionHeader(
    private val groupedData: Map.Entry<String, List<Category>>
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 0x10 && composer.u()) {
            composer.z()
        } else {

            sectionText(groupedData.key, composer, 0)
        }
    }
}

/*
 * Keys lazy grid items by category uid, so item state follows the category.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import de.selvivo.android.model.Category

internal object LPCatalogCategoryKey : (Category) -> Any {

    override fun invoke(category: Category): Any = category.uid
}

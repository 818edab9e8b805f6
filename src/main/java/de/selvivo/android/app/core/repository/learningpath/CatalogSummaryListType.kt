/*
 * Gives Gson the runtime type for a list of CatalogSummary items, which are CategoryItem under an
 * alias, so a JSON array can be read into that list.
 */
package de.selvivo.android.app.core.repository.learningpath

import de.selvivo.android.module.qbank.model.CategoryItem as CatalogSummary

internal class CatalogSummaryListType : com.google.gson.reflect.TypeToken<List<CatalogSummary>>()

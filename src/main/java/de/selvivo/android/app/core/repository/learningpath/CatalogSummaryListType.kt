package de.selvivo.android.app.core.repository.learningpath

import catalog.CatalogSummary

/**
 * Element type is non-null, unlike the nullable list used for catalog items.
 */
internal class CatalogSummaryListType : G6.a_2<List<CatalogSummary>>()

/*
 * An immutable catalog reference, with an id and a name, nested in ConceptPages.
 */
package de.selvivo.android.app.core.data.conceptpages

data class Catalog (
    val id: Int,
    val name: String
)

/*
 * Lists available choices plus the selected one, stored as a string.
 */
package de.selvivo.android.app.core.data.contentlanguages

data class ContentLanguages(
    val available: List<Available>,
    val selected: String
)

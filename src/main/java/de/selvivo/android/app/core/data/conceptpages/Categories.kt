/*
 * An immutable category whose catalog, progress values and icon are all plain strings, with
 * snake_case property names kept as they stand.
 */
package de.selvivo.android.app.core.data.conceptpages

data class Categories (
    val id: Int,
    val title: String,
    val categories: List<String>,
    val catalog: String,
    val progress: String,
    val mastery_based_progress: String,
    val assignments: List<String>,
    val icon: String
)

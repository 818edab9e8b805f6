/*
 * Holds one available choice as a code string and a name.
 */
package de.selvivo.android.app.core.data.contentlanguages

data class Available(
    val code: String,
    val name: String
)

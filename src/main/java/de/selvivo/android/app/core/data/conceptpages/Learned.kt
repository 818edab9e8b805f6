/*
 * Pairs an id with two flags, learned and visited.
 */
package de.selvivo.android.app.core.data.conceptpages

data class Learned(
    val id: Int,
    val learned: Boolean,
    val visited: Boolean
)

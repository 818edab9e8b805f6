/*
 * Pairs an id with a title; Note compares it by value.
 */
package de.selvivo.android.app.core.data.home

data class Lecture(
    val id: Int,
    val title: String
)

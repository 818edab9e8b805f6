/*
 * Turns a Category into its uid, converted to Long.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import de.selvivo.android.model.Category

private val CategoryUid: (Category) -> Long = { it.uid.toLong() }

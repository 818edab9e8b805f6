package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.Composable

/** The learning path toolbar (DefaultToolbarComposable); without a back listener it has no back arrow. */
@Composable
fun DefaultToolbar(title: String, backClickListener: (() -> Unit)? = null) = DefaultToolbarComposable(title, backClickListener)

@JvmName("DefaultToolbarWithNavigation")
@Composable
fun DefaultToolbar(titleText: String, onNavigationIconClicked: () -> Unit) = DefaultToolbarComposable(titleText, onNavigationIconClicked)

/** Section header of the catalog lists. */
@Composable
fun sectionText(value: String) = SectionTextComposable(value)

@Composable
fun FilterChip(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    text: String,
    catalogUid: Int? = null,
    isActive: Boolean = false,
    onSelectedChanged: ((Int?) -> Unit)? = null,
    onItemClicked: (() -> Unit)? = null,
) = FilterChipComposable(modifier, text, catalogUid, isActive, onSelectedChanged, onItemClicked)

/** The expanded flag of a dropdown. */
fun androidx.compose.runtime.MutableState<Boolean>.isExpanded(): Boolean = value

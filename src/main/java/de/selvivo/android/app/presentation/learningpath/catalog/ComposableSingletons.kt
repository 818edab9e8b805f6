@file:JvmName("ComposableSingletons\$LPCatalogComposableKt")

package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.PagerScope
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.sectionText

// The overview section header of the catalog grid.
@JvmField
var overviewSectionTextLambda: @Composable LazyGridItemScope.() -> Unit = {
    sectionText(stringResource(R.string.het_overview))
}

/**
 * The grid's spacing items compose nothing, so this item adds no content of its own.
 */
@JvmField
var emptyItemLambda: @Composable LazyGridItemScope.() -> Unit = {}

@JvmField
var subscribedSectionTextLambda: @Composable LazyGridItemScope.() -> Unit = {
    // Same as the overview header; only the string resource differs.
    sectionText(stringResource(R.string.dashboard_learning_path_subscribed_headline))
}

// The catalog's zero-height pager composes no page content.
@JvmField
var emptyPageLambda: @Composable PagerScope.(Int) -> Unit = {}

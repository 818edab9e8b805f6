package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take the whole grid row.
private val fullLineSpanLambda: LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(maxLineSpan)
}

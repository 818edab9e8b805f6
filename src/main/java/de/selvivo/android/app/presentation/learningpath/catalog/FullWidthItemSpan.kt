/*
 * Span function for lazy grid items that stretches an item over a whole row, e.g. all 3 cells of a
 * 3-column grid.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullWidthItemSpan : (LazyGridItemSpanScope) -> GridItemSpan {

    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(item.maxLineSpan)
    }
}

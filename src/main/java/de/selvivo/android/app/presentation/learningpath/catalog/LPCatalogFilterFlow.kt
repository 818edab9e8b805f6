/*
 * Draws the catalog filter row as lazy grid item content: one chip for all catalogs, then one chip
 * per catalog read from the view model. Each chip reports selection back through selectCatalog.
 * The chip matching the view model's selected catalog is marked active, so the row follows that
 * state on each recomposition. A fixed spacer always follows.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.google.accompanist.flowlayout.FlowRow

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.FilterChip

internal class LPCatalogFilterFlow(
    private val viewModel: LPCatalogViewModel
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // With no catalogs the row is skipped entirely, leaving only the spacer below.
        if (viewModel.getCatalogs().isNotEmpty()) {
            FlowRow(
                // Side padding only; top and bottom stay at their defaults
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.incl_side_padding),
                    end = dimensionResource(R.dimen.incl_side_padding)
                ),
                mainAxisSpacing = dimensionResource(R.dimen.lp_spacing_s),
                crossAxisSpacing = dimensionResource(R.dimen.lp_spacing_s),
            ) {
                // The all chip carries a null uid and is active only while no catalog is selected.
                FilterChip(
                    text = stringResource(R.string.filter_all),
                    catalogUid = null,
                    isActive = viewModel.getSelectedCatalog().value == null,
                    onSelectedChanged = viewModel::selectCatalog,
                    onItemClicked = {},
                )
                // A catalog chip is active when its uid equals the selected catalog's uid.
                viewModel.getCatalogs().forEach { catalog ->
                    FilterChip(
                        text = catalog.title,
                        catalogUid = catalog.uid,
                        isActive = viewModel.getSelectedCatalog().value?.uid == catalog.uid,
                        onSelectedChanged = viewModel::selectCatalog,
                        onItemClicked = {},
                    )
                }
            }
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.incl_side_padding)))
    }
}

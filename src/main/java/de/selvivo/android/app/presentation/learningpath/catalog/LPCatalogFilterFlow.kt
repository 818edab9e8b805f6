package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.K_2

import com.google.accompanist.flowlayout.FlowKt

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.FilterChip

import resources.stringResource

/**
 * Grid item that draws the catalog filter chips, then a side-padding-sized spacer below them.
 */
internal class LPCatalogFilterFlow(
    private val viewModel: LPCatalogViewModel
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyGridItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing read here changed: skip to the end of the group
        if (changed and 0x51 == 0x10 && composer.u()) {
            composer.z()
        } else {
            composer.f(1091799167)
            // With no catalogs the chip row is left out entirely, but the spacer below is still
            // emitted.
            if (viewModel.getCatalogs().isNotEmpty()) {
                FlowKt.b(
                    // Mask 10 leaves top and bottom at their defaults
                    PaddingKt.h(
                        Modifier,
                        K_2.a(R.dimen.incl_side_padding, composer),
                        0f,
                        K_2.a(R.dimen.incl_side_padding, composer),
                        0f,
                        10
                    ),
                    null,
                    null,
                    K_2.a(2131166185, composer),
                    null,
                    K_2.a(2131166185, composer),
                    null,
                    androidx.compose.runtime.internal.a_2.b(composer, -1749004758, { innerComposer: Composer, innerChanged: Int ->
                        if (innerChanged and 0xb == 2 && innerComposer.u()) {
                            // Nothing read by the chips changed: skip their recomposition.
                            innerComposer.z()
                        } else {
                            // The "All" chip passes null where catalog chips pass a uid, and is
                            // selected only while no catalog is selected.
                            FilterChip(
                                null,
                                stringResource(R.string.filter_all, innerComposer),
                                null,
                                viewModel.getSelectedCatalog().value == null,
                                viewModel::selectCatalog,
                                {},
                                innerComposer,
                                196608,
                                5
                            )
                            // A catalog chip is selected when its uid equals the selected
                            // catalog's uid, so catalogs sharing a uid light up together.
                            viewModel.getCatalogs().forEach { catalog ->
                                FilterChip(
                                    null,
                                    catalog.title,
                                    catalog.uid,
                                    viewModel.getSelectedCatalog().value?.uid == catalog.uid,
                                    viewModel::selectCatalog,
                                    {},
                                    innerComposer,
                                    196608,
                                    1
                                )
                            }
                        }
                    }),
                    composer,
                    12582912,
                    86
                )
            }
            composer.J()
            // Runs on both branches of the catalogs check, so the gap below the filter area is
            // always there.
            C_2.a(B_2.i(Modifier, K_2.a(R.dimen.incl_side_padding, composer)), composer, 0)
        }
    }
}

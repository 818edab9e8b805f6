/*
 * Draws a full-width, rounded, elevated card using the learning path spacing and elevation
 * dimensions. The inner content is delegated to LPUnsupportedCardComposableContent, which receives
 * the tablet flag, the three ids and the current context.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.R

/** Card of a step item the app can't show: it leads to the learning path on the web. */
@Composable
fun LPUnsupportedCardComposable(parentCategoryId: Int, categoryId: Int, catalogId: Int) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = dimensionResource(id = R.dimen.lp_spacing_m),
            vertical = dimensionResource(id = R.dimen.lp_spacing_s)
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.lp_card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.lp_card_elevation_default)
    ) {
        // The content function returns a composable lambda, which the trailing () invokes inside
        // the Card. It takes catalogId first, unlike this function's parameter order, so keep the
        // argument positions when editing.
        LPUnsupportedCardComposableContent(context.resources.getBoolean(R.bool.isTablet), catalogId, parentCategoryId, categoryId, context)()
    }
}

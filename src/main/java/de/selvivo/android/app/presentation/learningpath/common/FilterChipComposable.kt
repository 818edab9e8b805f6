/*
 * Draws a rounded, tappable text chip whose colours follow isActive: a black background with blue
 * text when active, and white with grey otherwise. The chip keeps no selection state of its own. A
 * tap only reports through the optional callbacks, so the caller must pass a new isActive to
 * change how the chip looks.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.R

@Composable
fun FilterChipComposable(
    modifier: Modifier = Modifier,
    text: String,
    catalogUid: Int? = null,
    isActive: Boolean = false,
    onSelectedChanged: ((Int?) -> Unit)? = null,
    onItemClicked: (() -> Unit)? = null,
) {
    val backgroundColor = if (isActive) {
        colorResource(id = R.color.black_100)
    } else {
        colorResource(id = R.color.white_100)
    }

    val textColor = if (isActive) {
        colorResource(id = R.color.blue_100)
    } else {
        colorResource(id = R.color.grey_100)
    }

    Box(modifier = modifier) {
        // The new value from toggleable is ignored. Each tap calls onSelectedChanged with
        // catalogUid, which may be null, then onItemClicked, and either call is skipped if that
        // callback is absent. The clip comes first so the press ripple stays inside the rounded
        // shape.
        Surface(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.corner_radius_20)))
                .toggleable(
                    value = isActive,
                    onValueChange = {
                        onSelectedChanged?.invoke(catalogUid)
                        onItemClicked?.invoke()
                    }
                ),
            color = backgroundColor
        ) {
            // The padding is on the Text, so it sets the chip's size around the label.
            Text(
                text = text,
                color = textColor,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_12),
                        top = dimensionResource(id = R.dimen.margin_8),
                        end = dimensionResource(id = R.dimen.margin_12),
                        bottom = dimensionResource(id = R.dimen.margin_8)
                    )
                    // aligned within the enclosing Box
                    .align(alignment = Alignment.Center)
            )
        }
    }
}

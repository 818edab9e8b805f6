/*
 * Draws a full-width app bar with a single-line title in white on black, cut off with an ellipsis
 * when too long. A back arrow appears only when a navigation callback is given, and tapping it
 * runs that callback.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import de.selvivo.android.R

@Composable
fun DefaultToolbarComposable(title: String, onNavigate: (() -> Unit)? = null) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = colorResource(id = R.color.osSelvivoWhite),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier
            .fillMaxWidth(),
        // No navigation icon at all when there is nothing to navigate to
        navigationIcon = if (onNavigate != null) {
            {
                IconButton(
                    onClick = { onNavigate() }
                ) {
                    // With a null content description, accessibility services announce no label
                    // for the arrow.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        } else {
            // Passing null instead of an empty lambda lets TopAppBar use its title-only inset
            // rather than leaving an empty icon slot.
            null
        },
        backgroundColor = colorResource(id = R.color.osBgColorBlack),
        elevation = dimensionResource(id = R.dimen.toolbar_elevation)
    )
}

/*
 * Draws an outlined button whose border, optional leading icon and uppercase label all use the
 * same blue colour resource. When a drawable is given, the icon sits before the text with a small
 * end gap; without one, the text starts at the edge.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.selvivo.android.app.R

@Composable
fun SelvivoOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes drawableStart: Int? = null,
    onClick: () -> Unit
) {
    // The 1 dp border is drawn with a solid brush in the blue resource instead of the theme's
    // default outline.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        border = BorderStroke(1.dp, SolidColor(colorResource(id = R.color.selvivo_blue)))
    ) {
        Row {
            // The icon and its end padding exist only when drawableStart is non-null, so a button
            // without an icon has no leading gap before the text.
            drawableStart?.let {
                val iconModifier = Modifier.padding(
                    end = dimensionResource(R.dimen.space_4)
                )
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = colorResource(id = R.color.selvivo_blue)
                )
            }
            // The label is uppercased before display, and a letter spacing of 0 overrides the
            // spacing the button text style would add.
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.selvivo_blue),
                letterSpacing = 0.sp
            )
        }
    }
}

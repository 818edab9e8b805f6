/*
 * Renders a stateless card that shows a message with a single action: a circular icon badge, a
 * centered bold title, a secondary-colored subtitle and a full-width button. Every visible value
 * arrives as a parameter, while spacing, elevation, colors and text sizes are read from Android
 * resources during composition. The only interaction is the button, which forwards each click to
 * the caller's lambda, so the caller owns any navigation or state change that follows.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton

/**
 * Text sizes below reuse dimension resources as sp by taking their numeric value, so a 20dp
 * dimension becomes 20sp and then follows the user's font scale rather than screen density alone.
 */
@Composable
fun LPCardEmptyStateComposable(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    buttonText: String,
    onSeeActiveLPsClick: () -> Unit
) {
    // The context lets ContextCompat.getColor return the primary color as a packed Int, which
    // ColorUtils needs in order to replace its alpha; colorResource would return a Compose Color
    // instead.
    val context = LocalContext.current
    val elevation = dimensionResource(id = R.dimen.dimen_small)
    // The same margin is used for start and end so the card stays horizontally centered; the top
    // reuses that dimension while the bottom uses the smaller medium one.
    val horizontalMargin = dimensionResource(id = R.dimen.dimen_xxlarge)

    // Card applies its shape and background after the given modifier, so this padding lies outside
    // the card and acts as its margin. The inner tint sets alpha to 18 out of 255, about 7 percent
    // opacity.
    Card(
        modifier = Modifier.padding(
            start = horizontalMargin,
            top = dimensionResource(id = R.dimen.dimen_xxlarge),
            end = horizontalMargin,
            bottom = dimensionResource(id = R.dimen.dimen_medium)
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_radius_normal)),
        elevation = elevation
    ) {
        // Background is the primary color at a low alpha
        Column(
            modifier = Modifier
                .background(
                    Color(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.colorPrimary), 18)),
                    RectangleShape
                )
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.dimen_xxlarge))
        ) {
            // Icon
            Surface(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.dimen_medium))
                    .align(Alignment.CenterHorizontally),
                shape = CircleShape,
                elevation = 4.dp
            ) {
                // Paints the same faint primary tint inside the elevated circular Surface, so the
                // badge shows a pale primary circle with a shadow; the medium padding keeps a ring
                // of tint between the icon and the circle's edge.
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .background(
                            Color(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.colorPrimary), 18)),
                            CircleShape
                        )
                        .padding(dimensionResource(id = R.dimen.dimen_medium))
                ) {
                    // Tinting with the opaque primary color makes the icon stand out against the
                    // faint tint of that same color behind it, whatever colors the drawable itself
                    // holds.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "Asset",
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.dimen_xxxlarge)),
                        tint = colorResource(id = R.color.colorPrimary)
                    )
                }
            }

            // Title
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = dimensionResource(id = R.dimen.dimen_medium)),
                fontSize = dimensionResource(id = R.dimen.text_size_title).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Subtitle
            Text(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.text_secondary),
                fontSize = dimensionResource(id = R.dimen.text_size_body).value.sp,
                textAlign = TextAlign.Center
            )

            // Modifier.size sets both width and height, but inside the Column only the height
            // takes effect, giving the vertical gap between the subtitle and the button.
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_xlarge_plus)))

            // See active LPs button
            SelvivoDefaultButton(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onSeeActiveLPsClick() }
            )
        }
    }
}

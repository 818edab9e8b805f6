/*
 * Draws one statistics row: a tinted circular badge holding an icon, followed by a bold
 * progress/total count and the resolved title text. The badge background reuses the icon's
 * highlight color at reduced alpha, and the title can carry a suffix supplied by the caller.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.getColor
import de.selvivo.android.R

/**
 * Callers pass drawable and string resource ids plus raw counts, which are printed as given with
 * no clamping or percentage, so a progress above its total appears unchanged.
 */
@Composable
fun LPFeatureCardContentComposable(
    modifier: Modifier = Modifier,
    iconRes: Int,
    titleRes: Int,
    progress: Int,
    total: Int,
    additionalText: String = ""
) {
    Row(
        modifier = modifier
    ) {
        // setAlphaComponent sets the highlight color's alpha to 18 on the 0–255 scale, giving a
        // faint disc in the icon's tint color; because padding follows clip and background, it
        // widens the circle around the icon.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    color = Color(
                        androidx.core.graphics.ColorUtils
                            .setAlphaComponent(getColor(LocalContext.current, R.color.lib_global_support_highlight), 18)
                    )
                )
                .padding(dimensionResource(id = R.dimen.lib_global_padding_md))
                .align(Alignment.CenterVertically)

        ) {
            Icon(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.lp_feature_card_icon_size)),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = colorResource(id = R.color.lib_global_support_highlight)
            )
        }

        Row(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.lib_global_padding_xl))
                .align(Alignment.CenterVertically)
        ) {
            // The trailing space separates the count from the title, so 3 and 10 render as "3/10
            // ".
            Text(
                text = "$progress/$total ",
                fontSize = dimensionResource(id = R.dimen.lp_feature_card_text_size).value.sp,
                color = colorResource(id = R.color.lib_global_grey),
                fontWeight = FontWeight.Bold
            )

            // An empty additionalText yields the title alone; otherwise the suffix is joined
            // directly, so any separator, such as the leading space in " (...)", must come from
            // the caller.
            Text(
                text =
                if (additionalText.isEmpty()) stringResource(id = titleRes)
                else stringResource(id = titleRes) + additionalText,

                fontSize = dimensionResource(id = R.dimen.lp_feature_card_text_size).value.sp,
                color = colorResource(id = R.color.icon_dark),
            )
        }
    }
}

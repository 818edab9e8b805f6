/*
 * Draws one learning-path step summary: an icon in a translucent white circle, then a column with
 * a progress count over a title. The caller supplies the icon, the title resource and both
 * numbers. Colours, sizes and spacing all come from app resources, so the layout changes with the
 * resource files rather than with this code.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.selvivo.android.app.R

/**
 * The progress and total are shown as given, with no check of their range. A progress of 5 with a
 * total of 3 still prints "5/3".
 */
@Composable
fun LPStepContentComposable(@DrawableRes iconRes: Int, @StringRes titleRes: Int, progress: Int, total: Int) {
    Row {
        // The circle is sized by its padding around the 24dp icon rather than by a fixed size. It
        // is centred vertically against the taller text column.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    // Base color with its alpha replaced by 18 (of 255)
                    color = Color(
                        ColorUtils.setAlphaComponent(
                            ContextCompat.getColor(LocalContext.current, R.color.white),
                            18
                        )
                    )
                )
                .padding(dimensionResource(id = R.dimen.padding_18dp))
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // The content description is null, so accessibility services skip the icon. The step
            // is conveyed by the title text instead.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = colorResource(id = R.color.white),
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.r_24dp))
            )
        }

        // A Spacer inside a Row adds horizontal space, here between the circle and the text.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.lp_spacing_s))
        )

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // String concatenation turns a progress of 3 and a total of 10 into "3/10". The
            // font-size dimension's raw number is reused as sp, so a 14dp resource becomes 14sp
            // and follows the user's font scale.
            Text(
                text = "$progress" + "/" + total, color = colorResource(
                    id = R.color.lp_color_text_primary
                ),
                fontSize = dimensionResource(id = R.dimen.fontsize_m).value.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                text = stringResource(
                    id = titleRes
                ),
                color = colorResource(
                    id = R.color.lp_color_text_secondary
                ),
                fontSize = dimensionResource(id = R.dimen.fontsize_m).value.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

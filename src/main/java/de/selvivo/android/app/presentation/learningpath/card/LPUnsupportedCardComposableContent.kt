/*
 * Renders a notice card built from the lp_unsupported resources: a header icon with a title, a
 * link-styled message row, a divider and a button that opens the item on the web. The constructor
 * captures the ids, the device type and a Context, and invoke() is then called from composition.
 * invoke() stacks the five elements vertically in one ConstraintLayout. A click builds a web
 * address from catalogId, parentCategoryId and categoryId and hands it to the system as an
 * ACTION_VIEW intent.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton

/**
 * The Context is used only to start the intent from the button's click handler, and isTablet only
 * switches the button between full width and content width.
 */
internal class LPUnsupportedCardComposableContent(
    private val isTablet: Boolean,
    private val catalogId: Int,
    private val parentCategoryId: Int,
    private val categoryId: Int,
    private val context: Context,
) {

    /**
     * Each element is tied to a reference from createRefs(), and each top constraint points at the
     * element above it, so reordering the stack means re-linking those constraints rather than
     * moving the calls.
     */
    @Composable
    operator fun invoke() {
        ConstraintLayout {
            // initiate references
            val (header_icon_ref, title_ref, description_ref, button, divider_ref) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.lp_ic_unsupported),
                contentDescription = "Status",
                tint = colorResource(id = R.color.lp_color_unsupported_text),
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.lp_spacing_m))
                    .constrainAs(header_icon_ref) {
                        top.linkTo(title_ref.top)
                        start.linkTo(parent.start)
                    }
            )

            // The font size reads a dimension resource and reuses its raw number as sp, so a 14dp
            // resource yields 14sp text that also follows the user's font scale.
            Text(
                text = stringResource(id = R.string.lp_unsupported_title),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.lp_spacing_s),
                        end = dimensionResource(id = R.dimen.lp_spacing_m)
                    )
                    .constrainAs(title_ref) {
                        // Linking both top and bottom to the icon centres the title vertically
                        // against the icon's padded height, and fillToConstraints takes the width
                        // from the horizontal constraints rather than from the text.
                        top.linkTo(header_icon_ref.top)
                        start.linkTo(header_icon_ref.end)
                        bottom.linkTo(header_icon_ref.bottom)
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.lp_color_unsupported_text),
                fontSize = dimensionResource(id = R.dimen.lp_text_size_unsupported).value.sp
            )

            // The rounded background is drawn after the outer padding, so the coloured box sits
            // inset by lp_spacing_m on both sides, and the inner icon and text add their own
            // padding inside it.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.lp_spacing_m),
                        end = dimensionResource(id = R.dimen.lp_spacing_m)
                    )
                    .background(
                        colorResource(id = R.color.lp_color_unsupported_border),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.lp_unsupported_corner_radius))
                    )
                    .constrainAs(description_ref) {
                        // The row hangs from the header icon's bottom edge, which includes the
                        // icon's padding.
                        top.linkTo(header_icon_ref.bottom)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = CenterVertically
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.lp_ic_open_in_browser),
                    contentDescription = "Status",
                    tint = colorResource(id = R.color.lp_color_unsupported_link),
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.lp_spacing_m),
                        top = dimensionResource(id = R.dimen.lp_spacing_m),
                        end = dimensionResource(id = R.dimen.lp_spacing_s),
                        bottom = dimensionResource(id = R.dimen.lp_spacing_m)
                    )
                )

                Text(
                    text = stringResource(id = R.string.lp_unsupported_message),
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.lp_spacing_m),
                        end = dimensionResource(id = R.dimen.lp_spacing_m),
                        bottom = dimensionResource(id = R.dimen.lp_spacing_m)
                    ),
                    color = colorResource(id = R.color.lp_color_unsupported_link),
                    fontSize = dimensionResource(id = R.dimen.lp_text_size_unsupported).value.sp
                )
            }

            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.lp_spacing_m))
                    .constrainAs(divider_ref) {
                        // The divider's top padding is applied inside its constrained box, which
                        // leaves a gap of lp_spacing_m below the message row.
                        top.linkTo(description_ref.bottom)
                        start.linkTo(parent.start)
                    }
            )

            SelvivoDefaultButton(
                text = stringResource(id = R.string.lp_unsupported_open_in_browser),
                modifier = Modifier
                    .run {
                        // Phones stretch the button across the layout width while tablets size it
                        // to its content, and in both cases the padding below is applied inside
                        // that width.
                        if (!isTablet) {
                            fillMaxWidth(1f)
                        } else {
                            wrapContentWidth()
                        }
                    }
                    .padding(
                        start = dimensionResource(id = R.dimen.lp_spacing_m),
                        end = dimensionResource(id = R.dimen.lp_spacing_m),
                        top = dimensionResource(id = R.dimen.lp_spacing_s),
                        bottom = dimensionResource(id = R.dimen.lp_spacing_s)
                    )
                    .constrainAs(button) {
                        top.linkTo(divider_ref.bottom)
                        start.linkTo(parent.start)
                    },
                onClick = {
                    val url =
                        "https://app.medcourses.example/#/learning-path/l/${catalogId}/${parentCategoryId}/${categoryId}"
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                }

            )
        }
    }

}

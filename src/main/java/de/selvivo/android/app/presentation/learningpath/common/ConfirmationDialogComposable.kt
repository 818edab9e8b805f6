/*
 * Builds the body of a confirmation dialog: a title, a description under it, and a row of cancel
 * and confirm buttons under that. The three parts are stacked with ConstraintLayout links, each
 * anchored to the bottom of the one above. It holds no state. All text comes from the caller, and
 * each button click is passed straight to the caller's callback.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.R

/**
 * Colours and spacing come from app resources, so the layout changes with the resource values
 * rather than with the parameters.
 */
@Composable
fun ConfirmationDialogComposable(
    title: String,
    description: String,
    buttonCancelText: String,
    buttonConfirmText: String,
    onClickCancel: () -> Unit,
    onClickConfirm: () -> Unit
) {
    // The Surface gives the dialog its rounded corners. The white background is set on the inner
    // layout rather than here.
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dialog_corner_radius)),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
        ) {
            // Each reference is bound to exactly one child below. The vertical order comes only
            // from the top links: title, then description, then buttons.
            val (titleRef, descriptionRef, buttonsRef) = createRefs()

            // The title is padded on all four sides. For the font size, only the number of the
            // dimension is kept and reread as sp, so a resource of 20 becomes 20.sp and scales
            // with the user's font setting.
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_16dp),
                    top = dimensionResource(id = R.dimen.margin_16dp),
                    end = dimensionResource(id = R.dimen.margin_16dp),
                    bottom = dimensionResource(id = R.dimen.margin_16dp)
                ).constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                fontSize = dimensionResource(id = R.dimen.text_sp_20sp).value.sp,
                color = colorResource(id = R.color.grey_02),
            )
            // There is no top padding here because the title's 16dp bottom padding already
            // separates the two texts.
            Text(
                text = description,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_16dp),
                    end = dimensionResource(id = R.dimen.margin_16dp),
                    bottom = dimensionResource(id = R.dimen.margin_10dp)
                ).constrainAs(descriptionRef) {
                    start.linkTo(parent.start)
                    top.linkTo(titleRef.bottom)
                },
                fontSize = dimensionResource(id = R.dimen.text_sp_14sp).value.sp,
                color = colorResource(id = R.color.grey_34),
            )

            // Only the end edge is linked, so the wrapped-width row sits at the right edge and
            // grows leftward as button labels get longer.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16dp),
                        end = dimensionResource(id = R.dimen.margin_16dp),
                        bottom = dimensionResource(id = R.dimen.margin_16dp)
                    ).constrainAs(buttonsRef) {
                        end.linkTo(parent.end)
                        top.linkTo(descriptionRef.bottom)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The cancel button is drawn with a transparent background. The confirm button
                // keeps SelvivoDefaultButton's default background and text colour.
                SelvivoDefaultButton(
                    modifier = Modifier,
                    text = buttonCancelText,
                    backgroundColor = Color.Transparent,
                    textColor = colorResource(id = R.color.black_20),
                    onClick = { onClickCancel.invoke() }
                )
                // An 8dp gap separates the two buttons.
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.margin_8dp))
                )
                SelvivoDefaultButton(
                    modifier = Modifier,
                    text = buttonConfirmText,
                    onClick = { onClickConfirm.invoke() }
                )
            }
        }
    }
}

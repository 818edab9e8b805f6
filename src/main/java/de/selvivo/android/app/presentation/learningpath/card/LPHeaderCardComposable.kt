/*
 * Draws one learning-path category as a card, with a header and, when the category has a non-empty
 * description, a collapsible description section below it. The header shows the title, the catalog
 * title and an optional icon on the right. Below them sits either a green completed badge or an
 * action button that calls onClickActionButton. The expand state is a nullable Boolean that either
 * the section label or the arrow button can toggle. A LaunchedEffect keyed on that state animates
 * a rotation and copies each frame into currentRotation, which the arrow Icon reads through
 * Modifier.rotate, so the arrow turns only after the user's first toggle.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ImageSVG
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.model.Category

@Composable
fun LPHeaderCardComposable(
    category: Category,
    onClickActionButton: () -> Unit,
) {
    // Null means the section has never been toggled, which keeps it apart from false (collapsed)
    // so nothing rotates on first composition; both tap handlers turn null into true, so the first
    // tap always expands.
    var isDescriptionExpanded by remember { mutableStateOf<Boolean?>(null) }
    // Expanding turns the arrow by -180 and collapsing by +180. A null state also gives -180, but
    // the LaunchedEffect skips it. For example, the first tap sets true, so the target is 0 + (-180) =
    // -180.
    val rotationDelta = if (isDescriptionExpanded == false) 180 else -180
    // Used only for the arrow rotation; animateContentSize and AnimatedVisibility below keep their
    // own default specs.
    val rotationTimeMs = 250
    // Compares status strings; a null assignmentsDetail makes this false, so the action button is
    // shown instead of the badge.
    val isCompleted = category.assignmentsDetail?.status == Status.COMPLETED.status
    // Holds the last angle the animation reached. Starting at 0, expanding targets 0 - 180 = -180
    // and collapsing then targets -180 + 180 = 0, so the arrow moves between 0 and -180.
    var currentRotation by remember { mutableStateOf(0f) }
    // Remembered without a key, so the same Animatable survives recomposition; it starts from
    // currentRotation, which is 0 at that point.
    val rotation = remember {
        Animatable(
            initialValue = currentRotation
        )
    }

    // Turns the arrow once the description has been toggled at least once
    LaunchedEffect(isDescriptionExpanded) {
        if (isDescriptionExpanded != null) {
            // animateTo suspends until done; if the state flips again first, the effect is
            // cancelled and relaunched, and the new target is built from the angle reached so far.
            rotation.animateTo(
                targetValue = currentRotation + rotationDelta,
                animationSpec = tween(durationMillis = rotationTimeMs),
            ) {
                // Runs on every animation frame; writing the state triggers recomposition, so the
                // Icon's rotate modifier follows the animation.
                currentRotation = value
            }
        }
    }

    // The outer card gets 16dp side and 10dp vertical margins; the header layout inside adds its
    // own 16dp padding.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_16dp),
                top = dimensionResource(id = R.dimen.margin_10dp),
                end = dimensionResource(id = R.dimen.margin_16dp),
                bottom = dimensionResource(id = R.dimen.margin_10dp),
            ),
        shape = RoundedCornerShape(
            size = dimensionResource(id = R.dimen.lp_header_corner_radius)
        ),
        elevation = dimensionResource(id = R.dimen.lp_header_elevation),
    ) {
        Column {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16dp),
                        end = dimensionResource(id = R.dimen.margin_16dp),
                        top = dimensionResource(id = R.dimen.margin_16dp),
                        bottom = dimensionResource(id = R.dimen.margin_16dp),
                    )
            ) {
                // image_ref is bound only when the category has an icon, so the title and subtitle
                // end links check category.icon before pointing at it.
                val (
                    title_ref,
                    subtitle_ref,
                    image_ref,
                    button_ref,
                ) = createRefs()

                // The icon value is handed to ImageSVG as a url; linking top, end and bottom pins
                // the fixed 96x150dp image to the right edge, centred vertically.
                category.icon?.let {
                    ImageSVG(
                        modifier = Modifier
                            .size(
                                width = 96.dp,
                                height = 150.dp,
                            )
                            .constrainAs(image_ref) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            },
                        url = it,
                    )
                }

                Text(
                    modifier = Modifier
                        .constrainAs(title_ref) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            // Without an icon the title spans to the parent's end, otherwise it
                            // stops at the image; fillToConstraints makes the text wrap inside
                            // that span rather than overlap.
                            end.linkTo(if (category.icon == null) parent.end else image_ref.start)
                            width = Dimension.fillToConstraints
                        },
                    text = category.title,
                    fontSize = dimensionResource(id = R.dimen.text_size_large).value.sp,
                )

                // Read here because dimensionResource is composable and cannot be called inside
                // the constrainAs lambda.
                val subtitleBottomMargin = dimensionResource(id = R.dimen.margin_16dp)

                Text(
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(id = R.dimen.margin_4dp)
                        )
                        .constrainAs(subtitle_ref) {
                            top.linkTo(title_ref.bottom)
                            start.linkTo(title_ref.start)
                            end.linkTo(if (category.icon == null) parent.end else image_ref.start)
                            // Linking title bottom to subtitle top and subtitle bottom to button
                            // top stacks the three items vertically, with 16dp above the button.
                            bottom.linkTo(button_ref.top, margin = subtitleBottomMargin)
                            width = Dimension.fillToConstraints
                        },
                    text = category.catalog.title,
                    color = colorResource(id = R.color.gray),
                    fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
                )

                // Both branches bind button_ref, so the subtitle's bottom link always has a
                // target.
                if (isCompleted) {
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .constrainAs(button_ref) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        shape = RoundedCornerShape(
                            size = dimensionResource(id = R.dimen.lp_header_completed_corner_radius)
                        ),
                        backgroundColor = colorResource(id = R.color.green),
                        elevation = 0.dp,
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(start = 14.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.check),
                                contentDescription = "Check image",
                                tint = colorResource(id = R.color.white)
                            )

                            Text(
                                text = "Completed", color = colorResource(id = R.color.white),
                                modifier = Modifier
                                    .padding(start = 5.dp)
                            )
                        }
                    }
                } else {
                    // The label depends on hasAssignments(), but both labels lead to the same
                    // onClickActionButton callback.
                    SelvivoDefaultButton(
                        stringResource(
                            id = if (category.hasAssignments()) {
                                R.string.see_assignments
                            } else {
                                R.string.view_mastery
                            }
                        ),
                        modifier = Modifier
                            .wrapContentSize()
                            .constrainAs(button_ref) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        onClick = { onClickActionButton() },
                    )
                }
            }

            // A null or empty description leaves out the whole section, divider included;
            // animateContentSize smooths the height change when the description shows or hides.
            category.description?.takeIf { it.isNotEmpty() }?.let { description ->
                ConstraintLayout(
                    modifier = Modifier
                        .animateContentSize()
                ) {
                    // drawableEnd_ref is the arrow button; the label and description are both
                    // constrained between the leading image and that button.
                    val (
                        topDividerRef,
                        drawableStart_ref,
                        drawableEnd_ref,
                        info_text_ref,
                        descriptionRef,
                    ) = createRefs()

                    // Pinned to the top so it separates the header from the description section.
                    Divider(
                        modifier = Modifier
                            .constrainAs(topDividerRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                    )

                    // Decorative only, with no content description; its padding sets the left edge
                    // that the label and description align to.
                    Image(
                        painter = painterResource(R.drawable.icon_subcategory),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.margin_16dp),
                                top = dimensionResource(id = R.dimen.margin_16dp),
                                end = dimensionResource(id = R.dimen.margin_10dp),
                                bottom = dimensionResource(id = R.dimen.margin_10dp)
                            )
                            .constrainAs(drawableStart_ref) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                    )

                    Text(
                        modifier = Modifier
                            .clickable {
                                // Maps null to true and otherwise negates; the arrow button's
                                // onClick repeats this same logic, so both controls always agree
                                // on the state.
                                isDescriptionExpanded = if (isDescriptionExpanded == null) {
                                    true
                                } else {
                                    !isDescriptionExpanded!!
                                }
                            }
                            .padding(
                                top = dimensionResource(id = R.dimen.margin_16dp),
                                bottom = dimensionResource(id = R.dimen.margin_16dp),
                            )
                            .constrainAs(info_text_ref) {
                                top.linkTo(parent.top)
                                start.linkTo(drawableStart_ref.end)
                                end.linkTo(drawableEnd_ref.start)
                                width = Dimension.fillToConstraints
                            },
                        text = String.format(stringResource(R.string.subcategory), category.title),
                        fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
                    )

                    // Calls the ColumnScope overload through the outer Column receiver; its
                    // default enter and exit combine a fade with vertical expand and shrink, which
                    // animateContentSize follows.
                    this@Column.AnimatedVisibility(
                        modifier = Modifier
                            .constrainAs(descriptionRef) {
                                top.linkTo(info_text_ref.bottom)
                                start.linkTo(drawableStart_ref.end)
                                end.linkTo(drawableEnd_ref.start)
                                // Linking the bottom to the parent gives the section its height,
                                // so a hidden description lets the layout shrink back to the label
                                // row.
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            },
                        visible = isDescriptionExpanded == true
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    bottom = dimensionResource(id = R.dimen.margin_10dp)
                                ),
                            text = description,
                            fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
                        )
                    }

                    // Sits at the top-right with no bottom link, so it stays next to the label
                    // while the description expands below it.
                    IconButton(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.margin_10dp),
                                top = dimensionResource(id = R.dimen.margin_10dp),
                                end = dimensionResource(id = R.dimen.margin_16dp),
                            )
                            .constrainAs(drawableEnd_ref) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        onClick = {
                            isDescriptionExpanded = if (isDescriptionExpanded == null) {
                                true
                            } else {
                                !isDescriptionExpanded!!
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow),
                            contentDescription = null,
                            modifier = Modifier.rotate(currentRotation)
                        )
                    }
                }
            }
        }
    }
}

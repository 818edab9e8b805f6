/*
 * Renders one learning-path category as a tappable card that shows an icon, title, catalog title,
 * completion percent, a status icon, an optional due-date badge and a progress bar, all placed in
 * a single ConstraintLayout. The layout branches on the isTablet boolean resource: tablets stack a
 * large centered icon and a divider above the title, while phones put a smaller icon beside the
 * title and subtitle. Taps on the card go to onClick, and an overflow menu forwards "edit due
 * date" and "remove from study planner" to the caller's callbacks. getStatusColorRes maps the
 * category's status string to a color resource, which colors both the border and the text of the
 * due-date badge.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import de.selvivo.android.app.presentation.learningpath.common.formatDueDate
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ImageSVG
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.model.Category

/**
 * Stateless apart from the menu's open flag: every action is handed to the caller through the
 * lambdas. The default modifier supplies the outer padding, so a caller passing its own modifier
 * replaces that padding entirely unless it adds padding itself.
 */
@Composable
fun LPCardComposable(
    modifier: Modifier = Modifier.padding(
        PaddingValues(
            start = dimensionResource(id = R.dimen.bigger_spacing),
            end = dimensionResource(id = R.dimen.bigger_spacing),
            top = dimensionResource(id = R.dimen.bigger_small_spacing),
            bottom = dimensionResource(id = R.dimen.bigger_small_spacing)
        )
    ),
    category: Category,
    onClick: () -> Unit,
    onClickRemoveFromStudyPlanner: () -> Unit,
    onClickEditDueDate: () -> Unit
) {

    // Read once per composition from the resource configuration; the value picks between the two
    // layout arrangements below and also decides whether the divider exists.
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)

    // Remembered so the overflow menu stays open across recompositions; only the options button
    // sets it to true, and dismissing the menu or picking an item sets it back to false.
    val showOptionsMenuState = remember { mutableStateOf(false) }

    // Corner radius and elevation come from dimension resources, so the card's look is tuned per
    // configuration without code changes.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.big_round_corner_radius)),
        elevation = dimensionResource(id = R.dimen.card_elevation)
    ) {

        // The clickable Surface covers the whole card body, so a tap anywhere outside the options
        // button calls onClick; the IconButton and the menu items handle their own clicks instead.
        Surface(
            modifier = Modifier.clickable { onClick() }
        ) {

            // All children share this one constraint set, so a reference used in a linkTo must be
            // bound by some constrainAs in the same composition to take effect.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.bigger_spacing))
            ) {
                // Create references for the composables
                val (imageDivider, imageRef, titleRef, subTitleRef, optionsButtonRef,
                    borderRef, percentRef, progressIndicatorRef, progressBarRef) = createRefs()

                // Category image
                if (category.icon != null) {
                    // Tablet: a 124dp image pinned to the top and centered between both parent
                    // edges. Phone: a 64dp image vertically spanning from the title's top to the
                    // subtitle's bottom, with end and bottom padding that keeps it clear of the
                    // text and the row below.
                    ImageSVG(
                        modifier = if (isTablet) Modifier
                            .size(124.dp)
                            .constrainAs(
                                ref = imageRef,
                                constrainBlock = {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }
                            ) else Modifier
                            .size(64.dp)
                            .constrainAs(
                                ref = imageRef,
                                constrainBlock = {
                                    top.linkTo(titleRef.top)
                                    bottom.linkTo(subTitleRef.bottom)
                                }
                            )
                            .padding(
                                end = dimensionResource(id = R.dimen.bigger_spacing),
                                bottom = dimensionResource(id = R.dimen.bigger_spacing)
                            ),
                        url = category.icon
                    )

                    // The divider exists only when there is an icon and the device is a tablet,
                    // separating the large centered image from the text beneath it.
                    if (isTablet) {
                        // Placed directly under the image with equal padding above and below; on
                        // tablets the title is anchored to its bottom edge.
                        Divider(
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(id = R.dimen.bigger_spacing),
                                    bottom = dimensionResource(id = R.dimen.bigger_spacing)
                                )
                                .constrainAs(
                                    ref = imageDivider,
                                    constrainBlock = {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(imageRef.bottom)
                                    }
                                )
                        )
                    }
                }


                // The title's end is linked to the options button, and preferredWrapContent lets
                // it wrap to its content while staying within those constraints, so a long title
                // does not run under the button.
                Text(
                    modifier = Modifier
                        .constrainAs(
                            ref = titleRef,
                            constrainBlock = {
                                if (isTablet) {
                                    // On tablets the title sits below the divider and is
                                    // left-aligned with the card, not beside the image.
                                    top.linkTo(imageDivider.bottom)
                                    start.linkTo(parent.start)
                                } else {
                                    // On phones the title starts after the image, unless icon is
                                    // null or empty, in which case it starts at the parent's
                                    // start.
                                    start.linkTo(if (category.icon.isNullOrEmpty()) parent.start else imageRef.end)
                                    // On phones the title is the topmost text, and the phone image
                                    // is vertically aligned against it.
                                    top.linkTo(parent.top)
                                }
                                end.linkTo(optionsButtonRef.start)

                                width = Dimension.preferredWrapContent
                            }
                        ),
                    text = category.title,
                    fontSize = dimensionResource(id = R.dimen.twentyone_sp).value.sp
                )

                // The subtitle shows the catalog title and shares the title's start edge, so it
                // follows whichever start anchor the title chose.
                Text(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.normal_padding))
                        .constrainAs(
                            ref = subTitleRef,
                            constrainBlock = {
                                top.linkTo(titleRef.bottom)
                                start.linkTo(titleRef.start)

                                if (!isTablet) {
                                    // On phones only, the subtitle's bottom is also tied to the
                                    // status icon's top, which chains the text block to the
                                    // progress row below instead of leaving it free-floating.
                                    bottom.linkTo(progressIndicatorRef.top)
                                }

                            }
                        ),
                    text = category.catalog.title,
                    color = colorResource(id = R.color.whiteStone_emperor),
                    fontSize = dimensionResource(id = R.dimen.eighteen_sp).value.sp
                )

                // More options button and its menu
                Box(
                    modifier = Modifier
                        .constrainAs(
                            ref = optionsButtonRef,
                            constrainBlock = {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                        )
                ) {
                    // Sized with the normal_padding dimension; tapping it only flips the menu
                    // flag, and the DropdownMenu next to it in the same Box anchors its popup to
                    // this button.
                    IconButton(
                        modifier = Modifier.size(
                            dimensionResource(id = R.dimen.normal_padding)
                        ),
                        onClick = {
                            showOptionsMenuState.value = true
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_more),
                                contentDescription = "More options"
                            )
                        }
                    )

                    // Each item runs its callback first and then closes the menu, so the caller
                    // reacts before the menu disappears; dismissing outside the menu closes it
                    // without calling anything.
                    DropdownMenu(
                        expanded = showOptionsMenuState.value,
                        onDismissRequest = {
                            showOptionsMenuState.value = false
                        },
                        content = {
                            DropdownMenuItem(
                                onClick = {
                                    onClickEditDueDate()
                                    showOptionsMenuState.value = false
                                },
                                content = {
                                    Text(text = stringResource(id = R.string.edit_due_date))
                                }
                            )

                            DropdownMenuItem(
                                onClick = {
                                    onClickRemoveFromStudyPlanner()
                                    showOptionsMenuState.value = false
                                },
                                content = {
                                    Text(text = stringResource(id = R.string.remove_from_study_planner))
                                }
                            )
                        }
                    )
                }

                // Sits immediately left of the status icon and is vertically centered on it. The
                // "%d" conversion requires an integral percent, and "%%" prints a literal percent
                // sign, so a percent of 75 shows as "75%".
                Text(
                    modifier = Modifier.constrainAs(
                        ref = percentRef,
                        constrainBlock = {
                            top.linkTo(progressIndicatorRef.top)
                            bottom.linkTo(progressIndicatorRef.bottom)
                            end.linkTo(progressIndicatorRef.start)
                        }
                    )
                        .padding(end = dimensionResource(id = R.dimen.tiny_spacing)),
                    text = String.format("%d%%", category.assignmentsDetail.percent),
                    color = colorResource(id = R.color.whiteStone_emperor),
                    fontSize = dimensionResource(id = R.dimen.fifteen_sp).value.sp
                )

                // The due-date badge is composed only when a due date exists; with no due date,
                // borderRef is never bound and nothing else is anchored to it.
                if (category.assignmentsDetail.dueDate != null) {
                    // The badge sits at the card's start, just above the progress bar. The border
                    // uses the status color from getStatusColorRes, and the padding is applied
                    // after the border so the space falls inside the outline.
                    Surface(
                        modifier = Modifier
                            .constrainAs(
                                ref = borderRef,
                                constrainBlock = {
                                    bottom.linkTo(progressBarRef.top)
                                    start.linkTo(parent.start)
                                }
                            )
                            .border(
                                width = 1.dp,
                                color = colorResource(id = getStatusColorRes(category.assignmentsDetail.status)),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_radius))
                            )
                            .padding(
                                start = dimensionResource(id = R.dimen.bigger_small_spacing),
                                end = dimensionResource(id = R.dimen.bigger_small_spacing),
                                top = dimensionResource(id = R.dimen.small_normal_padding),
                                bottom = dimensionResource(id = R.dimen.small_normal_padding)
                            )
                    ) {
                        // Uses the same status color as the border, so badge text and outline
                        // always match; the formatted text comes from formatDueDate using the
                        // current context.
                        Text(
                            modifier = Modifier,
                            color = colorResource(id = getStatusColorRes(category.assignmentsDetail.status)),
                            text = formatDueDate(
                                LocalContext.current,
                                category.assignmentsDetail.dueDate
                            ),
                            fontSize = dimensionResource(id = R.dimen.fifteen_sp).value.sp
                        )
                    }
                }

                // Status icon
                Image(
                    modifier = Modifier.constrainAs(
                        ref = progressIndicatorRef,
                        constrainBlock = {
                            end.linkTo(parent.end)
                            bottom.linkTo(progressBarRef.top)
                        }
                    ),
                    painter = painterResource(
                        id = when (category.assignmentsDetail.status) {
                            // The branches compare the raw status string with each Status entry's
                            // status value; any string that matches none of them falls back to the
                            // not-attempted icon.
                            Status.IN_PROGRESS.status -> R.drawable.ic_inprogress
                            Status.NOT_ATTEMPTED.status -> R.drawable.ic_notattempted
                            Status.COMPLETED.status -> R.drawable.ic_completed
                            Status.NOT_ON_TRACK.status -> R.drawable.ic_notontrack
                            Status.OVERDUE.status -> R.drawable.ic_overdue
                            else -> R.drawable.ic_notattempted
                        }
                    ),
                    contentDescription = "Status"
                )

                // Progress Bar
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(
                            ref = progressBarRef,
                            constrainBlock = {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                        )
                        .padding(
                            top = dimensionResource(id = R.dimen.bigger_spacing)
                        ),
                    color = colorResource(id = R.color.emeraldCity),
                    backgroundColor = colorResource(id = R.color.whiteStone),
                    progress = category.assignmentsDetail.percent / 100f
                )

            }
        }
    }
}

/**
 * Used for both the due-date badge's border and its text color. Unknown status strings get
 * whiteStone_emperor, the same color as NOT_ATTEMPTED, which mirrors the icon fallback above. For
 * example, an overdue status string yields coralPink for both outline and text.
 */
fun getStatusColorRes(status: String) =
    when (status) {
        // The result is a color resource id, not a color, so callers must resolve it, as the card
        // does with colorResource.
        Status.IN_PROGRESS.status -> R.color.grapePurple
        Status.NOT_ATTEMPTED.status -> R.color.whiteStone_emperor
        Status.COMPLETED.status -> R.color.emeraldCity
        Status.NOT_ON_TRACK.status -> R.color.turbidMango
        Status.OVERDUE.status -> R.color.coralPink

        else -> R.color.whiteStone_emperor
    }

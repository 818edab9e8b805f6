/*
 * Draws one learning-path card whose top part depends on whether an assignment exists. With an
 * assignment, it shows a bordered block with a status icon and label, a due date, and an overflow
 * menu for editing the due date or removing the assignment. Without one, it shows a single "add to
 * study planner" button. Below either block sits a progress row with a label, a percentage and a
 * circular indicator. The menu's open flag and the status resources are remembered locally, and
 * user actions leave only through the three callback parameters.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import de.selvivo.android.app.presentation.learningpath.common.formatDueDate
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.app.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoOutlinedButton
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.model.AssignmentsDetail as AssignmentsDetails
import de.selvivo.android.module.qbank.model.CategoryProgress

/**
 * A null assignmentsDetails means the item is unassigned. progressDetails is read only for its
 * percent, and only as a fallback when the assignment supplies none.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun LPCardProgressComposable(
    assignmentsDetails: AssignmentsDetails?,
    progressDetails: CategoryProgress?,
    onClickRemove: () -> Unit,
    onClickEditDueDate: () -> Unit,
    onClickAddToStudyPlanner: () -> Unit,
) {
    // Only the presence of the assignment object chooses the top block, so an assignment with a
    // null or empty status still gets the bordered block and the status resources' current values.
    val isAssigned = assignmentsDetails != null
    var showOptionsMenu by remember { mutableStateOf(false) }
    // Both status resources are remembered and start at the not-attempted pair. They are only
    // overwritten when a known status string arrives, so an empty or unmatched status shows
    // whatever pair was last stored.
    var assignmentStatusImageRes by remember { mutableStateOf(R.drawable.ic_not_attempted) }
    var assignmentStatusTextRes by remember { mutableStateOf(R.string.SP_STATUS_NOT_ATTEMPTED) }
    val status = assignmentsDetails?.status
    // Each case compares the raw status string with a Status entry's status value and writes the
    // state during composition. A string that matches none of the five cases leaves both resources
    // untouched.
    if (!status.isNullOrEmpty()) {
        when (status) {
            Status.NOT_ATTEMPTED.status -> {
                assignmentStatusImageRes = R.drawable.ic_not_attempted
                assignmentStatusTextRes = R.string.SP_STATUS_NOT_ATTEMPTED
            }

            Status.COMPLETED.status -> {
                assignmentStatusImageRes = R.drawable.ic_completed
                assignmentStatusTextRes = R.string.SP_STATUS_COMPLETED
            }

            Status.IN_PROGRESS.status -> {
                assignmentStatusImageRes = R.drawable.ic_in_progress
                assignmentStatusTextRes = R.string.SP_STATUS_IN_PROGRESS
            }

            Status.OVERDUE.status -> {
                assignmentStatusImageRes = R.drawable.ic_overdue
                assignmentStatusTextRes = R.string.SP_STATUS_OVERDUE
            }

            Status.NOT_ON_TRACK.status -> {
                assignmentStatusImageRes = R.drawable.ic_not_on_track
                assignmentStatusTextRes = R.string.SP_STATUS_NOT_ON_TRACK
            }
        }
    }
    // The outer card supplies rounding, elevation and outer spacing. The ConstraintLayout inside
    // it positions the top block and the progress row relative to each other.
    Card(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.bs_4)),
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_1),
                vertical = dimensionResource(id = R.dimen.spacing_2),
            ),
        elevation = dimensionResource(id = R.dimen.card_elevation),
    ) {
        Surface {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing_1)),
            ) {
                // All nine references are created here, but the title, subtitle, options button
                // and status icon references are attached to children of the nested layout inside
                // the bordered card. border_ref and button_add_to_planner_ref are each attached in
                // only one branch.
                val (
                    border_ref,
                    title_ref,
                    subtitle_ref,
                    options_button_ref,
                    button_add_to_planner_ref,
                    progress_label_ref,
                    progress_percentage_ref,
                    lp_progress_indicator_ref,
                    lp_progress_bar_ref,
                ) = createRefs()

                // The bordered card has zero elevation and a 1.5 dp stroke, so it reads as an
                // outline inside the elevated outer card.
                if (isAssigned) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(id = R.dimen.spacing_border_bottom))
                            .constrainAs(border_ref) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.bs_4)),
                        border = BorderStroke(1.5.dp, colorResource(id = R.color.lpBorder)),
                        elevation = 0.dp,
                    ) {
                        // End padding is zero so the options button, pinned to the parent's end,
                        // sits flush against the border's right edge.
                        ConstraintLayout(
                            modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.spacing_2),
                                top = dimensionResource(id = R.dimen.spacing_2),
                                end = 0.dp,
                                bottom = dimensionResource(id = R.dimen.spacing_2),
                            ),
                        ) {
                            // Linking both top and bottom to the parent centres the status icon
                            // vertically within the bordered block.
                            Image(
                                painter = painterResource(id = assignmentStatusImageRes),
                                contentDescription = "Status",
                                modifier = Modifier
                                    .padding(end = dimensionResource(id = R.dimen.spacing_2))
                                    .constrainAs(lp_progress_indicator_ref) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    },
                            )
                            // The status text is placed to the right of the icon, and the due-date
                            // line below aligns to this text's start.
                            Text(
                                text = stringResource(id = assignmentStatusTextRes),
                                modifier = Modifier.constrainAs(title_ref) {
                                    top.linkTo(parent.top)
                                    start.linkTo(lp_progress_indicator_ref.end)
                                },
                                fontSize = dimensionResource(id = R.dimen.text_size_title).value.sp,
                            )
                            // Show the formatted due date, or a placeholder text when none is set
                            val dueDate = if (!assignmentsDetails?.dueDate.isNullOrEmpty()) {
                                // LocalContext is read only in this branch, because formatDueDate
                                // needs a Context to produce the due-date text.
                                val context = LocalContext.current
                                formatDueDate(context, assignmentsDetails?.dueDate)
                            } else {
                                // With no due date, the "none" string is substituted into the same
                                // due_date_format pattern. The subtitle therefore keeps the same
                                // wording shape whether or not a date exists. String.format here
                                // uses the default locale.
                                String.format(
                                    stringResource(id = R.string.due_date_format),
                                    stringResource(id = R.string.due_date_none),
                                )
                            }
                            Text(
                                text = dueDate,
                                modifier = Modifier.constrainAs(subtitle_ref) {
                                    top.linkTo(title_ref.bottom)
                                    start.linkTo(title_ref.start)
                                },
                                color = colorResource(id = R.color.lpTextGrey),
                                fontSize = dimensionResource(id = R.dimen.text_size_subtitle).value.sp,
                            )
                            // Putting the IconButton and the DropdownMenu in the same Box anchors
                            // the menu to the button's position. The top, bottom and end links
                            // centre the Box vertically at the block's right edge.
                            Box(
                                modifier = Modifier.constrainAs(options_button_ref) {
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(parent.bottom)
                                },
                            ) {
                                // Tapping the icon only flips the remembered flag to open. The
                                // flag goes back to false on outside dismissal or after either
                                // item runs.
                                IconButton(onClick = { showOptionsMenu = true }) {
                                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                                }
                                DropdownMenu(
                                    expanded = showOptionsMenu,
                                    onDismissRequest = { showOptionsMenu = false },
                                ) {
                                    // The callback runs first and the menu is closed afterwards,
                                    // in the same click handler.
                                    DropdownMenuItem(
                                        onClick = {
                                            onClickEditDueDate()
                                            showOptionsMenu = false
                                        },
                                    ) {
                                        Text(text = stringResource(id = R.string.edit_due_date))
                                    }
                                    // Removing only calls onClickRemove. Whether this card then
                                    // switches to the unassigned branch depends on the caller
                                    // passing a null assignment on the next composition.
                                    DropdownMenuItem(
                                        onClick = {
                                            onClickRemove()
                                            showOptionsMenu = false
                                        },
                                    ) {
                                        Text(text = stringResource(id = R.string.remove))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // In the unassigned case, this button replaces the whole bordered block and
                    // forwards its click to onClickAddToStudyPlanner.
                    SelvivoOutlinedButton(
                        text = stringResource(id = R.string.add_to_study_planner),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(id = R.dimen.spacing_1))
                            .constrainAs(button_add_to_planner_ref) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                        onClick = { onClickAddToStudyPlanner() },
                    )
                }

                // The fallback chain works like this. An assignment percent of 40 wins even if the
                // category shows 70. With no assignment, or an assignment with a null percent, a
                // category value of 70 is used. If both are null, the result is 0.
                val progress = assignmentsDetails?.percent ?: progressDetails?.percent ?: 0
                // "%d%%" renders the value with a literal percent sign, e.g. 40 becomes "40%". Its
                // end is linked to the indicator's start, so the number sits directly left of the
                // circle.
                Text(
                    text = String.format("%d%%", progress),
                    modifier = Modifier
                        .constrainAs(progress_percentage_ref) {
                            top.linkTo(lp_progress_bar_ref.top)
                            bottom.linkTo(lp_progress_bar_ref.bottom)
                            end.linkTo(lp_progress_bar_ref.start)
                        }
                        .padding(end = dimensionResource(id = R.dimen.spacing_2)),
                    color = colorResource(id = R.color.lpTextGrey),
                    fontSize = dimensionResource(id = R.dimen.text_size_progress).value.sp,
                )
                // The label is pinned to the parent's start and centred vertically on the
                // indicator, so the label and the percentage share one row.
                Text(
                    text = stringResource(id = R.string.progress_label).uppercase(),
                    modifier = Modifier.constrainAs(progress_label_ref) {
                        bottom.linkTo(lp_progress_bar_ref.bottom)
                        top.linkTo(lp_progress_bar_ref.top)
                        start.linkTo(parent.start)
                    },
                    color = colorResource(id = R.color.lpTextGrey),
                    fontSize = dimensionResource(id = R.dimen.text_size_progress).value.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Dividing by 100f turns the whole-number percent into the fraction the indicator
                // expects, e.g. 40 becomes 0.4 and 0 draws an empty ring.
                CircularProgressIndicator(
                    progress = progress / 100f,
                    modifier = Modifier
                        .progressSemantics()
                        .size(28.dp)
                        .constrainAs(lp_progress_bar_ref) {
                            // The top anchor must match the branch that was actually drawn:
                            // border_ref when assigned, the button otherwise. This keeps the
                            // progress row below whichever block exists, and the bottom link ties
                            // it to the card's bottom edge.
                            top.linkTo(if (isAssigned) border_ref.bottom else button_add_to_planner_ref.bottom)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    color = colorResource(id = R.color.colorPrimary),
                    strokeWidth = 3.dp,
                    backgroundColor = colorResource(id = R.color.lpProgressBackground),
                )
            }
        }
    }
}

/*
 * Renders one learning-path course as a Material card, with a status badge, title, stats subtitle,
 * lesson, video and quiz counters, a start or resume button and a percentage progress bar.
 * LPCourseCardComposable reads the card's settings from a Bundle and a boolean resource that picks
 * tablet or phone layout. It places every child in one ConstraintLayout whose references link each
 * element to its neighbours. The three status helpers at the bottom map the same percentage
 * thresholds to text, icon and tint. A button click reaches the injected LearningPathStepViewModel
 * unless the course has no duration, questions or videos.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.app.AlertDialog
import android.os.Bundle
import de.selvivo.android.app.presentation.learningpath.common.formatDuration
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import androidx.constraintlayout.compose.Dimension
import de.selvivo.android.app.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.module.qbank.model.CategoryItem
import de.selvivo.android.module.qbank.model.ProgressDetails as ProgressDetail
import org.koin.androidx.compose.koinViewModel

/**
 * Builds the whole card from categoryItem and reads extras on each recomposition; the view model
 * comes from Koin unless a caller passes one in.
 */
@Composable
fun LPCourseCardComposable(
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LearningPathStepViewModel = koinViewModel(),
) {
    // Missing key falls back to false, so the negated flag later passed to openCourse becomes
    // true.
    val hasAssignments = extras.getBoolean("assignments", false)
    // Bundle.getInt yields 0 when the key is absent, so a card built without this extra opens the
    // course with parent id 0.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")

    val context = LocalContext.current
    // A single resource flag drives every tablet/phone branch below: status text visibility, title
    // end anchor, button width and anchor, progress row width and bar width.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)

    Card(
        elevation = dimensionResource(R.dimen.card_elevation),
        shape = RoundedCornerShape(dimensionResource(R.dimen.course_card_corner_radius)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.common_margin),
                top = dimensionResource(R.dimen.card_content_padding),
                end = dimensionResource(R.dimen.common_margin),
                bottom = dimensionResource(R.dimen.card_content_padding),
            ),
    ) {
        ConstraintLayout {
            // Destructuring createRefs gives one reference per constrained child; each reference
            // must be bound by exactly one constrainAs call before other elements can link to it.
            val (
                header_icon_ref,
                title_ref,
                subtitle_ref,
                lessons_count_ref,
                row_videos_ref,
                row_quiz_questions_ref,
                top_right_corner_progress_icon,
                top_right_corner_progress_state,
                bottom_right_corner_progress_row,
                buttonRef,
                divider_ref,
            ) = createRefs()

            // Icon and tint come from the same percentage thresholds, so a 100% course gets the
            // check icon in dark orange and a 0% course gets the empty circle in the secondary
            // colour.
            val statusIcon = getStatusIcon(categoryItem.progress)
            val icColor = colorResource(getStatusColor(categoryItem.progress))
            Icon(
                painter = painterResource(statusIcon),
                contentDescription = "Status",
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.card_content_padding),
                        top = dimensionResource(R.dimen.card_content_padding),
                        end = dimensionResource(R.dimen.common_margin),
                    )
                    .constrainAs(top_right_corner_progress_icon, constrainBlock = {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }),
                tint = icColor
            )
            // The status label only exists on tablets; it is vertically centred on the corner icon
            // and sits to its left.
            if (isTablet) {
                Text(
                    text = stringResource(getStatusText(categoryItem.progress)),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.card_content_padding),
                        )
                        .constrainAs(
                            top_right_corner_progress_state,
                            constrainBlock = {
                                top.linkTo(top_right_corner_progress_icon.top)
                                bottom.linkTo(top_right_corner_progress_icon.bottom)
                                end.linkTo(top_right_corner_progress_icon.start)
                            }
                        ),
                    color = colorResource(R.color.selvivo_secondary_blue),
                    fontSize = dimensionResource(R.dimen.text_12sp).value.sp,
                )
            }
            // The course icon spans from the title's top to the subtitle's bottom, so it stays
            // centred beside both text lines as they wrap or change size.
            Icon(
                painter = painterResource(R.drawable.ic_course),
                contentDescription = "Status",
                modifier =
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.common_margin),
                        top = dimensionResource(R.dimen.common_margin),
                        end = dimensionResource(R.dimen.common_margin),
                    )
                    .constrainAs(
                        header_icon_ref,
                        constrainBlock = {
                            top.linkTo(title_ref.top)
                            bottom.linkTo(subtitle_ref.bottom)
                        }
                    ),
                tint = colorResource(R.color.selvivo_secondary_blue),
            )
            // The title fills the space between the course icon and whichever right-corner element
            // is present, and fillToConstraints lets a long name wrap instead of overlapping the
            // status badge.
            Text(
                text = categoryItem.content.name,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.common_margin),
                        end = dimensionResource(R.dimen.card_content_padding),
                    )
                    .constrainAs(
                        title_ref,
                        constrainBlock = {
                            top.linkTo(parent.top)
                            start.linkTo(header_icon_ref.end)
                            if (isTablet) {
                                // On tablets the title must stop before the status label, which
                                // only exists in this layout.
                                end.linkTo(top_right_corner_progress_state.start)
                            } else {
                                // On phones no status label is drawn, so the title runs up to the
                                // corner icon itself.
                                end.linkTo(top_right_corner_progress_icon.start)
                            }
                            width = Dimension.fillToConstraints
                        }
                    ),
                color = colorResource(R.color.selvivo_secondary_blue),
                fontSize = dimensionResource(R.dimen.text_13sp).value.sp,
            )
            // Everything inside this block is laid out only when progress is non-null; the
            // subtitle, lesson counter and both feature rows share that condition.
            categoryItem.progress?.let {
                // Fills the localised pattern in argument order: total videos, formatted total
                // duration, total questions.
                val percentLabel =
                    stringResource(R.string.lp_step_item_progress_percentage_label).format(
                        it.totalVideos,
                        formatDuration(categoryItem.content.stats.duration, context),
                        it.totalQuestions,
                    )
                Text(
                    text = percentLabel,
                    modifier = Modifier
                        .constrainAs(
                            subtitle_ref,
                            constrainBlock = {
                                top.linkTo(title_ref.bottom)
                                start.linkTo(title_ref.start)
                            }
                        ),
                    color = colorResource(R.color.selvivo_secondary_28p),
                    fontSize = dimensionResource(R.dimen.text_12sp).value.sp,
                )
                // Shows completed against total lessons, for example 3 and 8 filled into the
                // pattern in that order.
                Text(
                    text = stringResource(R.string.lp_step_item_progress_lessons_label).format(
                        it.completedLessons,
                        it.totalLessons
                    ),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.common_margin),
                            top = dimensionResource(R.dimen.common_margin)
                        )
                        .constrainAs(lessons_count_ref) {
                            top.linkTo(subtitle_ref.bottom)
                            start.linkTo(parent.start)
                        },
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.text_12sp).value.sp,
                )
                // Videos row sits under the lesson counter; it compares watched videos with the
                // total.
                LPFeatureCardContentComposable(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.common_margin),
                            top = dimensionResource(R.dimen.card_content_padding)
                        )
                        .constrainAs(row_videos_ref) {
                            top.linkTo(lessons_count_ref.bottom)
                            start.linkTo(parent.start)
                        },
                    iconRes = R.drawable.ic_play_circle_filled_white_24dp,
                    titleRes = R.string.lp_item_videos_label,
                    progress = it.watchedVideos,
                    total = it.totalVideos
                )
                // Quiz row stacks under the videos row and compares answered questions with the
                // total, so the divider below anchors to this row.
                LPFeatureCardContentComposable(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.common_margin),
                            top = dimensionResource(R.dimen.card_content_padding)
                        )
                        .constrainAs(row_quiz_questions_ref) {
                            top.linkTo(row_videos_ref.bottom)
                            start.linkTo(parent.start)
                        },
                    iconRes = R.drawable.ic_ask_white_24dp,
                    titleRes = R.string.lp_item_quiz_count_label,
                    progress = it.answeredQuestions,
                    total = it.totalQuestions,
                )
            }
            // The divider is the anchor for both the progress row and, on tablets, the button.
            Divider(
                modifier =
                Modifier
                    .padding(
                        top = dimensionResource(R.dimen.common_margin),
                        bottom = dimensionResource(R.dimen.card_content_padding)
                    )
                    .constrainAs(
                        divider_ref,
                        constrainBlock = {
                            top.linkTo(row_quiz_questions_ref.bottom)
                            start.linkTo(parent.start)
                        }
                    )
            )
            // Phones stretch the button to full width and put it under the progress row; tablets
            // wrap it and place it left of the progress row, directly under the divider and pinned
            // to the card bottom.
            val buttonModifier =
                if (!isTablet) {
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.common_margin),
                            end = dimensionResource(R.dimen.common_margin),
                            bottom = dimensionResource(R.dimen.card_content_padding)
                        )
                        .constrainAs(
                            buttonRef,
                            constrainBlock = {
                                top.linkTo(bottom_right_corner_progress_row.bottom)
                                start.linkTo(parent.start)
                            }
                        )
                } else {
                    // Linking both top and bottom here lets the tablet button close off the card's
                    // height beside the progress row.
                    Modifier.wrapContentWidth()
                        .padding(
                            start = dimensionResource(R.dimen.common_margin),
                            end = dimensionResource(R.dimen.common_margin),
                            bottom = dimensionResource(R.dimen.card_content_padding)
                        )
                        .constrainAs(
                            buttonRef,
                            constrainBlock = {
                                top.linkTo(divider_ref.bottom)
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)
                            }
                        )
                }
            // Any percentage above zero switches the label to resume, so 1% already reads as
            // resume while 0% reads as start.
            val buttonTextRes = if (categoryItem.progress.percentage > 0) R.string.lp_course_card_resume else R.string.lp_cards_start_course;
            SelvivoDefaultButton(
                text = stringResource(buttonTextRes),
                modifier = buttonModifier,
                onClick = {
                    // Without any content the course cannot be opened, so only a message is shown
                    if (categoryItem.content.stats.duration <= 0 &&
                        categoryItem.content.stats.questionCount <= 0 &&
                        categoryItem.content.stats.videoCount <= 0
                    ) {
                        // A plain framework dialog with an empty OK handler; it only informs and
                        // returns to the card without opening anything.
                        AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.alert_error_general))
                            .setMessage(context.getString(R.string.lp_course_card_btn_disabled_message))
                            .setPositiveButton(context.getString(R.string.alert_ok)) { _, _ -> }
                            .show()
                    } else {
                        // Reached when at least one of duration, question count or video count is
                        // positive; the assignments flag is passed negated.
                        viewModel.openCourse(
                            context,
                            parentCategoryId,
                            categoryItem,
                            !hasAssignments
                        )
                    }
                }
            )
            // Tablets give the progress row a larger bottom padding, since on phones the button
            // sits below it and supplies its own spacing.
            val progressPaddingBottom = if (isTablet) {
                R.dimen.common_margin
            } else {
                R.dimen.card_content_padding
            }
            // The progress row always starts under the divider at the right edge; the background
            // is applied after padding, so the tinted rounded area excludes the outer margins.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.common_margin),
                        top = dimensionResource(R.dimen.card_content_padding),
                        end = dimensionResource(R.dimen.common_margin),
                        bottom = dimensionResource(progressPaddingBottom)
                    )
                    .background(
                        color = colorResource(R.color.selvivo_blue_transparent),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius))
                    )
                    .constrainAs(
                        bottom_right_corner_progress_row,
                        constrainBlock = {
                            top.linkTo(divider_ref.bottom)
                            end.linkTo(parent.end)
                            if (!isTablet) {
                                // On phones the row is also anchored to the start and stretched,
                                // making it span the card width.
                                start.linkTo(parent.start)
                                width = Dimension.fillToConstraints
                            }
                        },
                    )
            ) {
                // On phones the bar takes the row's remaining width via weight so the percentage
                // text keeps its natural size; tablets use a fixed 250 dp bar.
                val progressBarModifier = if (!isTablet) {
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = true)
                } else {
                    Modifier.width(250.dp)
                }
                // Float division turns a percentage into the 0 to 1 range the indicator expects,
                // for example 40 becomes 0.4f.
                LinearProgressIndicator(
                    progress = categoryItem.progress.percentage.toFloat() / 100,
                    modifier = progressBarModifier
                        .padding(dimensionResource(R.dimen.common_margin))
                        .align(Alignment.CenterVertically),
                    backgroundColor = colorResource(R.color.selvivo_secondary_light_25p),
                    color = colorResource(R.color.selvivo_orange_dark),
                )
                // Appends a literal percent sign to the integer, so 40 is shown as 40%.
                val text = "%d%%".format(categoryItem.progress.percentage)
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.common_margin),
                        )
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.selvivo_secondary_28p),
                    fontSize = dimensionResource(R.dimen.text_12sp).value.sp,
                )
            }
        }
    }
}

/**
 * Exactly 100 is completed, any value from 1 upward other than 100 is in progress, and 0 or below
 * is not started; the tablet label uses this.
 */
@StringRes
fun getStatusText(progressDetail: ProgressDetail): Int {
    return when {
        progressDetail.percentage == 100 -> R.string.lp_card_completed_text
        progressDetail.percentage > 0 -> R.string.lp_card_in_progress_text
        else -> R.string.lp_card_not_started_text
    }
}

/**
 * Same thresholds as the status text: 100 gives the check circle, 1 to 99 the schedule clock, 0
 * the empty radio circle.
 */
@DrawableRes
fun getStatusIcon(progressDetail: ProgressDetail): Int {
    return when {
        progressDetail.percentage == 100 -> R.drawable.ic_round_check_circle
        progressDetail.percentage > 0 -> R.drawable.ic_round_schedule
        else -> R.drawable.ic_round_radio_button_unchecked
    }
}

/**
 * Same thresholds again for the tint of the corner icon, so icon and colour always change
 * together.
 */
@ColorRes
fun getStatusColor(progressDetail: ProgressDetail): Int {
    return when {
        progressDetail.percentage == 100 -> R.color.selvivo_orange_dark
        progressDetail.percentage > 0 -> R.color.selvivo_primary_blue
        else -> R.color.selvivo_secondary_28p
    }
}

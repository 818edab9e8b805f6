/*
 * Draws the final-exam card for one learning-path category and opens the exam screen when its
 * button is clicked. Almost every visual choice depends on two checks on categoryItem.progress:
 * whether the exam was performed, and whether it was passed. These checks pick the status icon and
 * its tint, the tablet-only status text, the attempt details section and the button label.
 * Elements are placed with ConstraintLayout references. The button's click handler reads two
 * values from extras: it may first call the view model, then it always starts
 * QuizOverviewActivity.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity

import de.selvivo.android.module.qbank.model.CategoryItem

import org.koin.androidx.compose.koinViewModel

/**
 * Reads the "assignments" and "param_selected_parent_category_id" entries from extras. The view
 * model comes from Koin unless a caller passes one in.
 */
@Composable
fun LPFinalExamCardComposable(
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LearningPathStepViewModel = koinViewModel(),
) {
    // A missing key reads as false, and false makes the button call redirectToLateToDoApi before
    // it opens the exam.
    val hasAssignments = extras.getBoolean("assignments", false)
    // A missing key yields 0, and that 0 is passed on to both the view model call and the intent.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")
    val context = LocalContext.current
    // The is_tablet resource is resolved for the current configuration and decides the status
    // text, the title's end anchor and the button width.
    val isTablet = context.resources.getBoolean(R.bool.is_tablet)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing_layout_xm),
                top = dimensionResource(id = R.dimen.spacing_layout_m),
                end = dimensionResource(id = R.dimen.spacing_layout_xm),
                bottom = dimensionResource(id = R.dimen.spacing_layout_m)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_9dp)),
        elevation = dimensionResource(id = R.dimen.dimen_2dp)
    ) {
        ConstraintLayout {
            // All references are created up front so constraints can point at elements declared
            // later; for example, the header icon links to titleRef and subtitleRef.
            // topRightCornerProgressState is only attached to a view on tablets.
            val (
                headerIconRef,
                titleRef,
                subtitleRef,
                rowLastAttemptRef,
                topRightCornerProgressIcon,
                topRightCornerProgressState,
                buttonRef,
                dividerRef
            ) = createRefs()

            // There are three states: not performed gives grey, performed and passed gives green,
            // and performed but not passed gives red. The painter and the tablet text repeat this
            // same branching, so all three must change together.
            val isFinalExamIconTint = if (categoryItem.progress.isPerformed()) {
                if (categoryItem.progress.isPassed()) {
                    R.color.lp_color_green_600
                } else {
                    R.color.lp_color_red_500
                }
            } else {
                R.color.lp_color_greysacle_400
            }

            Icon(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_layout_m),
                        top = dimensionResource(id = R.dimen.spacing_layout_m),
                        end = dimensionResource(id = R.dimen.spacing_layout_xm),
                    )
                    .constrainAs(topRightCornerProgressIcon) {
                        // The status icon is pinned to the card's top-end corner, and the title
                        // and tablet status text are placed relative to it.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                painter = if (categoryItem.progress.isPerformed()) {
                    if (categoryItem.progress.isPassed()) {
                        painterResource(id = R.drawable.icon_check_circle)
                    } else {
                        painterResource(R.drawable.icon_cross_circle)
                    }
                } else painterResource(R.drawable.icon_arrow_forward),
                contentDescription = "Status",
                tint = colorResource(id = isFinalExamIconTint),
            )

            if (isTablet) {

                // Not attempted, passed and failed are chosen by the same performed/passed checks
                // as the icon.
                val headerRightSideText = if (categoryItem.progress.isPerformed()) {
                    if (categoryItem.progress.isPassed()) {
                        stringResource(id = R.string.passed)
                    } else {
                        stringResource(id = R.string.failed)
                    }
                } else stringResource(id = R.string.SP_STATUS_NOT_ATTEMPTED)
                Text(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.spacing_layout_m))
                        .constrainAs(topRightCornerProgressState) {
                            // Linking both top and bottom to the icon centres the text vertically
                            // on it, and its end touches the icon's start.
                            top.linkTo(topRightCornerProgressIcon.top)
                            bottom.linkTo(topRightCornerProgressIcon.bottom)
                            end.linkTo(topRightCornerProgressIcon.start)
                        },
                    text = headerRightSideText,
                    color = colorResource(id = R.color.lp_color_greysacle_900),
                    fontSize = dimensionResource(id = R.dimen.dimen_12sp).value.sp
                )
            }

            Icon(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_layout_xm),
                        top = dimensionResource(id = R.dimen.spacing_layout_xm),
                        end = dimensionResource(id = R.dimen.spacing_layout_xm),
                    )
                    .constrainAs(headerIconRef) {
                        // Tying top to the title and bottom to the subtitle centres the book icon
                        // across the two-line header block.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(subtitleRef.bottom)
                    },
                painter = painterResource(id = R.drawable.icon_book),
                contentDescription = "Status",
                tint = colorResource(id = R.color.lp_color_greysacle_900)
            )

            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_layout_xm),
                        end = dimensionResource(id = R.dimen.spacing_layout_m),
                    )
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(headerIconRef.end)
                        // On tablets the title ends at the progress state text, otherwise at the status icon
                        if (isTablet) {
                            end.linkTo(topRightCornerProgressState.start)
                        } else {
                            end.linkTo(topRightCornerProgressIcon.start)
                        }
                        // fillToConstraints stretches the title between the header icon and the
                        // right-side status element, so a long title wraps instead of running
                        // under the status.
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(
                    id = R.string.final_exams_header
                ),
                color = colorResource(id = R.color.lp_color_greysacle_900),
                fontSize = dimensionResource(id = R.dimen.dimen_15sp).value.sp
            )

            // progress.all both selects the plural form and fills its number. In English, for
            // example, 1 picks the singular form and 5 the plural.
            val quizzesCount =
                LocalContext.current.resources.getQuantityString(
                    R.plurals.learning_path_quiz_count,
                    categoryItem.progress.all,
                    categoryItem.progress.all
                )
            Text(
                modifier = Modifier.constrainAs(subtitleRef) {
                    // Aligning the subtitle's start with the title's start keeps the two lines
                    // flush next to the book icon.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                },
                text = quizzesCount,
                color = colorResource(id = R.color.lp_color_greysacle_400),
                fontSize = dimensionResource(id = R.dimen.dimen_12sp).value.sp
            )

            // When the exam is not performed this column has no children, so the divider follows
            // the subtitle with only the padding in between.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_layout_xm),
                        top = dimensionResource(id = R.dimen.spacing_layout_xm),
                    )
                    .constrainAs(rowLastAttemptRef) {
                        top.linkTo(subtitleRef.bottom)
                        start.linkTo(parent.start)
                    },
            ) {
                if (categoryItem.progress.isPerformed()) {
                    Text(
                        text = stringResource(id = R.string.final_performed_header),
                        fontWeight = FontWeight.Bold,
                        fontSize = dimensionResource(id = R.dimen.dimen_12sp).value.sp
                    )
                    // Skipped questions count as answered. For example, 8 solved plus 2 skipped
                    // out of 12 in total gives a progress of 10 against 12.
                    LPFeatureCardContentComposable(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.spacing_layout_m),
                        ),
                        iconRes = R.drawable.icon_file,
                        titleRes = R.string.questions_answered,
                        progress = categoryItem.progress
                            .getSolved() + categoryItem.progress.getSkipped(),
                        total = categoryItem.progress.all,
                        additionalText = String.format(
                            " / %s",
                            stringResource(
                                id = R.string.learning_path_slash_formatter,
                                categoryItem.progress.getAttemptDetail()
                            )
                        )
                    )
                }
            }

            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_layout_xm))
                    .constrainAs(dividerRef) {
                        // The divider hangs under the attempt column, so its vertical position
                        // shifts with whether that column is filled.
                        top.linkTo(rowLastAttemptRef.bottom)
                        start.linkTo(parent.start)
                    }
            )

            // On phones the button spans the full card width. On tablets it only wraps its label.
            val buttonWidth = if (isTablet) {
                Modifier.wrapContentWidth()
            } else {
                Modifier.fillMaxWidth()
            }

            // The label depends only on whether the exam was performed, not on whether it was
            // passed, so a failed attempt also offers review.
            val buttonTextResId =
                if (categoryItem.progress.isPerformed()) {
                    R.string.learning_path_review_attempt
                } else {
                    R.string.take_final_exam
                }
            SelvivoDefaultButton(
                text = stringResource(id = buttonTextResId),
                modifier = buttonWidth
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_layout_xm),
                        top = dimensionResource(id = R.dimen.spacing_layout_m),
                        end = dimensionResource(id = R.dimen.spacing_layout_xm),
                        bottom = dimensionResource(id = R.dimen.spacing_layout_m),
                    )
                    .constrainAs(buttonRef) {
                        top.linkTo(dividerRef.bottom)
                        start.linkTo(parent.start)
                    },
            ) {
                // This runs before the activity is started, on the same click, and only when the
                // extras did not report assignments.
                if (!hasAssignments) {
                    viewModel.redirectToLateToDoApi(parentCategoryId, context)
                }

                // These literal keys and values are all the activity receives from this card. Note
                // that the parent category id is sent under the selected category key.
                val intent = Intent(context, QuizOverviewActivity::class.java)
                intent.putExtra(
                    "arg_fragment_intance",
                    "learning_path_final_exam"
                )
                intent.putExtra(
                    "param_selected_category_id",
                    parentCategoryId
                )
                // The activity is started from the composable's LocalContext, the same context
                // that was handed to the view model above.
                context.startActivity(intent)
            }
        }
    }
}

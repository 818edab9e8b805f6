/*
 * Renders one question-bank category as a learning-path card. The card has a status header,
 * optional book references, question progress and a divider, followed by action buttons and a
 * percentage bar. It reads launch flags from the Bundle and derives its display state from the
 * category's progress and content. For navigation it either calls the step view model or starts
 * the web-view activity directly with the last attempt id. One ConstraintLayout places every
 * element, and a tablet flag from resources switches between a stacked phone layout and a
 * side-by-side tablet layout.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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

import org.koin.androidx.compose.koinViewModel

import de.selvivo.android.module.qbank.model.CategoryItem as QbankCategoryItem

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.common.SelvivoOutlinedButton
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import de.selvivo.android.dao.model.qbank.QbankItem

@Composable
fun LPQbankCardComposable(
    extras: Bundle,
    categoryItem: QbankCategoryItem,
    viewModel: LearningPathStepViewModel = koinViewModel()
) {
    // A missing "assignments" key counts as false, so openQbank receives true in its last
    // argument. That argument is the negation of this flag in both branches of the action button's
    // click.
    val hasAssignments = extras.getBoolean("assignments", false)
    // getInt returns 0 when the key is absent, and that 0 is what gets forwarded to openQbank as
    // the parent category id.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")
    val context = LocalContext.current
    // This one result drives two things: it disables the primary button, and it turns the outlined
    // review button into a Request Access button that calls requestAccess instead of opening a
    // review.
    val actionButtonDisabled =
        viewModel.showDisabledActionButton(categoryItem)

    // The same three-way split on this value picks the icon, its tint and the tablet status label.
    // For example, 100 gives the positive variants, 45 gives the warning variants, and 0 gives the
    // attention/not-started variants.
    val progressPercentage = categoryItem.progress.percentage
    // Any non-zero last attempt id counts as an attempt. This flag shows the "last attempt" label,
    // the extra all-sessions text, the review button and the results button.
    val hasAttempt = categoryItem.content.lastAttemptId != 0
    val statusIconRes = when {
        progressPercentage == 100 -> R.drawable.ic_status_donut_indicator_positive
        progressPercentage > 0 -> R.drawable.ic_status_donut_indicator_warning
        else -> R.drawable.ic_status_donut_indicator_attention
    }
    // Read from a boolean resource rather than measured. Every layout branch below keys off this
    // flag, so each element has a phone placement and a tablet placement.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_padding),
                top = dimensionResource(id = R.dimen.default_half_padding),
                end = dimensionResource(id = R.dimen.default_padding),
                bottom = dimensionResource(id = R.dimen.default_half_padding)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.card_selvivo_elevation)
    ) {
        ConstraintLayout {
            // There are 13 references, declared up front. Some belong to composables that exist
            // only in certain cases (tablet status text, book references, review and results
            // buttons). Each constraint below targets one of these only when its composable is
            // also composed.
            val (
                header_icon_ref,
                title_ref,
                subtitle_ref,
                book_references_ref,
                label_last_attempt_ref,
                row_qbank_questions_ref,
                top_right_corner_progress_icon,
                top_right_corner_progress_state,
                bottom_right_corner_progress_row,
                action_button_ref,
                review_button_ref,
                results_button_ref,
                divider_ref
            ) = createRefs()
            // Pinned to the card's top-end corner. On tablets the status text anchors to this
            // icon's start and vertical edges, and the title's end links to it on phones.
            Icon(
                painter = painterResource(
                    id = statusIconRes
                ),
                contentDescription = "Status",
                modifier = Modifier
                    .padding(
                        start = dimensionResource(
                            id = R.dimen.default_half_padding
                        ),
                        top = dimensionResource(
                            id = R.dimen.default_half_padding
                        ),
                        end = dimensionResource(
                            id = R.dimen.default_padding
                        )
                    )
                    .constrainAs(top_right_corner_progress_icon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                tint = colorResource(
                    when {
                        progressPercentage == 100 -> R.color.statusPositive
                        progressPercentage > 0 -> R.color.statusWarning
                        else -> R.color.selvivoBlack50
                    }
                )
            )

            // The text label next to the icon exists only on tablets. Because of that, the title's
            // end constraint switches to this reference when isTablet is true.
            if (isTablet) {
                Text(
                    text = stringResource(
                        when {
                            progressPercentage == 100 -> R.string.lp_cardview_progress_status_completed
                            progressPercentage > 0 -> R.string.lp_cardview_progress_status_running
                            else -> R.string.lp_cardview_progress_status_not_started
                        }
                    ),
                    color = colorResource(R.color.selvivoBlack),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.default_half_padding)
                        )
                        .constrainAs(top_right_corner_progress_state) {
                            // Linking both top and bottom to the icon centres the label vertically
                            // on it, and it sits directly left of the icon.
                            top.linkTo(top_right_corner_progress_icon.top)
                            bottom.linkTo(top_right_corner_progress_icon.bottom)
                            end.linkTo(top_right_corner_progress_icon.start)
                        },
                    fontSize = dimensionResource(R.dimen.default_small_font_size).value.sp
                )
            }

            // This icon only takes vertical constraints from the title and subtitle, while the
            // title takes its start from this icon. The two depend on each other on different
            // axes, so there is no cycle.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_exam
                ),
                "Status",
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        top = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_padding)
                    )
                    .constrainAs(header_icon_ref) {
                        // Spanning from the title's top to the subtitle's bottom centres the icon
                        // against the two-line header block.
                        top.linkTo(title_ref.top)
                        bottom.linkTo(subtitle_ref.bottom)
                    },
                colorResource(
                    id = R.color.selvivoBlack
                )
            )
            // The card's main heading is the category name taken from the content.
            Text(
                text = categoryItem.content.name,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_half_padding)
                    )
                    .constrainAs(title_ref) {
                        top.linkTo(parent.top)
                        start.linkTo(header_icon_ref.end)
                        // The title ends at whichever status element is left-most in the header,
                        // so long names wrap before they reach the icon or tablet label.
                        if (isTablet) end.linkTo(top_right_corner_progress_state.start)
                        else end.linkTo(top_right_corner_progress_icon.start)
                        // fillToConstraints gives the title exactly the width between the header
                        // icon and the status element rather than its natural width.
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(
                    id = R.color.selvivoBlack
                ),
                fontSize = dimensionResource(id = R.dimen.default_font_size).value.sp
            )
            // Matching is exact and case-sensitive. Only "tutor" gets the PRACTICE label; "test"
            // and any other value, including a differently cased "Tutor", fall back to
            // Test_Conditions.
            val topSlug = when (categoryItem.content.mode) {
                "test" -> R.string.Test_Conditions
                "tutor" -> R.string.PRACTICE
                else -> R.string.Test_Conditions
            }
            Text(
                text = stringResource(id = topSlug),
                modifier = Modifier
                    .constrainAs(subtitle_ref) {
                        // Aligned to the title's start, so the subtitle indents past the header
                        // icon together with the title.
                        top.linkTo(title_ref.bottom)
                        start.linkTo(title_ref.start)
                    },
                color = colorResource(
                    id = R.color.selvivoBlack50
                ),
                fontSize = dimensionResource(id = R.dimen.default_small_font_size).value.sp
            )
            val bookReferencesList = categoryItem.content.bookReferences
            // Covers both a null list and an empty one; in either case no reference text is
            // composed and the last-attempt label anchors to the subtitle instead.
            val hasBookReferences = !bookReferencesList.isNullOrEmpty()
            if (hasBookReferences) {
                var bookReferencesText = ""
                // Each entry is prefixed with a bullet, and a newline is added only between
                // entries. For example, ["A", "B"] becomes "• A\n• B" with no trailing line break.
                bookReferencesList.forEachIndexed { index, bookReference ->
                    bookReferencesText += "\u2022 $bookReference"
                    if (index != bookReferencesList.size -1) bookReferencesText += "\n"
                }
                Text(
                    bookReferencesText,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(
                                id = R.dimen.default_padding
                            ),
                            top = dimensionResource(
                                id = R.dimen.default_padding
                            )
                        )
                        .constrainAs(book_references_ref) {
                            // This block starts at the parent's start, not the title's, so
                            // references span the full card width below the header.
                            top.linkTo(subtitle_ref.bottom)
                            start.linkTo(parent.start)
                        },
                    color = colorResource(
                        id = R.color.selvivoBlack70
                    ),
                    fontSize = dimensionResource(id = R.dimen.default_small_font_size).value.sp
                )
            }
            // When there is no attempt, the Text is still composed with an empty string. Its
            // reference therefore always exists for the progress row below to link to, and its top
            // padding still adds space.
            val lastAttemptString = if (hasAttempt) stringResource(R.string.last_attempt) else ""
            Text(
                text = lastAttemptString,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        top = dimensionResource(id = R.dimen.default_padding)
                    )
                    .constrainAs(label_last_attempt_ref) {
                        // This anchor follows the same condition that decided whether the
                        // book-reference Text was composed, so it never points at an unplaced
                        // reference.
                        top.linkTo(
                            if (hasBookReferences) book_references_ref.bottom else subtitle_ref.bottom
                        )
                        start.linkTo(parent.start)
                    },
                fontSize = dimensionResource(id = R.dimen.caption_font_size).value.sp,
                color = colorResource(id = R.color.selvivoBlack70),
                fontWeight = FontWeight.Bold,
            )
            // Questions done are counted as correct plus incorrect answers, against totalCount.
            // For example, 12 correct and 3 incorrect out of 40 passes progress 15 and total 40.
            LPFeatureCardContentComposable(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.default_padding))
                    .constrainAs(row_qbank_questions_ref) {
                        top.linkTo(label_last_attempt_ref.bottom)
                        start.linkTo(parent.start)
                    },
                iconRes = R.drawable.ic_exam,
                titleRes = R.string.qbank_statistic_questions_done_per,
                progress = categoryItem.progress.correctCount +
                        categoryItem.progress.incorrectCount,
                total = categoryItem.progress.totalCount,
                additionalText = if (hasAttempt)
                    String.format(
                        " / %s",
                        stringResource(
                            id = R.string.questions_completed_all_sessions,
                            categoryItem.progress.allSessionsCount
                        )
                    ) else ""
            )
            Divider(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(
                            R.dimen.default_padding
                        ),
                        bottom = dimensionResource(
                            R.dimen.default_half_padding
                        )
                    )
                    .constrainAs(divider_ref) {
                        // The divider marks the boundary above which sits content and below which
                        // sit buttons and the percentage row; several later elements link to its
                        // bottom.
                        top.linkTo(row_qbank_questions_ref.bottom)
                        start.linkTo(parent.start)
                    },
            )
            // On phones the action button is full-width and stacked under the progress row. On
            // tablets it wraps its content, starts right below the divider and is pinned to the
            // card's bottom.
            val actionButtonModifier = if (
                !isTablet
            ) {
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(id = R.dimen.default_half_padding)
                    )
                    .constrainAs(action_button_ref) {
                        // On phones the progress row sits between the divider and this button, so
                        // the bar appears above the buttons.
                        top.linkTo(bottom_right_corner_progress_row.bottom)
                        start.linkTo(parent.start)
                    }
            } else {
                Modifier
                    .wrapContentWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(id = R.dimen.default_half_padding)
                    )
                    .constrainAs(action_button_ref) {
                        top.linkTo(divider_ref.bottom)
                        start.linkTo(parent.start)
                        // Linking the bottom to the parent lets the tablet card's height end at
                        // the button row.
                        bottom.linkTo(parent.bottom)
                    }
            }
            val content = categoryItem.content
            // The label depends on both the attempt id and isCanResume. A positive id with resume
            // allowed shows "resume", a positive id without resume shows "start new attempt", and
            // no positive id shows "start test".
            val actionRes = when {
                content.lastAttemptId > 0 -> if (content.isCanResume) R.string.resume_test else R.string.start_new_test_attempt
                else -> R.string.start_test
            }
            // The click checks only isCanResume to choose between resuming (RESUME_TEST) and
            // creating a new attempt (CREATE_ATTEMPT_SLUG). It passes the parent id, the category
            // and the negated assignments flag to the view model.
            SelvivoDefaultButton(
                modifier = actionButtonModifier,
                onClick = {
                    if (categoryItem.content.isCanResume) {
                        viewModel.openQbank(
                            context,
                            parentCategoryId,
                            categoryItem,
                            QbankUrlType.RESUME_TEST,
                            !hasAssignments
                        )
                    } else {
                        viewModel.openQbank(
                            context,
                            parentCategoryId,
                            categoryItem,
                            QbankUrlType.CREATE_ATTEMPT_SLUG,
                            !hasAssignments
                        )
                    }
                },
                text = stringResource(id = actionRes),
                enabled = !actionButtonDisabled
            )

            // The outlined button is composed either for reviewing an existing attempt or, when
            // the action is disabled, for requesting access. The disabled case takes priority in
            // both the text and the click.
            if (hasAttempt || actionButtonDisabled) {
                val reviewButtonModifier = if (
                    !isTablet
                ) {
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(review_button_ref) {
                            // On phones it stacks directly under the action button, and on tablets
                            // it sits to the action button's right in the same band.
                            top.linkTo(action_button_ref.bottom)
                            start.linkTo(parent.start)
                        }
                } else {
                    Modifier
                        .wrapContentWidth()
                        .constrainAs(review_button_ref) {
                            top.linkTo(divider_ref.bottom)
                            start.linkTo(action_button_ref.end)
                            bottom.linkTo(parent.bottom)
                        }
                }
                SelvivoOutlinedButton(
                    modifier = reviewButtonModifier.padding(
                        start = dimensionResource(
                            id = R.dimen.default_padding
                        ),
                        end = dimensionResource(
                            id = R.dimen.default_padding
                        ),
                        bottom = dimensionResource(
                            id = R.dimen.default_half_padding
                        )
                    ),
                    text = if (actionButtonDisabled)
                        stringResource(
                            R.string.Request_Access
                        ) else stringResource(R.string.review),
                    onClick = {
                        if (actionButtonDisabled) {
                            // The view model call handles access requests; nothing on this card
                            // changes locally afterwards.
                            viewModel.requestAccess()
                        } else {
                            // Review opens the web-view activity directly, not through the view
                            // model. It passes a fresh QbankItem carrying only the last attempt id
                            // and the REVIEW_TEST url type.
                            context.startActivity(
                                QOTDWebviewActivity.createIntent(context, QbankItem().apply {
                                    id = categoryItem.content.lastAttemptId
                                }, QbankUrlType.REVIEW_TEST)
                            )
                        }
                    }
                )
            }
            // The results button needs an attempt. Because hasAttempt also satisfies the condition
            // above, the review button's reference always exists when this button links to it.
            if (hasAttempt) {
                val resultsButtonModifier = if (
                    !isTablet
                ) {
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(results_button_ref) {
                            // On phones it stacks under the review button; on tablets it continues
                            // the horizontal row to the review button's right.
                            top.linkTo(review_button_ref.bottom)
                            start.linkTo(parent.start)
                        }
                } else {
                    Modifier
                        .wrapContentWidth()
                        .constrainAs(results_button_ref) {
                            top.linkTo(divider_ref.bottom)
                            start.linkTo(review_button_ref.end)
                            bottom.linkTo(parent.bottom)
                        }
                }
                SelvivoOutlinedButton(
                    modifier = resultsButtonModifier.padding(
                        start = dimensionResource(
                            id = R.dimen.default_padding
                        ),
                        end = dimensionResource(
                            id = R.dimen.default_padding
                        ),
                        bottom = dimensionResource(
                            id = R.dimen.default_half_padding
                        )
                    ),
                    text = stringResource(
                        id = R.string.show_results
                    ),
                    onClick = {
                        context.startActivity(
                            QOTDWebviewActivity.createIntent(context, QbankItem().apply {
                                // Only the attempt id is set on the new QbankItem, with the
                                // SHOW_RESULTS url type choosing which page the web view loads.
                                id = categoryItem.content.lastAttemptId
                            }, QbankUrlType.SHOW_RESULTS)
                        )
                    }
                )
            }

            // On phones this row stretches edge to edge under the divider. On tablets it is
            // attached only to the parent's end, so it shares the band to the right of the
            // buttons, and it gets a full rather than half bottom padding.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        top = dimensionResource(id = R.dimen.default_half_padding),
                        end = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(
                            id = if (isTablet) R.dimen.default_padding else R.dimen.default_half_padding
                        )
                    )
                    .background(
                        color = colorResource(
                            id = R.color.alphaEQLightGrey
                        ),
                        shape = RoundedCornerShape(
                            dimensionResource(
                                R.dimen.radius_16_dp
                            )
                        )
                    )
                    .constrainAs(bottom_right_corner_progress_row) {
                        top.linkTo(divider_ref.bottom)
                        end.linkTo(parent.end)
                        // Only phones constrain the start and use fillToConstraints; on tablets
                        // the row keeps its content width and sits at the end.
                        if (!isTablet) {
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        }
                    },
                horizontalArrangement = Arrangement.Start,
            ) {
                LinearProgressIndicator(
                    progress = categoryItem.progress.percentage / 100f,
                    modifier = (if (!isTablet) {
                        Modifier
                            .fillMaxWidth()
                            .weight(
                                1.0f,
                                fill = true
                            )
                            .padding(dimensionResource(id = R.dimen.default_padding))
                    } else Modifier
                        .width(250.dp)
                        .padding(dimensionResource(id = R.dimen.default_padding)))
                        .align(Alignment.CenterVertically),
                    backgroundColor = colorResource(
                        id = R.color.selvivoBlack10
                    ),
                    color = colorResource(
                        id = R.color.statusPositive
                    )
                )
                // "%d%%" prints the integer followed by a literal percent sign; for example, 45
                // becomes "45%".
                Text(
                    text = String.format("%d%%", categoryItem.progress.percentage),
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.default_padding)
                        )
                        .align(Alignment.CenterVertically),
                    color = colorResource(
                        id = R.color.selvivoBlack50
                    ),
                    fontSize = dimensionResource(id = R.dimen.default_small_font_size).value.sp
                )
            }
        }
    }
}

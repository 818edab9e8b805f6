/*
 * Draws one learning-path step as a card beside a vertical status line, with an icon on the line
 * that shows the step's state. The icon, the fading and the click gate all come from the
 * category's progress and mastery lock. The card holds the title, then one content row per
 * progress detail from getContent. Phones stack these rows in a Column and tablets wrap them in a
 * FlowRow. When progress details exist, a divider and a percentage bar follow, tablets add a right
 * arrow, and a centered notice is laid over the whole card while the step is locked.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow
import de.selvivo.android.R
import de.selvivo.android.model.Category
import de.selvivo.android.module.qbank.model.ContentType

/**
 * Renders a single step card and calls onClick only for unlocked steps. The isTablet resource
 * decides the content container, the width of the progress bar and whether an arrow is drawn, so
 * one composable serves both form factors.
 */
@Composable
fun LPStepCardComposable(
    category: Category,
    onClick: () -> Unit
) {
    // Read from a boolean resource, so the value comes from resource qualifiers rather than from
    // any size measured in this code.
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)
    val largePaddingSize = dimensionResource(id = R.dimen.padding_large)
    // Holds the status icon id that the Image inside the status line reads. It is reassigned below
    // on every composition, so the drawn icon matches the imagePainterId computed from the current
    // category.
    val assignmentStatusImageRes = remember {
        mutableStateOf(R.drawable.ic_assignment)
    }
    // A category with no masteryBasedProgress is treated as unlocked.
    val isStepLocked =
        category.masteryBasedProgress != null && category.masteryBasedProgress.isLocked
    val progressPercentage = category.progress.percent
    // The branch order sets priority. Empty or null details give the disabled icon even when the
    // step is locked, and a lock outranks any percentage. With details present and unlocked, 0
    // gives the plain icon, 42 the in-progress icon and 100 the done icon. Values outside 0..100,
    // such as -1 or 120, fall through to the plain icon.
    val imagePainterId =
        if (category.progress.progressDetails.isNullOrEmpty()) {
            R.drawable.ic_assignment_disabled
        } else if (isStepLocked) {
            R.drawable.ic_lock_locked
        } else if (progressPercentage == 0) {
            R.drawable.ic_assignment
        } else if (progressPercentage in 1..99) {
            R.drawable.ic_assignment_progress
        } else if (progressPercentage == 100) {
            R.drawable.ic_assignment_done
        } else {
            R.drawable.ic_assignment
        }
    // Locked steps are shown faded
    val alphaLevel = if (isStepLocked) 0.25f else 1f
    assignmentStatusImageRes.value = imagePainterId

    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_x_large),
                end = largePaddingSize
            )
    ) {
        // The refs link the status line, the card and the lock overlay. Each one is positioned
        // relative to the card, so all three share the card's vertical extent.
        val (lineStatusRef, cardRef, imageLockRef) = createRefs()

        // Vertical status line with the step's status icon on it
        Box(
            Modifier
                .constrainAs(lineStatusRef) {
                    // The line box sits between the parent start and the card start. Its top and
                    // bottom are tied to the card, and fillToConstraints stretches it to the
                    // card's height whatever the content size.
                    start.linkTo(parent.start, margin = largePaddingSize)
                    top.linkTo(cardRef.top)
                    bottom.linkTo(cardRef.bottom)
                    end.linkTo(cardRef.start)
                    height = Dimension.fillToConstraints
                }
        ) {
            // Box draws its children in order, so the divider is painted first and the centered
            // status icon sits on top of it, hiding the line where they overlap.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(dimensionResource(id = R.dimen.status_line_width))
                    .align(Alignment.Center)
            )
            Image(
                painter = painterResource(assignmentStatusImageRes.value),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Only top and end are tied to the parent. The card's start follows the status line's end,
        // so the line's width pushes the card to the right.
        Card(
            modifier = Modifier
                .constrainAs(cardRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(lineStatusRef.end)
                }
                .padding(
                    start = dimensionResource(id = R.dimen.margin_x_large),
                    top = dimensionResource(id = R.dimen.margin_x_large),
                    end = dimensionResource(id = R.dimen.padding_large),
                    bottom = dimensionResource(id = R.dimen.margin_x_large)
                ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
            elevation = dimensionResource(id = R.dimen.card_elevation)
        ) {
            // Alpha and click handling sit on the Surface, so the title, content and progress fade
            // together. A locked card still receives taps, but the lambda drops them.
            Surface(
                modifier = Modifier
                    .alpha(alphaLevel)
                    .clickable {
                        if (!isStepLocked) {
                            onClick()
                        }
                    }
            ) {
                // The inner layout chains title, then content, then divider, then progress. Each
                // element's top is linked to the bottom of the one before it.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (stepTitleRef, stepContentRef, stepDividerRef, stepProgressRef, stepArrowRef) =
                        createRefs()

                    Text(
                        category.title,
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.padding_large))
                            .constrainAs(stepTitleRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                        fontSize = dimensionResource(id = R.dimen.text_size_large).value.sp
                    )
                    // Phones stack content rows vertically with fixed spacing. Tablets let them
                    // wrap side by side with main- and cross-axis spacing.
                    if (!isTablet) {
                        Column(
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.padding_large))
                                .constrainAs(stepContentRef) {
                                    start.linkTo(parent.start)
                                    top.linkTo(stepTitleRef.bottom)
                                },
                            verticalArrangement = Arrangement.spacedBy(
                                dimensionResource(id = R.dimen.margin_x_large)
                            )
                        ) {
                            // Both branches emit the same rows from getContent. Only the container
                            // that arranges them differs.
                            getContent(category)
                        }
                    } else {
                        FlowRow(
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.padding_large))
                                .constrainAs(stepContentRef) {
                                    start.linkTo(parent.start)
                                    top.linkTo(stepTitleRef.bottom)
                                },
                            mainAxisSpacing = dimensionResource(id = R.dimen.flow_main_axis_spacing),
                            crossAxisSpacing = dimensionResource(id = R.dimen.flow_cross_axis_spacing)
                        ) {
                            getContent(category)
                        }
                    }

                    // Uses the same emptiness test as the disabled-icon branch, so a step shown as
                    // disabled never gets a divider or progress bar.
                    if (!category.progress.progressDetails.isNullOrEmpty()) {
                        Divider(
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.padding_large))
                                .constrainAs(stepDividerRef) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(stepContentRef.bottom)
                                }
                        )
                        val progressModifier =
                            Modifier.padding(dimensionResource(id = R.dimen.padding_large))
                        // On tablets the progress card takes half the width, leaving room at the
                        // end for the arrow. On phones it is constrained to both parent edges and
                        // has no arrow beside it.
                        Card(
                            modifier = if (isTablet) {
                                progressModifier
                                    .fillMaxWidth(0.5f)
                                    .constrainAs(stepProgressRef) {
                                        start.linkTo(parent.start)
                                        top.linkTo(stepDividerRef.bottom)
                                    }
                            } else {
                                progressModifier
                                    .constrainAs(stepProgressRef) {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(stepDividerRef.bottom)
                                    }
                            },
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
                        ) {
                            Row(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.progress_background))
                                    .padding(
                                        start = dimensionResource(id = R.dimen.padding_large),
                                        top = dimensionResource(id = R.dimen.margin_x_large),
                                        end = dimensionResource(id = R.dimen.padding_large),
                                        bottom = dimensionResource(id = R.dimen.margin_x_large)
                                    )
                            ) {
                                // The indicator expects a 0..1 fraction, so the integer percent is
                                // divided by 100f. For example, 42 becomes 0.42.
                                LinearProgressIndicator(
                                    progress = category.progress.percent / 100f,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .weight(1f)
                                        .padding(end = dimensionResource(id = R.dimen.padding_large)),
                                    color = colorResource(id = R.color.progress_indicator),
                                    backgroundColor = colorResource(id = R.color.progress_track)
                                )
                                // The doubled percent sign prints a literal "%", so a percent of
                                // 42 is shown as "42%".
                                Text(
                                    String.format("%d%%", category.progress.percent),
                                    fontSize = dimensionResource(id = R.dimen.text_size_small).value.sp,
                                    color = colorResource(id = R.color.progress_text),
                                    maxLines = 1
                                )
                            }
                        }
                        // With a progress section present, the arrow is centered between the
                        // divider and the card bottom, next to the progress card.
                        if (isTablet) {
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(dimensionResource(id = R.dimen.padding_large))
                                    .constrainAs(stepArrowRef) {
                                        end.linkTo(parent.end)
                                        top.linkTo(stepDividerRef.bottom)
                                        bottom.linkTo(parent.bottom)
                                    }
                            )
                        }
                    } else if (isTablet) {
                        // Without progress details there is no divider to anchor to, so the arrow
                        // is centered over the full card height.
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(dimensionResource(id = R.dimen.padding_large))
                                .constrainAs(stepArrowRef) {
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                }
                        )
                    }
                }
            }
        }

        // Overlay text shown on top of a locked step's card
        if (isStepLocked) {
            // The overlay takes the card's bounds and is declared after the card, so it draws on
            // top. It lies outside the faded Surface and keeps full opacity.
            Box(
                modifier = Modifier
                    .constrainAs(imageLockRef) {
                        start.linkTo(cardRef.start)
                        top.linkTo(cardRef.top)
                        bottom.linkTo(cardRef.bottom)
                        end.linkTo(cardRef.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(id = R.string.learning_path_step_locked),
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_large)),
                    fontSize = dimensionResource(id = R.dimen.text_size_large).value.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Emits one content row per progress detail, chosen by its integer content type, with a spacer
 * between consecutive details. Each row gets an icon, a label and a done-versus-total count from
 * LPStepContentComposable. A null or empty detail list emits nothing.
 */
@Composable
private fun getContent(category: Category) {
    val progressDetails = category.progress?.progressDetails
    progressDetails?.forEach { detail ->
        val type = detail.contentType
        // Types are matched against each ContentType's index. A detail whose type matches no
        // branch emits no row, but the spacer check below still runs for it.
        when (type) {
            ContentType.COURSE.index -> {
                // A course can add up to two rows, one for videos and one for podcasts. Each
                // appears only if its total is positive.
                if (detail.totalVideos > 0) {
                    LPStepContentComposable(
                        R.drawable.ic_content_video,
                        R.string.entries_local_content_type_2,
                        detail.completedVideos,
                        detail.totalVideos
                    )
                }

                if (detail.totalPodcasts > 0) {
                    // The spacer between video and podcast rows is added only when both are shown.
                    // A podcast-only course starts without a gap.
                    if (detail.totalVideos > 0) {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.margin_x_large))
                        )
                    }
                    LPStepContentComposable(
                        R.drawable.ic_content_podcast,
                        R.string.entries_local_content_type_3,
                        detail.completedPodcasts,
                        detail.totalPodcasts
                    )
                }
            }
            // Question progress counts answered questions, whether right or wrong. For example, 3
            // correct and 2 incorrect out of 10 is passed as 5 of 10.
            ContentType.QBANK.index -> {
                LPStepContentComposable(
                    R.drawable.ic_content_question,
                    R.string.entries_local_content_type_4,
                    detail.correctQuestions + detail.incorrectQuestions,
                    detail.totalQuestions
                )
            }
            ContentType.INFO.index -> {
                LPStepContentComposable(
                    R.drawable.ic_content_info,
                    R.string.entries_local_content_type_5,
                    detail.completedInfos,
                    detail.totalInfos
                )
            }
            ContentType.CONCEPT_PAGE.index -> {
                LPStepContentComposable(
                    R.drawable.ic_content_list,
                    R.string.entries_local_content_type_8,
                    detail.completedConceptPages,
                    detail.totalConceptPages
                )
            }
            ContentType.FINAL_EXAM.index -> {
                LPStepContentComposable(
                    R.drawable.ic_content_exam,
                    R.string.entries_local_content_type_6,
                    detail.completedFinalExams,
                    detail.totalFinalExams
                )
            }
            ContentType.SCORM.index -> {
                LPStepContentComposable(
                    R.drawable.ic_content_learningmodule,
                    R.string.entries_local_content_type_7,
                    detail.completedScorms,
                    detail.totalScorms
                )
            }

        }
        // Adds a spacer after every detail except the last, so no trailing gap is left below the
        // final row. In the phone Column this spacer adds to the Column's own arrangement spacing.
        if (category.progress.progressDetails.indexOf(detail) != category.progress.progressDetails.lastIndex) {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.margin_x_large))
            )
        }
    }
}

/*
 * Renders a learning-path category's progress as a padded, rounded card with one stacked
 * statistics row per progress entry. Each entry in categoryProgress.progressDetails is matched by
 * its contentType against a ContentType index. It is then turned into one or two
 * LPFeatureCardContentComposable rows, each given an icon, a title resource and a progress/total
 * pair taken from the fields that belong to that type. Rows are separated by fixed-height spacers,
 * and the whole column sits inside a Surface whose empty click handler consumes taps on the card.
 */
package de.selvivo.android.app.presentation.learningpath.card

import de.selvivo.android.app.presentation.learningpath.common.formatDuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.R
import de.selvivo.android.module.qbank.model.ContentType
import de.selvivo.android.module.qbank.model.CategoryProgress

/**
 * Only the progressDetails list of the CategoryProgress is read; its order decides the row order,
 * and an empty list leaves an empty padded card.
 */
@Composable
fun LPCardStatisticsComposable(
    categoryProgress: CategoryProgress
) {
    Card(
        elevation = dimensionResource(id = R.dimen.lp_card_elevation),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.lib_global_padding_lg)),
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.lib_global_padding_xl),
            end = dimensionResource(id = R.dimen.lib_global_padding_xxl),
            bottom = dimensionResource(id = R.dimen.lib_global_padding_xl),
            start = dimensionResource(id = R.dimen.lib_global_padding_xxl),
        )
    ) {
        // Intercepts clicks without handling them
        Surface(modifier = Modifier.clickable { }) {
            // fillMaxWidth(1f) stretches the rows across the card, and the inner xxl padding keeps
            // them away from the rounded edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(dimensionResource(id = R.dimen.lib_global_padding_xxl))
            ) {
                // Each entry yields zero, one or two rows: the course branch can draw a videos row
                // and a playlists row, every other matched branch draws exactly one, and a
                // contentType matching no branch draws nothing.
                categoryProgress.progressDetails.forEach { progressDetail ->
                    when (progressDetail.contentType) {
                        // Videos and Playlists
                        ContentType.COURSE.index -> {
                            // Videos
                            if (progressDetail.allCount > 0) {
                                // The videos row appears only when allCount is positive. Its extra
                                // text is the formatDuration result wrapped as " (...)", with a leading
                                // space so it sits apart from the title.
                                LPFeatureCardContentComposable(
                                    iconRes = R.drawable.ic_illustration_lecture_widget_24dp,
                                    titleRes = R.string.lp_feature_card_videos_title,
                                    progress = progressDetail.watchedCount,
                                    total = progressDetail.allCount,
                                    additionalText = " (${
                                        formatDuration(
                                            progressDetail.watchedPlayedTimeInSeconds,
                                            LocalContext.current
                                        ) + ")"
                                    }"
                                )
                            }
                            // Playlists
                            if (progressDetail.playlistTotalCount > 0) {
                                // The gap between the two course rows is added only when the
                                // videos row was drawn above, so with allCount 0 and
                                // playlistTotalCount 3 the playlists row appears alone with no
                                // leading spacer.
                                if (progressDetail.allCount > 0) {
                                    Spacer(
                                        modifier = Modifier.height(
                                            dimensionResource(id = R.dimen.lib_global_padding_md)
                                        )
                                    )
                                }
                                // Playlists count completed against total playlists and pass no
                                // additionalText, so their title is shown without a suffix.
                                LPFeatureCardContentComposable(
                                    iconRes = R.drawable.ic_illustration_course_widget_24dp,
                                    titleRes = R.string.course_bundle_playlist_tag,
                                    progress = progressDetail.playlistCompletedCount,
                                    total = progressDetail.playlistTotalCount,
                                )
                            }
                        }
                        // QBank
                        ContentType.QBANK.index -> {
                            // Answered questions, correct plus incorrect, form the progress, so 4
                            // correct and 2 incorrect out of a qbankTotalCount of 10 read as 6/10.
                            LPFeatureCardContentComposable(
                                iconRes = R.drawable.ic_illustration_target_widget_24dp,
                                titleRes = R.string.lp_qbank_hybrid,
                                progress = progressDetail.correctCount + progressDetail.incorrectCount,
                                total = progressDetail.qbankTotalCount
                            )
                        }
                        // Concepts
                        ContentType.CONCEPT_PAGE.index -> {
                            LPFeatureCardContentComposable(
                                iconRes = R.drawable.ic_illustration_decision_tree_widget_24dp,
                                titleRes = R.string.lp_concept_hybrid,
                                progress = progressDetail.seenCount,
                                total = progressDetail.conceptPageTotalCount
                            )
                        }
                        // Final Exams
                        ContentType.FINAL_EXAM.index -> {
                            // Final exams count only correct answers, so wrong answers never raise
                            // the shown progress.
                            LPFeatureCardContentComposable(
                                iconRes = R.drawable.ic_illustration_final_exam_widget_24dp,
                                titleRes = R.string.lp_final_exam_hybrid,
                                progress = progressDetail.correctAnswerCount,
                                total = progressDetail.questionCount
                            )
                        }
                        // SCORM
                        ContentType.SCORM.index -> {
                            // The pair is shown unchanged as totalSteps/nrOfSteps, with totalSteps
                            // as the numerator.
                            LPFeatureCardContentComposable(
                                iconRes = R.drawable.ic_illustration_scorm_widget_24dp,
                                titleRes = R.string.last_lessons_scorm,
                                progress = progressDetail.totalSteps,
                                total = progressDetail.nrOfSteps
                            )
                        }
                        // INFO
                        ContentType.INFO.index -> {
                            // currentInfoIndex is used directly as the numerator, with no offset
                            // added.
                            LPFeatureCardContentComposable(
                                iconRes = R.drawable.ic_illustration_information_widget_24dp,
                                titleRes = R.string.lp_info_hybrid,
                                progress = progressDetail.currentInfoIndex,
                                total = progressDetail.totalInfos
                            )
                        }
                    }
                    // Spacing goes only between entries: the entry's position, found with indexOf,
                    // is compared with lastIndex so no gap trails the final entry, and with three
                    // entries spacers follow the first and second.
                    if (categoryProgress.progressDetails.indexOf(progressDetail) != categoryProgress.progressDetails.lastIndex) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.lib_global_padding_md)))
                    }
                }
            }
        }
    }
}

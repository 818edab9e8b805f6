/*
 * Builds the questions URL from the normalized title and asks the lecture repository to load the
 * questions for that lecture, passing isExam along; results arrive through
 * FinalExamViewModelGetQuestionsCallback.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.SelvivoApplication

import url.UrlBuilder

@Suppress("RedundantSuspendModifier")
internal suspend fun finalExamViewModelGetQuestions(normalizedTitle: String, viewModel: FinalExamViewModel, lectureUID: String, isExam: Boolean) {
    val url = UrlBuilder.build(SelvivoApplication.context, UrlBuilder.format("course/questions/%s.json", normalizedTitle))
    viewModel.lectureRepository.loadQuestions(url, lectureUID, isExam,
            FinalExamViewModelGetQuestionsCallback(viewModel)
    )
}

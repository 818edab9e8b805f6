/*
 * Thin suspend wrapper that returns the course which the view model's coursesRepository loads for
 * the given normalized title.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Course

@Suppress("RedundantSuspendModifier")
internal suspend fun finalExamViewModelGetCourseExamResult(viewModel: FinalExamViewModel, normalizedTitle: String): Course {
    return viewModel.coursesRepository.loadCourseByTitle(normalizedTitle)
}

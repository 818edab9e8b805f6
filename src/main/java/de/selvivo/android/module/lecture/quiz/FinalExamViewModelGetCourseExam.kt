/*
 * Loads a course by normalized title on the IO dispatcher, stores it in the default Realm through
 * a SaveCourseTransaction, and then publishes it to courseExamData.
 */
package de.selvivo.android.module.lecture.quiz

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun finalExamViewModelGetCourseExam(viewModel: FinalExamViewModel, normalizedTitle: String) {
    val course = withContext(Dispatchers.IO) {
        finalExamViewModelGetCourseExamResult(viewModel, normalizedTitle)
    }

    // This runs back on the caller's context after withContext returns, so the Realm instance is
    // opened and used on that thread.
    Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(SaveCourseTransaction(viewModel, course))
    }

    viewModel.courseExamData.value = course
}

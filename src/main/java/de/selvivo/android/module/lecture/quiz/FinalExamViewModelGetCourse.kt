/*
 * Reads a course by uid from the default Realm and publishes it to courseData; use closes the
 * Realm instance once the read finishes.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Course

import io.realm.Realm

@Suppress("RedundantSuspendModifier")
internal suspend fun finalExamViewModelGetCourse(viewModel: FinalExamViewModel, uid: String) {
    Realm.getDefaultInstance().use { realm ->
        viewModel.courseData.value = Course.getCourse(realm, uid)
    }
}

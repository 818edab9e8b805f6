package de.selvivo.android.app.core.repository.courses

import de.selvivo.android.model.Course

/** Courses from the server, stored in Realm: content, final exam state, lecture download sizes. */
interface ICoursesRepository {
    suspend fun getCourseContent(courseUId: String): Course?
    suspend fun getCourseExam(courseUId: String): Course?
    suspend fun getFilesSizes(courseUId: String): Boolean
}

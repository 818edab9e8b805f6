/*
 * Declares the lecture operations a repository offers: loading lectures and their questions,
 * saving progress at a given second, replying to comments and fetching mistake-report types. Most
 * results arrive later through callbacks. getLocalLecture returns its result directly and may
 * return null.
 */
package de.selvivo.android.app.core.repository.lecture

import android.content.Context
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Question
import de.selvivo.android.model.ReportType

interface LectureDataSource {
    fun getLectureData(context: Context, lectureId: String, normalizedTitle: String, successHandler: (lecture: Lecture) -> Unit)
    fun refreshQuestions(context: Context, lectureId: String, normalizedTitle: String, successHandler: (questions: List<Question>) -> Unit)
    fun getLecture(id: String, successHandler: (lecture: Lecture) -> Unit, failureHandler: (error: Throwable) -> Unit)
    fun getLocalLecture(id: String): Lecture?
    fun saveProgress(currentSecond: Int, lecture: Lecture?)
    fun replyToComment(commentText: String, commentId: Int?, successHandler: () -> Unit, failureHandler: (error: Throwable) -> Unit)
    fun getReportMistakeTypes(context: Context, type: String, successHandler: (types: List<ReportType>) -> Unit, failureHandler: (error: Throwable) -> Unit)
}

package de.selvivo.android.app.presentation.videolecture.quizoverview

import de.selvivo.android.model.Lecture

/**
 * Shows each lecture emitted to the lecture observer of [QuizOverviewFragment].
 */
private class QuizOverviewFragmentObserveLectureLambda(
          private val owner: QuizOverviewFragment
) : (Lecture) -> Unit {

    /**
     * Every emission is passed on, including a repeat of the same lecture.
     */
    override fun invoke(lecture: Lecture) {

        owner.showLecture(lecture)
    }
}

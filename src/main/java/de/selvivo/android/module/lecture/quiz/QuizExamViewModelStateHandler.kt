/*
 * Callback that stores the received exam as the view model's state, replacing any previous one.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Exam

class QuizExamViewModelStateHandler(private val viewModel: QuizExamViewModel) : (Exam) -> Unit {
    override fun invoke(it: Exam) {
        viewModel.state.value = it
    }
}

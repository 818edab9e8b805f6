/*
 * Callback for saved answers that puts the returned AnswerItem, or null when none came back, into
 * the view model's answers.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.dao.model.spaced_repetition.AnswerItem as AnswersResult

class QuizExamViewModelSaveAnswersCallback(private val viewModel: QuizExamViewModel) :
        (AnswersResult?) -> Unit {
    override fun invoke(it: AnswersResult?) {
        viewModel.answers.value = it
    }
}

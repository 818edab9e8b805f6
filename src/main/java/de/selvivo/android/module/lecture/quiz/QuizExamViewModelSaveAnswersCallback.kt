package de.selvivo.android.module.lecture.quiz

import answers.AnswersResult

class QuizExamViewModelSaveAnswersCallback(private val viewModel: QuizExamViewModel) :
        (AnswersResult?) -> Unit {
    /**
     * A null result is published too, so observers must handle it.
     */
    override fun invoke(it: AnswersResult?) {
        viewModel.answers.value = it
    }
}

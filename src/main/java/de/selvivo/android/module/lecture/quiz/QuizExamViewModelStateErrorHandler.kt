/*
 * Error callback that passes the throwable, possibly null, on to the view model's stateError.
 */
package de.selvivo.android.module.lecture.quiz

class QuizExamViewModelStateErrorHandler(private val viewModel: QuizExamViewModel) :
        (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        viewModel.stateError.value = it
    }
}

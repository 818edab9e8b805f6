/*
 * Error callback that stores the throwable, which may be null, in the view model's questionsError.
 */
package de.selvivo.android.module.lecture.quiz

class QuizExamViewModelQuestionsErrorHandler(private val viewModel: QuizExamViewModel) :
        (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        viewModel.questionsError.value = it
    }
}

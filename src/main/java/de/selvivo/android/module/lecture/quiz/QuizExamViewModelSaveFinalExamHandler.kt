/*
 * Success callback that publishes the string returned for a saved final exam to finalExamResult.
 */
package de.selvivo.android.module.lecture.quiz

class QuizExamViewModelSaveFinalExamHandler(private val viewModel: QuizExamViewModel) :
        (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.finalExamResult.value = it
    }
}

/*
 * Callback that publishes the loaded questions to the view model's questions holder and replaces
 * whatever list it held before.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Question

class QuizExamViewModelQuestionsHandler(private val viewModel: QuizExamViewModel) :
        (List<Question>) -> Unit {
    override fun invoke(it: List<Question>) {
        viewModel.questions.value = it
    }
}

/*
 * Success callback that stores the loaded question list in the view model's questionsData,
 * replacing any earlier value.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Question

class FinalExamViewModelGetQuestionsCallback(private val viewModel: FinalExamViewModel) :
        (List<Question>) -> Unit {
    override fun invoke(result: List<Question>) {
        viewModel.questionsData.value = result
    }
}

/*
 * Sends the user's answers through the view model's repository, and the result comes back into
 * answers through QuizExamViewModelSaveAnswersCallback.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.UserQuestionsData as AnswerPostData

internal suspend fun quizExamViewModelSaveAnswers(viewModel: QuizExamViewModel, postData: AnswerPostData) {
    viewModel.repository.saveAnswers(postData, QuizExamViewModelSaveAnswersCallback(viewModel))
}

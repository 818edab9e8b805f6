package de.selvivo.android.module.spaced_repetition

import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.UserQuestionsData as AnswerPostData
import kotlinx.coroutines.launch

/**
 * Save answers using the repository and publish the result.
 *
 * @param postData the answers to save.
 */
fun SpacedRepetitionQuestionViewModel.saveAnswers(postData: AnswerPostData) {
    viewModelScope.launch {
        repository.postAnswers(postData) {
            // Setting value directly requires this callback to run on the main thread.
            _answersLiveData.value = it
        }
    }
}

package de.selvivo.android.module.spaced_repetition

import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Load the lecture using Realm and publish it if it was found.
 *
 * @param uID The unique id of the lecture.
 */
fun SpacedRepetitionQuestionViewModel.getLecture(uID: String) {
    viewModelScope.launch {
        // Realm objects stay bound to the thread that loaded them, so the query runs on Main,
        // where the result is also published.
        val lecture = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().where(Lecture::class.java)
                .equalTo("uId", uID)
                .findFirst()
        }
        // If no lecture matches, nothing is published.
        lecture?.also {
            _lectureLiveData.value = it
        }
    }
}

/*
 * Asks the injected lecture repository for the reviews of one topic and publishes them through a
 * LiveData that observers can watch. The repository must be injected before any request.
 */
package de.selvivo.android.module.medicalcourse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.lecture.LectureRepository
import de.selvivo.android.model.TopicReview
import javax.inject.Inject
import kotlinx.coroutines.launch

class TopicReviewsViewModel : ViewModel() {

    @Inject
    lateinit var repository: LectureRepository

    var reviews = MutableLiveData<List<TopicReview>>()

    fun getTopicReviews(id: Int, type: String) {
        viewModelScope.launch {
            // The repository hands its result to this callback, which replaces the whole list in
            // reviews.
            repository.getTopicReviews(id, type) { reviews.value = it }
        }
    }
}

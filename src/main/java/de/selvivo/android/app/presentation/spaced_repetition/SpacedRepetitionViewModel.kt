/*
 * Loads spaced-repetition data for a course through the repository and publishes each result in
 * its own MutableLiveData for the UI to observe. Each get* call starts one repository request and
 * passes it success and failure callbacks. On success the callback writes the result into the
 * matching LiveData. Every failure goes to the single shared errorLiveData, so only the latest
 * error of any of the four requests stays visible.
 */
package de.selvivo.android.app.presentation.spaced_repetition

import spacedrepetition.CardTrend
import spacedrepetition.CorrectAnswersSummary
import spacedrepetition.SpacedRepetitionStats
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.dao.model.courses.Item
import data.SpacedRepetitionRepository

class SpacedRepetitionViewModel : ViewModel() {
    /**
     * Both fields must be assigned before any get* request method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: SpacedRepetitionRepository
    lateinit var application: SelvivoApplication

    private val currentLiveData = MutableLiveData<SpacedRepetitionStats>()
    private val correctAnswersLiveData = MutableLiveData<CorrectAnswersSummary>()
    private val trendLiveData = MutableLiveData<CardTrend>()
    private val videoContentLiveData = MutableLiveData<List<Item>>()
    private val errorLiveData = MutableLiveData<Throwable>()

    /**
     * The callbacks set LiveData.value, which throws unless it runs on the main thread, so the
     * repository must call them there.
     */
    fun getCorrectAnswers(courseId: Long) {
        repository.getCorrectAnswers(
            context = application.applicationContext,
            courseId = courseId,
            onSuccessCallback = {
                correctAnswersLiveData.value = it
            },
            onFailureCallback = {
                errorLiveData.value = it
            }
        )
    }

    /**
     * Returns the MutableLiveData itself, so observers can also write to it.
     */
    fun getCorrectAnswersLiveData() = correctAnswersLiveData

    fun getCurrent(courseId: Long) {
        repository.getCurrent(
            context = application.applicationContext,
            courseId = courseId,
            onSuccessCallback = {
                currentLiveData.value = it
            },
            onFailureCallback = {
                errorLiveData.value = it
            }
        )
    }

    fun getCurrentLiveData() = currentLiveData

    fun getTrend(courseId: Long) {
        repository.getTrend(
            context = application.applicationContext,
            courseId = courseId,
            onSuccessCallback = {
                trendLiveData.value = it
            },
            onFailureCallback = {
                errorLiveData.value = it
            }
        )
    }

    fun getTrendLiveData() = trendLiveData

    fun getVideoContent(courseId: Long) {
        repository.getVideoContent(
            context = application.applicationContext,
            courseId = courseId,
            onSuccessCallback = {
                videoContentLiveData.value = it
            },
            onFailureCallback = {
                errorLiveData.value = it
            }
        )
    }

    fun getVideoContentLiveData() = videoContentLiveData
}

/*
 * Loads lecture data for the video lecture screen and publishes it through LiveData, together with
 * a loading flag and errors. Online, results arrive through repository callbacks. Offline,
 * getLecture reads the local copy at once, while getLectureData does nothing. Both lateinit fields
 * must be injected before any call, or access throws.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.ReportType
import javax.inject.Inject

/**
 * ViewModel for lecture data, loaded remotely when connected and locally otherwise.
 */

class LectureViewModel: ViewModel() {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var repository: LectureDataSource

    /**
     * getLecture fills data and getLectureData fills lectureData, but the two share isLoading.
     */
    var data = MutableLiveData<Lecture>()
    var lectureData = MutableLiveData<Lecture>()
    var isLoading = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<Throwable>()
    private val reportMistakeTypes = MutableLiveData<List<ReportType>>()

    /**
     * Online, the success and failure callbacks each clear isLoading when they run; offline, the
     * local copy is read inside this call.
     */
    fun getLecture(id: String) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.getLecture(id, { lecture ->
                data.value = lecture
                isLoading.value = false
            }, {
                apiError.value = it
                isLoading.value = false

            })
        } else {
            isLoading.value = true
            data.value = repository.getLocalLecture(id)
            isLoading.value = false
        }
    }

    /**
     * Takes no failure callback, so apiError is never set from here.
     */
    fun getLectureData(context: Context, id: String, normalizedTitle: String) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.getLectureData(context, id, normalizedTitle, { lecture ->
                lectureData.value = lecture
                isLoading.value = false
            })
        }
    }

    /** Loads the kinds of mistake a user can report on a "video" or "quiz" ([type]). */
    fun getReportMistakeTypes(type: String, context: Context) {
        // Failures go to the same apiError that getLecture uses.
        repository.getReportMistakeTypes(context, type, { reportMistakeTypes.value = it }, { apiError.value = it })
    }

    fun getReportMistakeTypesLiveData(): LiveData<List<ReportType>> = reportMistakeTypes
}

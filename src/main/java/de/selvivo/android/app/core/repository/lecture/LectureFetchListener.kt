/*
 * Handles the response of the single-lecture request. It parses the JSON into a Lecture and merges
 * it into the local store through Course.updateLocalLecture. It then starts
 * LectureRepository.getLectureData, which loads the lecture's questions, notes, comments and other
 * parts. The success handler is reached only through that counter. Parse failures go straight to
 * the failure handler.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log

import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import de.selvivo.android.service.response.ResponseStatusCode

import io.realm.Realm

import org.json.JSONException
import org.json.JSONObject

/**
 * lectureVideo is overwritten on each response. LectureRepository only creates this listener when
 * no local lecture exists, so it starts as null.
 */
internal class LectureFetchListener(private val repository: LectureRepository,
                                    private var lectureVideo: Lecture?,
                                    private val successHandler: (lecture: Lecture) -> Unit,
                                    private val failureHandler: (Throwable) -> Unit) : Response.Listener<JSONObject> {

    /**
     * A null response calls neither handler.
     */
    override fun onResponse(response: JSONObject?) {
        if (response != null) {
            try {
                lectureVideo = Gson().fromJson(response.toString(), Lecture::class.java) as Lecture
                if (lectureVideo == null) {
                    lectureVideo = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
                } else {
                    // updateLocalLecture runs inside a transaction, and its return value replaces
                    // the parsed object, so later steps use the stored lecture.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { lectureVideo = Course.updateLocalLecture(lectureVideo) }
                    }
                }

                val app = SelvivoApplication.getInstance().applicationContext

                // The uId is passed on as the lecture id. getLectureData drops its first two
                // characters and parses the rest as a number.
                repository.getLectureData(app, lectureVideo!!.uId, lectureVideo!!.normalizedTitle,
                        successHandler)
            } catch (e: JsonSyntaxException) {
                Log.e(LectureRepository.LOG_TAG, "Can not parse the JSON response", e)
                // This status object is kept only in the listener; the failure handler receives
                // the exception.
                lectureVideo = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED)
                failureHandler(e)
            } catch (e: JSONException) {
                failureHandler(e)
            }

        }
    }
}

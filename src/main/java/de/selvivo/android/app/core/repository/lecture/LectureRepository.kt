/*
 * Loads lectures and their related data from the web service through a Volley queue and keeps them
 * in Realm. A lecture fetch starts several independent sub-requests, such as questions, notes,
 * DLMs, topic reviews, comments, learning objectives and assignments. Each one calls
 * notifyRequestDone when it finishes. When the shared counter reaches its threshold, the success
 * handler gets a detached copy of the stored lecture. The class also posts comment replies, loads
 * report types, questions and topic reviews, and records playback progress with a throttle.
 */
package de.selvivo.android.app.core.repository.lecture

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.config.WSConfig
import de.selvivo.android.config.sync.SyncUtils
import de.selvivo.android.model.Assignment
import de.selvivo.android.model.Comment
import de.selvivo.android.model.LearnProgress
import de.selvivo.android.model.LearningObjective
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Question
import de.selvivo.android.model.ReportType
import de.selvivo.android.model.ResumeLecture
import de.selvivo.android.model.TopicReview
import de.selvivo.android.module.course.service.PlayerResumeService
import de.selvivo.android.module.lecture.service.LectureCommentsService
import de.selvivo.android.module.lecture.service.LectureDlmsService
import de.selvivo.android.module.lecture.service.LectureNotesService
import de.selvivo.android.module.lecture.service.LectureQuestionsService
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService
import de.selvivo.android.service.CommunicationService
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.AuthRequest
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LectureRepository(private val requestQueue: RequestQueue) : LectureDataSource {
    /**
     * Number of sub-requests finished for the current lecture load. It is reset to 0 once the
     * threshold is reached.
     */
    private var requestCountStopLight = 0
    /**
     * Playback second at which progress was last saved periodically. getLecture resets it to 0.
     */
    private var timeStampForRequests = 0
    /**
     * Number of finished sub-requests needed before the success handler fires. getLectureData
     * raises it to 7 before queueing its last two requests.
     */
    private var ALL_REQUESTS_DONE = 6

    // Counts finished sub-requests; once all have finished, the locally stored lecture is handed to the handler.
    internal fun notifyRequestDone(lectureId: String, successHandler: (lecture: Lecture) -> Unit) {
        this.requestCountStopLight++
        Log.d("request_done", "New cnt $requestCountStopLight")
        // Exact equality: the handler fires once per cycle, and the counter restarts at 0 for the
        // next load.
        if (this.requestCountStopLight == ALL_REQUESTS_DONE) {
            successHandler(getLocalLecture(lectureId))
            this.requestCountStopLight = 0
        }
    }

    /**
     * Fetches a lecture's learning objectives and stores them for the numeric lecture uid. The
     * response counts as one sub-request of the lecture load.
     */
    fun getLearningObjectives(context: Context, lectureUid: Int, successHandler: (lecture: Lecture) -> Unit) {
        Log.d(LOG_TAG, "Action get lecture learning objectives")

        val url = WSConfig.getLectureLearningObjectivesUrl(context, lectureUid)

        Log.d(LOG_TAG, "API url : $url")

        val request = AuthRequest(Request.Method.GET, url, null, Response.Listener { response ->
            try {
                if (response.has("items")) {
                    // Only the "items" array is parsed. A response without it stores nothing but
                    // is still counted.
                    val learningObjectives = Gson().fromJson<List<LearningObjective>>(response.get("items").toString(), LearningObjectivesListType().type)

                    if (learningObjectives != null) {
                        LearningObjective.insertOrReplace(learningObjectives, lectureUid)
                    }
                }
            } catch (e: JSONException) {

                Log.e(LOG_TAG, e.localizedMessage, e)
            }

            // Reached after a successful or unparsable response. Network errors go to
            // LearningObjectivesErrorListener instead.
            this.notifyRequestDone("l_$lectureUid", successHandler)
        }, LearningObjectivesErrorListener)

        requestQueue.add(request)
    }

    /**
     * Serves a stored lecture immediately without touching the network. Otherwise it requests it,
     * and LectureFetchListener continues the load.
     */
    override fun getLecture(id: String, successHandler: (lecture: Lecture) -> Unit, failureHandler: (Throwable) -> Unit) {
        var lectureVideo: Lecture? = null
        // Starts periodic progress saving from second 0 for the newly opened lecture.
        this.timeStampForRequests = 0
        lectureVideo = Lecture.getLecture(Realm.getDefaultInstance(), id)

        if (lectureVideo != null) {
            successHandler(lectureVideo)
        } else {
            val url = WSConfig.getLectureUrl(id)

            Log.d(LOG_TAG, "Action get lecture API url : $url")

            val request = AuthRequest(Request.Method.GET, url, null, LectureFetchListener(this, lectureVideo, successHandler, failureHandler), LectureFetchErrorListener(failureHandler))
            // Caching is off so each fetch reaches the server.
            request.setShouldCache(false)
            requestQueue.add(request)
        }
    }

    /**
     * Fetches the lecture's assignment. LectureAssignmentsListener stores it and counts the
     * request.
     */
    fun getLectureAssignments(context: Context, lectureId: Int, successHandler: (lecture: Lecture) -> Unit) {
        Log.d(ApiService.TAG, "Action get lecture assignments")
        val url = WSConfig.getLectureAssignmentUrl(context, lectureId)

        Log.d(ApiService.TAG, "API url : $url")

        val request = AuthRequest(Request.Method.GET, url, null, LectureAssignmentsListener(this, lectureId, successHandler), Response.ErrorListener {
            Log.d(ApiService.TAG, "Error getting course assignments content : " + it.localizedMessage)
            // A failed request is counted as well, so the lecture load can still complete without
            // an assignment.
            this.notifyRequestDone("l_$lectureId", successHandler)
        })

        requestQueue.add(request)
    }

    /**
     * Starts all sub-requests of a lecture load. Each one calls notifyRequestDone exactly once
     * when it completes, and the handler then gets the stored lecture. lectureId must be a
     * two-character prefix followed by a number, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    override fun getLectureData(context: Context, lectureId: String, normalizedTitle: String, successHandler: (lecture: Lecture) -> Unit) {
        /* ----Load Questions----- */
        val callback = object : CommunicationService<List<Question>> {
            override fun onRequestCompleted(data: List<Question>?) {
                notifyRequestDone(lectureId, successHandler)
            }

        }

        // Here the questions service gets a path pattern, with the normalized title as its execute
        // argument. refreshQuestions passes a full URL instead.
        val service = LectureQuestionsService(callback, context, lectureId, "questions/%s.json", false)
        service.execute(normalizedTitle)

        /* ----Load Notes----- */
        val callbackNotes = object : CommunicationService<Void> {
            override fun onRequestCompleted(data: Void?) {
                notifyRequestDone(lectureId, successHandler)
            }

        }
        val serviceNotes = LectureNotesService(callbackNotes, context)
        serviceNotes.execute(lectureId)

        /* ----Load DLMs----- */
        val callbackDlm = object : CommunicationService<Void> {
            override fun onRequestCompleted(data: Void?) {
                notifyRequestDone(lectureId, successHandler)
            }

        }
        val serviceDlm = LectureDlmsService(callbackDlm, context)
        serviceDlm.execute(lectureId)

        /* ----Load Topic Reviews----- */
        val idS = TextUtils.substring(lectureId, 2, lectureId.length)
        val lectureUid = Integer.parseInt(idS)

        val callbackTopicReviews = object : CommunicationService<List<TopicReview>> {
            override fun onRequestCompleted(data: List<TopicReview>?) {
                notifyRequestDone(lectureId, successHandler)
            }

        }
        val serviceTopicReviews = TopicReviewsService(callbackTopicReviews, context, "lecture")
        serviceTopicReviews.execute(lectureUid)

        /* ----Load Comments----- */
        val callbackComments = object : CommunicationService<Void> {
            override fun onRequestCompleted(data: Void?) {
                notifyRequestDone(lectureId, successHandler)
            }

        }
        val serviceComments = LectureCommentsService(callbackComments, context)
        serviceComments.execute(lectureId)
        // Seven counted sub-requests: questions, notes, DLMs, topic reviews, comments, learning
        // objectives and assignments.
        this.ALL_REQUESTS_DONE = 7
        getLearningObjectives(context, lectureUid, successHandler)
        getLectureAssignments(context, lectureUid, successHandler)
    }

    /**
     * Returns a copy detached from Realm, so the caller can keep using it after the Realm is
     * closed. Ids without "l_" get it prepended: "42" becomes "l_42", while "l_42" stays
     * unchanged.
     */
    override fun getLocalLecture(uid: String): Lecture {
        Realm.getDefaultInstance().use { realm ->
            realm.refresh()
            // Realm is refreshed first, so writes committed by the sub-requests are visible.
            return realm.copyFromRealm(Lecture.getLecture(realm, if (!uid.contains("l_")) "l_" + uid else uid))
        }
    }

    /**
     * Gives a local assignment key at or below zero, below every stored id. The only exception is
     * 0, returned when no assignment is stored.
     */
    fun getNextKey(realm: Realm): Int {
        try {
            val number = realm.where(Assignment::class.java).min("id")
            // If the minimum id is positive, for example 5, the result is -1. If it is -3, the
            // result is -4. If it is null because there are no rows, the result is 0.
            return if (number != null) (if (number.toInt() > 0) 0 else number).toInt() - 1 else 0
        } catch (e: ArrayIndexOutOfBoundsException) {
            return -1
        }

    }

    /**
     * Reloads every question of the lecture by status "all" from a URL built from the numeric part
     * of lectureId.
     */
    override fun refreshQuestions(context: Context, lectureId: String, normalizedTitle: String, successHandler: (questions: List<Question>) -> Unit) {
        val idS = TextUtils.substring(lectureId, 2, lectureId.length)
        val url = WSConfig.getQuizQuestionsByStatusUri(context, "lecture", idS.toLong(), "all")

        val callback = CommunicationService<List<Question>> { successHandler(it) }

        val service = LectureQuestionsService(callback, context, lectureId, url, false)
        service.execute()
    }

    /**
     * Posts a reply to a comment. ReplyListener adds the created reply to the parent comment in
     * Realm before calling the handler.
     */
    override fun replyToComment(commentText: String, commentId: Int?, successHandler: () -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getReplyToUrl(commentId)

        Log.d(LOG_TAG, "Action add comment reply API url : $url")

        val payload = JSONObject()
        payload.put("content", commentText)
        // createdAt is in Unix seconds.
        payload.put("createdAt", System.currentTimeMillis() / 1000)
        val request = AuthRequest(Request.Method.POST, url, payload, ReplyListener(commentId, successHandler),
                ReplyErrorListener(failureHandler))
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    override fun getReportMistakeTypes(context: Context, type: String, successHandler: (types: List<ReportType>) -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getReportMistakeTypesUrl(context, type)

        Log.d(LOG_TAG, "Action get report mistake types API url : $url")

        // A response without "items" yields an empty list.
        val request = AuthRequest(Request.Method.GET, url, null, Response.Listener { response ->
            successHandler(Gson().fromJson<List<ReportType>>(response.optJSONArray("items")?.toString() ?: "[]", ReportTypeListType().type))
        }, Response.ErrorListener { failureHandler(it) })
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /** Topic reviews of a lecture or course ("lecture"/"course"), stored on the Realm record; empty on failure. */
    fun getTopicReviews(id: Int, type: String, successHandler: (reviews: List<TopicReview>) -> Unit) {
        TopicReviewsService(CommunicationService { successHandler(it ?: emptyList()) },
                SelvivoApplication.getInstance().applicationContext, type).execute(id)
    }

    /** Removes a self-assigned task; the handler gets whether the server removed it. */
    fun removeSelfAssignment(assignmentId: Int, resultHandler: (removed: Boolean) -> Unit) {
        RemoveSelfAssignmentService(CommunicationService { resultHandler(it == true) },
                SelvivoApplication.getInstance().applicationContext).execute(assignmentId)
    }

    /** Fetches where the user stopped in the course and stores it as the course's resume lecture. */
    suspend fun resumeLecture(courseUID: String): ResumeLecture? = suspendCoroutine { continuation ->
        PlayerResumeService(CommunicationService { continuation.resume(it) }, SelvivoApplication.getInstance().applicationContext,
                WSConfig.buildServiceURL(WSConfig.WS_COURSE_RESUME, courseUID)).execute()
    }

    /** Questions of a lecture, or of a course's final exam (isExam), from the given URL; stored on the Realm record. */
    fun loadQuestions(url: String, lectureUID: String, isExam: Boolean, successHandler: (questions: List<Question>) -> Unit) {
        LectureQuestionsService(CommunicationService { successHandler(it ?: emptyList()) },
                SelvivoApplication.getInstance().applicationContext, lectureUID, url, isExam).execute()
    }

    /** Like replyToComment, but the handler gets the reply the server created. */
    fun postReply(commentText: String, commentId: Int?, successHandler: (reply: Comment) -> Unit, failureHandler: (error: Throwable?) -> Unit) {
        val payload = JSONObject()
        payload.put("content", commentText)
        payload.put("createdAt", System.currentTimeMillis() / 1000)
        // The reply is stored through ReplyListener with an empty handler, and "comment" is then
        // parsed again to give the handler the created reply.
        val request = AuthRequest(Request.Method.POST, WSConfig.getReplyToUrl(commentId), payload, Response.Listener { response ->
            ReplyListener(commentId) {}.onResponse(response)
            successHandler(Gson().fromJson(response.getJSONObject("comment").toString(), Comment::class.java))
        }, ReplyErrorListener(failureHandler))
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * Stores the playback position as LearnProgress and as the parent's resume lecture, then
     * triggers a sync. It saves at most once every 30 seconds of playback, and always at the
     * lecture's last second.
     */
    override fun saveProgress(currentSecond: Int, lecture: Lecture?) {
        val unixTimestamp = (Date().time / 1000).toInt()
        var updateLocally = false
        // Saves only when playback has moved more than 30 seconds past the last save. Starting
        // from 0, second 31 saves and sets the mark to 31, and the next save is at 62. After
        // seeking backwards, nothing is saved until playback passes the mark again.
        if (currentSecond - this.timeStampForRequests > 30) {
            updateLocally = true
            this.timeStampForRequests = currentSecond
        }

        // Evaluated as (lecture != null && currentSecond * 1000 == duration) || updateLocally.
        // Duration is compared in milliseconds, so second 120 matches a duration of 120000.
        if (lecture != null && currentSecond * 1000 == lecture.duration || updateLocally) {
            Log.d(LOG_TAG, "Progress saving initiated - current second: $currentSecond; duration =${lecture?.duration} ")
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transactionRealm ->
                    val learnProgress = LearnProgress()
                    learnProgress.lectureUId = lecture?.uId
                    learnProgress.second = currentSecond
                    learnProgress.time = unixTimestamp
                    transactionRealm.copyToRealmOrUpdate(learnProgress)
                }
            }
            // Runs after the Realm write, so the sync sees the new progress.
            SyncUtils.TriggerRefresh()

            val resumeData = ResumeLecture()
            resumeData.normalizedTitle = lecture?.normalizedTitle
            resumeData.productId = lecture?.productId
            resumeData.seconds = currentSecond
            resumeData.title = lecture?.title
            resumeData.id = lecture?.uId
            resumeData.time = unixTimestamp
            // Resume data is stored only for lectures with a parent, keyed by the parent's uId.
            if (lecture?.parent != null) PlayerResumeService.insertOrReplace(lecture.parent.uId, resumeData)
        }
    }

    companion object {
        /**
         * Shared log tag "LectureRepository", also used by the listener classes.
         */
        var LOG_TAG = LectureRepository::class.java.simpleName
    }
}

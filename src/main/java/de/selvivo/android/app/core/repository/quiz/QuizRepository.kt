/*
 * Sends quiz and exam requests to the platform API as the QuizDataSource. Three of its methods
 * build a platform URL through UrlBuilder, wrap it in an ApiJsonRequest with a response listener
 * and an error listener that forwards to onError, and add it to the shared Volley RequestQueue, so
 * their results arrive later through those listeners. saveAnswers works differently: inside a
 * coroutine it posts the serialized answers through ApiClient on the IO dispatcher, parses the
 * reply or posts EventBus events for certain error codes, and hands the result or null to its
 * completion handler on the main thread. Both save paths serialize only @Expose fields.
 */
package de.selvivo.android.app.core.repository.quiz

import android.content.Context
import android.util.Log
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem as AnswersResult
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import coroutines.CoroutineLauncher
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.UserQuestionsData as AnswerPostData
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.selvivo.android.service.api.AuthRequest as ApiJsonRequest
import de.selvivo.android.app.api.UnauthorizedEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import urls.UrlBuilder
import java.util.Locale

class QuizRepository(
    private val requestQueue: RequestQueue,
    private val client: ApiClient
) : QuizDataSource {

    /*****************************************************************************************************/
    /*************************                   EXAM QUESTIONS API                  *********************/
    /*****************************************************************************************************/

    override fun fetchExamQuestions(
        context: Context,
        examId: Int,
        onSuccess: (List<Question>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get quiz exam questions")
        // Locale.US keeps the %d digits ASCII on every device locale; for example, examId 42 gives
        // the path "sc/exam/questions/42?type=lp", which UrlBuilder resolves for this context.
        val url = UrlBuilder.getApiRequestUriForPlatform(
            context,
            String.format(Locale.US, "sc/exam/questions/%d?type=lp", examId)
        )
        Log.d(TAG, "API url : $url")
        // A GET with a null body, and Volley errors go straight to onError; the listener receives
        // this repository along with both callbacks.
        val request = ApiJsonRequest(
            METHOD_GET,
            url,
            null,
            QuizQuestionsListener(this, onSuccess, onError),
            Response.ErrorListener { onError(it) }
        )
        // Enqueuing returns at once, so the callbacks fire later from the listeners and not before
        // this method ends.
        requestQueue.add(request)
    }

    override fun fetchExamState(
        context: Context,
        examId: Int,
        onSuccess: (Exam) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get quiz exam state")
        val url = UrlBuilder.getApiRequestUriForPlatform(
            context,
            String.format(Locale.US, "sc/exam/state/%d?type=lp", examId)
        )
        Log.d(TAG, "API url : $url")
        // Same flow as the questions request, but the state listener delivers an Exam to
        // onSuccess.
        val request = ApiJsonRequest(
            METHOD_GET,
            url,
            null,
            QuizExamStateListener(onSuccess, onError),
            Response.ErrorListener { onError(it) }
        )
        requestQueue.add(request)
    }

    override fun saveFinalExamAnswers(
        context: Context,
        examId: Int,
        answerPostData: AnswerPostData,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val url = UrlBuilder.getApiRequestUriForPlatform(
            context,
            String.format(Locale.US, "lp/exam/%d/save-answers.json", examId)
        )
        // Only fields marked with @Expose are written, so unannotated fields of the answer data
        // stay out of the request body.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.excludeFieldsWithoutExposeAnnotation()
        val gson = gsonBuilder.create()
        val postBody = gson.toJson(answerPostData)
        // ApiJsonRequest takes a JSONObject, so the Gson string is parsed again; the serialized
        // data must therefore be a JSON object.
        val jsonBody = JSONObject(postBody)
        Log.d(TAG, "Action save final exam answers: $url, body: $jsonBody")

        val request = ApiJsonRequest(
            Request.Method.POST,
            url,
            jsonBody,
            SaveAnswersListener(onSuccess),
            Response.ErrorListener { onError(it) }
        )
        requestQueue.add(request)
    }

    override fun saveAnswers(
        postData: AnswerPostData,
        completionHandler: (AnswersResult?) -> Unit
    ) {
        // The caller is not blocked, and completionHandler is the only way the result comes back.
        CoroutineLauncher.launch {
            // Stays null unless a success body parses, so the handler gets null for any error
            // status or parse failure.
            var answerItem: AnswersResult? = null

            val gsonBuilder = GsonBuilder()
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val gson = gsonBuilder.create()

            // Convert answer data to JSON post body string
            val postBodyString = gson.toJson(postData)

            // Read API endpoint based on exam type
            val apiEndpoint = if (postData.isExam) {
                // For exams the %s is filled with courseNormalizedTitle; other answers go to the
                // fixed questions endpoint.
                UrlBuilder.formatEndpoint(
                    "exam/%s/save-answers.json",
                    postData.courseNormalizedTitle
                )
            } else {
                "questions/save-answers.json"
            }

            // The post runs on the IO dispatcher, and the coroutine suspends here until the
            // response is back.
            val response = withContext(Dispatchers.IO) {
                client.post<String>(
                    UrlBuilder.getApiRequestUriForPlatform(SelvivoApplication.getInstance(), apiEndpoint),
                    postBodyString
                )
            }

            // Process response
            if (response is ApiResponse.Success<*>) {
                // The response body is string content
                val bodyStr = response.body as? String ?: ""

                // The body may contain an empty JSON array
                val responseGson = if (bodyStr.contains("[]")) {
                    // If the body contains "[]" anywhere, only @Expose fields of AnswersResult are
                    // read; otherwise plain Gson reads every field.
                    val arrayGsonBuilder = GsonBuilder()
                    arrayGsonBuilder.excludeFieldsWithoutExposeAnnotation()
                    arrayGsonBuilder.create()
                } else {
                    Gson()
                }
                // A JsonParseException is logged and turned into null instead of ending the
                // coroutine.
                answerItem = try {
                    responseGson.fromJson(bodyStr, AnswersResult::class.java)
                } catch (e: JsonParseException) {
                    Log.e(TAG, "Could not parse save answers response", e)
                    null
                }

            } else {
                //  Errors
                val errorCode = (response as ApiResponse.Error).code
                // Codes 401 and 593 are announced app-wide on EventBus for subscribers to handle;
                // any other error code only leaves the result null.
                if (errorCode == 401) {
                    // Unauthorized user on exam submit
                    EventBus.getDefault().post(UnauthorizedEvent())

                } else if (errorCode == 593) {
                    // Maintenance mode
                    EventBus.getDefault()
                        .post(MaintenanceModeActivity.MaintenanceEvent())
                }
            }

            // Invoke the callback on the main thread
            withContext(Dispatchers.Main) {
                // Both the success and the error branch reach this call, and it runs on Main so
                // callers can update the UI directly.
                completionHandler(answerItem)
            }
        }
    }

    companion object {

        private const val TAG = "QuizRepository"

        /**
         * Public alias for Volley's GET constant, used by the two fetch requests.
         */
        const val METHOD_GET: Int = Request.Method.GET
    }
}

/*
 * A Volley listener that turns an exam state JSON object into an Exam through Gson and passes it
 * to one of two callbacks.
 */
package de.selvivo.android.app.core.repository.quiz

import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.model.Exam
import org.json.JSONObject

/** Reads an exam's state answer (percentage, threshold, state) as an [Exam]. */
internal class QuizExamStateListener(
    private val onSuccess: (Exam) -> Unit,
    private val onError: (Throwable) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        val exam = try {
            Gson().fromJson(response.toString(), Exam::class.java)
        } catch (e: Exception) {
            onError(e)
            return
        }
        // This call sits outside the try, so an exception thrown by onSuccess is not routed to
        // onError.
        onSuccess(exam)
    }
}

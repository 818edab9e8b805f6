package de.selvivo.android.app.core.repository.quiz

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import de.selvivo.android.model.Question
import org.json.JSONObject

/**
 * Reads the "questions" list of an exam's questions answer; a body without it, or one Gson can't
 * read, reaches onError. The count is logged under the asking repository's name.
 */
internal class QuizQuestionsListener(
    private val repository: QuizDataSource,
    private val onSuccess: (List<Question>) -> Unit,
    private val onError: (Throwable) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        val questions: List<Question> = try {
            Gson().fromJson(response.getJSONArray("questions").toString(), QuizQuestionListType().type)
        } catch (e: Exception) {
            onError(e)
            return
        }
        Log.d(repository.javaClass.simpleName, "Exam questions received: ${questions.size}")
        onSuccess(questions)
    }
}

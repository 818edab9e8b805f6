package de.selvivo.android.app.core.repository.quiz

import com.android.volley.Response
import org.json.JSONObject

/** Hands the server's answer to saved final exam answers on as its JSON text. */
internal class SaveAnswersListener(private val onSuccess: (String) -> Unit) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        onSuccess(response.toString())
    }
}

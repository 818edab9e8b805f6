/*
 * Loads one exam assignment by id with an authenticated GET on the test-assignment URL. The parsed
 * ExamAssignment goes to the success callback, and any Volley error goes to the failure callback.
 * The request is only queued here, so either callback runs after getExamAssignment has already
 * returned.
 */
package de.selvivo.android.app.core.repository.lobby

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.app.framework.network.converter.GmtDateTypeAdapter
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import org.json.JSONObject
import java.util.Date

class AssignmentRepository(private val requestQueue: RequestQueue): AssignmentDataSource {
    companion object {
        private var TAG = AssignmentRepository::class.java.simpleName
    }

    override fun getExamAssignment(assignmentId: Int, successHandler: (examAssignment: ExamAssignment) -> Unit, failureHandler: (error: Throwable) -> Unit) {
        Log.d(TAG, "Action get test assignment with $assignmentId")

        val API = WSConfig.getTestAssignmentUrl(assignmentId)
        Log.d(TAG, "API url : $API")

        val request = AuthRequest(Request.Method.GET, API, null,
                Response.Listener<JSONObject?> { response ->
                    val gson = GsonBuilder()
                            .registerTypeAdapter(Date::class.java, GmtDateTypeAdapter())
                            .create()

                    val examAssignment = gson.fromJson(response.toString(), ExamAssignment::class.java)
                    successHandler.invoke(examAssignment)
                },
                Response.ErrorListener { error ->
                    Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                    failureHandler.invoke(error)
                })

        // Caching is off, so every call asks the server again rather than reusing a stored
        // response.
        request.setShouldCache(false)
        requestQueue.add(request)
    }
}

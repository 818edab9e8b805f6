/*
 * Sends patient notes to and from a web service through a shared Volley request queue, and keeps
 * notes that are not yet synchronized in the default Realm database. Each online call builds an
 * AuthRequest, turns off Volley caching, queues it and returns at once; the result comes later
 * through the caller's success or failure callback. Create and update send the note's JSON wrapped
 * under a "data" key. After the server accepts a create or update, they call
 * PatientNoteData.deleteNote with the note's uid. getAllNotes combines the local unsynchronized
 * notes with the server list.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

class PatientNotesRepository(private val requestQueue: RequestQueue) : PatientNotesDataSource {
    companion object {
        private var TAG = PatientNotesRepository::class.java.simpleName
    }

    /**
     * Sends a DELETE with no body; on success the response is ignored and the callback receives
     * null.
     */
    override fun deletePatientNote(id: Int, successHandler: (Unit?) -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getPatientNoteUrl(id)
        Log.d(TAG, "Action delete patient note API url : $url")
        @Suppress("NAME_SHADOWING") val authRequest = AuthRequest(Request.Method.DELETE, url, null,
                Response.Listener<JSONObject> {
                    try {
                        successHandler(null)
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
            failureHandler(it)
        })
        // With caching off, every call goes to the network instead of being answered from Volley's
        // response cache.
        authRequest.setShouldCache(false)
        this.requestQueue.add(authRequest)
    }

    /**
     * Works only on local storage: calls PatientNoteData.deleteNote for the uid, then reports
     * success with a null list, without any network request.
     */
    override fun deletePatientNoteOffline(uid: String?, successHandler: (List<PatientNote>?) -> Unit) {
        PatientNoteData.deleteNote(uid)
        successHandler(null)
    }

    override fun editPatientNote(patientNoteData: PatientNoteData, successHandler: (PatientNoteData?) -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getPatientNoteUrl(patientNoteData.id)
        Log.d(TAG, "Action edit patient note API url : " + url)

        val postData = JSONObject()
        try {
            // The output of toJSON is turned into a string and parsed back into a JSONObject. If
            // parsing fails, the error goes to failureHandler and the return stops any request
            // from being queued.
            val dataObject = JSONObject(patientNoteData.toJSON().toString())
            postData.put("data", dataObject)
        } catch (e: JSONException) {
            Log.d(TAG, "Error while renaming list : " + e.localizedMessage)
            failureHandler(e)
            return
        }

        Log.d(TAG, "Action edit patient note API url : $postData")
        // The uid is read here, before sending, so the response listener uses the value the note
        // had when the request was built.
        val uid = patientNoteData.uid
        @Suppress("NAME_SHADOWING") val authRequest = AuthRequest(Request.Method.PUT, url, postData,
                Response.Listener<JSONObject> {
                    try {
                        Log.d(TAG, "response: $it")
                        // Once the server accepts the update, the local copy with this uid is
                        // deleted, and success is reported with null rather than the updated note.
                        PatientNoteData.deleteNote(uid)
                        successHandler(null)
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
            failureHandler(it)
        })
        authRequest.setShouldCache(false)
        this.requestQueue.add(authRequest)
    }

    /**
     * getPatientNotesLocal calls its handler synchronously, so resultList already holds the local
     * notes before the remote request is queued. Server notes are added only if contains finds no
     * equal entry. For example, 2 local notes plus 3 server notes, one of them equal to a local
     * one, gives 4. If the remote call fails, only failureHandler runs and the local notes are
     * never delivered.
     */
    override fun getAllNotes(context: Context, successHandler: (List<PatientNote>) -> Unit, failureHandler: (Throwable) -> Unit) {
        val resultList = ArrayList<PatientNote>()
        this.getPatientNotesLocal(context) { list ->
            if (list != null) {
                resultList.addAll(list)
            }
        }
        this.getPatientNotes({ list ->
            if (list != null) {
                for (patientNoteData in list) {
                    if (!resultList.contains(patientNoteData)) {
                        resultList.add(patientNoteData)
                    }
                }
                successHandler(resultList)
            }
        }, {
            failureHandler(it)
        })
    }

    /**
     * Reads the "data" object of the response into a PatientNoteData with Gson. A response without
     * "data" calls failureHandler with null instead of an exception.
     */
    override fun getPatientNote(id: Int, successHandler: (PatientNoteData) -> Unit, failureHandler: (Throwable?) -> Unit) {
        val url = WSConfig.getPatientNoteUrl(id)
        Log.d(TAG, "Action get patient note API url : $url")
        @Suppress("NAME_SHADOWING") val authRequest = AuthRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    try {
                        if (response != null && response.has("data")) {
                            val noteData = GsonBuilder().create().fromJson<PatientNoteData>(response.getJSONObject("data").toString(), PatientNoteData::class.java)
                            // The id is set from the argument, which replaces whatever id Gson
                            // read from the payload.
                            noteData.id = id
                            successHandler(noteData)
                        } else {
                            failureHandler(null)
                        }
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
            failureHandler(it)
        })
        authRequest.setShouldCache(false)
        this.requestQueue.add(authRequest)
    }

    /**
     * Expects the notes in an "items" array. If that key is missing, getJSONArray throws a
     * JSONException, which is passed to failureHandler.
     */
    override fun getPatientNotes(successHandler: (List<PatientNote>) -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getPatientNotesUrl()
        Log.d(TAG, "Action get all patient notes API url : $url")
        @Suppress("NAME_SHADOWING") val authRequest = AuthRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    try {
                        val gson = GsonBuilder().create()
                        // The anonymous TypeToken subclass keeps the generic List<PatientNote>
                        // type at runtime, which Gson needs to build the list elements.
                        val listType = object : TypeToken<List<PatientNote>>() {}
                        val notesList = gson.fromJson<List<PatientNote>>(response!!.getJSONArray("items").toString(), listType.type)
                        successHandler(notesList)
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
            failureHandler(it)
        })
        authRequest.setShouldCache(false)
        this.requestQueue.add(authRequest)
    }

    /**
     * Returns only records with isSynchronized set to false. They are converted by toSimpleList
     * before realm.close(), because Realm results cannot be read after their instance is closed.
     */
    override fun getPatientNotesLocal(context: Context, successHandler: (List<PatientNote>) -> Unit) {
        val realm = Realm.getDefaultInstance()
        val resultsList = realm.where(PatientNoteData::class.java).equalTo("isSynchronized", false).findAll()
        successHandler(PatientNoteData.toSimpleList(resultsList, context))
        realm.close()
    }

    /**
     * Sends a POST to the create URL, following the same steps as editPatientNote: wrap under
     * "data", send, then delete the local copy by uid.
     */
    override fun savePatientNote(patientNoteData: PatientNoteData, successHandler: (PatientNoteData?) -> Unit, failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getCreatePatientNotesUrl()
        Log.d(TAG, "Action create patient note API url : $url")

        val postData = JSONObject()
        try {
            val dataObject = JSONObject(patientNoteData.toJSON().toString())
            postData.put("data", dataObject)
        } catch (e: JSONException) {
            Log.d(TAG, "Error while renaming list : " + e.localizedMessage)
            failureHandler(e)
            return
        }

        Log.d(TAG, "Action create patient note API url : $postData")
        val uid = patientNoteData.uid

        @Suppress("NAME_SHADOWING") val authRequest = AuthRequest(Request.Method.POST, url, postData,
                Response.Listener<JSONObject> {
                    try {
                        PatientNoteData.deleteNote(uid)
                        successHandler(null)
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
            failureHandler(it)
        })
        authRequest.setShouldCache(false)
        this.requestQueue.add(authRequest)
    }

    /**
     * copyToRealmOrUpdate inserts the note or replaces the stored record that has the same primary
     * key. successHandler runs inside the transaction and receives the object that was passed in.
     * The Realm instance is closed only after the transaction has finished.
     */
    override fun savePatientNoteOffline(patientNoteData: PatientNoteData, successHandler: (PatientNoteData) -> Unit) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction { transactionRealm ->
            transactionRealm.copyToRealmOrUpdate(patientNoteData)
            successHandler(patientNoteData)
        }
        realm.close()
    }
}

/*
 * Handles the response of the lecture assignment request. It parses the JSON into an Assignment
 * and stores it as the locally saved lecture's only assignment, replacing any previous one. It
 * then counts one finished sub-request with the repository. The repository supplies the local keys
 * and the request counter.
 */
package de.selvivo.android.app.core.repository.lecture

import com.android.volley.Response
import com.google.gson.Gson

import de.selvivo.android.model.Assignment
import de.selvivo.android.model.Lecture

import io.realm.Realm

import org.json.JSONObject

internal class LectureAssignmentsListener(private val repository: LectureRepository,
                                          private val lectureId: Int,
                                          private val successHandler: (lecture: Lecture) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // Parsed before the Realm is opened, so a parse failure leaves the database untouched.
        val assignment = Gson().fromJson(response.toString(), Assignment::class.java)

        Realm.getDefaultInstance().use { realm ->
            val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))

            // If the lecture is not stored locally, nothing is saved, but the request is still
            // counted below.
            if (lecture != null) {
                realm.executeTransaction { transactionRealm ->
                    if (lecture.assignment != null) {
                        // The old assignment is deleted first, so the lecture never points at a
                        // stale record.
                        lecture.assignment.deleteFromRealm()
                    }

                    // An id of 0 marks an assignment without a server id, which then gets a local
                    // key from getNextKey (zero or below). For example, if stored ids are {-2, 8},
                    // the key is -3.
                    if (assignment.id != 0) {
                        lecture.assignment = realm.copyToRealmOrUpdate(assignment)
                    } else {
                        val nextKey = repository.getNextKey(realm)
                        assignment.id = nextKey
                        lecture.assignment = realm.copyToRealmOrUpdate(assignment)
                    }

                    transactionRealm.copyToRealmOrUpdate(lecture)
                }
            }
        }

        // Called on every response, so the counter in LectureRepository advances even when nothing
        // was stored.
        repository.notifyRequestDone("l_$lectureId", successHandler)
    }
}

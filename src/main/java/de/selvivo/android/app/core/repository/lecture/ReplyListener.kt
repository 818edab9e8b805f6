/*
 * Handles the server's answer to a posted comment reply. It parses the "comment" object, marks it
 * as synchronized, and appends it to the parent comment's replies in Realm. The handler is called
 * afterwards in every case.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log

import com.android.volley.Response
import com.google.gson.Gson

import de.selvivo.android.model.Comment

import io.realm.Realm

import org.json.JSONObject

internal class ReplyListener(private val commentId: Int?,
                             private val successHandler: () -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        if (response != null) {
            Log.e(LectureRepository.LOG_TAG, "Add comment reply: $response")

            Realm.getDefaultInstance().use { realm ->
                val gson = Gson()
                // Parsed before the transaction, so the copy saved in the transaction holds the
                // server's fields.
                val reply = gson.fromJson(response.getJSONObject("comment")?.toString(), Comment::class.java) as Comment

                realm.executeTransaction {
                    val comment: Comment? = if (commentId != null) Comment.getComment(realm, commentId) else null
                    reply.setSynchronized(true)

                    // If commentId is null or the parent comment is not stored, the reply is not
                    // saved at all.
                    if (comment != null) {
                        val replies = comment.replies
                        replies?.add(realm.copyToRealmOrUpdate(reply))

                        // The parent is written back so its updated reply list is stored.
                        realm.copyToRealmOrUpdate(comment)
                    }
                }
            }
        }

        // Also called when the response is null.
        successHandler()
    }


}

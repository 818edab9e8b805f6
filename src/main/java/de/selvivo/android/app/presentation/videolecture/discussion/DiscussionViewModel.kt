/*
 * Routes discussion edits to local Realm storage and replies to the lecture repository. Add,
 * delete and update each open the default Realm, run one transaction object in it and close it
 * through use. Replies report back only through the two LiveData fields.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import androidx.lifecycle.MutableLiveData
import de.selvivo.android.app.core.repository.lecture.LectureRepository
import de.selvivo.android.model.Comment
import de.selvivo.android.model.Lecture
import io.realm.Realm
import java.util.ArrayList

class DiscussionViewModel(private val lectureDataSource : LectureRepository) {

    val replyLiveData = MutableLiveData<Comment>()
    val errorLiveData = MutableLiveData<Throwable>()

    fun addCommentToLecture(lectureUID: Int, commentText: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(AddCommentTransaction(realm, lectureUID, commentText, this))
        }
    }

    fun deleteComment(comment: Comment) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(DeleteCommentTransaction(comment, realm))
        }
    }

    fun updateComment(selectedComment: Comment, commentText: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(UpdateCommentTransaction(selectedComment, commentText, realm))
        }
    }

    fun setComments(lectureUID: Int, allComments: ArrayList<Comment>?) {
        Realm.getDefaultInstance().use { realm ->
            val lecture = Lecture.getLecture(realm, "l_$lectureUID")
            // copyFromRealm detaches the comments, so the list stays usable after use closes the
            // Realm. A null list is skipped, and existing entries are kept, so calling this again
            // appends duplicates.
            allComments?.addAll(realm.copyFromRealm(lecture.commentsList))
        }
    }

    /**
     * Results are set through value, which LiveData only accepts on the main thread. A failure is
     * both published to errorLiveData and printed.
     */
    fun replyToComment(commentText: String, commentId: Int) {
        lectureDataSource.postReply(
                commentText,
                commentId,
                { reply: Comment -> replyLiveData.value = reply },
                { throwable: Throwable? -> errorLiveData.value = throwable; throwable?.printStackTrace() }
        )
    }
}

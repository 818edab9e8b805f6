/*
 * Adds each received reply under the fragment's parentComment, as read when invoked; a null
 * comment is passed on unchanged.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment

internal class ReplyToCommentObserver(private val fragment: DiscussionFragment) : Function1<Comment?, Unit> {
    override fun invoke(comment: Comment?) {
        fragment.commentsAdapter.addReply(fragment.parentComment, comment)
    }
}

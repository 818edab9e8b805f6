/*
 * Shows the generic default error as a long toast whatever the throwable, even null;
 * requireContext throws if the fragment is detached.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import android.widget.Toast
import de.selvivo.android.R

internal class ReplyToCommentErrorHandler(private val fragment: DiscussionFragment) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_default), Toast.LENGTH_LONG).show()
    }
}

/*
 * Shows one lecture's comment thread from the local Realm store and lets the user add, edit, reply
 * to and delete comments through one shared editor panel. newInstance puts the lecture uid into
 * the arguments, and onViewCreated reads it back, injects the dependencies, loads the comments
 * into a DiscussionAdapter and wires the add and send buttons. The adapter calls back into onEdit,
 * onReply and onDelete, which set selectedComment, selectedCommentForReply and inReplyMode. The
 * send handler reads those fields to choose between updating, creating and replying. A global
 * layout listener shows or hides the editor based on an estimate of whether the soft keyboard is
 * open.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.config.sync.SyncUtils
import de.selvivo.android.model.Comment
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.lecture.cards.DiscussionAdapter
import de.selvivo.videoplayer.player_lib.SelvivoPlayer
import de.selvivo.videoplayer.player_lib.PlayerCommand

import io.realm.Realm

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

/**
 * Adapter rows report edit, reply and delete taps through the OnItemClickListener callbacks below.
 * Create instances through newInstance, because requireArguments throws when no arguments were
 * set.
 */
class DiscussionFragment : Fragment(), DiscussionAdapter.OnItemClickListener {

    /**
     * Comment being edited. When it is non-null outside reply mode, send overwrites this comment
     * instead of creating a new one.
     */
    private var selectedComment: Comment? = null
    /**
     * Parent of a pending reply, whose uid goes to replyToComment. It is read only while
     * inReplyMode is true.
     */
    private var selectedCommentForReply: Comment? = null

    @Inject
    lateinit var lectureDataSource: LectureDataSource

    @Inject
    lateinit var userDataSource: UserRepository

    /**
     * The "medicine" qualifier picks which ModuleMediator binding is injected. It is used only by
     * unlockContent.
     */
    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    /**
     * Shared player instance, paused whenever a user without access tries to comment or reply.
     */
    lateinit var videoPlayer: SelvivoPlayer

    /**
     * Unmanaged copy of the lecture, reassigned by every getLocalComments call so it stays
     * readable after the Realm instance closes.
     */
    private lateinit var lecture: Lecture
    private lateinit var commentsAdapter: DiscussionAdapter
    /**
     * Set in onStop and cleared in onResume. While it is true, the layout listener returns at
     * once, so layout passes in the background cannot toggle the editor.
     */
    private var ignoreKeyboard: Boolean = false
    /**
     * Chooses the reply branch in the send handler. onReply sets it, and onEdit and the
     * add-comment tap clear it.
     */
    private var inReplyMode: Boolean = false
    /**
     * Kept as a field so onDestroyView can unregister it.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_discussion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as SelvivoApplication).component().inject(this)

        // The !! throws if getInstance returns null.
        videoPlayer = SelvivoPlayer.getInstance(requireContext())!!

        // getInt returns 0 when the key is missing, and 0 skips loading. Otherwise the lecture is
        // looked up by the prefixed key, so uid 42 becomes "l_42".
        val lectureUid = requireArguments().getInt(EXTRA_LECTURE_UID)
        if (lectureUid != 0)
            setAdapter(getLocalComments("l_$lectureUid"))

        requireView().findViewById<ScrollView>(R.id.scroll).isEnabled = false
        addKeyboardListener()

        requireView().findViewById<TextView>(R.id.add_comment_input_layout)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Users with access get an empty editor for a new top-level comment.
                        // Everyone else is sent to the unlock flow and playback is paused.
                        if (userDataSource.hasAccess()) {
                            // All three mode fields are reset so a leftover edit or reply target
                            // from an earlier tap cannot redirect the next send.
                            inReplyMode = false
                            selectedComment = null
                            selectedCommentForReply = null
                            requireView().findViewById<EditText>(R.id.add_comment_edit_text).setText(null as String?)
                            requireView().findViewById<EditText>(R.id.add_comment_edit_text).setSelection(0)
                            requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
                                View.VISIBLE

                            // Focus is requested now, and showKeyboard requests it again after its
                            // delay before it opens the input method.
                            requireView().findViewById<EditText>(R.id.add_comment_edit_text).requestFocus()
                            showKeyboard()
                        } else {
                            unlockContent()
                            videoPlayer.commandsHud.onNext(PlayerCommand.Pause)
                        }
                    }
                }
            )
        requireView().findViewById<ImageView>(R.id.action_send_comment)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The editor is closed and the keyboard hidden first, whatever happens to
                        // the text afterwards.
                        requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
                            View.GONE
                        // The input is read before it is cleared on the next line.
                        val editableText =
                            requireView().findViewById<EditText>(R.id.add_comment_edit_text).text
                        requireView().findViewById<EditText>(R.id.add_comment_edit_text).setText(null as String?)
                        requireView().findViewById<TextView>(R.id.add_comment_input_layout).clearFocus()
                        hideKeyboard()

                        // TextUtils.isEmpty treats both null and "" as empty, so an empty send
                        // only closes the editor.
                        if (!TextUtils.isEmpty(editableText)) {
                            if (!inReplyMode) {
                                // use closes the Realm instance when the block ends, even when it
                                // throws.
                                Realm.getDefaultInstance().use { realm ->
                                    when {
                                        // Edit branch: the detached selectedComment copy is
                                        // changed, then written back with copyToRealmOrUpdate,
                                        // which replaces the stored row that has the same primary
                                        // key.
                                        selectedComment != null -> realm.executeTransaction {
                                            val comment = selectedComment!!
                                            // trim drops leading and trailing characters up to the
                                            // space code, so "  hi\n" is saved as "hi".
                                            comment.content = editableText?.trim {
                                                it <= ' '
                                            }.toString()
                                            // Marks the change as unsynchronized before the sync
                                            // refresh is requested.
                                            comment.setSynchronized(false)
                                            realm.copyToRealmOrUpdate(comment)
                                            SyncUtils.TriggerRefresh()
                                            // Reloads the list from Realm so the adapter shows the
                                            // stored state. This also reassigns the lecture field.
                                            commentsAdapter.comments = getLocalComments(
                                                lecture.uId)
                                        }
                                        else -> {
                                            // New-comment branch: the comment is filled in outside
                                            // any transaction and persisted only when it is added
                                            // to the lecture below.
                                            val comment = Comment()
                                            comment.content = editableText?.trim {
                                                it <= ' '
                                            }.toString()
                                            comment.setSynchronized(false)

                                            // The safe calls allow a null user, in which case the
                                            // author fields stay null.
                                            val user = userDataSource.requireUserOrForceLogout()
                                            comment.authorUid = user?.uId
                                            comment.authorNames = userDataSource.requireUserOrForceLogout()?.name
                                            // Milliseconds are divided down to whole seconds, so
                                            // 123456 ms is stored as 123.
                                            comment.createdAt = Date().time / 1000

                                            // The lecture field is a detached copy, so it is
                                            // looked up again inside this transaction before its
                                            // comment list is changed.
                                            realm.executeTransaction { r ->
                                                lecture =
                                                    Lecture.getLecture(r,
                                                        lecture.uId)
                                                // copyToRealmOrUpdate returns the managed comment,
                                                // and that managed object is what gets appended to
                                                // the lecture's list.
                                                lecture.comments.add(realm.copyToRealmOrUpdate(comment))
                                                realm.copyToRealmOrUpdate(lecture)
                                                SyncUtils.TriggerRefresh()
                                                // getLocalComments opens its own default instance on
                                                // this thread and replaces lecture with a fresh
                                                // detached copy again.
                                                commentsAdapter.comments = getLocalComments(
                                                    lecture.uId)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reply branch: the data source gets the trimmed text and the
                                // parent uid. The first lambda reloads the list from the locally
                                // stored lecture, and the second shows a failure toast.
                                lectureDataSource.replyToComment(
                                    editableText?.trim {
                                        it <= ' '
                                    }.toString(),
                                    selectedCommentForReply?.uid,
                                    {
                                        // This reads the lecture through lectureDataSource, not
                                        // getLocalComments, so the lecture field is not reassigned
                                        // here.
                                        commentsAdapter.comments =
                                            lectureDataSource.getLocalLecture(lecture.uId)
                                                ?.comments
                                    }
                                ) {
                                    Toast.makeText(requireContext(), "Failed to add a reply.",
                                        Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the keyboard listener once the fragment is in the foreground.
        ignoreKeyboard = false
    }

    override fun onStop() {
        super.onStop()
        // The flag is set before the keyboard is hidden, so the layout change that hiding causes
        // is ignored.
        ignoreKeyboard = true
        hideKeyboard()
    }

    /**
     * Estimates keyboard visibility by comparing the root view's height with the bottom of the
     * visible window frame. For example, height 1920 with bottom 1100 gives 820, so the editor is
     * shown. A bottom of 1920 gives 0, so the editor is hidden.
     */
    private fun addKeyboardListener() {
        keyboardListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (ignoreKeyboard)
                        return
                    // Captures the listener itself so the delayed block can unregister it.
                    val self = this
                    // The 100 ms delay lets the resize settle before it is measured. Handler()
                    // posts to the looper of the thread that is running the layout callback.
                    Handler().postDelayed({
                        // The view may already be destroyed when the delayed block runs. This
                        // check keeps requireView below from throwing.
                        if (view?.findViewById<RelativeLayout>(R.id.root_view) != null) {
                            // Once the observer is no longer alive, the listener removes itself
                            // instead of measuring.
                            if (requireView().findViewById<RelativeLayout>(R.id.root_view).viewTreeObserver.isAlive) {
                                val r = Rect()
                                requireView().findViewById<RelativeLayout>(R.id.root_view)
                                    .getWindowVisibleDisplayFrame(r)
                                val heightDiff =
                                    requireView().findViewById<RelativeLayout>(R.id.root_view).rootView.height - r.bottom
                                // The difference is in pixels, and anything over 200 counts as an
                                // open keyboard.
                                if (heightDiff > 200) {
                                    // keyboard visible
                                    requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
                                        View.VISIBLE
                                } else {
                                    requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
                                        View.GONE
                                }
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.root_view).viewTreeObserver.removeOnGlobalLayoutListener(
                                    self
                                )
                            }
                        }
                    }, 100)
                }
            }
        requireView().findViewById<RelativeLayout>(R.id.root_view).viewTreeObserver.addOnGlobalLayoutListener(
            keyboardListener
        )
    }

    /**
     * Posting with a 100 ms delay runs the focus and showSoftInput calls after pending UI work.
     * The block returns early if the view is gone by then.
     */
    private fun showKeyboard() {
        requireView().findViewById<EditText>(R.id.add_comment_edit_text).postDelayed({
            if (view == null) return@postDelayed
            requireView().findViewById<EditText>(R.id.add_comment_edit_text).requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as?
                    InputMethodManager)!!.showSoftInput(
                requireView().findViewById(R.id.add_comment_edit_text),
                InputMethodManager.SHOW_FORCED
            )
        }, 100)
    }

    /**
     * With the safe casts, a missing service makes this a no-op, and a null view passes a null
     * window token.
     */
    internal fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as?
            InputMethodManager)?.hideSoftInputFromWindow(
            view?.windowToken, 0)
    }

    /**
     * Unregisters keyboardListener and drops the reference so it is not kept once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
    }

    /**
     * Opens the editor prefilled with the comment and places the cursor at the end, so "hello"
     * puts it at 5. The !! throws if the comment or its content is null.
     */
    override fun onEdit(comment: Comment?) {
        inReplyMode = false
        // selectedCommentForReply is left as it is, but it is ignored while inReplyMode is false.
        selectedComment = comment
        requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
            View.VISIBLE
        requireView().findViewById<EditText>(R.id.add_comment_edit_text).setText(comment?.content)
        requireView().findViewById<EditText>(R.id.add_comment_edit_text).setSelection(comment?.content?.length!!)
        requireView().findViewById<EditText>(R.id.add_comment_edit_text).requestFocus()
        showKeyboard()
    }

    /**
     * Users with access get an empty editor in reply mode. selectedComment is left unchanged
     * because the reply branch never reads it.
     */
    override fun onReply(comment: Comment?) {
        if (userDataSource.hasAccess()) {
            inReplyMode = true
            selectedCommentForReply = comment
            requireView().findViewById<EditText>(R.id.add_comment_edit_text).setText(null as String?)
            requireView().findViewById<RelativeLayout>(R.id.comment_editor_container).visibility =
                View.VISIBLE

            requireView().findViewById<EditText>(R.id.add_comment_edit_text).requestFocus()
            showKeyboard()
        } else {
            unlockContent()
            videoPlayer.commandsHud.onNext(PlayerCommand.Pause)
        }
    }

    /**
     * Asks for confirmation first. setCancelable(false) means only Yes or No can close the dialog.
     */
    override fun onDelete(comment: Comment?) {
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.title_alert_comment))
            .setMessage(requireContext().getString(R.string.message_delete_comment))
            .setPositiveButton(R.string.answer_yes) { _, _ ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { r ->
                        Log.d(LOG_TAG,
                            "Comment:" + comment?.id + "-" + comment?.content + "-" + comment?.uid)
                        // Looks up the stored row by local id. A uid of 0 means the row is deleted
                        // outright; any other uid keeps the row, flagged for deletion and
                        // unsynchronized.
                        val commentToDelete =
                            Comment.getComment(r, comment?.id)
                        if (commentToDelete.uid == 0) {
                            // local only
                            commentToDelete.deleteFromRealm()
                        } else {
                            // from API
                            commentToDelete.setForDeletion(true)
                            commentToDelete.setSynchronized(false)
                            realm.copyToRealmOrUpdate(commentToDelete)
                        }
                    }
                }
                // Runs after the transaction has committed and the instance is closed, so the
                // refresh sees the change.
                SyncUtils.TriggerRefresh()

                commentsAdapter.comments = getLocalComments(lecture.uId)
            }
            .setNegativeButton(R.string.answer_no) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    /**
     * Reads the managed lecture and copies both its comment list and the lecture out of Realm so
     * they remain usable after the instance closes. As a side effect, it reassigns the lecture
     * field.
     */
    internal fun getLocalComments(lectureUid: String): List<Comment> {
        var lComments: List<Comment>
        Realm.getDefaultInstance().use { realm ->
            val managedLecture = Lecture.getLecture(realm, lectureUid)
            lComments = realm.copyFromRealm(managedLecture.commentsList)
            lecture = realm.copyFromRealm(managedLecture)
        }

        return lComments
    }

    /**
     * Builds a new adapter that reports taps to this fragment and attaches it with a vertical
     * LinearLayoutManager. It is called only from onViewCreated.
     */
    private fun setAdapter(comments: List<Comment>) {
        commentsAdapter = DiscussionAdapter(requireContext(), null, comments, this)
        requireView().findViewById<RecyclerView>(R.id.comments_recycler).adapter = commentsAdapter
        requireView().findViewById<RecyclerView>(R.id.comments_recycler).layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Sends the unlock request to the injected mediator with the view-state extra set.
     */
    private fun unlockContent() {
        val extras = Bundle()
        extras.putInt("free_trial_on_demand_view_state", 11)

        moduleMediator.unlockContent(extras)
    }

    companion object {
        private const val EXTRA_LECTURE_UID = "lecture_uid"
        private const val LOG_TAG = "DiscussionFragment"

        /**
         * Stores the uid in the fragment arguments, which the framework keeps when it recreates
         * the fragment, under the same key that onViewCreated reads.
         */
        fun newInstance(uId: Int): DiscussionFragment {
            val args = Bundle()
            args.putInt(EXTRA_LECTURE_UID, uId)

            val fragment = DiscussionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Lists the notes stored locally for one lecture and lets the user add, edit and delete them
 * through an inline editor that appears above the soft keyboard. newInstance stores the lecture
 * uid as an Int argument, and onViewCreated turns it into "l_<uid>" and loads detached note copies
 * from the default Realm into a NotesAdapter. The add and send buttons and the adapter callbacks
 * onEdit and onDelete share selectedNote: when it is null, send creates a new note, and otherwise
 * send rewrites the stored note with that id. Each write clears the note's sync flag, calls
 * SyncUtils.TriggerRefresh and reloads the list. A global layout listener shows or hides the
 * editor from the visible window height, and ignoreKeyboard silences it from onStop until
 * onResume.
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

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.R
import de.selvivo.android.config.sync.SyncUtils
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import de.selvivo.android.module.lecture.cards.NotesAdapter
import de.selvivo.videoplayer.player_lib.SelvivoPlayer

import io.realm.Realm

import java.util.Date

class NotesFragment : Fragment(), NotesAdapter.OnItemClickListener {

    /**
     * Assigned only in setAdapter, which onViewCreated calls only for a nonzero lecture uid; the
     * send and delete handlers read it afterwards.
     */
    private lateinit var notesAdapter: NotesAdapter
    /**
     * Detached copy that every getLocalLectureNotes call replaces; its uId is the key that later
     * reloads and new notes use.
     */
    private lateinit var lecture: Lecture
    private lateinit var videoPlayer: SelvivoPlayer
    /**
     * Null while a new note is being written; onEdit sets it to the note whose content the send
     * button replaces.
     */
    var selectedNote: Note? = null
    /**
     * True from onStop until onResume; while it is set, onGlobalLayout returns at once.
     */
    private var ignoreKeyboard = false
    /**
     * Kept so that onDestroyView can unregister it.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Opens the default Realm, looks up the lecture, stores a detached copy in lecture and returns
     * detached copies of its notes. The results stay readable after use closes the Realm because
     * copyFromRealm returns unmanaged objects.
     */
    fun getLocalLectureNotes(lectureUid: String): List<Note> {
        Realm.getDefaultInstance().use { realm ->
            val managedLecture = Lecture.getLecture(realm, lectureUid)
            lecture = realm.copyFromRealm(managedLecture)
            return realm.copyFromRealm(managedLecture.notesList)
        }
    }

    fun hideKeyboard() {
        // The safe cast gives null instead of throwing, and in that case nothing is hidden.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null)
            imm.hideSoftInputFromWindow(view?.getWindowToken(), 0)
    }

    private fun showKeyboard() {
        // Focus and the show request run 100 ms later on the edit text's queue. The view check
        // returns early if the fragment's view has been destroyed in the meantime, because
        // requireView would throw.
        requireView().findViewById<EditText>(R.id.add_note_edit_text).postDelayed(Runnable {
            if (view == null) return@Runnable
            requireView().findViewById<EditText>(R.id.add_note_edit_text).requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!.showSoftInput(requireView().findViewById<EditText>(R.id.add_note_edit_text), InputMethodManager.SHOW_FORCED)
        }, 100)
    }

    // show the note editor while the soft keyboard is open and hide it once the keyboard closes
    private fun addKeyboardListener() {
        val listener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (ignoreKeyboard) return
                // The measurement is posted 100 ms after each layout pass so it reads the window
                // frame once layout has settled. The null check skips it if the view is gone by
                // then.
                Handler().postDelayed({
                    if (view?.findViewById<RelativeLayout>(R.id.root_view) != null) {
                        val globalLayoutListener = requireView().findViewById<RelativeLayout>(R.id.root_view)
                        // Once the observer is no longer alive, the listener removes itself
                        // instead of measuring.
                        if (globalLayoutListener.viewTreeObserver.isAlive) {
                            val r = Rect()
                            //r will be populated with the coordinates of your view that area still visible.
                            requireView().findViewById<RelativeLayout>(R.id.root_view).getWindowVisibleDisplayFrame(r)

                            // Example: with the root view 2000 px tall and the visible frame
                            // ending at 1200, heightDiff is 800, which is over 200, so the editor
                            // is shown. A frame bottom close to 2000 gives a difference of 200 or
                            // less and hides it.
                            val heightDiff = requireView().findViewById<RelativeLayout>(R.id.root_view).getRootView().getHeight() - r.bottom
                            if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
                                Log.d("NOTES KEYBOARD", "OPEN")
                                requireView().findViewById<RelativeLayout>(R.id.note_editor_container).visibility = View.VISIBLE
                            } else {
                                Log.d("NOTES KEYBOARD", "CLOSE")
                                requireView().findViewById<RelativeLayout>(R.id.note_editor_container).visibility = View.GONE
                            }
                        } else {
                            Log.d("NOTES KEYBOARD", "REMOVE")
                            requireView().findViewById<RelativeLayout>(R.id.root_view).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }, 100)
            }
        }
        keyboardListener = listener
        // Registered on root_view's observer; it fires on every layout pass of that tree.
        requireView().findViewById<RelativeLayout>(R.id.root_view).viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared player's current position is used to stamp new notes; the !! throws if
        // getInstance returns null.
        videoPlayer = SelvivoPlayer.getInstance(requireContext())!!

        // getInt returns 0 when the argument is missing, and 0 skips loading. For example, uid 42
        // is looked up as "l_42".
        val lectureUid = requireArguments().getInt(EXTRA_LECTURE_UID)
        if (lectureUid != 0) {
            setAdapter(getLocalLectureNotes("l_$lectureUid"))
        }
        // avoid scrollview scrolling
        requireView().findViewById<ScrollView>(R.id.scroll).setEnabled(false)

        /*
        Hide editor view when the keyboard closes
         */
        addKeyboardListener()

        // Clearing selectedNote makes the next send create a note rather than edit one. The text
        // is emptied and the caret is placed at 0.
        requireView().findViewById<TextView>(R.id.add_new_note_button).setOnClickListener(View.OnClickListener {
            Log.d("KEYBOARD", "add note click listener")
            selectedNote = null
            requireView().findViewById<RelativeLayout>(R.id.note_editor_container).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.add_note_edit_text).setText(null)
            requireView().findViewById<EditText>(R.id.add_note_edit_text).setSelection(0)
            showKeyboard()
            selectedNote = null
        })

        requireView().findViewById<ImageView>(R.id.action_send).setOnClickListener(View.OnClickListener {
            Log.d("NOTES", "actionSend")
            requireView().findViewById<RelativeLayout>(R.id.note_editor_container).visibility = View.GONE
            val text = requireView().findViewById<EditText>(R.id.add_note_edit_text).text
            requireView().findViewById<EditText>(R.id.add_note_edit_text).setText(null)
            hideKeyboard()
            // Empty input saves nothing. Whitespace-only input passes this check and is stored
            // trimmed to an empty string.
            if (!TextUtils.isEmpty(text)) {
                Realm.getDefaultInstance().use { realm ->
                    if (selectedNote != null) {
                        realm.executeTransaction { transactionRealm ->
                            // The stored note is edited, as onDelete does: selectedNote is a detached
                            // copy that may predate the sync that gave the note its uid. Clearing
                            // isSynchronized marks it for the next sync.
                            val editedNote = Note.getNote(transactionRealm, selectedNote!!.id)
                            editedNote.content = text.trim().toString()
                            editedNote.isSynchronized = false
                            realm.copyToRealmOrUpdate(editedNote)
                            SyncUtils.TriggerRefresh()
                            notesAdapter.setNotesList(getLocalLectureNotes(lecture.uId))
                        }
                    } else {
                        // createdAt is milliseconds since the epoch divided by 1000, i.e. seconds.
                        // position is the player's currentPosition divided by 1000 and truncated,
                        // so 75400 becomes 75.
                        val ent: Note = Note()
                        ent.content = text.trim().toString()
                        ent.isSynchronized = false
                        ent.createdAt = Date().time / 1000
                        ent.position = (videoPlayer.currentPosition / 1000).toInt()
                        realm.executeTransaction { transactionRealm ->
                            lecture = Lecture.getLecture(transactionRealm, lecture.uId)
                            // copyToRealmOrUpdate returns the managed note, and that managed note
                            // is what gets added to the list.
                            lecture.notes.add(realm.copyToRealmOrUpdate(ent))
                            realm.copyToRealmOrUpdate(lecture)
                            SyncUtils.TriggerRefresh()
                            // The reload also replaces lecture with a fresh detached copy.
                            notesAdapter.setNotesList(getLocalLectureNotes(lecture.uId))
                        }
                    }
                }
            }
        })
    }

    private fun setAdapter(notes: List<Note>) {
        // The fragment passes itself as the listener, so the adapter's edit and delete actions
        // call back into onEdit and onDelete here.
        notesAdapter = NotesAdapter(requireContext(), notes, this@NotesFragment)
        requireView().findViewById<RecyclerView>(R.id.notes_recycler).adapter = notesAdapter
        requireView().findViewById<RecyclerView>(R.id.notes_recycler).layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; the no button simply
     * dismisses it.
     */
    override fun onDelete(note: Note?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().resources.getString(R.string.title_alert_notes))
                .setMessage(requireContext().resources.getString(R.string.message_delete_note))
                .setPositiveButton(R.string.answer_yes){ dialog, i ->
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { transactionRealm ->
                            val deleteNote = Note.getNote(transactionRealm, note?.id)
                            // A uid of 0 means no sync has assigned one yet, so the row is deleted
                            // locally. Otherwise it is marked for deletion and unsynchronized,
                            // which leaves it in the store for the next sync to handle.
                            if (deleteNote.uid == 0) {
                                deleteNote.deleteFromRealm()
                            } else {
                                deleteNote.setForDeletion(true)
                                deleteNote.setSynchronized(false)
                                realm.copyToRealmOrUpdate(deleteNote)
                            }
                        }
                        SyncUtils.TriggerRefresh()
                        // Runs after the transaction commits, so the reloaded list no longer
                        // contains a row deleted outright.
                        notesAdapter.setNotesList(getLocalLectureNotes(lecture.uId))
                    }
                }
                .setNegativeButton(R.string.answer_no){ dialog, i ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
    }

    override fun onEdit(note: Note?) {
        // show the editor with the note's content and open the keyboard
        selectedNote = note
        requireView().findViewById<RelativeLayout>(R.id.note_editor_container).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.add_note_edit_text).setText(note?.content)
        // Places the caret after the last character of the existing content.
        requireView().findViewById<EditText>(R.id.add_note_edit_text).setSelection(note?.content?.length!!)
        showKeyboard()
        selectedNote = note
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the keyboard listener that onStop silenced.
        ignoreKeyboard = false
    }

    override fun onStop() {
        super.onStop()
        // Set before hideKeyboard so the listener ignores the layout passes caused by the keyboard
        // closing.
        ignoreKeyboard = true
        Log.d("NOTES", "ONSTOP")
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
    }

    companion object {
        private val EXTRA_LECTURE_UID = "lecture_uid"

        /**
         * Stores the uid under EXTRA_LECTURE_UID; onViewCreated reads it back and treats 0 as no
         * lecture.
         */
        fun newInstance(uId: Int): NotesFragment {
            val fragment = NotesFragment()
            val args = Bundle()
            args.putInt(EXTRA_LECTURE_UID, uId)
            fragment.arguments = args
            return fragment
        }
    }
}

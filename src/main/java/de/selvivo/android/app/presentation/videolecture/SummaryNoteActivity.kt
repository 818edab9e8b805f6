package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import databinding.ActivitySummaryNoteBinding
import de.selvivo.android.R
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import de.selvivo.android.ui.RequestedOrientationActivity
import events.NotesChangeNotifier
import extensions.toLectureRedesign
import io.realm.Realm
import java.util.Date

/**
 * Activity class to create and edit a note.
 */
class SummaryNoteActivity : RequestedOrientationActivity() {

    private lateinit var binding: ActivitySummaryNoteBinding

    /** Available from Intent  */
    private var lectureUid: String? = null

    private var progressDialog: ProgressDialog? = null

    private var note: Note? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySummaryNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // obtain the bundled arguments
        lectureUid = intent.getStringExtra("arg_lecture_uid")

        binding.backButton.setOnClickListener { handleBackPress() }
        binding.deleteButton.setOnClickListener {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { deleteNote(realm, it) }
            }
            finish()
        }
        binding.saveButton.setOnClickListener { saveNote() }
        binding.discardButton.setOnClickListener { finish() }
        binding.listButton.setOnClickListener { finish() }

        // The copy is detached, so it stays readable after the instance is closed. Only the
        // retrieval-practice note is edited; if none exists, note stays null and saving creates
        // one.
        Realm.getDefaultInstance().use { realm ->
            note = realm.copyFromRealm(Lecture.getLecture(realm, lectureUid).getNotesList())
                .find { it.isRetrievalPractice }
        }

        // The text is set before the watcher is attached, so the loaded content does not change
        // the save button's state.
        binding.noteEditText.setText(note?.content)
        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                with(binding) {
                    val length = editable.length
                    // Blank text disables saving, and the button label shows cancel instead of
                    // save.
                    saveButton.setEnabled(length > 0)
                    saveButton.text = if (length > 0) getString(R.string.ln_save) else getString(
                        R.string.ln_cancel
                    )
                }
            }
        })

        // System back goes through the same unsaved-changes check as the back button.
        onBackPressedDispatcher.addCallback(onBackPressed = { handleBackPress() })

        binding.content.toLectureRedesign()
    }

    /**
     * Update note using the Realm library
     *
     * @param noteText   Typed text by the user
     * @param noteRealm  Instance of [Realm]
     */
    private fun updateNoteContent(noteText: String, noteRealm: Realm) {
        // update the note content
        note?.content = noteText
        // Cleared so the edit counts as not yet synchronized.
        note?.isSynchronized = false
        // The note is a detached copy, so it is written back by primary key instead of being
        // edited in place.
        note?.let { noteRealm.copyToRealmOrUpdate(it) }

        // notify that the notes changed
        NotesChangeNotifier.notifyNotesChanged()

        finish()
    }

    /**
     * Delete the [Note] that is being edited, or mark it for deletion.
     *
     * @param noteRealm Instance of [Realm] the marked note is copied into
     * @param realm     Instance of [Realm] of the running transaction
     */
    private fun deleteNote(noteRealm: Realm, realm: Realm) {
        // search for the note that is being edited
        val noteToDelete = Note.getNote(realm, note?.id)

        // if the note has no uid yet (uid == 0)
        if (noteToDelete != null && noteToDelete.uid == 0) {
            // A note with uid 0 is removed outright. Any other note is kept and flagged for
            // deletion with synchronized cleared.
            noteToDelete.deleteFromRealm()
        } else if (noteToDelete != null) {
            // mark the note for deletion
            noteToDelete.isForDeletion = true
            noteToDelete.isSynchronized = false

            // copy the modified note back into Realm
            noteRealm.copyToRealmOrUpdate(noteToDelete)
        }
    }

    /**
     * Save entered or modify existing note
     */
    private fun saveNote() {
        // create a body text progressDialog
        progressDialog = ProgressDialog(this).apply { setMessage(getString(R.string.msg_please_wait)) }

        // this progressDialog cannot be cancelled!
        progressDialog?.setCancelable(false)

        // Without a lecture uid from the Intent, saving does nothing.
        if (null != lectureUid) {
            // get an instance of Realm
            Realm.getDefaultInstance().use { realm ->
                val noteText = binding.noteEditText.text.toString().trim()
                val executeTransaction = if (null != note) {
                    // execute transaction
                    // we are editing an existing note
                    Realm.Transaction { updateNoteContent(noteText, realm) }
                } else {
                    // we are creating a new note
                    val note = Note()
                    note.content = noteText
                    note.isSynchronized = false
                    // Stored in seconds: 1_700_000_000_000 ms / 1000 = 1_700_000_000.
                    note.createdAt = Date().time / 1000
                    note.isRetrievalPractice = true

                    // creating a new note
                    Realm.Transaction { transactionRealm ->
                        val lecture = Lecture.getLecture(transactionRealm, lectureUid)
                        // The managed object returned by copyToRealmOrUpdate is added to the list,
                        // not the unmanaged note.
                        lecture.getNotes().add(realm.copyToRealmOrUpdate(note))
                        realm.copyToRealmOrUpdate(lecture)

                        // notify that the notes changed
                        NotesChangeNotifier.notifyNotesChanged()

                        finish()
                    }

                }

                // Runs and commits on this thread, so finish() inside the transaction is reached
                // only after the write.
                realm.executeTransaction(executeTransaction)
            }
        }
    }

    /**
     * Dismisses the dialog and clicks the Save button
     * @param dialog of note with unsaved change
     */
    private fun clickSaveButton(dialog: DialogInterface) {
        dialog.dismiss()
        // Goes through the same saveNote path as a direct tap.
        binding.saveButton.performClick()
    }

    /**
     * Leaves without asking when the text matches the stored note, when an existing note's text
     * was cleared, or when a new note is blank. In any other case it asks first.
     */
    private fun handleBackPress() {
        // on back press ask before leaving with unsaved changes
        if (null != note) {
            val noteText = note?.content?.trim()
            if (noteText == binding.noteEditText.text.toString().trim()) {
                finish()
            } else if (binding.noteEditText.text.toString().trim().isNotEmpty()) {
                showUnsavedDialog()
            } else {
                finish()
            }
        } else if (binding.noteEditText.text.toString().trim().isEmpty()) {
            finish()
        } else {
            showUnsavedDialog()
        }
    }

    private fun showUnsavedDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.msg_unsaved))
            setPositiveButton(getString(R.string.act_save)) { dialog, _ -> clickSaveButton(dialog) }
            setNegativeButton(getString(R.string.act_discard)) { _, _ -> finish() }
        }
        // Not cancellable, so the user must pick save or discard.
        builder.setCancelable(false)
        val mQuitDialog = builder.create()
        mQuitDialog.show()
    }
}

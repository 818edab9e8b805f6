/*
 * Holds the notes of a lecture in live data for the fragment and keeps the selected note as a
 * plain field. Loading copies notes out of the default Realm and puts the retrieval practice note
 * first. Deleting and sending run Realm transactions that are given the view model and lecture id.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import io.realm.Realm
import kotlinx.coroutines.launch

class NotesViewModel(
) : ViewModel() {

    private val notesLiveData: MutableLiveData<List<Note>?> = MutableLiveData()

    /**
     * Kept only in memory, not in live data, so nothing is notified when it changes.
     */
    private var selectedNote: Note? = null

    fun getNotes(): LiveData<List<Note>?> {
        return notesLiveData
    }

    fun getSelectedNoteValue(): Note? {
        return selectedNote
    }

    fun getNotes(lectureUid: String) {
        // viewModelScope runs on the main thread, which is why the live data can be set through
        // value.
        viewModelScope.launch {
            Realm.getDefaultInstance().use {
                val lecture = Lecture.getLecture(it, lectureUid)
                // The copy stays valid after the Realm closes and is mutable so it can be
                // reordered.
                val notes: MutableList<Note>? = lecture?.notesList?.let { list -> it.copyFromRealm(list).toMutableList() }
                var prNote: Note? = notes?.firstOrNull { it.isRetrievalPractice }
                // The retrieval practice note, if any, is moved to the top of the list
                notes?.remove(prNote)
                // For notes A, R, B with R the retrieval practice note, the list becomes R, A, B;
                // only the first such note moves.
                prNote?.also {
                    notes?.add(0, it)
                }
                // A missing lecture gives an empty list, while a lecture whose notes list is null
                // gives null.
                notesLiveData.value = if (lecture != null) notes else listOf()
            }
        }
    }

    fun setSelectedNoteValue(note: Note?) {
        selectedNote = note
    }

    fun deleteNote(note: Note, lectureUid: String) {
        viewModelScope.launch {
            Realm.getDefaultInstance().use {
                // executeTransaction runs the whole transaction synchronously, before use closes
                // the Realm.
                it.executeTransaction(
                    DeleteNoteTransaction(
                        note = note,
                        viewModel = this@NotesViewModel,
                        lectureUid = lectureUid
                    )
                )
            }
        }
    }

    fun sendNote(lectureUid: String, content: String, playerPosition: Long) {
        viewModelScope.launch {
            Realm.getDefaultInstance().use {
                it.executeTransaction(
                    SendNoteTransaction(
                        viewModel = this@NotesViewModel,
                        lectureUid = lectureUid,
                        text = content,
                        videoTime = playerPosition
                    )
                )
            }
        }
    }
}

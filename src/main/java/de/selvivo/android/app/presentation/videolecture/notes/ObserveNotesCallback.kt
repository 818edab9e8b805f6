/*
 * Hands each notes list from the view model, null included, to the fragment's notes adapter.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import de.selvivo.android.model.Note

/**
 * Callback for new values of [NotesViewModel.getNotes]
 */
class ObserveNotesCallback(
    private val fragment: NotesFragment
): (List<Note>?) -> Unit {

    override fun invoke(notesList: List<Note>?) {
        fragment.notesAdapter.setNotes(notesList)
    }
}

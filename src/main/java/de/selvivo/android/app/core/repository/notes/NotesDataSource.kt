package de.selvivo.android.app.core.repository.notes

import de.selvivo.android.app.core.data.home.Note

/** The user's notes over all lectures, a page at a time, optionally filtered by a search term. */
interface NotesDataSource {
    fun getNotes(page: Int, term: String?, successHandler: (notes: List<Note>) -> Unit, failureHandler: (error: Throwable) -> Unit)
}

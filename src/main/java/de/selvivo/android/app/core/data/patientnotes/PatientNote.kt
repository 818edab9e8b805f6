package de.selvivo.android.app.core.data.patientnotes

/**
 * A patient note as the list shows it: server id (0 for a note only saved on the device), the
 * local uuid, the date (MM/dd/yyyy) and the clerkship. Two entries are equal when they are the
 * same note.
 */
data class PatientNote(
    var id: Int = 0,
    var uuid: String? = null,
    var note_date: String = "",
    var clerkship: String? = null
)

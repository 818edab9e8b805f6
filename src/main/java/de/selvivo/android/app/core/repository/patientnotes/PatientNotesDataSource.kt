/*
 * Notes are reached in two ways: server calls take the Int id and the offline calls take the local
 * uid. Results come back through handlers rather than return values.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.content.Context
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData

/** The user's patient notes, on the server and (while offline) in Realm. */
interface PatientNotesDataSource {

    fun deletePatientNote(id: Int, successHandler: (Unit?) -> Unit, failureHandler: (Throwable) -> Unit)

    /**
     * Only a success handler, with a nullable list, is given; the local delete has no failure
     * handler.
     */
    fun deletePatientNoteOffline(uid: String?, successHandler: (List<PatientNote>?) -> Unit)

    fun editPatientNote(patientNoteData: PatientNoteData, successHandler: (PatientNoteData?) -> Unit, failureHandler: (Throwable) -> Unit)

    fun getAllNotes(context: Context, successHandler: (List<PatientNote>) -> Unit, failureHandler: (Throwable) -> Unit)

    /**
     * Unlike the others, this failure handler takes a nullable Throwable, so it may be called
     * without an exception.
     */
    fun getPatientNote(id: Int, successHandler: (PatientNoteData) -> Unit, failureHandler: (Throwable?) -> Unit)

    fun getPatientNotes(successHandler: (List<PatientNote>) -> Unit, failureHandler: (Throwable) -> Unit)

    fun getPatientNotesLocal(context: Context, successHandler: (List<PatientNote>) -> Unit)

    fun savePatientNote(patientNoteData: PatientNoteData, successHandler: (PatientNoteData?) -> Unit, failureHandler: (Throwable) -> Unit)

    fun savePatientNoteOffline(patientNoteData: PatientNoteData, successHandler: (PatientNoteData) -> Unit)
}

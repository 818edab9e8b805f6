package de.selvivo.android.app.core.data.patientnotes

import android.content.Context
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONObject
import java.util.UUID

/**
 * A whole patient note: what the user writes (date, clerkship, patient, diagnosis, notes) and,
 * for a note saved while offline, the local uid it is kept under in Realm until the server has it
 * (isSynchronized stays false until then).
 */
open class PatientNoteData : RealmObject() {

    @PrimaryKey
    var uid: String = UUID.randomUUID().toString()
    var id: Int = 0
    var isSynchronized: Boolean = false
    var note_date: String = ""
    var clerkship: String? = null
    var patient: String? = null
    var diagnosis: String? = null
    var notes: String? = null

    /** The body the server takes under "data" (the local bookkeeping fields stay out). */
    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("note_date", note_date)
        json.put("clerkship", clerkship)
        json.put("patient", patient)
        json.put("diagnosis", diagnosis)
        json.put("notes", notes)
        return json
    }

    fun toPatientNote(): PatientNote = PatientNote(id, uid, note_date, clerkship)

    companion object {

        /** Removes the local copy with this uid (after the server took the note, or on delete). */
        @JvmStatic
        fun deleteNote(uid: String?) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.where(PatientNoteData::class.java).equalTo("uid", uid).findFirst()?.deleteFromRealm()
                }
            }
        }

        @JvmStatic
        fun getNote(realm: Realm, uid: String?): PatientNoteData? =
            realm.where(PatientNoteData::class.java).equalTo("uid", uid).findFirst()

        /** The local copy of the server note with this id, if one is waiting for sync. */
        @JvmStatic
        fun getNote(realm: Realm, id: Int): PatientNoteData? =
            if (id == 0) null else realm.where(PatientNoteData::class.java).equalTo("id", id).findFirst()

        @JvmStatic
        fun toSimpleList(notes: List<PatientNoteData>, context: Context): List<PatientNote> =
            notes.map { it.toPatientNote() }
    }
}

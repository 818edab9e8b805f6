/*
 * Backs the patient notes screens with LiveData that a view observes. Each public method checks
 * application.isConnected() and then calls either the remote or the offline variant of a
 * PatientNotesDataSource operation. Results land in data (the list) or note (a single note), and
 * failures go to apiError. Saving and editing both signal completion through noteCreated, while
 * deleting reloads the list through getPatientNotes. The three lateinit injected fields must be
 * set before any method runs, or reading them throws UninitializedPropertyAccessException.
 */
package de.selvivo.android.app.presentation.patientnotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource
import de.selvivo.android.utils.AppSharedPreferences
import io.realm.Realm
import javax.inject.Inject

class PatientNotesViewModel : ViewModel() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var repository: PatientNotesDataSource

    @Inject
    lateinit var preferences: AppSharedPreferences

    //observables
    var data: MutableLiveData<List<PatientNote>> = MutableLiveData()
    /**
     * In the offline path this holds a detached copy, so it stays readable after the Realm
     * instance is closed.
     */
    var note: MutableLiveData<PatientNoteData> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true after both save and edit, on either path, and never reset to false in this
     * class.
     */
    var noteCreated: MutableLiveData<Boolean> = MutableLiveData()
    var apiError: MutableLiveData<Throwable> = MutableLiveData()


    /**
     * get all patient notes for user
     * */

    fun getPatientNotes(){
        if(application.isConnected()) {
            isLoading.value = true
            // On success the whole list is replaced; on error data keeps its previous value and
            // only the loading flag is cleared.
            repository.getAllNotes(application.applicationContext, { data ->
                this.data.value = data
                isLoading.value = false
            }, { error ->
                apiError.value = error
                isLoading.value = false
            })
        }else {
            isLoading.value = true
            repository.getPatientNotesLocal(application.applicationContext){ data ->
                this.data.value = data
                isLoading.value = false
            }
        }
    }

    /**
     * Save patient note
     * @param patientNoteData created patient note data
     * */

    fun savePatientNote(patientNoteData: PatientNoteData){
        if(application.isConnected()) {
            isLoading.value = true
            repository.savePatientNote(patientNoteData, { data ->
                isLoading.value = false
                noteCreated.value = true
            }, { error ->
                apiError.value = error
                isLoading.value = false
            })
        }else {
            // Offline saving has no error callback, so apiError is never set on this path.
            repository.savePatientNoteOffline(patientNoteData){
                isLoading.value = false
                noteCreated.value = true
            }
        }
    }

    /**
     * Update patient note
     * @param patientNoteData updated patient note data
     *
     * */

    fun editPatientNote(patientNoteData: PatientNoteData) {
        if(application.isConnected()) {
            isLoading.value = true
            repository.editPatientNote(patientNoteData, { data ->
                isLoading.value = false
                noteCreated.value = true
            }, { error ->
                apiError.value = error
                isLoading.value = false
            })
        }else{
            // An offline edit goes through savePatientNoteOffline, so it is stored the same way as
            // a new note.
            repository.savePatientNoteOffline(patientNoteData){
                isLoading.value = false
                noteCreated.value = true
            }
        }
    }

    /**
     * Get patient note data for an existing notepad
     * @param id id of existing patient note
     * */

    fun getPatientNote(id: Int) {
        if(application.isConnected()) {
            isLoading.value = true
            repository.getPatientNote(id, { data ->
                note.value = data
                isLoading.value = false
            }, { error ->
                apiError.value = error
                isLoading.value = false
            })
        }else {
            //open from realm db
            val realm = Realm.getDefaultInstance()
            // The offline lookup ignores the id argument and reads the note whose UID is held in
            // preferences.noteUID.
            val patientNoteData = PatientNoteData.getNote(realm, preferences.noteUID)
            // copyFromRealm detaches the object so it stays valid after realm.close() below;
            // publishing the managed object would leave an invalid reference once the realm
            // closes.
            this.note.value = realm.copyFromRealm(patientNoteData)
            realm.close()
        }
    }

    /**
     * Delete a patient note
     * @param data patient note to delete
     * */

    fun deletePatientNote(data: PatientNote) {
        if(application.isConnected()) {
            isLoading.value = true
            // After a successful delete the list is fetched again, and isLoading stays true until
            // getPatientNotes' own callback clears it.
            repository.deletePatientNote(data.id, {
                isLoading.value = true
                getPatientNotes()
            }, { error ->
                apiError.value = error
                isLoading.value = false
            })
        }else {
            //delete from realm offline
            repository.deletePatientNoteOffline(data.uuid){
                isLoading.value = true
                getPatientNotes()
            }
        }
    }


}

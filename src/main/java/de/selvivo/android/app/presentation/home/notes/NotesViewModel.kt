/*
 * Fetches one page of notes from NotesDataSource and publishes the outcome through three LiveData
 * fields that NotesFragment observes: loading state, error and the page's notes.
 */
package de.selvivo.android.app.presentation.home.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.app.core.repository.notes.NotesDataSource
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class NotesViewModel : ViewModel() {

    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    lateinit var repository: NotesDataSource


    var data: MutableLiveData<List<Note>> = MutableLiveData()
    var isLoading = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<Throwable?>()

    /**
     * isLoading is set before the call and cleared in both callbacks. data receives only the new
     * page, which the fragment appends. These values are set with setValue, so the repository's
     * callbacks must run on the main thread.
     */
    fun getNotes(page:Int,term: String?){
        isLoading.value = true
        repository.getNotes(page = page, term = term,
            {
                data.value = it
                isLoading.value = false
            },
            {
                apiError.value = it
                isLoading.value = false
            }
        )

    }



}

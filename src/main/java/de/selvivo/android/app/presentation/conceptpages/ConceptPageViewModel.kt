/*
 * Holds the LiveData behind the concept page screens: the page list, a single sub page, a loading
 * flag and the last error. Its dependencies are field-injected after creation, so they must be
 * injected before any fetch is called. Each fetch sets isLoading to true, calls the repository,
 * and clears the flag in both the success and the failure handler.
 */
package de.selvivo.android.app.presentation.conceptpages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.conceptpages.ConceptPages
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class ConceptPageViewModel : ViewModel() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var repository: ConceptPagesDataSource

    /**
     * The list the repository returns is copied into a MutableList before being published.
     */
    var data: MutableLiveData<MutableList<ConceptPages>> = MutableLiveData()
    var subData: MutableLiveData<ConceptPages> = MutableLiveData()

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiError: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * setValue only works on the main thread. This method and the repository handlers must
     * therefore run there.
     */
    fun getConceptPages() {
        isLoading.value = true
        repository.getConceptPages(
            successHandler = {
                data.value = it.toMutableList()
                isLoading.value = false
            },
            failureHandler = {
                apiError.value = it
                isLoading.value = false
            }
        )
    }

    /**
     * The two ids are passed through unchanged as strings. The single ConceptPages result goes to
     * subData rather than data.
     */
    fun getConceptSubPages(catalogId: String, categotyId: String) {
        isLoading.value = true
        repository.getConceptSubPages(
            catalogId, categotyId,
            successHandler = {
                subData.value = it
                isLoading.value = false

            },
            failureHandler = {
                apiError.value = it
                isLoading.value = false
            }
        )
    }
}

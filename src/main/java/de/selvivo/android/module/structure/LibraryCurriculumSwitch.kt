/*
 * Switches the library picker's curriculum on the IO dispatcher, then marks the topic as selected.
 */
package de.selvivo.android.module.structure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LibraryCurriculumSwitch(
    private val viewModel: CurriculumPickerLibraryViewModel,
    private val topicId: Int?,
    private val productTypeId: Int?
) {

    suspend fun switch() {
        withContext(Dispatchers.IO) {
            LibraryCurriculumStatusRequest(viewModel, topicId, productTypeId).request()
        }

        // This is reached only once the request has finished, and its status is ignored.
        viewModel.selectedTopicId.value = topicId
    }
}

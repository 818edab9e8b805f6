/*
 * Switches the course picker to another topic: the curriculum update runs first, then that topic
 * is recorded as selected.
 */
package de.selvivo.android.module.structure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CourseCurriculumSwitch(private val viewModel: CurriculumPickerCourseViewModel,
                                      private val topicId: Int?,
                                      private val productTypeId: Int?) {

    suspend fun switch() {
        withContext(Dispatchers.IO) {
            CourseCurriculumStatusRequest(viewModel, topicId, productTypeId).request()
        }

        // This runs only after the IO request returns, whatever its status, because the status is
        // discarded; a null topicId clears the selection.
        viewModel.selectedTopicId.value = topicId
    }

}

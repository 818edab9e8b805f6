/*
 * Forwards a curriculum update for one topic and product type to the course view model's
 * repository, and hands back the response status it reports.
 */
package de.selvivo.android.module.structure

import de.selvivo.android.service.response.ResponseStatusCode

internal class CourseCurriculumStatusRequest(private val viewModel: CurriculumPickerCourseViewModel,
                                             private val topicId: Int?,
                                             private val productTypeId: Int?) {

    suspend fun request(): ResponseStatusCode {
        return viewModel.courseInformationRepository.updateCurriculum(topicId, productTypeId)
    }
}

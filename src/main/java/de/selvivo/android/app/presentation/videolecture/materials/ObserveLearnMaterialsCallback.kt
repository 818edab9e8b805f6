/*
 * Forwards each learn materials list from the view model, null included, unchanged to the
 * fragment, which displays it.
 */
package de.selvivo.android.app.presentation.videolecture.materials

import de.selvivo.android.model.LearnMaterial as LearningMaterial

/**
 * Callback for new values of [MaterialsViewModel.getLectureMaterials]
 */
class ObserveLearnMaterialsCallback(
    private val fragment: MaterialsFragment
): (List<LearningMaterial>?) -> Unit {

    override fun invoke(learningMaterialList: List<LearningMaterial>?) {
        fragment.showLearnMaterials(learningMaterialList)
    }
}

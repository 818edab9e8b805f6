/*
 * Forwards each learning objectives list from the view model, null included, unchanged to the
 * fragment for display.
 */
package de.selvivo.android.app.presentation.videolecture.learningobjectives

import de.selvivo.android.model.LearningObjective

/**
 * Callback for new values of [LearningObjectivesViewModel.getLearningObjectives]
 */
class ObserveLearningObjectivesCallback(
    private val fragment: LearningObjectivesFragment
): (List<LearningObjective>?) -> Unit {

    override fun invoke(learningObjectives: List<LearningObjective>?) {
        // Null is passed through, so handling it is up to showLearningObjectives.
        fragment.showLearningObjectives(learningObjectives)
    }
}

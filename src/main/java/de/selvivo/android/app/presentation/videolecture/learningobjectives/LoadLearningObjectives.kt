/*
 * Fills the view model's learning objectives live data with a lecture's objectives read from the
 * default Realm.
 */
package de.selvivo.android.app.presentation.videolecture.learningobjectives

import de.selvivo.android.model.Lecture
import io.realm.Realm

fun LearningObjectivesViewModel.loadLearningObjectives(lectureUid: String) {
    Realm.getDefaultInstance().use {
        // Copies leave Realm before use closes it; a missing lecture or list yields an empty list.
        learningObjectivesLiveData.value =
            Lecture.getLecture(it, lectureUid)?.learningObjectives
                ?.let { objectives -> it.copyFromRealm(objectives) } ?: mutableListOf()
    }
}

/*
 * Fills the view model's materials live data with a lecture's learn materials read from the
 * default Realm.
 */
package de.selvivo.android.app.presentation.videolecture.materials

import de.selvivo.android.model.Lecture
import io.realm.Realm

fun MaterialsViewModel.loadLectureMaterials(lectureUid: String) {
    Realm.getDefaultInstance().use {
        // Copies outlive the closed Realm; no lecture or materials gives an empty list.
        materialsLiveData.value = Lecture.getLecture(it, lectureUid)?.learnMaterials
            ?.let { materials -> it.copyFromRealm(materials) } ?: mutableListOf()
    }
}

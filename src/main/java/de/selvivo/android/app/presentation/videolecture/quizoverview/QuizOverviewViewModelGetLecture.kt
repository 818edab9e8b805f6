/*
 * Reads a lecture from the default Realm into the view model's lecture LiveData.
 */
package de.selvivo.android.app.presentation.videolecture.quizoverview

import de.selvivo.android.model.Lecture
import io.realm.Realm

suspend fun loadLecture(
          owner: QuizOverviewViewModel,
          lectureId: Int
) {

    Realm.getDefaultInstance().use { realm ->

        realm.refresh()

        val lecture = Lecture.getLecture(
            realm,
            Lecture.getLuid(lectureId)
        )

        // The unmanaged copy stays readable after use closes the Realm; a lecture that is not
        // found publishes null.
        owner.lectureLiveData.value = lecture?.let { realm.copyFromRealm(it) }

    }
}

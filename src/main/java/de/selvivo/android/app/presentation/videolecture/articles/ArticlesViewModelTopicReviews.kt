/*
 * Loads one lecture's topic reviews from the default Realm into topicReviews, detaching them with
 * copyFromRealm so they remain readable after the finally block closes the instance.
 */
package de.selvivo.android.app.presentation.videolecture.articles

import de.selvivo.android.model.Lecture
import io.realm.Realm

suspend fun ArticlesViewModel.getTopicReviews(lectureId: Int) {
    val realm = Realm.getDefaultInstance()
    try {
        val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))
    if (lecture != null) {
        topicReviews.value = realm.copyFromRealm(lecture.topicReviews)
    }
    } finally {
        realm.close()
    }
}

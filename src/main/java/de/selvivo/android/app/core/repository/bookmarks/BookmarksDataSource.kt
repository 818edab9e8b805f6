package de.selvivo.android.app.core.repository.bookmarks

import de.selvivo.android.dao.model.courses.Item

/** The courses and lectures the user bookmarked (any list). */
interface BookmarksDataSource {

    suspend fun getBookmarkedCourses(onSuccess: (List<Item>) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getBookmarkedLectures(onSuccess: (List<Item>) -> Unit, onError: (Throwable) -> Unit)
}

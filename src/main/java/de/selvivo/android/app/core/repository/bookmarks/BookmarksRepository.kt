/*
 * Fetches the user's bookmarked courses and lectures from the API and mirrors them into the local
 * Realm store. Each public suspend method runs the GET on the IO dispatcher and parses the "items"
 * array with Gson. It then clears the bookmarked flag on every stored Course or Lecture, sets it
 * on the matching records, writes the list through BookmarkCacheWriter and finally passes the list
 * to onSuccess. Parsing and database failures go to onError, while other responses are handled as
 * ApiResponse.Error and their exception is reported.
 */
package de.selvivo.android.app.core.repository.bookmarks

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import urls.UrlBuilder

class BookmarksRepository(private val client: ApiClient) : BookmarksDataSource {
    companion object {
        private const val TAG = "BookmarksRepository"
    }

    /*
    When bookmarks are fetched from the course bookmarks endpoint. Clear all other previous records
    of bookmarks in local db and mark the new fetched records as bookmarked.
     */
    private fun saveCourseBookmarks(courseItems: List<Item>) {
        // The Realm instance is closed by use when both passes finish. The reset pass must come
        // before the marking pass, or the freshly fetched bookmarks would be cleared again.
        Realm.getDefaultInstance().use { realm ->
            val courses = realm.where(Course::class.java).findAll()
            // Clear all previous bookmarks data.
            courses.forEach { course -> realm.executeTransaction { course.setBookmarked(false) } }
            courseItems.forEach { item ->
                val course = realm.where(Course::class.java)
                    .equalTo("uId", item.id.toString())
                    .findFirst()
                // Items with no stored course are skipped without error.
                if (course != null) {
                    realm.executeTransaction { course.setBookmarked(true) }
                }
            }
        }
    }

    /*
    When bookmarks are fetched from the lecture bookmarks endpoint. Clear all other previous records
    of bookmarks in local db and mark the new fetched records as bookmarked.
     */
    private fun saveLectureBookmarks(lectureItems: List<Item>) {
        Realm.getDefaultInstance().use { realm ->
            val lectures = realm.where(Lecture::class.java).findAll()
            // Clear all previous bookmarks data.
            lectures.forEach { lecture -> realm.executeTransaction { lecture.setBookmarked(false) } }
            lectureItems.forEach { item ->
                val lecture = realm.where(Lecture::class.java).equalTo("uId", Lecture.getLuid(item.id)).findFirst()
                if (lecture != null) {
                    realm.executeTransaction { lecture.setBookmarked(true) }
                }
            }
        }
    }

    /*
    Get Bookmarked Courses
     */
    override suspend fun getBookmarkedCourses(
        onSuccess: (List<Item>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get all bookmarked courses")
        val url = UrlBuilder.buildApiUrl("bookmarked/courses")
        Log.d(TAG, "API url : $url")

        // Only the network call moves to IO; parsing, the Realm writes and the callbacks run on
        // the caller's dispatcher.
        val bookmarksResponse = withContext(Dispatchers.IO) { client.get<String>(url) }
        if (bookmarksResponse is ApiResponse.Success<*> && bookmarksResponse.code == 200) {
            val bookmarksResponseBody = bookmarksResponse.body as? String
            // A null or empty body, or a JSON object without "items", returns without calling
            // either callback.
            if (!bookmarksResponseBody.isNullOrEmpty()) {
                try {
                    val jObj = JSONObject(bookmarksResponseBody)
                    if (jObj.has("items")) {
                        // The TypeToken subclass keeps the List<Item> element type, which erasure
                        // would otherwise drop, so Gson can build Item objects.
                        val bookmarks = Gson().fromJson<List<Item>>(jObj.get("items").toString(), CourseBookmarksType().type)
                        saveCourseBookmarks(bookmarks)
                        // The cache write happens after the local flags are updated and before
                        // onSuccess.
                        BookmarkCacheWriter(bookmarks).write("course")
                        onSuccess(bookmarks)
                    }
                } catch (e: Exception) {
                    // This catch also receives exceptions thrown by the Realm writes, the cache
                    // writer, or onSuccess itself.
                    onError(e)
                }
            }
            return
        }
        // Any response other than a successful 200 is treated as an error response.
        val errorResponse = bookmarksResponse as ApiResponse.Error
        Log.d(TAG, "Error while getting bookmarks: Code - " + errorResponse.code + ". Result - " + errorResponse.body, errorResponse.exception
        )
        onError(errorResponse.exception)
    }

    /*
    Get Bookmarked Lectures
     */
    override suspend fun getBookmarkedLectures(
        onSuccess: (List<Item>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get all bookmarked lectures")
        val url = UrlBuilder.buildApiUrl("bookmarked/lectures")
        Log.d(TAG, "API url : $url")

        // Follows the course flow, using the lectures endpoint, Lecture records and the "lecture"
        // cache key.
        val bookmarksResponse = withContext(Dispatchers.IO) { client.get<String>(url) }
        if (bookmarksResponse is ApiResponse.Success<*> && bookmarksResponse.code == 200) {
            val bookmarksResponseBody = bookmarksResponse.body as? String
            if (!bookmarksResponseBody.isNullOrEmpty()) {
                try {
                    val jObj = JSONObject(bookmarksResponseBody)
                    if (jObj.has("items")) {
                        val bookmarks = Gson().fromJson<List<Item>>(jObj.get("items").toString(), LectureBookmarksType().type)
                        saveLectureBookmarks(bookmarks)
                        // The "lecture" key keeps this cache write apart from the "course" one.
                        BookmarkCacheWriter(bookmarks).write("lecture")
                        onSuccess(bookmarks)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }
            return
        }
        // Any response other than a successful 200 is treated as an error response.
        val errorResponse = bookmarksResponse as ApiResponse.Error
        Log.d(TAG, "Error while getting bookmarks: Code - " + errorResponse.code + ". Result - " + errorResponse.body, errorResponse.exception
        )
        onError(errorResponse.exception)
    }

    /**
     * Separate subclasses give each endpoint its own type token, although both resolve to
     * List<Item>.
     */
    private class CourseBookmarksType : TypeToken<List<Item>>()
    private class LectureBookmarksType : TypeToken<List<Item>>()
}

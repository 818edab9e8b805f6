/*
 * Fetches course content, course exams and lecture file sizes from the backend over Ktor, and
 * mirrors the results into the local Realm database. Each network method turns the HTTP status
 * into ApiResponse.Success or ApiResponse.Error with the same when-ladder. That ladder posts
 * UnauthorizedEvent on 401 and MaintenanceModeActivity.MaintenanceEvent on 593 through the default
 * EventBus. getCourseContent passes a parsed course to updateData, which updates or creates the
 * Realm record and returns the stored copy; most failures come back as a Course built from a
 * ResponseStatusCode. getFilesSizes reads a stored course, posts its lecture uIds, and gives the
 * returned map to applyFileSizes, which walks the course tree writing per-lecture transactions.
 */
package de.selvivo.android.app.core.repository.courses

import com.google.gson.reflect.TypeToken
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import content.CourseContentChecker
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.Course
import de.selvivo.android.service.response.ResponseStatusCode
import events.UnauthorizedEvent
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.realm.Realm
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.UrlBuilder
import org.greenrobot.eventbus.EventBus

class CoursesRepository(
    private val client: ApiClient
) : ICoursesRepository {

    /**
     * Loads one course by uId and returns a Course whose requestStatusCode carries the outcome. A
     * stored 200 response gives CONTENT_ACCESSIBLE, 401 gives AUTHENTICATION_FAILED, a
     * JsonSyntaxException gives NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, and other errors give
     * NO_CONTENT_ACCESSIBLE. It returns null only when updateData yields no stored course.
     */
    override suspend fun getCourseContent(courseUId: String): Course? {
        val url = UrlBuilder.buildUrl(
            SelvivoApplication.getInstance(),
            "courses/${courseUId}"
        )
        // The request, including deserializing the body into Course, runs on the IO dispatcher;
        // only the resulting ApiResponse leaves this block.
        val result = withContext(Dispatchers.IO) {
            try {
                val httpClient = client.getHttpClient()
                val response = httpClient.prepareGet(url) {
                    contentType(ContentType.Application.Json)
                    accept(ContentType.Application.Json)
                    // The request builder is passed to the client's cookie store, so each call
                    // carries whatever cookies that store installs.
                    client.getCookieStore().installCookies(this)
                }.execute()
                // Branch order matters: 401 and 593 must come before the 300..599 range, or they
                // would be treated as plain errors and their events would not be posted.
                when (val statusCode = response.status.value) {
                    in 200..299 -> {
                        // Any 2xx becomes Success here, but the code below accepts only exactly
                        // 200.
                        ApiResponse.Success(
                            statusCode,
                            response.body<Course>()
                        )
                    }
                    401 -> {
                        EventBus.getDefault().post(UnauthorizedEvent())
                        ApiResponse.Error(
                            errorMessage = response.bodyAsText(),
                            exception = Exception("Client Unauthorized: HTTP $statusCode"),
                            statusCode = statusCode,
                        )
                    }
                    593 -> {
                        EventBus.getDefault().post(MaintenanceModeActivity.MaintenanceEvent())
                        ApiResponse.Error(
                            errorMessage = response.bodyAsText(),
                            exception = Exception("Maintenance: HTTP $statusCode"),
                            statusCode = statusCode,
                        )
                    }
                    in 300..599 -> {
                        val string = response.bodyAsText()
                        ApiResponse.Error(
                            errorMessage = string,
                            exception = Exception(string),
                            statusCode = statusCode,
                        )
                    }
                    else -> {
                        // Statuses outside 200..599, such as 1xx, lose their code: statusCode
                        // becomes -1 and errorMessage null, so the caller logs -1 and returns
                        // NO_CONTENT_ACCESSIBLE.
                        ApiResponse.Error(
                            errorMessage = null,
                            exception = Exception("Unknown error"),
                            statusCode = -1,
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the coroutine stops it, instead of
                // being turned into an error result by the generic catch below.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a connection problem or a body that cannot be
                // deserialized, goes to logAndWrapException, whose return value becomes result.
                client.logAndWrapException(e)
            }
        }

        // course is assigned only in the Success branch; accessibleCourse stays null unless
        // updateData returns a stored course.
        val course: Course?
        var accessibleCourse: Course? = null

        // Success with status 200 always returns from inside its try or catch blocks, so error
        // holds an Error on every path that reaches the final status check.
        val error = if (result is ApiResponse.Success) {
            val statusCode = result.statusCode
            // Data that is not a Course becomes null here and is rejected just below.
            course = result.data as? Course
            // Example: a 201 response arrives as Success with statusCode 201, is rebuilt as an
            // Error with 201, and ends in the "No access" branch with NO_CONTENT_ACCESSIBLE.
            if (statusCode != 200) {
                ApiResponse.Error(
                    errorMessage = null,
                    exception = Exception("Unexpected status: HTTP $statusCode"),
                    statusCode = statusCode,
                )
            } else {
                try {
                    if (course == null)  {
                        // Throwing here sends a null course to the generic catch, which returns
                        // NO_CONTENT_ACCESSIBLE.
                        throw NullPointerException("Can not parse Course object. Null." )
                    }

                    // updateData runs on the main dispatcher, so the Realm write happens there
                    // while the download above ran on IO.
                    val storedCourse = withContext(Dispatchers.Main) {
                        updateData(course, true)
                    }

                    if (storedCourse != null) {
                        // Only the course returned from Realm gets the status and is returned; the
                        // parsed server copy is not.
                        storedCourse.requestStatusCode =
                            ResponseStatusCode.CONTENT_ACCESSIBLE
                        accessibleCourse = storedCourse
                    }

                    return accessibleCourse
                } catch (e: JsonSyntaxException) {
                    // JSON parse problems map to the blocked-access status, kept separate from the
                    // general failure status in the next catch.
                    Log.e("CoursesRepository", "Can not parse the JSON response.", e)
                    return Course(
                        ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED
                    )
                } catch (e: Exception) {
                    Log.e("CoursesRepository", "Can not execute the service API call. ", e)

                    val user = SelvivoApplication.getInstance().getUser()
                    val userId = user?.uId ?: "Unknown user"
                    val username = user?.username ?: "Unknown username"
                    // The third format slot receives courseUId, so the log shows the uId under the
                    // title label. The last slot prints null when the failure was a missing course
                    // body.
                    val details = String.format(
                        "An error has occur while requesting API. " +
                                "User ID: %s " +
                                "Username: %s. " +
                                "Normalized title: %s " +
                                "Course content and server response: %s",
                        userId,
                        username,
                        courseUId,
                        course?.toString()
                    )
                    // This wrapped exception is used only for its message in the log below and is
                    // never thrown.
                    val exception = Exception(
                        details,
                        e
                    )
                    Log.e("CoursesRepository", "Can not execute the service API call. ${exception.message}", e)

                    return Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
                }
            }
        } else {
            // Any non-Success result is treated as an Error from here on, and its statusCode picks
            // the returned status.
            result as ApiResponse.Error
        }

        // Only 401 maps to AUTHENTICATION_FAILED. Every other code, including 593, -1 and non-200
        // successes, maps to NO_CONTENT_ACCESSIBLE.
        return if (error.statusCode == 401) {
            Log.e("CoursesRepository", String.format(
                "User - Not authorized. Title course: %s Status code: %s API response: %s",
                courseUId,
                error.statusCode,
                error.errorMessage)
            )
            Course(ResponseStatusCode.AUTHENTICATION_FAILED)
        } else {
            Log.e("CoursesRepository", String.format(
                "User - No access. Title course: %s Status code: %s API response: %s",
                courseUId,
                error.statusCode,
                error.errorMessage)
            )
            Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE)
        }
    }

    /**
     * Fetches the exam for a course and returns the parsed Course on any 2xx, or null on an error
     * status or exception; nothing is written to Realm here.
     */
    override suspend fun getCourseExam(
        courseUId: String
    ): Course? {
        val url = UrlBuilder.buildUrl(
            SelvivoApplication.getInstance(),
            UrlBuilder.formatPath(
                "course/exam/%s.json",
                courseUId
            )
        )
        val result = try {
            val httpClient = client.getHttpClient()
            val response = httpClient.prepareGet(url) {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                client.getCookieStore().installCookies(this)
            }.execute()
            // Same status mapping as in getCourseContent: 401 and 593 post their events before the
            // generic 300..599 branch.
            when (val statusCode = response.status.value) {
                in 200..299 -> {
                    ApiResponse.Success(
                        statusCode,
                        response.body<Course>()
                    )
                }
                401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    ApiResponse.Error(
                        errorMessage = response.bodyAsText(),
                        exception = Exception("Client Unauthorized: HTTP $statusCode"),
                        statusCode = statusCode,
                    )
                }
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.MaintenanceEvent())
                    ApiResponse.Error(
                        errorMessage = response.bodyAsText(),
                        exception = Exception("Maintenance: HTTP $statusCode"),
                        statusCode = statusCode,
                    )
                }
                in 300..599 -> {
                    val string = response.bodyAsText()
                    ApiResponse.Error(
                        errorMessage = string,
                        exception = Exception(string),
                        statusCode = statusCode,
                    )
                }
                else -> {
                    ApiResponse.Error(
                        errorMessage = null,
                        exception = Exception("Unknown error"),
                        statusCode = -1,
                    )
                }
            }
        } catch (e: Exception) {
            client.logAndWrapException(e)
        }

        return if (result is ApiResponse.Success) {
            // Any 2xx is accepted here, unlike the exact-200 check in getCourseContent, and data
            // that is not a Course yields null.
            val data = result.data
            (data as? Course)
        } else {
            // The error details held in result are not logged; only this fixed message is.
            Log.e("CoursesRepository", "Can not execute the API Call.")
            null
        }
    }

    /**
     * Asks the server for the file sizes of all lectures in a stored course and writes them into
     * Realm. Returns true only if a 200 response with a non-empty body was parsed and applied.
     */
    override suspend fun getFilesSizes(courseUId: String): Boolean {
        try {
            Realm.getDefaultInstance().use { realm ->

                val json = JsonObject()
                // The course is read from the local database, so it must already be stored, for
                // example by getCourseContent.
                val course = Course.getCourse(realm, courseUId)
                val lecturesUIDs = CourseContentChecker.getLectureUIds(course)

                // With no lecture uIds, no request is sent and the method returns false.
                if (lecturesUIDs.isNotEmpty()) {
                    val jsonArray = JsonArray()
                    for (lectureUId in lecturesUIDs) {
                        jsonArray.add(JsonPrimitive(lectureUId))
                    }
                    // The request body has the shape {"lectures":["a","b"]}, one string per
                    // lecture uId.
                    json.add("lectures", jsonArray)

                    val result = withContext(Dispatchers.IO) {
                        val url = UrlBuilder.buildUrl(
                            SelvivoApplication.getInstance(),
                            "lectures/filesizes.json"
                        )
                        val requestBody = json.toString()
                        try {
                            val httpClient = client.getHttpClient()
                            val response = httpClient.preparePost(url) {
                                contentType(ContentType.Application.Json)
                                accept(ContentType.Application.Json)
                                setBody(requestBody)
                                client.getCookieStore().installCookies(this)
                            }.execute()
                            when (val statusCode = response.status.value) {
                                in 200..299 -> {
                                    // The body is read as a raw String and parsed with Gson below,
                                    // not by the client's content negotiation.
                                    ApiResponse.Success(
                                        statusCode,
                                        response.body<String>()
                                    )
                                }
                                401 -> {
                                    EventBus.getDefault().post(UnauthorizedEvent())
                                    ApiResponse.Error(
                                        errorMessage = response.bodyAsText(),
                                        exception = Exception("Client Unauthorized: HTTP $statusCode"),
                                        statusCode = statusCode,
                                    )
                                }
                                593 -> {
                                    EventBus.getDefault().post(MaintenanceModeActivity.MaintenanceEvent())
                                    ApiResponse.Error(
                                        errorMessage = response.bodyAsText(),
                                        exception = Exception("Maintenance: HTTP $statusCode"),
                                        statusCode = statusCode,
                                    )
                                }
                                in 300..599 -> {
                                    val string = response.bodyAsText()
                                    ApiResponse.Error(
                                        errorMessage = string,
                                        exception = Exception(string),
                                        statusCode = statusCode,
                                    )
                                }
                                else -> {
                                    ApiResponse.Error(
                                        errorMessage = null,
                                        exception = Exception("Unknown error"),
                                        statusCode = -1,
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            client.logAndWrapException(e)
                        }
                    }

                    if (result is ApiResponse.Success) {
                        val statusCode = result.statusCode
                        val data = result.data
                        if (statusCode == 200) {
                            val response = data as? String
                            if (!response.isNullOrEmpty()) {
                                // The body is parsed as a JSON object with string keys and integer
                                // values, for example {"a":1024}. A body that does not fit throws
                                // and is caught below, which returns false.
                                val newFileSizes = Gson().fromJson<Map<String, Int>>(
                                    response,
                                    object : TypeToken<Map<String, Int>>() {}.type
                                )

                                applyFileSizes(course, newFileSizes)

                                return true
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception, from Realm access, the request or JSON parsing, is logged and
            // reported as false rather than thrown.
            Log.e("CoursesRepository", "Can not execute the API Call.", e)
        }

        return false
    }

    /**
     * Writes a server course into Realm and returns the stored object. A record with the same uId
     * is updated; otherwise one is created only when createNewCourseIfNotExists is true, and in
     * this class the only caller passes true.
     */
    private suspend fun updateData(serverCourse: Course, createNewCourseIfNotExists: Boolean): Course? {
        Realm.getDefaultInstance().use { backgroundThreadRealm ->

            val targetCourses = arrayOfNulls<Course>(1)

            // The lookup is by uId, and findFirst takes the first match if more than one record
            // shares it.
            val dbCourse = backgroundThreadRealm
                .where(Course::class.java)
                .equalTo("uId", serverCourse.uId).findFirst()

            if (dbCourse != null) {
                backgroundThreadRealm.executeTransaction(
                    CourseUpdateTransaction(
                        dbCourse,
                        backgroundThreadRealm,
                        serverCourse,
                        targetCourses
                    )
                )
            } else if (createNewCourseIfNotExists) {
                backgroundThreadRealm.executeTransaction(
                    CourseCreateTransaction(
                        serverCourse,
                        backgroundThreadRealm,
                        targetCourses
                    )
                )
            }

            return targetCourses[0]
        }
    }

    /**
     * Applies the size map to a course tree in two passes over the course's lectures, then
     * recurses into child courses with the same map.
     */
    private fun applyFileSizes(course: Course, fileSizes: Map<String, Int>) {

        Realm.getDefaultInstance().use { realm ->
            for (lecture in course.lectures) {
                // Each lecture gets its own transaction, so a failure part-way leaves the earlier
                // lectures already written.
                realm.executeTransaction(
                    LectureFileSizeTransaction(
                        lecture,
                        fileSizes,
                        realm,
                        0,
                    )
                )
            }
        }

        // The second pass opens a fresh Realm instance and runs only when hasLectures is true,
        // while the first pass loops over course.lectures without that check.
        Realm.getDefaultInstance().use { realm ->
            if (course.hasLectures()) {
                for (lecture in course.lectures) {
                    realm.executeTransaction(
                        LectureCourseTransaction(
                            realm,
                            lecture,
                            fileSizes
                        )
                    )
                }
            }
            if (course.hasCourses()) {
                for (childCourse in course.courses) {
                    // Recursion depth follows the nesting of child courses, and each level opens
                    // its own Realm instances.
                    applyFileSizes(childCourse, fileSizes)
                }
            }
        }
    }

}

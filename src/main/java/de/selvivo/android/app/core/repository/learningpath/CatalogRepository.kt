/*
 * CatalogRepository implements LearningPathRepository against a REST backend through an injected
 * ApiClient. Each suspend method builds a URL with UrlBuilder, optionally builds a JSON body with
 * org.json, and runs the client call on Dispatchers.IO. It then reports the result through the
 * onSuccess or onError callbacks on the caller's context; activateAssignment returns a Boolean
 * instead. List responses are parsed in two steps: org.json pulls out the "items" field as text,
 * then Gson maps it using the private TypeToken subclasses. The client field is filled by the app
 * component during construction, so that component must exist before this class is created.
 */
package de.selvivo.android.app.core.repository.learningpath

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category

import java.net.HttpURLConnection
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import de.selvivo.android.module.qbank.model.CategoryItem as CatalogSummary

import urls.UrlBuilder

class CatalogRepository : LearningPathRepository {

    override suspend fun getItemsByCategoryIdWithProgress(
        context: Context,
        categoryId: Int,
        onSuccess: (items: List<CatalogSummary>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get items of the category by id $categoryId")
        // Locale.US keeps the formatted id in ASCII digits whatever the device locale is; for
        // example, categoryId 7 gives "items?category_id=7&progress=1".
        val url = UrlBuilder.buildUrl(
            context = context,
            relativePattern = String.format(
                Locale.US, API_CATEGORY_ITEMS_RELATIVE_PATTERN, categoryId
            )
        )

        Log.d(TAG, "API url : $url")

        // Only the network call runs on the IO dispatcher; the parsing and the callbacks below run
        // back on the caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            client.get<String>(url)
        }
        if (result is ApiResponse.Success && result.code == HttpURLConnection.HTTP_OK) {
            try {
                // A malformed body or a missing "items" key raises JSONException, which is routed
                // to onError. The items field is read back as text so that Gson can map it to the
                // typed list.
                val responseObject = JSONObject(result.body)
                val itemsDataType = CatalogSummaryListType()
                val items: List<CatalogSummary> = GsonBuilder().create().fromJson(
                    responseObject.getString("items"),
                    itemsDataType.type
                )
                onSuccess(items)
            } catch (e: JSONException) {
                onError(e)
                Log.e(TAG, e.stackTraceToString())
            }
        } else {
            result as ApiResponse.Error
            onError(result.exception)
            Log.d(
                TAG,
                "Error while getting items of the category by id with progress: Code - ${result.code}, Result - ${result.body}",
                result.exception
            )
        }
    }

    override suspend fun editDueDateInStudyPlanner(
        context: Context,
        assignmentId: Int,
        dueDate: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action update assignment's due date: $dueDate")
        val url = UrlBuilder.studyPlannerUrl(assignmentId, context)
        Log.d(TAG, "API url : $url")

        val jsonObject = JSONObject()

        try {
            val data = JSONObject()
            // JSONObject.NULL keeps the key present, so a null dueDate is sent as
            // {"data":{"dueDate":null}} rather than dropping the field.
            data.putOpt("dueDate", if (dueDate != null) dueDate else JSONObject.NULL)
            jsonObject.put("data", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.d(TAG, "PUT data: $jsonObject")

        // The body is sent with PUT to the same per-assignment study planner URL that
        // removeFromStudyPlanner uses with DELETE.
        val result = withContext(Dispatchers.IO) {
            client.put<String>(url, jsonObject.toString())
        }

        // Any Success counts, whatever its status code, unlike the GET methods, which also require
        // HTTP 200.
        if (result is ApiResponse.Success) {
            onSuccess()
        } else {
            result as ApiResponse.Error
            Log.d(TAG, "Error: Code - ${result.code}. Result - ${result.body}")
            onError(result.exception)
        }
    }

    override suspend fun getCategoryProgress(
        context: Context,
        catalogId: Int,
        categoryId: Int,
        onSuccess: (categories: Category?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get category progress by id $categoryId")
        val url = UrlBuilder.buildUrl(
            context = context,
            relativePattern = String.format(Locale.US, API_CATEGORY_RELATIVE_PATTERN, categoryId, catalogId)
        )
        Log.d(TAG, "API url : $url")

        val result = withContext(Dispatchers.IO) {
            client.get<String>(url)
        }
        // The two ids fill the pattern in order, category first: categoryId 7 and catalogId 3 give
        // "sc/learning_path/categories/7?catalog_id=3".
        if (result is ApiResponse.Success && result.code == HttpURLConnection.HTTP_OK) {
            val categories: Category? = GsonBuilder().create()
                .fromJson((result.body as? String).toString(), Category::class.java)
            onSuccess(categories)
        } else {
            result as ApiResponse.Error
            Log.d(
                TAG,
                "Error while getting category progress: Code - ${result.code}, Result - ${result.body}",
                result.exception
            )
            onError(result.exception)
        }
    }

    override suspend fun removeFromStudyPlanner(
        context: Context,
        assignmentId: Int,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {

        Log.d(TAG, "Action delete assignment")
        val url = UrlBuilder.studyPlannerUrl(assignmentId, context)

        Log.d(TAG, "API url : $url")

        val result = withContext(Dispatchers.IO) {
            // No body is expected back, so the response is typed as Unit.
            client.delete<Unit>(url)
        }

        if (result is ApiResponse.Success) {
            onSuccess()
        } else {
            result as ApiResponse.Error
            onError(result.exception)
            Log.d(TAG, "Error: Code - ${result.code}. Response - ${result.body}")
        }
    }

    override suspend fun addToStudyPlanner(
        context: Context,
        courseId: Int,
        studentId: String?,
        targetDate: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action set assignment")

        // The study planner URL is built here from courseId rather than from an assignment id.
        val url = UrlBuilder.studyPlannerUrl(courseId, context)
        Log.d(TAG, "API url : $url")
        val jsonObject = JSONObject()

        try {
            jsonObject.put("content_type", "catalog_category")
            jsonObject.put("course_id", courseId)
            // Recipient ids carry a "u_" prefix, so studentId "42" becomes "u_42".
            jsonObject.put("student_and_group_ids", "u_$studentId")
            // org.json's put with a null value removes the key, so a null targetDate leaves
            // target_date out of the body.
            jsonObject.put("target_date", targetDate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val result = withContext(Dispatchers.IO) {
            client.post<Unit>(url, jsonObject.toString())
        }

        if (result is ApiResponse.Success) {
            Log.d(TAG, "Action set assignment success: ${result.code}")
            onSuccess()
        } else {
            result as ApiResponse.Error
            onError(result.exception)
            Log.d(TAG, "Error: Code - ${result.code}. Response - ${result.body}")
        }
    }

    /**
     * Unlike the other methods, this reports its outcome through the return value rather than
     * through callbacks.
     */
    override suspend fun activateAssignment(
        context: Context,
        assignmentId: Int,
        userId: Int
    ) : Boolean {
        // The method starts optimistic: only an ApiResponse.Error flips this to false, so any
        // Success counts as activated.
        var responseOk = true
        Log.d(TAG, "Action activate assignment $assignmentId")

        val url = UrlBuilder.activateUrl(assignmentId, context)
        Log.d(TAG, "API url : $url")

        val jsonObject = JSONObject()
        // Both values are non-null, so put is not expected to throw; a failure would only be
        // logged, and the request would still go out.
        try {
            jsonObject.put("content_type", "catalog_category")
            jsonObject.put("student_and_group_ids", "u_$userId")
        } catch (e: JSONException) {
            Log.e(TAG, e.stackTraceToString())
        }

        val result = withContext(Dispatchers.IO) {
            client.post<Unit>(url, jsonObject.toString())
        }

        if (result is ApiResponse.Error) {
            Log.d(TAG, "Error while activate assignment: Code: ${result.code}. Data: ${result.body}")
            responseOk = false
        }

        return responseOk
    }

    override suspend fun getCatalogs(
        context: Context,
        onSuccess: (catalogs: List<Catalog>?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "Action get exam preparation catalogs")

        val url = UrlBuilder.buildUrl(
            context = context,
            relativePattern = API_CATALOG_RELATIVE_PATTERN
        )
        Log.d(TAG, "API url : $url")

        val result = withContext(Dispatchers.IO) {
            client.get<String>(url)
        }
        if (result is ApiResponse.Success && result.code == HttpURLConnection.HTTP_OK) {
            val body = result.body as? String
            // An empty or non-string body is skipped, and neither callback is called.
            if (!body.isNullOrEmpty()) {
                try {
                    val responseObject = JSONObject(body)
                    val catalogList: List<Catalog> =
                        GsonBuilder().create().fromJson(
                            responseObject.getString("items"),
                            CatalogItemListType().type
                        )
                    onSuccess(catalogList)
                } catch (e: Exception) {
                    onError(e)
                    Log.e(TAG, e.stackTraceToString())
                }
            }
        } else {
            result as ApiResponse.Error
            onError(result.exception)
            Log.d(
                TAG,
                "Error getting catalogs: Code - ${result.code}. Result - ${result.body}",
                result.exception
            )
        }
    }

    /**
     * Both TypeToken subclasses capture the full generic list type, which erasure would otherwise
     * hide from Gson at runtime.
     */
    private class CatalogSummaryListType : TypeToken<List<CatalogSummary?>?>()

    private class CatalogItemListType : TypeToken<List<Catalog?>?>()

    /**
     * This is set by the injection call in init; every method dereferences it, so it must be
     * injected before any request is made.
     */
    @Inject
    lateinit var client: ApiClient

    init {
        // Injection happens in the constructor, which ties creating this repository to the
        // application singleton being ready.
        SelvivoApplication.getInstance().getAppComponent().inject(this)
    }

    private companion object {
        const val TAG = "CatalogRepository"
        /**
         * Each pattern is a path relative to the base URL resolved by UrlBuilder.buildUrl; the %d
         * placeholders are filled with String.format.
         */
        const val API_CATEGORY_ITEMS_RELATIVE_PATTERN = "items?category_id=%d&progress=1"
        const val API_CATEGORY_RELATIVE_PATTERN = "sc/learning_path/categories/%d?catalog_id=%d"
        const val API_CATALOG_RELATIVE_PATTERN = "sc/learning_path/catalogs"
    }
}

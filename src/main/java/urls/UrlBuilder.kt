package urls

import android.content.Context
import de.selvivo.android.config.WSConfig
import java.util.Locale

/**
 * One place for the API URLs the Kotlin repositories and screens build. Every builder ends in
 * [WSConfig], so the host, locale and version segments stay those of the Java code.
 * (The callers import it under several package names; they all point here.)
 */
object UrlBuilder {

    /** Query part the web apps opened from the app get: the client and the content locale. */
    @JvmStatic
    val queryString: String
        get() = "client=android&locale=" + Locale.getDefault().language

    @JvmStatic
    fun buildUrl(context: Context, relativePattern: String): String =
        WSConfig.getApiRequestUriForPlatformBy(context, relativePattern)

    @JvmStatic
    fun buildUrl(relativePattern: String): String = WSConfig.getApiRequestUriForPlatformBy(relativePattern)

    @JvmStatic
    fun build(context: Context, relativePattern: String): String = buildUrl(context, relativePattern)

    @JvmStatic
    fun buildApiUrl(relativePattern: String): String = buildUrl(relativePattern)

    @JvmStatic
    fun buildContextUrl(context: Context, relativePattern: String): String = buildUrl(context, relativePattern)

    @JvmStatic
    fun getApiRequestUriForPlatform(context: Context, relativePattern: String): String = buildUrl(context, relativePattern)

    /** assignments/{id}: POST activates, PUT changes the due date, DELETE removes it from the study planner. */
    @JvmStatic
    fun studyPlannerUrl(id: Int, context: Context): String = WSConfig.getAssignmentUrl(context, id)

    @JvmStatic
    fun activateUrl(id: Int, context: Context): String = WSConfig.getSelfAssignCourseUrl(context, id)

    /** The web page of a concept page (article). */
    @JvmStatic
    fun conceptPageUrl(id: Int): String = WSConfig.getTopicReviewRedirectURL(id)

    @JvmStatic
    fun buildConceptPageUrl(id: Int): String = conceptPageUrl(id)

    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(Locale.US, pattern, *args)

    @JvmStatic
    fun formatPath(pattern: String, vararg args: Any?): String = format(pattern, *args)

    @JvmStatic
    fun formatEndpoint(pattern: String, vararg args: Any?): String = format(pattern, *args)
}

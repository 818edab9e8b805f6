/*
 * Every call is a suspend function that needs a Context and, except activateAssignment, reports
 * through an onSuccess and an onError callback instead of a return value.
 */
package de.selvivo.android.app.core.repository.learningpath

import android.content.Context
import de.selvivo.android.module.qbank.model.CategoryItem as CatalogSummary
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category

/**
 * Learning path data: catalogs, category progress, category items and the study planner
 * assignments. CatalogRepository is the implementation (ktor).
 */
interface LearningPathRepository {
    suspend fun getItemsByCategoryIdWithProgress(context: Context, categoryId: Int, onSuccess: (items: List<CatalogSummary>) -> Unit, onError: (Throwable) -> Unit)
    /**
     * dueDate here, and studentId and targetDate below, are nullable, so the implementation has to
     * handle a missing value.
     */
    suspend fun editDueDateInStudyPlanner(context: Context, assignmentId: Int, dueDate: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    suspend fun getCategoryProgress(context: Context, catalogId: Int, categoryId: Int, onSuccess: (categories: Category?) -> Unit, onError: (Throwable) -> Unit)
    suspend fun removeFromStudyPlanner(context: Context, assignmentId: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    suspend fun addToStudyPlanner(context: Context, courseId: Int, studentId: String?, targetDate: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    /**
     * The only call that answers with a return value: its outcome reaches the caller as a Boolean,
     * and there is no error callback.
     */
    suspend fun activateAssignment(context: Context, assignmentId: Int, userId: Int): Boolean
    /**
     * Both the category of getCategoryProgress and this catalog list may arrive as null in
     * onSuccess, so success does not guarantee data.
     */
    suspend fun getCatalogs(context: Context, onSuccess: (catalogs: List<Catalog>?) -> Unit, onError: (Throwable) -> Unit)
}

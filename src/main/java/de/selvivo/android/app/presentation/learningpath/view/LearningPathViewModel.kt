package de.selvivo.android.app.presentation.learningpath.view

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.app.presentation.learningpath.common.BaseLPViewModel
import de.selvivo.android.app.presentation.learningpath.common.getCategoryProgress
import de.selvivo.android.model.Category
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The same view model under the name the dialog files use. */
typealias LPViewViewModel = LearningPathViewModel

/**
 * One learning path (a category of a catalog) with its steps and its study planner assignment.
 * A changed due date is announced on dueDateEvents, a removed assignment on navigationEvents;
 * the screen reloads the category on both.
 */
class LearningPathViewModel(repository: LearningPathRepository) : BaseLPViewModel(repository) {

    private val dueDates = Channel<Unit>(Channel.UNLIMITED)
    private val navigation = Channel<Unit>(Channel.UNLIMITED)

    val selectedCategory: Category? get() = category.value

    fun currentCategory(): Category? = category.value

    fun dueDateEvents(): Channel<Unit> = dueDates
    fun navigationEvents(): Channel<Unit> = navigation

    fun navigateToCategory(catalogId: Int, context: Context, categoryId: Int) =
        getCategoryProgress(context, catalogId, categoryId)

    fun initialize(catalogId: Int, context: Context, categoryId: Int) = navigateToCategory(catalogId, context, categoryId)

    /** Collects the navigation events (until cancelled), reloading the category on each. */
    suspend fun init(activity: ComponentActivity, catalogId: Int, categoryId: Int) = coroutineScope {
        CollectNavigationEvents(this@LearningPathViewModel, activity, catalogId, categoryId)(this)
    }

    /** Collects the due date events (until cancelled): reloads the category and clears the date. */
    suspend fun showDueDate(activity: ComponentActivity, catalogId: Int, categoryId: Int, currentDueDate: MutableState<String?>) =
        coroutineScope {
            CollectDueDateEffect(this@LearningPathViewModel, activity, catalogId, categoryId, currentDueDate)(this)
        }

    fun retry(activity: ComponentActivity, catalogId: Int, categoryId: Int, noInternet: MutableState<Boolean>) =
        LoadCatalogAction(this, activity, catalogId, categoryId, noInternet)()

    fun editDueDateInStudyPlanner(context: Context, assignmentId: Int, dueDate: String?) {
        viewModelScope.launch {
            loading.value = true
            repository.editDueDateInStudyPlanner(context, assignmentId, dueDate,
                onSuccess = { loading.value = false; dueDates.trySend(Unit) },
                onError = { loading.value = false })
        }
    }

    fun removeFromStudyPlanner(context: Context, assignmentId: Int) {
        viewModelScope.launch {
            loading.value = true
            repository.removeFromStudyPlanner(context, assignmentId,
                onSuccess = { loading.value = false; navigation.trySend(Unit) },
                onError = { loading.value = false })
        }
    }
}

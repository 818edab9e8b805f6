package de.selvivo.android.app.presentation.learningpath.catalog

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.app.presentation.learningpath.common.BaseLPViewModel
import de.selvivo.android.app.presentation.learningpath.view.CollectDueDateDialogEffect
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The catalog of learning paths: the user's active and completed paths (those with an assignment
 * in the study planner) and the catalogs of the others, plus the study planner actions. Each
 * successful action sends one event on [events]; the screens reload on it.
 */
class LPCatalogViewModel(repository: LearningPathRepository) : BaseLPViewModel(repository) {

    val events = Channel<Unit>(Channel.UNLIMITED)

    private val active = mutableStateOf<List<Category>>(emptyList())
    private val completed = mutableStateOf<List<Category>>(emptyList())
    private val available = mutableStateOf<List<Catalog>>(emptyList())

    val activeCategories: State<List<Category>> get() = active
    val completedCategories: State<List<Category>> get() = completed
    val userLearningPaths: List<Category> get() = active.value
    val otherLearningPaths: List<Category> get() = completed.value
    @get:JvmName("catalogList")
    val catalogs: List<Catalog> get() = available.value

    @get:JvmName("selectedCatalogState")
    val selectedCatalog: MutableState<Catalog?> = mutableStateOf(null)
    var selectedCatalogId: Int? = null

    @get:JvmName("loadingState")
    val isLoading: State<Boolean> get() = loading

    fun init(context: Context) = reload(context)

    fun reload(context: Context) {
        viewModelScope.launch { getDataBlock(context) }
    }

    fun updateActiveCategories(categories: List<Category>) { active.value = categories }
    fun updateCompletedCategories(categories: List<Category>) { completed.value = categories }

    /** Keeps the selected catalog when it is still offered, else shows all catalogs again. */
    fun updateAvailableCatalogs(catalogs: List<Catalog>) {
        available.value = catalogs
        selectedCatalog.value = catalogs.firstOrNull { it.uid == selectedCatalogId }
    }

    fun getNotStartedItems(): List<Category> = active.value
    fun getCompletedItems(): List<Category> = completed.value
    fun getCatalogs(): List<Catalog> = available.value
    fun getSelectedCatalog(): MutableState<Catalog?> = selectedCatalog

    /** A null uid (the "all" chip) clears the selection. */
    fun selectCatalog(catalogUid: Int?) {
        selectedCatalogId = catalogUid
        selectedCatalog.value = available.value.firstOrNull { it.uid == catalogUid }
    }

    fun dueDateUpdates(): Channel<Unit> = events
    fun dueDateDialogEvents(): Channel<Unit> = events

    fun addToStudyPlanner(categoryId: Int, context: Context, userUid: String, dueDate: String?) {
        viewModelScope.launch { addToStudyPlannerBlock(context, categoryId, userUid, dueDate) }
    }

    fun editDueDateInStudyPlanner(context: Context, assignmentId: Int, dueDate: String?) {
        viewModelScope.launch { editDueDateInStudyPlannerBlock(context, assignmentId, dueDate) }
    }

    fun removeFromStudyPlanner(context: Context, assignmentId: Int) {
        viewModelScope.launch { removeFromStudyPlannerBlock(context, assignmentId) }
    }

    fun removeFromStudyPlanner(context: Context, category: Category) {
        category.assignmentsDetail?.id?.let { removeFromStudyPlanner(context, it) }
    }

    /** Edit mode changes the due date of the category's assignment; else the category is added. */
    fun setDueDate(context: Context, userUid: String, category: Category, date: String?, isEdit: Boolean) {
        if (isEdit) {
            category.assignmentsDetail?.id?.let { editDueDateInStudyPlanner(context, it, date) }
        } else {
            addToStudyPlanner(category.uid, context, userUid, date)
        }
    }

    fun setDueDate(categoryUid: Int, activity: ComponentActivity, userId: String, dateValue: String?) =
        addToStudyPlanner(categoryUid, activity, userId, dateValue)

    /**
     * Until cancelled: after each successful action the catalog is loaded again and the due date
     * dialog state is reset through the three callbacks.
     */
    suspend fun refresh(
        context: Context,
        onDialogShown: (Boolean?) -> Unit,
        onEditDueDate: (Boolean?) -> Unit,
        onDueDate: (String?) -> Unit
    ) {
        events.receiveAsFlow().collectLatest {
            reload(context)
            onDialogShown(false)
            onEditDueDate(false)
            onDueDate(null)
        }
    }

    /** The learning path view's collector: each successful action reloads its category. */
    suspend fun load(
        viewModel: LearningPathViewModel,
        activity: ComponentActivity,
        catalogId: Int,
        categoryId: Int,
        setDueDateDialogShown: MutableState<Boolean>,
        currentDueDate: MutableState<String?>
    ) = coroutineScope {
        CollectDueDateDialogEffect(this@LPCatalogViewModel, viewModel, activity, catalogId, categoryId, setDueDateDialogShown, currentDueDate)(this)
    }
}

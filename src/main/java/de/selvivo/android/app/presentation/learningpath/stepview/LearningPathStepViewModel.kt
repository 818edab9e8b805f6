package de.selvivo.android.app.presentation.learningpath.stepview

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.app.presentation.learningpath.common.BaseLPViewModel
import de.selvivo.android.app.presentation.learningpath.common.LearningPathNavigator
import de.selvivo.android.app.presentation.learningpath.common.getCategoryProgress
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.model.CategoryItem
import de.selvivo.android.module.qbank.model.QbankUrlType
import de.selvivo.android.utils.AppSharedPreferences
import kotlinx.coroutines.launch

/** The same view model under the name its extension files use. */
typealias LPStepViewModel = LearningPathStepViewModel

/**
 * One step of a learning path: the items of the step's category (with progress) and the list of
 * sibling steps (the parent category). Opening an item of a path the user has not assigned
 * yet activates the path in the study planner first.
 */
class LearningPathStepViewModel(
    repository: LearningPathRepository,
    private val navigator: LearningPathNavigator,
    private val preferences: AppSharedPreferences
) : BaseLPViewModel(repository) {

    /** Replaced as a whole by each load; held in a state, so the step screen shows each new list. */
    var itemsByCategoryIdWithProgress: SnapshotStateList<CategoryItem> by mutableStateOf(mutableStateListOf())

    /** The step the screen was opened on (its "param_selected_category_id"). */
    val preselectedStepId = PreselectedStep()

    class PreselectedStep {
        private var stepId = 0
        fun getStepId(): Int = stepId
        fun setStepId(id: Int) { stepId = id }
    }

    fun showLoading(): MutableState<Boolean> = loading
    fun getLoadingState(): MutableState<Boolean> = loading
    fun getStepItems(): List<CategoryItem> = itemsByCategoryIdWithProgress

    fun loadStepContent(categoryId: Int, context: Context) {
        viewModelScope.launch { getItemsByCategoryIdWithProgress(context, categoryId) }
    }

    fun loadSteps(catalogId: Int, context: Context, parentCategoryId: Int) =
        getCategoryProgress(context, catalogId, parentCategoryId)

    /** Adds the learning path (parent category) to the user's study planner. */
    private fun activate(parentCategoryId: Int, context: Context) {
        viewModelScope.launch {
            userUid().toIntOrNull()?.let { repository.activateAssignment(context, parentCategoryId, it) }
        }
    }

    fun onCategoryClicked(categoryId: Int, context: Context) = activate(categoryId, context)
    fun onScormModuleOpened(parentCategoryId: Int, context: Context) = activate(parentCategoryId, context)
    fun redirectToLateToDoApi(parentCategoryId: Int, context: Context) = activate(parentCategoryId, context)

    fun openCourse(context: Context, parentCategoryId: Int, item: CategoryItem, activateAssignment: Boolean) {
        if (activateAssignment) activate(parentCategoryId, context)
        navigator.openCourse(item.content.uid, item.content.name)
    }

    /** A running session is resumed by its attempt id; a new one is created from the qbank slug. */
    fun openQbank(context: Context, parentCategoryId: Int, item: CategoryItem, urlType: QbankUrlType, activateAssignment: Boolean) {
        if (activateAssignment) activate(parentCategoryId, context)
        val qbankItem = QbankItem().apply {
            if (urlType == QbankUrlType.RESUME_TEST) id = item.content.lastAttemptId else title = item.content.slug
        }
        navigator.openQbank(context, qbankItem, urlType)
    }

    /** Paid items stay closed to users without access. */
    fun showDisabledActionButton(item: CategoryItem): Boolean = item.content.isPaid && !preferences.hasUserAccess()

    fun requestAccess() = navigator.openPaymentWall()
}

package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.model.Category

/**
 * Shared state of the learning path view models: the repository, the loading flag and the
 * category last loaded by getCategoryProgress.
 */
abstract class BaseLPViewModel(val repository: LearningPathRepository) : ViewModel() {

    val learningPathRepository: LearningPathRepository get() = repository

    val loading: MutableState<Boolean> = mutableStateOf(false)

    protected val category: MutableState<Category?> = mutableStateOf(null)

    fun isLoading(): MutableState<Boolean> = loading

    fun getCategory(): Category? = category.value

    open fun onCategoryLoaded(loaded: Category?) {
        category.value = loaded
    }

    /** Uid of the signed-in user, as the assignment calls send it ("u_<uid>"). */
    protected fun userUid(): String = SelvivoApplication.getInstance().getLoggedInUser().uId
}

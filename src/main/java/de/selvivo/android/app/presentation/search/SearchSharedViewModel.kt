package de.selvivo.android.app.presentation.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.selvivo.android.app.core.repository.search.SearchDataSource
import javax.inject.Inject

/**
 * The search screen's state, shared by the activity and its result pages: the term suggestions,
 * the last results of each result type, the loading flag and the last error.
 */
class SearchSharedViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var repository: SearchDataSource

    val termSuggestions = MutableLiveData<List<String>>()
    /** The suggestions the search field shows (the same data as [termSuggestions]). */
    val suggestions: MutableLiveData<List<String>> get() = termSuggestions
    val conceptPagesResult = MutableLiveData<SearchResult>()
    val coursesResult = MutableLiveData<SearchResult>()
    val lessonsResult = MutableLiveData<SearchResult>()
    val quizResult = MutableLiveData<SearchResult>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable?>()

    suspend fun getSearchResultsConceptPages(term: String, page: Int) {
        loading.value = true
        repository.searchReviews(term, page, { it?.let(ConceptPagesResultHandler(this)) }, ConceptPagesErrorHandler(this))
    }

    suspend fun getSearchResultsCourses(term: String, page: Int) {
        loading.value = true
        repository.searchCourses(term, page, { it?.let(CoursesResultHandler(this)) }, CoursesErrorHandler(this))
    }

    suspend fun getSearchResultsLesson(term: String, page: Int) {
        loading.value = true
        repository.searchLectures(term, page, { it?.let(LessonsResultHandler(this)) }, LessonsErrorHandler(this))
    }

    suspend fun getSearchResultsQuiz(term: String, page: Int) {
        loading.value = true
        repository.searchQuestions(term, page, { it?.let(QuizResultHandler(this)) }, QuizErrorHandler(this))
    }
}

/** The search view model of this activity (one instance shared by the activity and its pages). */
fun <T : ViewModel> FragmentActivity.initViewModel(modelClass: Class<T>): T = ViewModelProvider(this).get(modelClass)

/** The search view model of the fragment's activity, the one the activity uses too. */
fun <T : ViewModel> Fragment.initViewModel(modelClass: Class<T>): T = ViewModelProvider(requireActivity()).get(modelClass)

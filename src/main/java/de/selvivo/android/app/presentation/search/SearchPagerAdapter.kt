package de.selvivo.android.app.presentation.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.selvivo.android.R
import kotlinx.coroutines.launch

/**
 * The pages of the search screen: all results first, then one page per result type (concept
 * pages, courses, lessons, questions). A search or a clear goes to every page that exists, and a
 * page made after a search gets its term when its view is made.
 */
class SearchPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val types = listOf(ResultType.CONCEPT_PAGE, ResultType.COURSE, ResultType.LESSON, ResultType.QUESTION)

    override fun getItemCount(): Int = types.size + 1

    override fun createFragment(position: Int): Fragment =
        if (position == 0) AllSearchFragment() else SearchResultsFragment.newInstance(types[position - 1])

    fun getPageTitle(position: Int): Int = when (if (position == 0) null else types[position - 1]) {
        null -> R.string.search_tab_all
        ResultType.CONCEPT_PAGE, ResultType.SIMPLE_CONCEPT_PAGE -> R.string.title_concept_pages
        ResultType.COURSE -> R.string.search_tab_courses
        ResultType.LESSON -> R.string.title_tab_videos
        ResultType.QUESTION -> R.string.title_tab_questions
    }

    fun getPageIcon(position: Int): Int = when (if (position == 0) null else types[position - 1]) {
        null -> R.drawable.ic_search_black_24dp
        ResultType.CONCEPT_PAGE, ResultType.SIMPLE_CONCEPT_PAGE -> R.drawable.ic_article_circle_24px
        ResultType.COURSE -> R.drawable.ic_playlist_video_24px
        ResultType.LESSON -> R.drawable.ic_play_circle_outline_24px
        ResultType.QUESTION -> R.drawable.ic_quiz_circle_24px
    }

    /** The term searched last; a page whose view is made later (when it is first shown) gets it too. */
    private var term: String? = null

    init {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                term?.let { (f as? SearchActions)?.search(it) }
            }
        }, false)
    }

    fun search(term: String) {
        this.term = term
        // The results of every type load once into the activity's view model, which every page shows them from.
        activity.lifecycleScope.launch { activity.initViewModel(SearchSharedViewModel::class.java).search(term) }
        pages().forEach { it.search(term) }
    }

    fun clear() {
        term = null
        pages().forEach { it.clear() }
    }

    /** The pages created so far (FragmentStateAdapter tags them "f" + item id). */
    private fun pages(): List<SearchActions> = (0 until itemCount).mapNotNull {
        activity.supportFragmentManager.findFragmentByTag("f" + getItemId(it)) as? SearchActions
    }
}

/*
 * Shows one kind of search result (concept pages, lessons, courses or questions), chosen by the
 * ResultType argument. onViewCreated reads that type, attaches a hidden quiz overview child
 * fragment and observes the matching LiveData from the shared view model. Each emission goes
 * through updateResults, which switches the empty and error states, writes the count text and
 * submits items to the adapter. search must run after onViewCreated, because it reads resultType
 * and the quiz overview fragment. loadPage turns a page number into an item offset that
 * updateResults later reads. Clicks open content through ModuleMediator or activities, and
 * bookmark clicks pass a subscription and login gate first.
 */
package de.selvivo.android.app.presentation.search

import de.selvivo.android.databinding.SearchResultsBinding
import urls.UrlBuilder
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity
import de.selvivo.android.dao.model.quiz.QuizOverview
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import de.selvivo.android.module.lecture.quiz.QuizActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment as QuizOverviewFragment
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import java.io.Serializable
import javax.inject.Inject
import de.selvivo.android.ui.BaseFragment
import de.selvivo.android.utils.AppSharedPreferences as Preferences

class SearchResultsFragment : BaseFragment(), SearchActions, ResultClickListener, PagingListener {

    @Inject
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var viewModel: SearchSharedViewModel

    /**
     * Set in onViewCreated from the arguments; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultType: ResultType
    /**
     * Kept in a field and looked up again by tag after recreation, so only one child fragment is
     * ever added.
     */
    private var quizOverviewFragment: QuizOverviewFragment? = null
    /**
     * Nulled in onDestroyView, which is why every view access goes through safe calls.
     */
    private var binding: SearchResultsBinding? = null
    private var adapter: SearchResultsAdapter? = null
    private var searchTerm: String? = null
    /**
     * Last positive total from updateResults; loadPage uses it to tell when no page is left.
     */
    private var totalCount: Int = DEFAULT_VALUE
    /**
     * Item offset of the last requested page, which is pageNumber * 10.
     */
    private var currentOffset: Int = DEFAULT_VALUE

    /**
     * An empty or missing page only shows the empty state for the first page (offset 0); for later
     * pages it returns early and the current list stays as it is.
     */
    private fun updateResults(searchResult: SearchResult) {

        val totalCount = searchResult.page?.totalCount ?: DEFAULT_VALUE

        if (searchResult.page == null || totalCount <= 0) {
            if (currentOffset != DEFAULT_VALUE) return

            // The empty message needs a term, but the list is cleared even when no term is set.
            searchTerm?.let { term ->
                binding?.emptyState?.message?.text = getString(R.string.searched_empty_state, term)
                binding?.emptyState?.root?.visibility = View.VISIBLE
                binding?.errorState?.root?.visibility = View.GONE
            }

            adapter?.submitList(ArrayList())
            return
        }

        // Stored only after the empty check, so a zero result never overwrites an earlier total.
        this.totalCount = totalCount

        // Each string is a format that takes the count and then the name. For example, a total of
        // 12 and the term "heart" are filled in that order.
        val searchCountText = when (resultType) {
            ResultType.CONCEPT_PAGE, ResultType.SIMPLE_CONCEPT_PAGE -> getString(R.string.search_count_concept_page)
            ResultType.LESSON -> getString(R.string.search_count_lesson)
            ResultType.COURSE -> getString(R.string.search_count_course)
            ResultType.QUESTION -> getString(R.string.search_count_question)
        }

        binding?.searchCount?.let { countText ->
            val name = searchTerm ?: getString(R.string.title_error_dialog)
            countText.text = String.format(searchCountText, totalCount, name)
        }

        binding?.emptyState?.root?.visibility = View.GONE
        binding?.errorState?.root?.visibility = View.GONE
        val page = searchResult.page ?: return
        adapter?.submitList(page.items)
    }

    /**
     * Returns early when the fragment is detached, because requireContext below would throw. Each
     * call replaces the adapter with a new one over an empty list.
     */
    override fun search(term: String) {
        if (!isAdded || context == null) return

        searchTerm = term
        val layoutManager = LinearLayoutManager(context)
        val context = requireContext()
        val items = ArrayList<SearchResultItem>()

        val bookmarkListener = object : ResultClickListener {
            override fun onResultClick(item: SearchResultItem) {
                // Any type containing "course" maps to "courses"; every other type, including
                // null-free others, maps to "lectures".
                val scope = if (item.type.contains("course")) {
                    "courses"
                } else {
                    "lectures"
                }

                // Parsed before any check, so a null id throws NullPointerException and a
                // non-numeric id throws NumberFormatException, even for users who would see the
                // paywall.
                val itemId = Integer.parseInt(item.id!!)

                // The subscription check comes first, so a user who is both unsubscribed and
                // logged out sees the paywall rather than the login dialog.
                when {
                    // if not subscribed open paywall
                    !preferences.hasSubscription() -> {
                        val bundle = bundleOf("free_trial_on_demand_view_state" to 1)
                        moduleMediator.unlockContent(bundle)
                    }
                    // if not signed in, show dialog to sign in first
                    !application.isLoggedIn -> {
                        AlertDialog.Builder(this@SearchResultsFragment.context)
                            .setTitle(this@SearchResultsFragment.context?.getString(R.string.authentication_card_video_bookmark_headline))
                            .setMessage(this@SearchResultsFragment.context?.getString(R.string.authentication_alert_dialog_message))
                            .setPositiveButton(
                                this@SearchResultsFragment.context?.getString(R.string.authentication_alert_dialog_button_login),
                                SearchDialogListener()
                            )
                            .show()
                    }
                    // else start bookmark list activity
                    else -> {
                        val intent = Intent(this@SearchResultsFragment.context, MultipleBookmarkSelectionListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("bookmarkedItemId", itemId)
                        bundle.putString("scope", scope)
                        intent.putExtras(bundle)
                        this@SearchResultsFragment.context?.startActivity(intent)
                    }
                }
            }
        }

        adapter = SearchResultsAdapter(context, layoutManager, items, this, this@SearchResultsFragment, bookmarkListener, resultType, 0)
        binding?.recyclerView?.adapter = adapter

        when (resultType) {
            // Only CONCEPT_PAGE gets the special list setup; SIMPLE_CONCEPT_PAGE uses the plain
            // linear layout manager.
            ResultType.CONCEPT_PAGE -> binding?.recyclerView?.let { setupConceptPageList(it) }
            else -> binding?.recyclerView?.layoutManager = layoutManager
        }

        // QuizOverview if type Question
        if (resultType == ResultType.QUESTION) {
            binding?.quizOverviewContainer?.visibility = View.VISIBLE
            // Relies on onViewCreated having created or found the fragment; if it has not, the !!
            // throws.
            quizOverviewFragment!!.setSearchTerm(term)
        } else {
            binding?.quizOverviewContainer?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultsBinding.inflate(inflater, container)

        (context?.applicationContext as SelvivoApplication).component().inject(this)

        viewModel = initViewModel(SearchSharedViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(viewModel)

        binding?.coordinator?.let { setupCoordinator(it) }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Store data
        resultType = arguments?.getSerializable(KEY_RESULT_TYPE) as ResultType

        // Add QuizOverviewFragment
        quizOverviewFragment = quizOverviewFragment
            ?: childFragmentManager.findFragmentByTag("QuizOverviewSearch") as? QuizOverviewFragment
        if (quizOverviewFragment == null) {
            quizOverviewFragment = QuizOverviewFragment()
            val bundle = Bundle()
            // Starts with scope "search", id 0 and an empty term; search later passes the real
            // term through setSearchTerm.
            bundle.putString("scope", "search")
            bundle.putLong("scope_id", 0)
            bundle.putString("search_term", "")
            bundle.putBoolean("SHOULD_SHOW_EMPTY_SCREEN", true)
            quizOverviewFragment!!.arguments = bundle
            // Stays hidden until search is called with QUESTION.
            binding?.quizOverviewContainer?.visibility = View.GONE
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.quiz_overview_container, quizOverviewFragment!!, "QuizOverviewSearch")
            fragmentTransaction.commit()
        }

        // SIMPLE_CONCEPT_PAGE falls to null, so no results are observed for that type.
        val liveData: LiveData<SearchResult>? = when (resultType) {
            ResultType.CONCEPT_PAGE -> viewModel.conceptPagesResult
            ResultType.LESSON -> viewModel.lessonsResult
            ResultType.COURSE -> viewModel.coursesResult
            ResultType.QUESTION -> viewModel.quizResult
            else -> null
        }

        // Bound to the view lifecycle, so the observer is removed before onDestroyView nulls the
        // binding.
        liveData?.observe(viewLifecycleOwner) { searchResult -> updateResults(searchResult) }
    }

    /**
     * Shows the error state and hides the empty state; the list and the counters are left
     * unchanged.
     */
    override fun clear() {
        binding?.errorState?.root?.visibility = View.VISIBLE
        binding?.emptyState?.root?.visibility = View.GONE
    }

    override fun onResultClick(item: SearchResultItem) {

        when (resultType) {
            ResultType.CONCEPT_PAGE -> {
                // The id is turned into a string before parsing, so a null id becomes "null" and
                // throws NumberFormatException.
                val url = UrlBuilder.buildConceptPageUrl(Integer.parseInt(java.lang.String.valueOf(item.id)))
                startActivity(ConceptPageWebViewActivity.IntentFactory.createIntent(requireActivity(), url, item.id))
            }
            ResultType.LESSON -> {
                val bundle = Bundle()
                // Lecture ids get an "l_" prefix (id "42" becomes "l_42"), while course ids are
                // passed unchanged.
                bundle.putString("arg_lecture_uid", "l_${item.id}")
                bundle.putString("normalized_title", item.details?.normalizedTitle)
                bundle.putString("title", item.details?.title)
                moduleMediator.openLecture(bundle)
            }
            ResultType.COURSE -> {
                val bundle = Bundle()
                bundle.putString("arg_course_uid", item.id)
                bundle.putString("title", item.details?.title)
                moduleMediator.openCourse(bundle)
            }
            ResultType.QUESTION -> {

                // Only questions of kind 2 are checked against access; other questions open
                // directly.
                if (item.details?.kind == 2) {

                    // Start Paywall if user has not paid access
                    if (!userRepository.hasAccess()) {
                        val bundle = bundleOf("free_trial_on_demand_view_state" to 6)
                        moduleMediator.unlockContent(bundle)
                        return
                    }
                }

                val intent = Intent(context, QuizActivity::class.java)
                val bundle = Bundle()
                // Sets up a one-question quiz: setAll(1) matches the question count of 1 and the
                // single-question flag.
                val quizOverview = QuizOverview()
                quizOverview.setAll(1)

                // A null id skips both id extras; a non-numeric id throws from toInt.
                item.id?.toInt()?.let { id ->
                    bundle.putSerializable("extra_question_id", id)
                    bundle.putSerializable("question_ids_lis", listOf(id) as Serializable)
                }

                bundle.putSerializable("quiz_overview", quizOverview)
                bundle.putSerializable("use_old_quiz", false)
                bundle.putBoolean("param_quiz_overview_available", true)
                bundle.putInt("param_quiz_questions_count", 1)
                bundle.putBoolean("param_quiz_single_question", true)
                bundle.putInt("VIDEO_PREVIEW_ORIGIN",
                    SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.SEARCH.ordinal)

                intent.putExtras(bundle)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * With a total of 25, page 2 gives offset 20, count 5 and a request. Page 3 gives offset 30,
     * count -5, and the list is cleared. Page 0 always reaches the request, whatever the total.
     * remainingCount is only tested for its sign.
     */
    override fun loadPage(pageNumber: Int) {
        currentOffset = pageNumber * 10

        val count = totalCount - currentOffset
        val remainingCount = if (count > 10) 10 else count

        if (remainingCount < 0 && pageNumber > 0) {
            // No page left to load, clear the list
            binding?.recyclerView?.post {
                adapter?.submitList(ArrayList())
            }
            return
        }

        searchTerm?.let { searchTerm ->
            viewLifecycleOwner.lifecycleScope.launch { viewModel.getSearchResults(resultType, searchTerm, currentOffset) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_RESULT_TYPE = "result_type"

        private const val DEFAULT_VALUE = 0

        /**
         * The only place where the result type argument that onViewCreated needs is set.
         */
        fun newInstance(resultType: ResultType): SearchResultsFragment {
            val f = SearchResultsFragment()
            val args = Bundle()
            args.putSerializable(KEY_RESULT_TYPE, resultType)
            f.arguments = args
            return f
        }
    }
}

/*
 * The fragment shows an AllResultsAdapter fed by the SearchSharedViewModel it shares with its
 * activity. Each of the four result LiveData goes through its section handler. A handler stores
 * the result in one adapter slot and then calls onResultLoaded to update the "nothing found" note.
 * The adapter rebuilds a flat row list from its four slots. A tap on a header or a result sends
 * that section's index through onShowAll to the activity's selectPage. search and clear empty the
 * adapter, and sections refill only as new results are emitted.
 */
package de.selvivo.android.app.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R

/**
 * The first search page: the first results of every result type in one list, a section per type
 * (concept pages, courses, lessons, questions) whose header opens that type's page.
 */
class AllSearchFragment : androidx.fragment.app.Fragment(), SearchActions {

    /**
     * This is set in onCreateView; search checks isInitialized before using it.
     */
    lateinit var viewModel: SearchSharedViewModel
    var resultsAdapter: AllResultsAdapter? = null
    private var emptyView: TextView? = null
    private var searchTerm: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_all_search, container, false)
        // Using the activity scope lets results loaded by the pager's search reach this page.
        viewModel = initViewModel(SearchSharedViewModel::class.java)
        // The section index (0–3) goes unchanged to selectPage. If the activity doesn't implement
        // SearchActivityCallbacks, the tap does nothing.
        resultsAdapter = AllResultsAdapter { section -> (activity as? SearchActivityCallbacks)?.selectPage(section) }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultsAdapter
        }
        emptyView = view.findViewById(R.id.no_results_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they go away with the view. A LiveData that
        // already holds a result delivers it at once, filling the sections again.
        attachObservers()
    }

    private fun attachObservers() {
        viewModel.conceptPagesResult.observe(viewLifecycleOwner, LiveDataFunctionObserver(ConceptPagesSectionHandler(this)))
        viewModel.coursesResult.observe(viewLifecycleOwner, LiveDataFunctionObserver(CoursesSectionHandler(this)))
        viewModel.lessonsResult.observe(viewLifecycleOwner, LiveDataFunctionObserver(LessonsSectionHandler(this)))
        viewModel.quizResult.observe(viewLifecycleOwner, LiveDataFunctionObserver(QuizSectionHandler(this)))
        // Null errors are ignored; any other error goes to AttachObserversErrorHandler.
        viewModel.error.observe(viewLifecycleOwner) { it?.let(AttachObserversErrorHandler) }
    }

    /** The note "nothing found" shows while no section has results. */
    fun onResultLoaded(result: SearchResult) {
        // itemCount counts header rows too, so the list counts as empty only when no section has
        // items. With no adapter, null == 0 is false and the note stays hidden.
        val empty = resultsAdapter?.itemCount == 0
        // Before any search or after clear, searchTerm is null, so the note stays hidden even when
        // the list is empty.
        emptyView?.visibility = if (empty && searchTerm != null) View.VISIBLE else View.GONE
        emptyView?.text = getString(R.string.searched_empty_state, searchTerm ?: "")
    }

    override fun search(term: String) {
        // The pager hands the term to a page whose view is made later; the results come from the view model, which the pager loads.
        if (!::viewModel.isInitialized) return
        searchTerm = term
        // This drops the previous term's sections; they fill again only as new results are
        // emitted.
        resultsAdapter?.clear()
    }

    override fun clear() {
        searchTerm = null
        resultsAdapter?.clear()
        // The note is hidden here directly, because onResultLoaded runs only when a result
        // arrives.
        emptyView?.visibility = View.GONE
    }
}

/** The sections of the all-results page: a header with the count, then up to three results. */
class AllResultsAdapter(private val onShowAll: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are four slots by section index: 0 concept pages, 1 courses, 2 lessons, 3 questions.
     * This order must match the titles in onBindViewHolder and the setters below.
     */
    private val sections = arrayOfNulls<SearchResult>(4)
    /**
     * The rows mix Int values (a section header, holding the slot index) and SearchResultItem
     * values (a result).
     */
    private val rows = ArrayList<Any>()

    fun setFirstSectionResult(result: SearchResult) = setSection(0, result)
    fun setSecondSectionResult(result: SearchResult) = setSection(1, result)
    fun setThirdSectionResult(result: SearchResult) = setSection(2, result)
    fun setFourthSectionResult(result: SearchResult) = setSection(3, result)

    fun clear() {
        sections.fill(null)
        rebuild()
    }

    /**
     * Any change to a slot rebuilds the whole row list.
     */
    private fun setSection(index: Int, result: SearchResult) {
        sections[index] = result
        rebuild()
    }

    /**
     * For example, concept pages with 5 items, empty courses, lessons with 2 items and null
     * questions give rows [0, c1, c2, c3, 2, l1, l2], which is 7 rows. notifyDataSetChanged then
     * rebinds all of them.
     */
    private fun rebuild() {
        rows.clear()
        sections.forEachIndexed { index, result ->
            val items = result?.page?.items.orEmpty()
            if (items.isNotEmpty()) {
                rows.add(index)
                rows.addAll(items.take(3))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Type 0 is a header and type 1 is a result; onCreateViewHolder picks the layout from this.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is Int) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.listitem_search_section else R.layout.listitem_search_result
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        if (row is Int) {
            val titles = intArrayOf(R.string.title_concept_pages, R.string.search_tab_courses, R.string.title_tab_videos, R.string.title_tab_questions)
            title.setText(titles[row])
            // The subtitle shows the page's totalCount, not the number of rows shown. For example,
            // a total of 42 shows "42" over 3 rows.
            holder.itemView.findViewById<TextView>(R.id.subtitle).text = (sections[row]?.page?.totalCount ?: 0).toString()
            holder.itemView.setOnClickListener { onShowAll(row) }
        } else {
            val item = row as SearchResultItem
            title.text = item.details?.title
            holder.itemView.findViewById<TextView>(R.id.subtitle).text = item.details?.description
            holder.itemView.findViewById<View>(R.id.action_bookmark).visibility = View.GONE
            // indexOfFirst scans the slots for one whose items contain this item, compared by
            // data-class equality. If an equal item sits in two sections, the first of them is
            // chosen.
            holder.itemView.setOnClickListener { onShowAll(sections.indexOfFirst { it?.page?.items?.contains(item) == true }) }
        }
    }
}

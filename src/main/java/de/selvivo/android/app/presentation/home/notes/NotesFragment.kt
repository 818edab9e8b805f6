/*
 * Shows a paged, searchable list of notes and opens the matching lecture when a card is tapped.
 * onViewCreated builds the adapter and the scroll, search and button listeners, then subscribes to
 * the view model's loading, error and data LiveData. Every request goes through
 * viewModel.getNotes(page, query), and the results come back through the data observer, which
 * appends them to the adapter. The listeners and the observer share the fields page, query and
 * loadmore: each request is followed by page += 1, and each reset sets page to 1 and clears the
 * adapter first. onResume relies on notesAdapter and viewModel, which are set up in onViewCreated.
 */
package de.selvivo.android.app.presentation.home.notes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListenerLinear
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

class NotesFragment : Fragment() {
    private lateinit var viewModel: NotesViewModel

    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    @Named("glide")
    lateinit var imageWrapper: ImageWrapper

    private lateinit var notesAdapter: NoteCardViewAdapter
    /**
     * Read from the arguments in onCreateView and used in onViewCreated for the up arrow; it stays
     * true when the fragment has no arguments.
     */
    private var showBackNavigation = true

    private var query: String? = null

    /**
     * Next page to request. It is bumped right after each getNotes call, so while the first page
     * is loading it already holds 2.
     */
    private var page: Int = 1

    /**
     * Set by the data observer and checked by the scroll listener; once a response has fewer than
     * 10 notes, no further pages are fetched.
     */
    private var loadmore = true


    private fun attachObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {

            it?.let { showLoadingDialog(it) }

        })

        viewModel.apiError.observe(viewLifecycleOwner , Observer<Throwable?> {
            it?.let { Snackbar.make(requireView(), R.string.message_server_not_accessible, Snackbar.LENGTH_LONG).show() }
        })
        viewModel.data.observe(viewLifecycleOwner , Observer {
            it?.let {
                // a full page of 10 means more notes may follow
                loadmore = it.size == 10
                notesAdapter.appendItems(it)

                // The empty-state panel appears only for an empty result while page is at most 2,
                // which is the first page. For example, the first load sets page to 2, so an empty
                // reply shows the panel, while an empty reply to page 2 arrives with page at 3 and
                // hides it.
                if(it.isEmpty() && page <=2){
                    val noContentMedia =  requireView().findViewById<RelativeLayout>(R.id.no_notes_view)
                    noContentMedia.visibility = View.VISIBLE
                    // With no search term, the panel shows the title and a button leading to the
                    // library, and hides the search box. With a term, it shows the not-found text
                    // with the term filled in and hides the title and button.
                    if(query == null){
                        requireView().findViewById<TextView>(R.id.no_content_title).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.no_content_subtitle).text = getString(
                            R.string.no_notes_available_subtitle)
                        requireView().findViewById<Button>(R.id.no_content_button).visibility = View.VISIBLE
                        requireView().findViewById<SearchView>(R.id.search_view).visibility = View.GONE
                    }else{
                        requireView().findViewById<TextView>(R.id.no_content_title).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.no_content_subtitle).text = String.format(getString(R.string.no_notes_available_search),query)
                        requireView().findViewById<Button>(R.id.no_content_button).visibility = View.GONE

                    }

                }else{
                    val noContentMedia =  requireView().findViewById<RelativeLayout>(R.id.no_notes_view)
                    noContentMedia.visibility = View.GONE
                }
            }
        })
    }


    private fun createViewModel(): NotesViewModel {
        // The view model is built by the default provider, so its injected fields are filled here
        // from the application component, after it is obtained.
        return ViewModelProvider(this).get(NotesViewModel::class.java).apply {
            (context?.applicationContext as
                    SelvivoApplication).component().inject(this)
        }
    }

    /**
     * True shows the progress view and false hides it; this is driven by the view model's
     * isLoading.
     */
    private fun showLoadingDialog(it: Boolean) {
        requireView().findViewById<View>(R.id.progress).visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        val root = inflater.inflate(de.selvivo.android.R.layout.fragment_notes_overview, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        if (arguments != null) {
            // If arguments exist but lack the key, getBoolean yields false, so back navigation is
            // turned off.
            showBackNavigation = arguments?.getBoolean(SHOW_BACK_NAV) == true
        }
        return root
    }

    companion object {

        const val SHOW_BACK_NAV = "SHOW_BACK_NAV"

        /**
         * Without arguments, showBackNavigation keeps its default of true.
         */
        fun newInstance() = NotesFragment()

        @JvmStatic
        fun newInstance(showBackNavigation: Boolean) = NotesFragment().apply {
            val args = Bundle()
            args.putBoolean(SHOW_BACK_NAV, showBackNavigation)
            arguments = args
        }
    }
     /**
      * Each time the fragment returns to the front, the list is reloaded from page 1 with the
      * current query. The adapter is cleared first so the new results are not appended after stale
      * cards.
      */
     override fun onResume() {
        super.onResume()
        page = 1
        notesAdapter.clearData()
        viewModel.getNotes(page,query)
         page += 1

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar_notes))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(showBackNavigation)

        val layoutManager = LinearLayoutManager(context)


        val recyclerView = requireView().findViewById<RecyclerView>(R.id.items_recycler)
        val context = recyclerView.context
        // A tap opens the lecture through the mediator, passing the uid "l_" plus the lecture id,
        // the title, and the note's position under last_player_position.
        notesAdapter = NoteCardViewAdapter(
            context,
            ArrayList(),
            object : NoteCardViewAdapter.OnItemClickListener {
                override fun onItemClick(data: Note) {
                    val bundle = Bundle()
                    bundle.putString(
                        "arg_lecture_uid",
                        "l_" + data.lecture.id
                    )
                    bundle.putString("title", data.lecture.title)
                    bundle.putInt("last_player_position",data.position)
                    moduleMediator.openLecture(bundle)
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.items_recycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.items_recycler).adapter = notesAdapter

        requireView().findViewById<RecyclerView>(R.id.items_recycler).addOnScrollListener(object :
            EndlessRecyclerOnScrollListenerLinear(layoutManager) {
            // current_page from the listener is ignored. The fragment's own page counter chooses
            // the page, and nothing is fetched once loadmore is false.
            override fun onLoadMore(current_page: Int) {
                if (loadmore ) {
                        viewModel.getNotes(page,query)
                    page += 1

                }
            }
        })

        requireView().findViewById<Button>(R.id.no_content_button).setOnClickListener(object  : View.OnClickListener{
            override  fun onClick(view :View) {
                // Restarts HomeMedActivity in a new, cleared task, opened on the library tab.
                val intent = Intent(this@NotesFragment.context, HomeMedActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(
                    "Extra_tab", HomeMedActivity.BOTTOM_TAB_LIBRARY)
                startActivity(intent)

            }
        })

        requireView().findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                // Returning false leaves submission to the default handling, since searching
                // already runs on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                page = 1
                // Empty text leaves query as it was. For example, typing "a" sets the query to
                // "a", and deleting it reloads with "a" again; only onClose resets query to null.
                if(!Util.areEqual(newText,"")){
                    query = newText
                }
                notesAdapter.clearData()
                viewModel.getNotes(page,query)
                page += 1
                return true
            }
        })

        requireView().findViewById<SearchView>(R.id.search_view).setOnCloseListener(object :
            SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                query = null
                page = 1
                notesAdapter.clearData()
                viewModel.getNotes(page,query)
                page += 1
                return true
            }
        })
        // Observers are attached after notesAdapter exists, because the data observer appends to
        // it.
        attachObserver()
            attachNetworkObserver()

        }


    private fun attachNetworkObserver() {
        // The no-connection banner follows NetworkLiveData, which is initialised with the
        // application context before it is observed.
        this@NotesFragment.context?.applicationContext?.let { application ->
            NetworkLiveData.init(application)
            NetworkLiveData.observe(this@NotesFragment.viewLifecycleOwner,
                { isConnected ->
                    if (isConnected) {
                        requireView().findViewById<View>(R.id.no_internet_connection).visibility = View.GONE
                    } else {
                        requireView().findViewById<View>(R.id.no_internet_connection).visibility = View.VISIBLE
                    }
                })
        }
    }
}

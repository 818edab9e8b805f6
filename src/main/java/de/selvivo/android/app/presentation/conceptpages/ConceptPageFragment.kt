/*
 * Shows the concept pages as an expandable list of groups and categories, loading them only while
 * the device is online. onCreateView injects the fragment and builds the adapter, whose click
 * handler opens ConceptSubPageActivity with catalog, category and title extras. onViewCreated then
 * creates the view model, attaches the adapter, shows the progress view and starts the observers.
 * The network observer triggers each fetch and swaps between the content and the no-connection
 * view. The view model observers drive the progress view and fill the adapter.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.framework.network.NetworkLiveData

import javax.inject.Inject

class ConceptPageFragment : Fragment() {
    private lateinit var listViewAdapter: ConceptPageViewAdapter
    private lateinit var viewModel: ConceptPageViewModel

    @Inject
    lateinit var application: SelvivoApplication

    /**
     * Shows or hides the progress view. It needs the fragment's view, which holds because every
     * caller runs between onViewCreated and the destruction of the view lifecycle.
     */
    private fun showLoadingDialog(show: Boolean) {
        val progress = requireView().findViewById<View>(R.id.progress)
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun attachNetworkObserver() {
        // With no context, no network observer is attached, and nothing in this class requests the
        // pages.
        context?.applicationContext?.let { applicationContext ->
            NetworkLiveData.init(applicationContext)
            NetworkLiveData.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer {
                    // Each true emission fetches the list again, so regaining a connection reloads
                    // the pages.
                    if (it) {
                        viewModel.getConceptPages()
                        requireView().findViewById<View>(R.id.no_internet_connectionn).visibility =
                            View.GONE
                        requireView().findViewById<CardView>(R.id.card_container).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.header_text).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<View>(R.id.no_internet_connectionn).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.card_container).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.header_text).visibility = View.GONE
                        // No request runs while offline, so the progress view shown in
                        // onViewCreated has to be cleared here or it would stay visible.
                        showLoadingDialog(false)
                    }
                })
        }
    }

    private fun attachObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // Null values are ignored, and true or false maps directly to visible or gone.
                it?.let(::showLoadingDialog)
            })
        viewModel.apiError.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
        })
        // The adapter always receives the list, even an empty one, so old groups are cleared. An
        // empty list also reveals the no-concept-pages placeholder.
        viewModel.data.observe(viewLifecycleOwner, androidx.lifecycle.Observer { data ->
            data?.let {
                listViewAdapter.setData(it)
                if(it.isEmpty()){
                    requireView().findViewById<RelativeLayout>(R.id.no_concept_pages_view).visibility = View.VISIBLE
                }
                else{
                    requireView().findViewById<RelativeLayout>(R.id.no_concept_pages_view).visibility = View.GONE

                }
            }
        })
    }

    /**
     * ViewModelProvider(this) scopes the instance to the fragment, so it survives view recreation.
     * Its dependencies are injected again each time onViewCreated runs.
     */
    private fun createViewModel(): ConceptPageViewModel {
        val viewModel =
            ViewModelProvider(this).get(ConceptPageViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(viewModel)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (context!!.applicationContext as SelvivoApplication)
            .component()
            .inject(this)
        // The adapter starts with an empty list and is filled later by the data observer. A click
        // sends the group id, category id and title under the companion keys.
        listViewAdapter = ConceptPageViewAdapter(requireContext(), mutableListOf(),
            object : ConceptPageViewAdapter.OnItemClickListener {
                override fun onItemClick(catalog: Int, category: Int, title: String) {
                    val intent = Intent(context, ConceptSubPageActivity::class.java)
                    intent.putExtra(catalogId, catalog)
                    intent.putExtra(categotyId, category)
                    intent.putExtra(titleId, title)
                    startActivity(intent)
                }
            }
        )
        return inflater.inflate(R.layout.fragment_concept_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model must exist before either observer is attached, because both read it and
        // the network callback calls getConceptPages.
        viewModel = createViewModel()
        super.onViewCreated(view, savedInstanceState)
        val listView =
            requireView().findViewById<NonScrollExpandableListView>(R.id.expandable_list)
        listView.setAdapter(listViewAdapter)
        // The progress view stays up until isLoading turns false or the network observer reports
        // no connection.
        showLoadingDialog(true)
        attachNetworkObserver()
        attachObserver()
    }


    companion object {
        fun newInstance() = ConceptPageFragment()
        /**
         * These keys are shared with ConceptSubPageActivity, which reads them back from its
         * intent.
         */
        const val catalogId = "CATALOG_ID"
        const val categotyId = "CATEGOTY_ID"
        const val titleId = "TITLE"

    }
}

/*
 * Shows the sub-pages of one catalog category as a list, loading them whenever the network reports
 * a connection. onViewCreated builds and injects the view model, creates the adapter with an empty
 * ConceptPages, then attaches the observers, which need both to be set first. Each true network
 * emission asks the view model for sub-pages using the CATALOG_ID and CATEGOTY_ID ints from the
 * arguments, and each non-null subData result replaces the adapter's page. A tap opens a web view
 * for an article, or starts ConceptSubPageActivity for a sub-category.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.conceptpages.Catalog
import de.selvivo.android.app.core.data.conceptpages.ConceptPages
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.module.settings.WebViewActivity
import java.util.Locale

class ConceptSubPageFragment : Fragment() {

    companion object {
        /**
         * The bundle must carry CATALOG_ID and CATEGOTY_ID ints, because the load reads them
         * through arguments!! and getInt, which returns 0 for a missing key.
         */
        fun newInstance(info : Bundle) = ConceptSubPageFragment().apply {
            this.arguments = info
        }

    }


    /**
     * Both lateinit fields are assigned in onViewCreated before any observer can run; reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var conceptSubPageViewAdapter: ConceptSubPageViewAdapter
    private lateinit var viewModel: ConceptPageViewModel

    private fun attachNetworkObserver() {
        context?.applicationContext?.let { ctx ->
            NetworkLiveData.init(ctx )

            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            // It reloads on every true emission, so regaining a connection fetches the sub-pages
            // again.
            NetworkLiveData.observe(viewLifecycleOwner, Observer<Boolean> { hasInternetConnection ->
                if (hasInternetConnection) {
                    viewModel.getConceptSubPages(arguments!!.getInt("CATALOG_ID").toString(),arguments!!.getInt("CATEGOTY_ID").toString())
                }
            })
        }
    }
    private fun attachObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner,Observer<Boolean> { aBoolean ->
            if(aBoolean!=null) {

            }
        })

        viewModel.apiError.observe(viewLifecycleOwner, Observer<Throwable> {

        })

        // A null value is ignored, so the list keeps showing the previous page.
        viewModel.subData.observe(viewLifecycleOwner, Observer<ConceptPages> { pages
            ->
            if(pages!=null)
            conceptSubPageViewAdapter.setData(pages)

        })
    }


    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
     * returned again after a configuration change. The cast needs an attached context whose
     * application is a SelvivoApplication.
     */
    private fun createViewModel(): ConceptPageViewModel {
        val viewModel = ViewModelProvider(this).get(ConceptPageViewModel::class.java)
        ((context?.applicationContext) as SelvivoApplication).component().inject(viewModel)
        return viewModel
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val itemView = inflater.inflate(R.layout.fragment_concept_sub_page, container, false)
        ((context?.applicationContext) as SelvivoApplication).component().inject(this)
        return itemView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come before attachNetworkObserver and attachObserver, since both dereference
        // viewModel.
        viewModel = createViewModel()
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recycler_view)
        conceptSubPageViewAdapter = ConceptSubPageViewAdapter(
            recyclerView.context,
            ConceptPages(2, "", "", listOf(), Catalog(5, ""), listOf()),
            object : ConceptSubPageViewAdapter.OnItemClickListener {
                override fun onItemClick(catalogId: Int, data: ConceptPages,title : String) {
                    // A page with items lists articles, so catalogId is an article id. For id 42
                    // the URL is the selvivo.root system property, or its built-in default,
                    // followed by "article-redirect/42".
                    if (!data.items.isEmpty()) {
                        val conceptpageurl =
                            String.format(
                                Locale.US, "%s%s", System.getProperty("selvivo.root", "https://app.learning-platform.example/"), String.format(
                                    Locale.US, "article-redirect/%s", catalogId)
                            )

                        startActivity(
                            WebViewActivity.createIntent(
                                (activity as Context?),
                                conceptpageurl,
                                null,
                                0,
                                catalogId.toString()
                            )
                        )
                    } else {
                        // Otherwise the tapped row is a sub-category. The new activity gets the
                        // current page's catalog id and the tapped category id under the same key
                        // names this fragment reads from its arguments.
                        val intent: Intent = Intent(recyclerView.context, ConceptSubPageActivity::class.java)
                        intent.putExtra("CATALOG_ID", data.catalog.id)
                        intent.putExtra("CATEGOTY_ID",catalogId)
                        // title is the current page's title, not the title of the tapped row.
                        intent.putExtra("TITLE",title)
                        startActivity(intent)
                    }

                }
            })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            this.layoutManager = layoutManager
            this.adapter = conceptSubPageViewAdapter
        }
// Runs last so the adapter already exists when the first subData value arrives.
attachNetworkObserver()
        attachObserver()
    }


}

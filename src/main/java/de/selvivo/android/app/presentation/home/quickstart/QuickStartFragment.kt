/*
 * Shows the quick-start entries as a horizontal list and reacts when one is tapped. Dependencies
 * are injected in onCreateView. onViewCreated then builds the adapter over the generated entry
 * list, with this fragment as the click listener. A tap goes back to onItemClick, which uses the
 * entry's id to either switch a bottom tab on the host activity or start a separate activity.
 */
package de.selvivo.android.app.presentation.home.quickstart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.qbank.QbankActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity
import de.selvivo.android.ui.BottomTabBaseActivity
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the adapter's click listener, so every tap lands in onItemClick below.
 */
class QuickStartFragment : Fragment(), QuickStartAdapter.OnItemClickListener {

    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences
    @Inject @field:Named("glide") lateinit var imageWrapper: ImageWrapper

    @Inject
    lateinit var application: SelvivoApplication

    companion object {
        fun newInstance(): QuickStartFragment = QuickStartFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_quickstart, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)


        return view
    }

    /**
     * Ids 1 and 2 need the host activity to be a BottomTabBaseActivity, because the cast throws
     * otherwise. Ids outside 1 to 4 fall through and do nothing.
     */
    override fun onItemClick(data: MenuItemTabs) {
        // Quick start entries: 1 library, 2 concept pages, 3 qbank, 4 spaced repetition
        when (data.id) {
            2 -> { (context as BottomTabBaseActivity).selectItem(HomeMedActivity.BOTTOM_TAB_CONCEPT_PAGES) }
            1 -> { (context as BottomTabBaseActivity).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY) }
            // The safe call means nothing starts when the fragment is detached and context is
            // null.
            3 -> { context?.startActivity(Intent(context, QbankActivity::class.java)) }
            4 -> {
                context?.startActivity(
                    Intent(
                        context,
                        SpacedRepetitionActivity::class.java
                    )
                )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter keeps a reference to this list, so its order sets the order of the entries
        // on screen.
        val itemTabs = MenuItemTabs.generateListForQuickStart();
        val adapter = QuickStartAdapter(context, itemTabs, this)
        // Horizontal and not reversed, so the first list entry sits at the start edge.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL, false)
        // requireView cannot throw here, because onViewCreated runs only after onCreateView has
        // returned a view.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

}

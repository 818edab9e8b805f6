/*
 * Shows the "more" tab: a profile header with the logged-in user's name, username, image and a
 * settings button above a list of menu entries. The entries come from MenuItemTabs.generateList()
 * and are shown by MoreFragmentItemsAdapter. The adapter sends taps back through onItemClick,
 * which maps each entry's id to an activity. Dependencies are injected in onCreateView so that
 * onViewCreated can use preferences, application and imageWrapper.
 */
package de.selvivo.android.app.presentation.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.conceptpages.ConceptPageActivity
import de.selvivo.android.app.presentation.home.notes.NotesActivity
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity
import de.selvivo.android.module.bookmarks.BookmarksActivity
import de.selvivo.android.module.qbank.ExamPreparationActivity
import de.selvivo.android.module.qbank.QbankActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject
import javax.inject.Named

/**
 * The fragment passes itself to the adapter as the click listener.
 */
class MoreFragment : Fragment(), MoreFragmentItemsAdapter.OnItemClickListener {

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    @field:Named("glide")
    lateinit var imageWrapper: ImageWrapper

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // The injection right after inflation runs before onViewCreated, which reads every
        // injected field.
        val view = inflater.inflate(R.layout.fragment_tab_more, container, false)

        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    /**
     * Ids 1 to 7 each open one screen; any other id does nothing. If the fragment has no context,
     * the safe calls skip the start silently.
     */
    override fun onItemClick(data: MenuItemTabs) {
        when (data.id) {
            1 -> context?.startActivity(Intent(context, QbankActivity::class.java))
            2 -> context?.startActivity(Intent(context, ExamPreparationActivity::class.java))
            3 -> context?.startActivity(Intent(context, SpacedRepetitionActivity::class.java))
            4 -> {
                // Users without access do not reach bookmarks. The mediator's unlock flow gets a
                // bundle with view state 0 instead.
                if (!preferences.hasUserAccess()) {
                    // This local bundle shadows the clicked item parameter of the same name.
                    val data = Bundle()
                    data.putInt("free_trial_on_demand_view_state", 0)
                    moduleMediator.unlockContent(data)
                } else {
                    context?.startActivity(Intent(context, BookmarksActivity::class.java))
                }
            }
            5 -> context?.startActivity(Intent(context, NotesActivity::class.java))
            6 -> context?.startActivity(Intent(context, PatientNotesActivity::class.java))
            7 -> context?.startActivity(Intent(context, ConceptPageActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MoreFragmentItemsAdapter(context, MenuItemTabs.generateList(), this)
        requireView().findViewById<RecyclerView>(R.id.items_recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.items_recycler).adapter = adapter

        // When the user's name equals this literal, the name line is hidden and the email line is
        // centered instead. The cast requires the email view's parent to be a RelativeLayout.
        if (TextUtils.equals(application.getLoggedInUser().name, "Neuer Nutzer"))
        {
            requireView().findViewById<TextView>(R.id.name_text_view).visibility = View.GONE
            val params = requireView().findViewById<TextView>(R.id.email_textview).layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            requireView().findViewById<TextView>(R.id.email_textview).layoutParams = params
        }

        // The name text is still set even when its view was hidden above.
        requireView().findViewById<TextView>(R.id.name_text_view).text = application.getLoggedInUser().name
        requireView().findViewById<TextView>(R.id.email_textview).text = application.getLoggedInUser().username

        // The stored image URL is passed to the wrapper, which loads it into the circular profile
        // view.
        requireView().findViewById<CircleImageView>(R.id.profile_image).let { imageWrapper.load(it, preferences.imageUrl) }

        requireView().findViewById<ImageView>(R.id.settings_imageview).setOnClickListener {
            context?.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

}

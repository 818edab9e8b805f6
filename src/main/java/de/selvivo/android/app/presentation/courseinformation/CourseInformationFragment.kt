/*
 * Shows one course's picture, HTML description, title and authors, all driven by the arguments
 * bundle. onCreateView registers with the default EventBus and onDestroyView unregisters, so
 * author events are received only while the view exists. In between, onStart asks ApiService for
 * the authors of the course uid. The reply arrives as a CourseAuthorEvent on the main thread, and
 * onCourseAuthorReceived installs an adapter for it. Each start also reloads the picture, renders
 * the description and sets up the action bar.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.CourseAuthorEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseInformationFragment : Fragment() {

    private lateinit var viewModel: CourseInformationViewModel

    /**
     * Creates a CourseInformationViewModel.
     */
    private fun createViewModel(): CourseInformationViewModel {

        // The provider is scoped to this fragment, so it keeps returning the same instance. The
        // cast requires the application to be SelvivoApplication.
        val viewModel = ViewModelProvider(this).get(CourseInformationViewModel::class.java)

        (context?.applicationContext as SelvivoApplication).component().inject(viewModel)

        return viewModel
    }
    /**
     * Requires a host with a support action bar, or the !! calls throw. The title falls back to an
     * empty string when the argument is absent.
     */
    private fun setupActionBar() {
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.title = this.arguments?.get("courseTitle")?.toString() ?: ""
        actionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        actionBar!!.elevation = 0f
    }
    /**
     * The cast fails if the host is not an AppCompatActivity. The value is null when the host's
     * theme provides no action bar.
     */
    val actionBar: ActionBar?
        get() {
            return (activity as AppCompatActivity).supportActionBar
        }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateView has already run, so the fragment-scoped provider returns the injected
        // instance created there.
        viewModel = ViewModelProvider(this).get(CourseInformationViewModel::class.java)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseAuthorReceived(event: CourseAuthorEvent) {
        // Each event replaces the adapter with a new one built from the event's author list, laid
        // out as a vertical list.
        if (requireView().findViewById<RecyclerView>(R.id.authorsRecycler) != null) {
            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).adapter = CourseAuthorsAdapter(requireContext(),event.getCourseAuthor())
            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.authorsRecycler).setHasFixedSize(true)

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so registration follows the view's lifetime.
        EventBus.getDefault().register(this)
        viewModel = createViewModel()
        return inflater.inflate(R.layout.course_information_fragment, container, false)
    }

    override fun onDestroyView() {
        // stop receiving author events once the view is gone
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so returning to the screen fetches the authors again, and each
        // reply rebuilds the adapter. requireArguments throws if the fragment was not created
        // through newInstance.
        ApiService.startActionGetCourseAuthor(context,
                this.requireArguments().getInt("arg_course_uid") )
        Log.d("picture", "onStart: ${this.arguments ?.get("courseUrl")}" )
        // The placeholder is shown while loading. The same drawable is used on failure or when the
        // URL is null.
        Glide.with(this).load(this.arguments ?.get("courseUrl"))

                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(requireView().findViewById<ImageView>(R.id.course_image))
        // The description is treated as HTML, and a missing value renders as empty text.
        val html = this.arguments?.get("courseDescription")?.toString() ?: ""
               requireView().findViewById<TextView>(R.id.course_description).setText(Html.fromHtml(html))


        setupActionBar()
    }

    companion object {

          /**
           * The bundle becomes the fragment arguments, so it is kept across recreation. Its keys
           * must match the ones read in onStart and setupActionBar.
           */
          fun newInstance(courseInformation: Bundle): CourseInformationFragment {
            val fragment = CourseInformationFragment()
            fragment.arguments = courseInformation
            return fragment
        }
    }

}

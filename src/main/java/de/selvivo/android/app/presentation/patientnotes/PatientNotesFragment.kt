/*
 * Shows the patient's notes as a list of cards, with an empty-state panel and an offline snackbar,
 * and sends taps to a detail screen. Dependencies are injected from the application component in
 * onCreateView. onViewCreated then builds the ViewModel, the adapter and the observers, and the
 * ViewModel's data and isLoading LiveData drive the list, the empty panel and the progress bar.
 * Notes are fetched again on each resume, on a RefreshPatientNotesEvent posted while the fragment
 * is resumed, and whenever the network observer reports a connection. Opening a note stores its
 * uuid in preferences and passes its id as a navigation argument.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.config.sync.RefreshPatientNotesEvent
import de.selvivo.android.utils.AppSharedPreferences

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Locale

import javax.inject.Inject

class PatientNotesFragment : Fragment() {

    companion object {
        fun newInstance(): PatientNotesFragment {
            return PatientNotesFragment()
        }
    }

    /**
     * Filled by the inject call in onCreateView, so it must not be read before that call has run.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    private lateinit var viewModel: PatientNotesViewModel
    private lateinit var patientNotesAdapter: PatientNoteCardViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs after inflation and before onViewCreated, which reads application and
        // preferences.
        val rootView = inflater.inflate(R.layout.patient_notes_fragment, container, false)

        (context?.applicationContext as SelvivoApplication)
            .component()
            .inject(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.let {
            it.title = getString(R.string.title_patient_notes)
        }

        // Create the ViewModel and inject its dependencies
        viewModel = createViewModel()

        // The adapter starts with an empty list, and the data observer fills it later.
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(list.context)
        patientNotesAdapter = PatientNoteCardViewAdapter(
            list.context,
            mutableListOf(),
            object : PatientNoteCardViewAdapter.OnItemClickListener {
                // Tapping a card and choosing edit both open the same detail screen for that note.
                override fun onItemClick(data: PatientNote) {
                    goToNoteDetails(data = data)
                }

                override fun onItemEdit(data: PatientNote) {
                    goToNoteDetails(data = data)
                }

                override fun onItemDelete(data: PatientNote) {
                    viewModel.deletePatientNote(data = data)
                }
            }
        )
        list.adapter = patientNotesAdapter

        // The order matters: the observers need viewModel and the adapter to exist. The adapter is
        // still empty here, so initEmptyState shows the empty panel until the first data arrives.
        attachObserver()
        attachNetworkObserver()
        attachOnClickListeners()

        initEmptyState(hasInternetConnection = application.isConnected())
    }

    private fun attachNetworkObserver() {
        context?.applicationContext?.let {
            // The tracker is initialised with the application context before it is observed, so
            // the observer is not tied to this fragment's context.
            NetworkLiveData.init(it)
            NetworkLiveData.observe(
                viewLifecycleOwner,
                { hasInternetConnection ->
                    initEmptyState(hasInternetConnection = hasInternetConnection)

                    // Notes are fetched only when a connection is reported. When offline, the list
                    // already shown is kept.
                    if (hasInternetConnection) {
                        viewModel.getPatientNotes()
                    }
                }
            )
        }
    }

    private fun attachObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { showLoadingDialog(it) }
        }

        viewModel.apiError.observe(viewLifecycleOwner) { }

        viewModel.data.observe(viewLifecycleOwner) { notesData ->
            notesData?.let {
                // A null list is ignored, which leaves the adapter and the panel unchanged. An
                // empty list shows the panel, and a non-empty list hides it.
                patientNotesAdapter.setData(data = it)

                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).setVisibility(
                    if (notesData.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }
        }
    }

    private fun attachOnClickListeners() {
        requireView().findViewById<Button>(R.id.add_note_empty_view).setOnClickListener {
            goToNoteDetails()
        }
    }

    override fun onResume() {
        super.onResume()

        // Registering in onResume and unregistering in onPause keeps the calls paired, because
        // EventBus throws if an object registers twice. Events therefore reach the fragment only
        // while it is resumed.
        EventBus.getDefault().register(this)

        viewModel.getPatientNotes()
    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the UI thread, the same thread as the other fetch calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshPatientNotesEvent) {
        viewModel.getPatientNotes()
    }

    private fun createViewModel(): PatientNotesViewModel {
        // Scoped to this fragment, so a configuration change returns the same instance. The inject
        // call below still runs each time this method is called.
        val viewModel: PatientNotesViewModel = ViewModelProvider(this).get(PatientNotesViewModel::class.java)

        (context?.applicationContext as SelvivoApplication)
            .component()
            .inject(viewModel)

        return viewModel
    }

    private fun goToNoteDetails(data: PatientNote? = null) {
        // An id of 0 with a null noteUID opens the detail screen for a new note. For example, the
        // empty-view button calls this with no data, so noteId stays 0.
        var id = 0
        data?.let {
            preferences.noteUID = it.uuid
            id = it.id
        } ?: run {
            preferences.noteUID = null
        }

        val action = PatientNotesFragmentDirections.actionPatientNotesFragmentToPatientNoteDataFragment()
        action.noteId = id

        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun initEmptyState(hasInternetConnection: Boolean) {
        if (hasInternetConnection) {
            if (patientNotesAdapter.getItemCount() == 0) {
                requireView().findViewById<TextView>(R.id.patient_note_title).text = getString(R.string.patient_notes_empty_online_view)
                requireView().findViewById<TextView>(R.id.patient_note_subtitle).text = getString(R.string.patient_notes_empty_online_view_body)

                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility = View.GONE
            }
        } else {
            // The offline snackbar stays until its close action is tapped. In this branch the
            // panel text always switches to the offline wording, while the panel itself is shown
            // only when the list is empty.
            val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.listview), R.string.patient_notes_offline_mode, Snackbar.LENGTH_INDEFINITE)

            snackbar.setAction(
                getString(R.string.button_close).uppercase(Locale.getDefault()),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        snackbar.dismiss()
                    }
                }
            )
            snackbar.setTextColor(
                resources.getColor(
                    R.color.raccoon_0
                )
            )
            snackbar.show()
            requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility =
                if (patientNotesAdapter.getItemCount() == 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.patient_note_title).text = getString(R.string.patient_notes_empty_offline_view)
            requireView().findViewById<TextView>(R.id.patient_note_subtitle).text = getString(R.string.patient_notes_empty_offline_view_body)
        }
    }

    /**
     * Toggles only the progress bar. The isLoading observer passes non-null values only, so a null
     * value leaves the current visibility unchanged.
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
}

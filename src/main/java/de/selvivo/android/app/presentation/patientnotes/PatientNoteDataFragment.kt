/*
 * The fragment reads noteId from its navigation arguments and injects itself and its own view
 * model from the application component. It binds the layout to the view model through data
 * binding. Observers on loading and note re-evaluate the binding, apiError shows a snackbar, and a
 * true noteCreated ends the screen. On view creation it either loads a note or prefills today's
 * date. The save action copies the form fields into the loaded note, or into a new one, and hands
 * it to the view model's edit or save call.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.databinding.PatientNoteDataFragmentBinding
import de.selvivo.android.utils.AppSharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Adds a patient note (noteId 0) or edits one: the note is loaded by id (offline: by the uid the
 * list stored in preferences.noteUID), the form is saved with the toolbar's save action, and the
 * screen goes back to the list once the view model reports the note saved.
 */
class PatientNoteDataFragment : Fragment() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    private lateinit var viewModel: PatientNotesViewModel
    /**
     * The binding is nulled in onDestroyView because the fragment outlives its view. Every use
     * goes through binding?, so nothing happens while there is no view.
     */
    private var binding: PatientNoteDataFragmentBinding? = null
    private var noteId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as SelvivoApplication).component().inject(this)
        // Without this the menu callbacks below are not called, so the save action would never
        // reach save().
        setHasOptionsMenu(true)
        noteId = PatientNoteDataFragmentArgs.fromBundle(requireArguments()).noteId
        // Scoped to this fragment, the view model survives rotation but is made anew each time the
        // screen is opened.
        viewModel = ViewModelProvider(this).get(PatientNotesViewModel::class.java)
        (requireContext().applicationContext as SelvivoApplication).component().inject(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PatientNoteDataFragmentBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // This ties the bound LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // invalidateAll re-evaluates every binding expression, so all fields read the current
        // loading flag and note.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        viewModel.note.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        viewModel.apiError.observe(viewLifecycleOwner) {
            Snackbar.make(view, R.string.message_server_not_accessible, Snackbar.LENGTH_LONG).show()
        }
        // The check is written as == true because the value may be null or false. Clearing noteUID
        // first matters: left set, the check below would load the old offline note the next time
        // an empty form is opened.
        viewModel.noteCreated.observe(viewLifecycleOwner) { created ->
            if (created == true) {
                preferences.noteUID = null
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        // With noteId 0 and noteUID set, getPatientNote(0) still runs and the note is found by the
        // stored uid. With both unset the form is new and only the date is filled.
        if (noteId != 0 || preferences.noteUID != null) {
            viewModel.getPatientNote(noteId)
        } else {
            // Locale.US keeps the MM/dd/yyyy digits in ASCII whatever the device locale is, so the
            // list can read the date back.
            binding?.noteDate?.setText(SimpleDateFormat(DATE_FORMAT, Locale.US).format(Date()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem may return null; the ?. makes a menu without the save item a no-op.
        menu.findItem(R.id.save)?.isVisible = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.save)?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Edits the loaded note in place, or makes a new one; only the server id tells an edit from a new note. */
    private fun save() {
        // Without a view, nothing is saved.
        val form = binding ?: return
        // A loaded note is changed in place, so the LiveData's current value is altered without a
        // new emission.
        val note = viewModel.note.value ?: PatientNoteData()
        note.note_date = form.noteDate.text.toString()
        note.clerkship = form.clerkship.text.toString()
        note.patient = form.patient.text.toString()
        note.diagnosis = form.diagnosis.text.toString()
        note.notes = form.notes.text.toString()
        // For example, a loaded note with id 42 goes to editPatientNote, while a note whose id is
        // 0 goes to savePatientNote.
        if (note.id != 0) {
            viewModel.editPatientNote(note)
        } else {
            viewModel.savePatientNote(note)
        }
    }

    companion object {
        /** The date form the list reads back (PatientNoteCardViewAdapter). */
        const val DATE_FORMAT = "MM/dd/yyyy"
    }
}

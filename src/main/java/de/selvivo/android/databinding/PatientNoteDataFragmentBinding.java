/*
 * Data binding base for the patient note form, holding a progress bar, five text fields (date,
 * clerkship, patient, diagnosis, notes) and a nullable view model. inflate creates the layout,
 * optionally adds it to a parent and hands the view to bind. bind chooses the concrete binding
 * class from the root's tag. The concrete class implements setViewmodel and fills the fields from
 * the view model.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;

/** Binding of patient_note_data_fragment: the note's form and the progress, bound to the view model. */
public abstract class PatientNoteDataFragmentBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final EditText noteDate;

  public final EditText clerkship;

  public final EditText patient;

  public final EditText diagnosis;

  public final EditText notes;

  /**
   * Set only through the subclass's setViewmodel; while it is null, nothing is bound.
   */
  @Nullable
  protected PatientNotesViewModel mViewmodel;

  protected PatientNoteDataFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ProgressBar progressBar, EditText noteDate, EditText clerkship, EditText patient, EditText diagnosis,
      EditText notes) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.noteDate = noteDate;
    this.clerkship = clerkship;
    this.patient = patient;
    this.diagnosis = diagnosis;
    this.notes = notes;
  }

  public abstract void setViewmodel(@Nullable PatientNotesViewModel viewmodel);

  @Nullable
  public PatientNotesViewModel getViewmodel() {
    return mViewmodel;
  }

  public static PatientNoteDataFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.patient_note_data_fragment, root, false);
    // attachToRoot has no effect when there is no parent.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  /** The tablet layout has its own root tag and binding class. */
  public static PatientNoteDataFragmentBinding bind(View view) {
    // The root tag tells the layout variants apart: a root tagged with the sw600dp variant string
    // gets the sw600dp implementation, and any other tag, null included, gets the default one.
    return "layout-sw600dp/patient_note_data_fragment_0".equals(view.getTag())
        ? new PatientNoteDataFragmentBindingSw600dpImpl(null, view)
        : new PatientNoteDataFragmentBindingImpl(null, view);
  }
}

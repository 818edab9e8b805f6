/*
 * Data binding base for the patient notes list screen, holding the RecyclerView, the view shown
 * when there are no notes, a progress bar and a nullable view model. The layout is inflated and
 * passed to bind, which always creates PatientNotesFragmentBindingImpl to look up the views by id.
 * That subclass implements setViewmodel and drives the progress bar from the model.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;

/** Binding of patient_notes_fragment: the notes list, its empty view and the progress, bound to the view model. */
public abstract class PatientNotesFragmentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final View noPatientNotesView;

  public final ProgressBar progressBar;

  /**
   * Null until setViewmodel is called on the subclass.
   */
  @Nullable
  protected PatientNotesViewModel mViewmodel;

  protected PatientNotesFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, View noPatientNotesView, ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.noPatientNotesView = noPatientNotesView;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable PatientNotesViewModel viewmodel);

  @Nullable
  public PatientNotesViewModel getViewmodel() {
    return mViewmodel;
  }

  public static PatientNotesFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflater.inflate(R.layout.patient_notes_fragment, root, attachToRoot));
  }

  public static PatientNotesFragmentBinding bind(View view) {
    // Uses a null binding component; this layout has only one implementation.
    return new PatientNotesFragmentBindingImpl(null, view);
  }
}

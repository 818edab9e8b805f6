/*
 * Binds the patient note form to a PatientNotesViewModel. setViewmodel stores the model and marks
 * bit 0x1 dirty, and invalidateAll marks bit 0x2; both request a rebind. executeBindings then
 * clears the flags and copies the model's current loading state and note into the views. The
 * LiveData values are read, not observed, so the views change only when a rebind is requested.
 */
package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.selvivo.android.BR;
import de.selvivo.android.R;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;

/**
 * Shows the progress while the view model loads and fills the form from the view model's note
 * when one arrives (rebound through invalidateAll).
 */
public class PatientNoteDataFragmentBindingImpl extends PatientNoteDataFragmentBinding {

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PatientNoteDataFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.progressBar), root.findViewById(R.id.note_date),
        root.findViewById(R.id.clerkship), root.findViewById(R.id.patient), root.findViewById(R.id.diagnosis),
        root.findViewById(R.id.notes));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewmodel variable id is accepted; any other id returns false.
    if (BR.viewmodel == variableId) {
      setViewmodel((PatientNotesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewmodel(@Nullable PatientNotesViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the values are read, so a rebind requested while this runs
      // sets them again and is not lost.
      mDirtyFlags = 0;
    }
    PatientNotesViewModel viewmodel = mViewmodel;
    // With no view model, the views keep their current state.
    if (viewmodel == null) {
      return;
    }
    // A null or false loading value hides the bar; only TRUE shows it.
    progressBar.setVisibility(Boolean.TRUE.equals(viewmodel.isLoading().getValue()) ? View.VISIBLE : View.GONE);
    PatientNoteData note = viewmodel.getNote().getValue();
    // When no note has loaded yet, the fields keep whatever text they already have.
    if (note != null) {
      noteDate.setText(note.getNote_date());
      clerkship.setText(note.getClerkship());
      patient.setText(note.getPatient());
      diagnosis.setText(note.getDiagnosis());
      notes.setText(note.getNotes());
    }
  }
}

/*
 * Binds the notes list screen to a PatientNotesViewModel with the same dirty-flag scheme as the
 * note form. setViewmodel sets bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings clears both flags before showing or hiding the progress bar from the model's
 * loading value.
 */
package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.selvivo.android.BR;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;

/** Shows the progress bar while the view model is loading. */
public class PatientNotesFragmentBindingImpl extends PatientNotesFragmentBinding {

  /**
   * -1 sets all bits, so the binding is pending until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PatientNotesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.no_patient_notes_view), root.findViewById(R.id.progressBar));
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
    // Accepts only the viewmodel variable; for any other id it returns false.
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
      mDirtyFlags = 0;
    }
    PatientNotesViewModel viewmodel = mViewmodel;
    // False when there is no view model or its loading value is null or false, so the bar is
    // hidden in each of those cases.
    boolean loading = viewmodel != null && Boolean.TRUE.equals(viewmodel.isLoading().getValue());
    // Skips the update when the progressBar lookup found no view.
    if (progressBar != null) {
      progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}

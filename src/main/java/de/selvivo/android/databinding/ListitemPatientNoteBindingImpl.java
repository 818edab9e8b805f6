/*
 * Concrete binding for the patient note row, which has no variables to bind. It looks up the row's
 * four views, stores itself as the root's binding and keeps a dirty flag. invalidateAll sets that
 * flag and executeBindings clears it, with nothing else to do; setVariable rejects every id.
 */
package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.selvivo.android.R;

/** The row has no binding variables; the adapter fills its views. */
public class ListitemPatientNoteBindingImpl extends ListitemPatientNoteBinding {

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ListitemPatientNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.date), root.findViewById(R.id.clerkship),
        root.findViewById(R.id.card_header_button_overflow), root.findViewById(R.id.synch_img));
    // The layout's own tag is cleared before setRootTag stores this binding on the root view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because the only state tracked is whether a binding pass is
      // pending.
      mDirtyFlags = 0x1L;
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
    // Returns false for every id, which tells the caller this layout has no such variable.
    return false;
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
  }
}

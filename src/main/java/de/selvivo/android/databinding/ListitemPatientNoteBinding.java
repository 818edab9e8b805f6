/*
 * Data binding base for a patient note list row, holding the date and clerkship text views and the
 * overflow and sync image views. inflate creates the row and adds it to the given parent only when
 * asked and a parent exists. bind then creates ListitemPatientNoteBindingImpl, which finds the
 * four views by id and passes them up to this constructor.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.R;

/** Binding of listitem_patient_note: date, clerkship, the overflow menu and the not-synchronized icon. */
public abstract class ListitemPatientNoteBinding extends ViewDataBinding {

  public final TextView date;

  public final TextView clerkship;

  public final ImageView cardHeaderButtonOverflow;

  public final ImageView synchImg;

  protected ListitemPatientNoteBinding(Object bindingComponent, View root, int localFieldCount,
      TextView date, TextView clerkship, ImageView cardHeaderButtonOverflow, ImageView synchImg) {
    super(bindingComponent, root, localFieldCount);
    this.date = date;
    this.clerkship = clerkship;
    this.cardHeaderButtonOverflow = cardHeaderButtonOverflow;
    this.synchImg = synchImg;
  }

  public static ListitemPatientNoteBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.listitem_patient_note, root, false);
    // The null check means attachToRoot with no parent is ignored rather than failing.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ListitemPatientNoteBinding bind(View view) {
    // Passes a null binding component, so no custom component is supplied to the binding.
    return new ListitemPatientNoteBindingImpl(null, view);
  }
}

package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The tablet layout of the patient note (layout-sw600dp): the same views and bindings. */
public class PatientNoteDataFragmentBindingSw600dpImpl extends PatientNoteDataFragmentBindingImpl {

  public PatientNoteDataFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

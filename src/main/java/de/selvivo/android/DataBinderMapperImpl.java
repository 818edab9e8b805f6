/*
 * Turns an inflated view into the matching binding object for the app's five data-bound layouts,
 * and converts between layout resource ids, root-view tag strings and variable ids. A layout id is
 * first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 5. The root view's
 * tag then picks the binding class for that layout variant. Layouts it does not know give null,
 * and collectDependencies names the library mapper that can be asked next.
 */
package de.selvivo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.databinding.ListitemPatientNoteBindingImpl;
import de.selvivo.android.databinding.LobbyFragmentBindingImpl;
import de.selvivo.android.databinding.PatientNoteDataFragmentBindingImpl;
import de.selvivo.android.databinding.PatientNoteDataFragmentBindingSw600dpImpl;
import de.selvivo.android.databinding.PatientNotesFragmentBindingImpl;
import de.selvivo.android.databinding.RestorePurchasesFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup below answers 0 for an unknown layout id, so 0
   * must keep meaning "not one of ours".
   */
  private static final int LAYOUT_LISTITEMPATIENTNOTE = 1;

  private static final int LAYOUT_LOBBYFRAGMENT = 2;

  private static final int LAYOUT_PATIENTNOTEDATAFRAGMENT = 3;

  private static final int LAYOUT_PATIENTNOTESFRAGMENT = 4;

  private static final int LAYOUT_RESTOREPURCHASESFRAGMENT = 5;

  /**
   * Keyed by the app's R.layout ids; each value is one of the five local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.listitem_patient_note, LAYOUT_LISTITEMPATIENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.lobby_fragment, LAYOUT_LOBBYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.patient_note_data_fragment, LAYOUT_PATIENTNOTEDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.patient_notes_fragment, LAYOUT_PATIENTNOTESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.restore_purchases_fragment, LAYOUT_RESTOREPURCHASESFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is the only dependency listed, so it
    // is the next one asked about layouts this class returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id from another module ends
    // in the null at the bottom rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout folder the view came from; without it the view
      // cannot be matched to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMPATIENTNOTE: {
          if ("layout/listitem_patient_note_0".equals(tag)) {
            return new ListitemPatientNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_patient_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LOBBYFRAGMENT: {
          if ("layout/lobby_fragment_0".equals(tag)) {
            return new LobbyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lobby_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTNOTEDATAFRAGMENT: {
          if ("layout/patient_note_data_fragment_0".equals(tag)) {
            return new PatientNoteDataFragmentBindingImpl(component, view);
          }
          // This layout has two variants, and the sw600dp tag selects a separate binding class, so
          // one layout id can yield two types. Example: tag
          // "layout-sw600dp/patient_note_data_fragment_0" gives
          // PatientNoteDataFragmentBindingSw600dpImpl, while "layout/patient_note_data_fragment_0"
          // gives PatientNoteDataFragmentBindingImpl.
          if ("layout-sw600dp/patient_note_data_fragment_0".equals(tag)) {
            return new PatientNoteDataFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_note_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTNOTESFRAGMENT: {
          if ("layout/patient_notes_fragment_0".equals(tag)) {
            return new PatientNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_notes_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTOREPURCHASESFRAGMENT: {
          if ("layout/restore_purchases_fragment_0".equals(tag)) {
            return new RestorePurchasesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore_purchases_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts whose root spans several views and reads only the first view's tag. No case
    // is listed, so a known layout id with a tagged first view ends in null, while a null tag
    // still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check: maps a tag string to its layout resource id, with 0 for a null or
    // unknown tag. Both the sw600dp tag and the default tag map to the same id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in InnerBrLookup, so an unknown id yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Variable ids 0 to 2 and their names; id 0 is the entry named _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "lobbyviewmodel");
      sKeys.put(2, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/listitem_patient_note_0", de.selvivo.android.R.layout.listitem_patient_note);
      sKeys.put("layout/lobby_fragment_0", de.selvivo.android.R.layout.lobby_fragment);
      sKeys.put("layout/patient_note_data_fragment_0", de.selvivo.android.R.layout.patient_note_data_fragment);
      sKeys.put("layout-sw600dp/patient_note_data_fragment_0", de.selvivo.android.R.layout.patient_note_data_fragment);
      sKeys.put("layout/patient_notes_fragment_0", de.selvivo.android.R.layout.patient_notes_fragment);
      sKeys.put("layout/restore_purchases_fragment_0", de.selvivo.android.R.layout.restore_purchases_fragment);
    }
  }
}

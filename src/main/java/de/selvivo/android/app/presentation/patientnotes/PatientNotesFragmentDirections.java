/*
 * Builds the navigation action from PatientNotesFragment to PatientNoteDataFragment. The static
 * factory returns an empty action and setNoteId stores the id under the key "noteId". getArguments
 * turns the stored id into a Bundle, and getActionId returns the resource id of the navigation
 * action. Unlike the args class, this action starts with an empty map, so the id is present only
 * after setNoteId has been called.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.selvivo.android.R;

import java.util.HashMap;

public class PatientNotesFragmentDirections {
  private PatientNotesFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ActionPatientNotesFragmentToPatientNoteDataFragment actionPatientNotesFragmentToPatientNoteDataFragment(
      ) {
    // Each call returns a new action, so an id set on one action never appears in another.
    return new ActionPatientNotesFragmentToPatientNoteDataFragment();
  }

  public static class ActionPatientNotesFragmentToPatientNoteDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPatientNotesFragmentToPatientNoteDataFragment() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionPatientNotesFragmentToPatientNoteDataFragment setNoteId(int noteId) {
      this.arguments.put("noteId", noteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("noteId")) {
        int noteId = (int) arguments.get("noteId");
        __result.putInt("noteId", noteId);
      } else {
        // An unset id is sent as 0. This matches the default that
        // PatientNoteDataFragmentArgs.fromBundle applies when the key is missing.
        __result.putInt("noteId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_patientNotesFragment_to_patientNoteDataFragment;
    }

    @SuppressWarnings("unused")
    public int getNoteId() {
      // Requires setNoteId first. An unset key unboxes null and throws NullPointerException, which
      // also affects hashCode and toString.
      return (int) arguments.get("noteId");
    }

    @SuppressWarnings("unused")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      @SuppressWarnings("unchecked")
      ActionPatientNotesFragmentToPatientNoteDataFragment that = (ActionPatientNotesFragmentToPatientNoteDataFragment) object;
      if (arguments.containsKey("noteId") != that.arguments.containsKey("noteId")) {
        return false;
      }
      // Reads the id only when the key exists, so two actions without a noteId compare equal
      // without unboxing anything.
      if (arguments.containsKey("noteId") && getNoteId() != that.getNoteId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode() {
      int result = 1;
      // With noteId 5 the result is 31*(31*1+5)+actionId = 1116+actionId.
      result = 31 * result + getNoteId();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
      return "ActionPatientNotesFragmentToPatientNoteDataFragment(actionId=" + getActionId() + "){"
          + "noteId=" + getNoteId()
          + "}";
    }
  }
}

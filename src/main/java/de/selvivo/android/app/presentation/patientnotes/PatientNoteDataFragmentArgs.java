/*
 * Carries the single integer navigation argument noteId for PatientNoteDataFragment. fromBundle
 * reads it from a Bundle, toBundle writes it back, and the Builder assembles an instance in code.
 * All three keep the value boxed in an untyped HashMap under the key "noteId". An instance made by
 * fromBundle always holds that key, defaulting to 0, so fromBundle followed by toBundle always
 * yields a bundle containing noteId.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PatientNoteDataFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PatientNoteDataFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private PatientNoteDataFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static PatientNoteDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PatientNoteDataFragmentArgs __result = new PatientNoteDataFragmentArgs();
    bundle.setClassLoader(PatientNoteDataFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("noteId")) {
      int noteId;
      noteId = bundle.getInt("noteId");
      __result.arguments.put("noteId", noteId);
    } else {
      // A missing key becomes 0. For example, an empty Bundle gives getNoteId() == 0 rather than
      // an exception.
      __result.arguments.put("noteId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public int getNoteId() {
    // Unboxes the stored Integer, so the key must be present. fromBundle guarantees this; a
    // Builder on which setNoteId was never called does not.
    return (int) arguments.get("noteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("noteId")) {
      int noteId = (int) arguments.get("noteId");
      __result.putInt("noteId", noteId);
    } else {
      __result.putInt("noteId", 0);
    }
    return __result;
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
    PatientNoteDataFragmentArgs that = (PatientNoteDataFragmentArgs) object;
    if (arguments.containsKey("noteId") != that.arguments.containsKey("noteId")) {
      return false;
    }
    if (getNoteId() != that.getNoteId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unused")
  @Override
  public int hashCode() {
    int result = 1;
    // With noteId 5 the hash is 31*1+5 = 36. Equal ids give equal hashes, which keeps this
    // consistent with equals.
    result = 31 * result + getNoteId();
    return result;
  }

  @SuppressWarnings("unused")
  @Override
  public String toString() {
    return "PatientNoteDataFragmentArgs{"
        + "noteId=" + getNoteId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public Builder() {
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull PatientNoteDataFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setNoteId calls leave original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unused")
    public PatientNoteDataFragmentArgs build() {
      // The private constructor copies the map again. Later setNoteId calls on this builder
      // therefore do not alter an instance that was already built.
      PatientNoteDataFragmentArgs result = new PatientNoteDataFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setNoteId(int noteId) {
      this.arguments.put("noteId", noteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getNoteId() {
      return (int) arguments.get("noteId");
    }
  }
}

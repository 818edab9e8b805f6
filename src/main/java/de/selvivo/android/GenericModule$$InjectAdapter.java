/*
 * Dagger binding for GenericModule. attach resolves the binding keyed by android.content.Intent,
 * and get() builds a GenericModule whose intent field is filled from that binding.
 */
package de.selvivo.android;

import android.content.Intent;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GenericModule$$InjectAdapter extends Binding<GenericModule> {
  private Binding<Intent> intent;

  public GenericModule$$InjectAdapter() {
    // false marks the binding as non-singleton, and get() always constructs a new GenericModule.
    super("de.selvivo.android.GenericModule", "members/de.selvivo.android.GenericModule", false, GenericModule.class);
  }

  @Override
  public void attach(Linker linker) {
    intent = (Binding<Intent>) linker.requestBinding("android.content.Intent", GenericModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Intent reaches GenericModule through field injection, so it counts as a members
    // dependency.
    injectMembersBindings.add(intent);
  }

  @Override
  public GenericModule get() {
    GenericModule result = new GenericModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GenericModule object) {
    // attach must run before this line, since it reads the binding field that attach assigns.
    object.intent = intent.get();
  }

}

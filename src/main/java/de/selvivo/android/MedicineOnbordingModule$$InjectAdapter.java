/*
 * Dagger binding for MedicineOnbordingModule. attach resolves the SelvivoApplication and
 * GenericModule bindings. get() then creates a fresh module on every call, and injectMembers sets
 * both package-private fields from those bindings. injectMembers therefore needs attach to have
 * run first.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicineOnbordingModule$$InjectAdapter extends Binding<MedicineOnbordingModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicineOnbordingModule$$InjectAdapter() {
    // The first key provides the type and the second injects its members; false marks it as
    // non-singleton.
    super("de.selvivo.android.MedicineOnbordingModule", "members/de.selvivo.android.MedicineOnbordingModule", false, MedicineOnbordingModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicineOnbordingModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicineOnbordingModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members dependencies because they are assigned to fields after construction.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicineOnbordingModule get() {
    MedicineOnbordingModule result = new MedicineOnbordingModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicineOnbordingModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

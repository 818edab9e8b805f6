/*
 * Dagger binding for MedicalConfirmationModule. attach asks the linker for the SelvivoApplication
 * and GenericModule bindings, keyed by class name and required by this module. get() then builds a
 * new module, and injectMembers sets both package-private fields from those bindings. That is why
 * injectMembers can only run after attach.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicalConfirmationModule$$InjectAdapter extends Binding<MedicalConfirmationModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicalConfirmationModule$$InjectAdapter() {
    // The provide key and the "members/" key name the same class; false marks the binding as
    // non-singleton.
    super("de.selvivo.android.MedicalConfirmationModule", "members/de.selvivo.android.MedicalConfirmationModule", false, MedicalConfirmationModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalConfirmationModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicalConfirmationModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both count as members dependencies since the module gets them through field assignment.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicalConfirmationModule get() {
    MedicalConfirmationModule result = new MedicalConfirmationModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicalConfirmationModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

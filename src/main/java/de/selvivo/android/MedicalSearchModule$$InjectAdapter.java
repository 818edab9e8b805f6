/*
 * Dagger binding that creates MedicalSearchModule and injects its application and genericModule
 * fields. The linker calls attach first to resolve both bindings by class-name key. get() builds a
 * new module and hands it to injectMembers, which takes one value from each binding.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicalSearchModule$$InjectAdapter extends Binding<MedicalSearchModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicalSearchModule$$InjectAdapter() {
    // false marks the binding as not a singleton; the "members/" key is its field-injection key.
    super("de.selvivo.android.MedicalSearchModule", "members/de.selvivo.android.MedicalSearchModule", false, MedicalSearchModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalSearchModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicalSearchModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members dependencies since the module gets them through fields, not its
    // constructor.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicalSearchModule get() {
    MedicalSearchModule result = new MedicalSearchModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicalSearchModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

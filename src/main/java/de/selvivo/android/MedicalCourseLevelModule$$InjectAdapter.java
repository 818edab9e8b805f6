/*
 * Dagger binding that constructs MedicalCourseLevelModule and injects its SelvivoApplication and
 * GenericModule fields. attach resolves both bindings first; get() creates a fresh instance per
 * call and fills it through injectMembers. The module has no constructor dependencies, so all
 * wiring goes through the members set.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicalCourseLevelModule$$InjectAdapter extends Binding<MedicalCourseLevelModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicalCourseLevelModule$$InjectAdapter() {
    // false marks the binding as not a singleton; the second key is used for members injection.
    super("de.selvivo.android.MedicalCourseLevelModule", "members/de.selvivo.android.MedicalCourseLevelModule", false, MedicalCourseLevelModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalCourseLevelModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicalCourseLevelModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicalCourseLevelModule get() {
    MedicalCourseLevelModule result = new MedicalCourseLevelModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicalCourseLevelModule object) {
    // Each binding's get() is called once per injection, after attach has resolved it.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

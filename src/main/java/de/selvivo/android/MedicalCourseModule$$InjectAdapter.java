/*
 * Dagger binding that constructs MedicalCourseModule and fills its two injected fields. attach
 * must run before get or injectMembers, since it resolves the bindings for SelvivoApplication and
 * GenericModule that injectMembers reads and getDependencies reports.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicalCourseModule$$InjectAdapter extends Binding<MedicalCourseModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicalCourseModule$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new instance.
    super("de.selvivo.android.MedicalCourseModule", "members/de.selvivo.android.MedicalCourseModule", false, MedicalCourseModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalCourseModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicalCourseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only into the members-injection set, leaving getBindings empty, because the module
    // receives them through fields, not constructor arguments.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicalCourseModule get() {
    MedicalCourseModule result = new MedicalCourseModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicalCourseModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

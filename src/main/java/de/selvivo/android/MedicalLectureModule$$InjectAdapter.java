/*
 * Dagger binding for MedicalLectureModule. attach resolves the SelvivoApplication and
 * GenericModule bindings through the linker. get() then constructs a new module each call and
 * assigns both fields from those bindings via injectMembers.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MedicalLectureModule$$InjectAdapter extends Binding<MedicalLectureModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MedicalLectureModule$$InjectAdapter() {
    // The keys name the provided type and its members injection; false marks it as non-singleton.
    super("de.selvivo.android.MedicalLectureModule", "members/de.selvivo.android.MedicalLectureModule", false, MedicalLectureModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MedicalLectureModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MedicalLectureModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members dependencies because the module receives both through field injection.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MedicalLectureModule get() {
    MedicalLectureModule result = new MedicalLectureModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MedicalLectureModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

/*
 * Dagger binding for LectureModule that resolves the SelvivoApplication and GenericModule bindings
 * in attach. It later copies one value from each into a module's fields. get() constructs a new
 * LectureModule per call and injects it before returning.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LectureModule$$InjectAdapter extends Binding<LectureModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public LectureModule$$InjectAdapter() {
    // false marks this binding as not a singleton; the "members/" key is used for field injection.
    super("de.selvivo.android.LectureModule", "members/de.selvivo.android.LectureModule", false, LectureModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", LectureModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", LectureModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registered as members dependencies because both values are assigned to fields after
    // construction.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public LectureModule get() {
    LectureModule result = new LectureModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LectureModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

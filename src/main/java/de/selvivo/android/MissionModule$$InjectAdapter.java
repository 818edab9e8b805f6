/*
 * Dagger binding that builds MissionModule instances. attach resolves the SelvivoApplication and
 * GenericModule bindings. get() constructs a new module each call and fills both fields through
 * injectMembers, reading each resolved binding once.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MissionModule$$InjectAdapter extends Binding<MissionModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public MissionModule$$InjectAdapter() {
    // false marks the binding as not a singleton; the "members/" key is for field injection.
    super("de.selvivo.android.MissionModule", "members/de.selvivo.android.MissionModule", false, MissionModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MissionModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", MissionModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registered as members dependencies because MissionModule receives both through field
    // assignment.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public MissionModule get() {
    MissionModule result = new MissionModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MissionModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

/*
 * Dagger binding that creates HomeModule and injects its SelvivoApplication and GenericModule
 * fields. attach resolves both bindings through the linker before any get() or injectMembers call.
 * get() creates a fresh HomeModule each time and then runs the same field assignments as
 * injectMembers.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HomeModule$$InjectAdapter extends Binding<HomeModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public HomeModule$$InjectAdapter() {
    // The two keys identify the provided type and its members injection; false means instances are
    // not shared.
    super("de.selvivo.android.HomeModule", "members/de.selvivo.android.HomeModule", false, HomeModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", HomeModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", HomeModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members dependencies because HomeModule receives them through fields.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public HomeModule get() {
    HomeModule result = new HomeModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}

/*
 * Dagger binding for UserContentsDiscoveryModule: attach looks up the bindings for
 * SelvivoApplication and GenericModule by class-name key, and later calls use them. get creates
 * the object with its no-argument constructor and then injectMembers assigns both fields, so
 * attach has to have run first or the binding fields are still null.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UserContentsDiscoveryModule$$InjectAdapter extends Binding<UserContentsDiscoveryModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public UserContentsDiscoveryModule$$InjectAdapter() {
    // Not a singleton: the false flag lets every get call return a distinct module.
    super("de.selvivo.android.UserContentsDiscoveryModule", "members/de.selvivo.android.UserContentsDiscoveryModule", false, UserContentsDiscoveryModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", UserContentsDiscoveryModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", UserContentsDiscoveryModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public UserContentsDiscoveryModule get() {
    UserContentsDiscoveryModule result = new UserContentsDiscoveryModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserContentsDiscoveryModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

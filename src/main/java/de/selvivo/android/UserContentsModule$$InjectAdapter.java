/*
 * Dagger binding that creates and field-injects UserContentsModule. attach resolves the
 * SelvivoApplication and GenericModule bindings, getDependencies reports them as members-injection
 * needs, and get builds an instance and then delegates to injectMembers.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UserContentsModule$$InjectAdapter extends Binding<UserContentsModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public UserContentsModule$$InjectAdapter() {
    // The false flag means no singleton caching, so each request yields a new module.
    super("de.selvivo.android.UserContentsModule", "members/de.selvivo.android.UserContentsModule", false, UserContentsModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", UserContentsModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", UserContentsModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public UserContentsModule get() {
    UserContentsModule result = new UserContentsModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserContentsModule object) {
    // Each call fetches from the bindings, so whether the module gets a shared or a new
    // GenericModule depends on how that binding is scoped.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

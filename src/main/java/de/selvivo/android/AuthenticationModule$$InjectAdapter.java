package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates AuthenticationModule and fills its two injected fields.
 */
public final class AuthenticationModule$$InjectAdapter extends Binding<AuthenticationModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public AuthenticationModule$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so every get() returns a new instance.
    super("de.selvivo.android.AuthenticationModule", "members/de.selvivo.android.AuthenticationModule", false, AuthenticationModule.class);
  }

  /**
   * Used internally by Dagger to inject the fields of the given object.
   */
  @Override
  public void injectMembers(AuthenticationModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

  /**
   * Used internally by Dagger to inject the dependencies of this object.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must be updated if these classes are moved or
    // renamed.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", AuthenticationModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", AuthenticationModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to collect the dependencies of linked bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go into injectMembersBindings and getBindings stays
    // empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to create instances on demand.
   */
  @Override
  public AuthenticationModule get() {
    // The fields stay null until injectMembers runs on the next line.
    AuthenticationModule result = new AuthenticationModule();
    injectMembers(result);
    return result;
  }

}

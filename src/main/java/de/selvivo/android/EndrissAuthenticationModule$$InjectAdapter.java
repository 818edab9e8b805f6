package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates EndrissAuthenticationModule and fills its two injected fields.
 */
public final class EndrissAuthenticationModule$$InjectAdapter extends Binding<EndrissAuthenticationModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public EndrissAuthenticationModule$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so every get() returns a new instance.
    super("de.selvivo.android.EndrissAuthenticationModule", "members/de.selvivo.android.EndrissAuthenticationModule", false, EndrissAuthenticationModule.class);
  }

  /**
   * Used internally by Dagger to inject the fields of the given object.
   */
  @Override
  public void injectMembers(EndrissAuthenticationModule object) {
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
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", EndrissAuthenticationModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", EndrissAuthenticationModule.class, getClass().getClassLoader());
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
  public EndrissAuthenticationModule get() {
    // The fields stay null until injectMembers runs on the next line.
    EndrissAuthenticationModule result = new EndrissAuthenticationModule();
    injectMembers(result);
    return result;
  }

}

package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link SubscribedUserModule}.
 */
public final class SubscribedUserModule$$InjectAdapter extends Binding<SubscribedUserModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public SubscribedUserModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new
    // SubscribedUserModule.
    super("de.selvivo.android.SubscribedUserModule", "members/de.selvivo.android.SubscribedUserModule", false, SubscribedUserModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link SubscribedUserModule}.
   */
  @Override
  public void attach(Linker linker) {
    // SubscribedUserModule.class is the requiring type Dagger reports when this key cannot be
    // resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", SubscribedUserModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", SubscribedUserModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link SubscribedUserModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set; the no-argument constructor leaves
    // getBindings empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link SubscribedUserModule}.
   */
  @Override
  public SubscribedUserModule get() {
    SubscribedUserModule result = new SubscribedUserModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link SubscribedUserModule}.
   */
  @Override
  public void injectMembers(SubscribedUserModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

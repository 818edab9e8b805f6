package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link UnlockContentModule}.
 */
public final class UnlockContentModule$$InjectAdapter extends Binding<UnlockContentModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public UnlockContentModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new
    // UnlockContentModule.
    super("de.selvivo.android.UnlockContentModule", "members/de.selvivo.android.UnlockContentModule", false, UnlockContentModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link UnlockContentModule}.
   */
  @Override
  public void attach(Linker linker) {
    // UnlockContentModule.class is the requiring type Dagger reports when this key cannot be
    // resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", UnlockContentModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", UnlockContentModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link UnlockContentModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set; the no-argument constructor leaves
    // getBindings empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link UnlockContentModule}.
   */
  @Override
  public UnlockContentModule get() {
    UnlockContentModule result = new UnlockContentModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link UnlockContentModule}.
   */
  @Override
  public void injectMembers(UnlockContentModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

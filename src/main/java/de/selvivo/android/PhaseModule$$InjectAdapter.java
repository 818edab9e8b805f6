package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link PhaseModule}.
 */
public final class PhaseModule$$InjectAdapter extends Binding<PhaseModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public PhaseModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new PhaseModule.
    super("de.selvivo.android.PhaseModule", "members/de.selvivo.android.PhaseModule", false, PhaseModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link PhaseModule}.
   */
  @Override
  public void attach(Linker linker) {
    // PhaseModule.class is the requiring type Dagger reports when this key cannot be resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", PhaseModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", PhaseModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link PhaseModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they belong in the members set; getBindings stays empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link PhaseModule}.
   */
  @Override
  public PhaseModule get() {
    PhaseModule result = new PhaseModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link PhaseModule}.
   */
  @Override
  public void injectMembers(PhaseModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

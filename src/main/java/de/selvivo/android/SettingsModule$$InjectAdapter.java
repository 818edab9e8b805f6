package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link SettingsModule}.
 */
public final class SettingsModule$$InjectAdapter extends Binding<SettingsModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public SettingsModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new SettingsModule.
    super("de.selvivo.android.SettingsModule", "members/de.selvivo.android.SettingsModule", false, SettingsModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link SettingsModule}.
   */
  @Override
  public void attach(Linker linker) {
    // SettingsModule.class is the requiring type Dagger reports when this key cannot be resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", SettingsModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", SettingsModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link SettingsModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they belong in the members set; getBindings stays empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link SettingsModule}.
   */
  @Override
  public SettingsModule get() {
    SettingsModule result = new SettingsModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link SettingsModule}.
   */
  @Override
  public void injectMembers(SettingsModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

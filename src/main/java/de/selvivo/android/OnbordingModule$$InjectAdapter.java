package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link OnbordingModule}.
 */
public final class OnbordingModule$$InjectAdapter extends Binding<OnbordingModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public OnbordingModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new OnbordingModule.
    super("de.selvivo.android.OnbordingModule", "members/de.selvivo.android.OnbordingModule", false, OnbordingModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link OnbordingModule}.
   */
  @Override
  public void attach(Linker linker) {
    // OnbordingModule.class is the requiring type Dagger reports when this key cannot be resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", OnbordingModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", OnbordingModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link OnbordingModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set; the no-argument constructor leaves
    // getBindings empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link OnbordingModule}.
   */
  @Override
  public OnbordingModule get() {
    OnbordingModule result = new OnbordingModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link OnbordingModule}.
   */
  @Override
  public void injectMembers(OnbordingModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

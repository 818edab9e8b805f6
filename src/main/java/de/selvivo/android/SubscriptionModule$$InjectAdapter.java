package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link SubscriptionModule}.
 */
public final class SubscriptionModule$$InjectAdapter extends Binding<SubscriptionModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public SubscriptionModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new SubscriptionModule.
    super("de.selvivo.android.SubscriptionModule", "members/de.selvivo.android.SubscriptionModule", false, SubscriptionModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link SubscriptionModule}.
   */
  @Override
  public void attach(Linker linker) {
    // SubscriptionModule.class is the requiring type Dagger reports when this key cannot be
    // resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", SubscriptionModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", SubscriptionModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link SubscriptionModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set; the no-argument constructor leaves
    // getBindings empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link SubscriptionModule}.
   */
  @Override
  public SubscriptionModule get() {
    SubscriptionModule result = new SubscriptionModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link SubscriptionModule}.
   */
  @Override
  public void injectMembers(SubscriptionModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

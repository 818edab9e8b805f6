package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link PaymentModule}.
 */
public final class PaymentModule$$InjectAdapter extends Binding<PaymentModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public PaymentModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new PaymentModule.
    super("de.selvivo.android.PaymentModule", "members/de.selvivo.android.PaymentModule", false, PaymentModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link PaymentModule}.
   */
  @Override
  public void attach(Linker linker) {
    // PaymentModule.class is the requiring type Dagger reports when this key cannot be resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", PaymentModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", PaymentModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link PaymentModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they belong in the members set; getBindings stays empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link PaymentModule}.
   */
  @Override
  public PaymentModule get() {
    PaymentModule result = new PaymentModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link PaymentModule}.
   */
  @Override
  public void injectMembers(PaymentModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

/*
 * Dagger binding that builds SubscriptionConfigurationsService by constructor injection. attach
 * looks up the Context and AppSharedPreferences bindings by key, getDependencies reports both as
 * dependencies of get, and get passes their current values to the constructor. attach must run
 * before get, because both fields stay null until then.
 */
package de.selvivo.android.module.settings.service;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

public final class SubscriptionConfigurationsService$$InjectAdapter extends Binding<SubscriptionConfigurationsService> {
  private Binding<Context> context;
  private Binding<AppSharedPreferences> instance;

  /**
   * Registers the provide key and the members key for the service; false marks the binding as not
   * a singleton, so each get builds a new instance.
   */
  public SubscriptionConfigurationsService$$InjectAdapter() {
    super("de.selvivo.android.module.settings.service.SubscriptionConfigurationsService", "members/de.selvivo.android.module.settings.service.SubscriptionConfigurationsService", false, SubscriptionConfigurationsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SubscriptionConfigurationsService.class, getClass().getClassLoader());
    instance = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", SubscriptionConfigurationsService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(instance);
  }

  @Override
  public SubscriptionConfigurationsService get() {
    // Argument order matches the constructor: Context first, then preferences.
    return new SubscriptionConfigurationsService(context.get(), instance.get());
  }

}

/*
 * Wires three injected fields into a CourseLevelListAdapter for the Dagger object graph. attach
 * asks the linker for one binding per field key, getDependencies reports them as member-injection
 * dependencies, and injectMembers copies each binding's current value into the adapter, so attach
 * must run before injectMembers.
 */
package de.selvivo.android.module.courselevel.adapter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

public final class CourseLevelListAdapter$$InjectAdapter extends Binding<CourseLevelListAdapter> {
  private Binding<ModuleMediator> moduleMediator;
  private Binding<SelvivoApplication> application;
  private Binding<AppSharedPreferences> preferences;

  public CourseLevelListAdapter$$InjectAdapter() {
    // No provide key is passed and the key starts with members/, so this binding only fills fields
    // of an existing adapter and never constructs one; false marks it as not a singleton.
    super(null, "members/de.selvivo.android.module.courselevel.adapter.CourseLevelListAdapter", false, CourseLevelListAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The Named qualifier is part of the key, so only a ModuleMediator bound under the name
    // medicine satisfies this request.
    moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", CourseLevelListAdapter.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", CourseLevelListAdapter.class, getClass().getClassLoader());
    preferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", CourseLevelListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(moduleMediator);
    injectMembersBindings.add(application);
    injectMembersBindings.add(preferences);
  }

  @Override
  public void injectMembers(CourseLevelListAdapter object) {
    object.moduleMediator = moduleMediator.get();
    object.application = application.get();
    object.preferences = preferences.get();
  }
}

/*
 * Dagger 1 binding that creates MissionSubTopicFragment and fills its injected fields. attach
 * requests bindings for the Bundle, AppSharedPreferences, Intent and MixpanelHelper fields, plus a
 * members-only binding for BaseAppFragment. injectMembers assigns those values and then lets the
 * supertype binding inject BaseAppFragment's own fields. get creates a new fragment and injects
 * it. attach must run before get or injectMembers.
 */
package de.selvivo.android.module.mission;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.Set;

public final class MissionSubTopicFragment$$InjectAdapter extends Binding<MissionSubTopicFragment> {
  private Binding<Bundle> bundle;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<Intent> intent;
  private Binding<MixpanelHelper> mixpanelHelper;
  private Binding<BaseAppFragment> supertype;

  public MissionSubTopicFragment$$InjectAdapter() {
    // The binding is not a singleton, so each get returns a fresh fragment.
    super("de.selvivo.android.module.mission.MissionSubTopicFragment", "members/de.selvivo.android.module.mission.MissionSubTopicFragment", false, de.selvivo.android.module.mission.MissionSubTopicFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The Bundle and Intent come from the object graph, not from the fragment's arguments or the
    // host activity's intent.
    bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", de.selvivo.android.module.mission.MissionSubTopicFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", de.selvivo.android.module.mission.MissionSubTopicFragment.class, getClass().getClassLoader());
    intent = (Binding<Intent>) linker.requestBinding("android.content.Intent", de.selvivo.android.module.mission.MissionSubTopicFragment.class, getClass().getClassLoader());
    mixpanelHelper = (Binding<MixpanelHelper>) linker.requestBinding("de.selvivo.android.utils.tracking.MixpanelHelper", de.selvivo.android.module.mission.MissionSubTopicFragment.class, getClass().getClassLoader());
    // Only members are injected for the superclass; the flags let BaseAppFragment resolve even if
    // it declares no injectable members.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", de.selvivo.android.module.mission.MissionSubTopicFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field dependency; getBindings stays empty because there is no
    // constructor injection.
    injectMembersBindings.add(bundle);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(intent);
    injectMembersBindings.add(mixpanelHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public de.selvivo.android.module.mission.MissionSubTopicFragment get() {
    de.selvivo.android.module.mission.MissionSubTopicFragment result = new de.selvivo.android.module.mission.MissionSubTopicFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(de.selvivo.android.module.mission.MissionSubTopicFragment object) {
    object.bundle = bundle.get();
    object.appSharedPreferences = appSharedPreferences.get();
    object.intent = intent.get();
    object.mixpanelHelper = mixpanelHelper.get();
    // Runs after this class's own fields are set.
    supertype.injectMembers(object);
  }
}

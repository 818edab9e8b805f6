/*
 * Dagger 1 binding that creates MainActivity and fills its injected fields. attach asks the Linker
 * for one binding per injected field and for a members-only binding of TabsActivity.
 * getDependencies reports all of them as members-injection dependencies. injectMembers copies each
 * binding's value into the matching field and then lets the supertype binding inject the fields
 * declared in TabsActivity. The fields here are null until attach has run, so attach must come
 * before get or injectMembers.
 */
package de.selvivo.android.module.mission;

import android.support.v4.app.Fragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.utils.PagerUtils;

import java.util.List;
import java.util.Set;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> {
  private Binding<MissionSubTopicFragment> missionSubTopicFragment;
  private Binding<SettingsFragment> settingsFragment;
  private Binding<List<String>> titles;
  private Binding<List<Integer>> tabImages;
  private Binding<List<Fragment>> fragments;
  private Binding<PagerUtils> pagerUtils;
  private Binding<SelvivoApplication> application;
  private Binding<TabsActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get builds a new activity.
    super("de.selvivo.android.module.mission.MainActivity", "members/de.selvivo.android.module.mission.MainActivity", false, de.selvivo.android.module.mission.MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    missionSubTopicFragment = (Binding<MissionSubTopicFragment>) linker.requestBinding("de.selvivo.android.module.mission.MissionSubTopicFragment", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    settingsFragment = (Binding<SettingsFragment>) linker.requestBinding("de.selvivo.android.module.settings.SettingsFragment", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    // List bindings are keyed by their full generic type, so List<String>, List<Integer> and
    // List<Fragment> resolve to three separate providers.
    titles = (Binding<List<String>>) linker.requestBinding("java.util.List<java.lang.String>", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    tabImages = (Binding<List<Integer>>) linker.requestBinding("java.util.List<java.lang.Integer>", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    fragments = (Binding<List<Fragment>>) linker.requestBinding("java.util.List<android.support.v4.app.Fragment>", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    pagerUtils = (Binding<PagerUtils>) linker.requestBinding("de.selvivo.android.utils.PagerUtils", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass; the extra flags let
    // TabsActivity resolve even if it has no injectable members of its own.
    supertype = (Binding<TabsActivity>) linker.requestBinding("members/de.selvivo.android.module.tabbar.TabsActivity", de.selvivo.android.module.mission.MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing is added to getBindings because the activity is built with its no-argument
    // constructor, not through constructor injection.
    injectMembersBindings.add(missionSubTopicFragment);
    injectMembersBindings.add(settingsFragment);
    injectMembersBindings.add(titles);
    injectMembersBindings.add(tabImages);
    injectMembersBindings.add(fragments);
    injectMembersBindings.add(pagerUtils);
    injectMembersBindings.add(application);
    injectMembersBindings.add(supertype);
  }

  @Override
  public de.selvivo.android.module.mission.MainActivity get() {
    // The activity is created directly here and injected right away, so get hands back a fully
    // injected instance.
    de.selvivo.android.module.mission.MainActivity result = new de.selvivo.android.module.mission.MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(de.selvivo.android.module.mission.MainActivity object) {
    object.missionSubTopicFragment = missionSubTopicFragment.get();
    object.settingsFragment = settingsFragment.get();
    object.titles = titles.get();
    object.tabImages = tabImages.get();
    object.fragments = fragments.get();
    object.pagerUtils = pagerUtils.get();
    object.application = application.get();
    // Runs last, so the TabsActivity fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }
}

/*
 * Builds VideoSearchResultFragment instances and fills their injected fields through Dagger
 * bindings. attach looks up one binding per field by its string key, plus the members binding of
 * BaseAppFragment. getDependencies reports all five to the graph as members-injection
 * dependencies. get and injectMembers then read values from those bindings. attach must therefore
 * run before either of them, because the binding fields stay null until it does.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

public final class VideoSearchResultFragment$$InjectAdapter extends Binding<VideoSearchResultFragment> {
  private Binding<ModuleMediator> moduleMediator;
  private Binding<SelvivoApplication> application;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<Bundle> bundle;
  private Binding<BaseAppFragment> supertype;

  public VideoSearchResultFragment$$InjectAdapter() {
    // Passes the provide key, the members key, a non-singleton flag and the fragment class as the
    // object that requires the binding.
    super("de.selvivo.android.module.search.VideoSearchResultFragment", "members/de.selvivo.android.module.search.VideoSearchResultFragment", false, VideoSearchResultFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the @Named qualifier, so it must match the "medicine" qualifier on the field
    // exactly, or the field gets a different binding.
    moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", VideoSearchResultFragment.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", VideoSearchResultFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", VideoSearchResultFragment.class, getClass().getClassLoader());
    bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", VideoSearchResultFragment.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so BaseAppFragment may have no
    // injectable members without the link failing.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", VideoSearchResultFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(moduleMediator);
    injectMembersBindings.add(application);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(bundle);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoSearchResultFragment get() {
    VideoSearchResultFragment result = new VideoSearchResultFragment();
    // A new fragment has no injected fields, so it is member-injected before it is handed out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoSearchResultFragment object) {
    object.moduleMediator = moduleMediator.get();
    object.application = application.get();
    object.appSharedPreferences = appSharedPreferences.get();
    object.bundle = bundle.get();
    // The superclass binding runs last, filling the fields BaseAppFragment declares on the same
    // object.
    supertype.injectMembers(object);
  }

}

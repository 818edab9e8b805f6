/*
 * Dagger binding that builds a CourseTrinityFragment and fills its injected fields. attach looks
 * up one binding for each field by its key string through the Linker, and getDependencies reports
 * those bindings to the graph. get creates the fragment with its no-argument constructor and then
 * calls injectMembers. injectMembers assigns each field from its binding and then lets the
 * BaseAppFragment binding fill the inherited fields. attach must run before get or injectMembers,
 * because every binding field stays null until it does.
 */
package de.selvivo.android.module.courselevel;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.List;
import java.util.Set;

/**
 * A Dagger Adapter for {@link CourseTrinityFragment}.
 * It will be used automatically by Dagger's generated code
 * at runtime to inject to satisfy a dependency.
 */
public final class CourseTrinityFragment$$InjectAdapter extends Binding<CourseTrinityFragment> {
  private Binding<List<String>> titles;
  private Binding<List<Integer>> tabImages;
  private Binding<PagerUtils> pagerUtils;
  private Binding<MixpanelHelper> mixpanelHelper;
  private Binding<ModuleMediator> moduleMediator;
  private Binding<OfflineContentManager> offlineHelper;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<SelvivoApplication> application;
  private Binding<BaseAppFragment> supertype;

  public CourseTrinityFragment$$InjectAdapter() {
    // The first key is the class name and the second is the same name prefixed with "members/".
    // The false flag marks the binding as not a singleton, so each get() builds a new fragment.
    super("de.selvivo.android.module.courselevel.CourseTrinityFragment", "members/de.selvivo.android.module.courselevel.CourseTrinityFragment", false, CourseTrinityFragment.class);
  }

  /**
   * Requests the bindings for each injected field and for the supertype.
   */
  @Override public void attach(Linker linker) {
    titles = (Binding<List<String>>) linker.requestBinding("java.util.List<java.lang.String>", CourseTrinityFragment.class, getClass().getClassLoader());
    tabImages = (Binding<List<Integer>>) linker.requestBinding("java.util.List<java.lang.Integer>", CourseTrinityFragment.class, getClass().getClassLoader());
    pagerUtils = (Binding<PagerUtils>) linker.requestBinding("de.selvivo.android.utils.PagerUtils", CourseTrinityFragment.class, getClass().getClassLoader());
    mixpanelHelper = (Binding<MixpanelHelper>) linker.requestBinding("de.selvivo.android.utils.tracking.MixpanelHelper", CourseTrinityFragment.class, getClass().getClassLoader());
    // The Named qualifier is part of the key, so this resolves only to a ModuleMediator bound
    // under that name. It matches the @Named("medicine") on the fragment's field.
    moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", CourseTrinityFragment.class, getClass().getClassLoader());
    offlineHelper = (Binding<OfflineContentManager>) linker.requestBinding("de.selvivo.android.module.course.download.OfflineContentManager", CourseTrinityFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", CourseTrinityFragment.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", CourseTrinityFragment.class, getClass().getClassLoader());
    // The supertype is requested by its "members/" key, so this binding injects BaseAppFragment's
    // own fields into an existing object rather than creating one.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", CourseTrinityFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to {@code getBindings} and
   * {@code injectMembersBindings}. Subclass implementations should add their supertype bindings,
   * should they exist.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into getBindings, because this type is
    // filled through field injection only.
    injectMembersBindings.add(titles);
    injectMembersBindings.add(tabImages);
    injectMembersBindings.add(pagerUtils);
    injectMembersBindings.add(mixpanelHelper);
    injectMembersBindings.add(moduleMediator);
    injectMembersBindings.add(offlineHelper);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(application);
    injectMembersBindings.add(supertype);
  }

  @Override public CourseTrinityFragment get() {
    CourseTrinityFragment result = new CourseTrinityFragment();
    // The fragment is built first and filled afterwards, so its injected fields are still null
    // inside its constructor.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code members}.
   */
  @Override public void injectMembers(CourseTrinityFragment object) {
    // Each field takes the value its binding returns at this moment. The fields are filled in the
    // order they were declared in attach.
    object.titles = titles.get();
    object.tabImages = tabImages.get();
    object.pagerUtils = pagerUtils.get();
    object.mixpanelHelper = mixpanelHelper.get();
    object.moduleMediator = moduleMediator.get();
    object.offlineHelper = offlineHelper.get();
    object.appSharedPreferences = appSharedPreferences.get();
    object.application = application.get();
    // Inherited fields are filled only after all of this class's own fields are set.
    supertype.injectMembers(object);
  }

}

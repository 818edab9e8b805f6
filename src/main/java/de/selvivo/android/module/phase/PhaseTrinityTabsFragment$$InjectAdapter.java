package de.selvivo.android.module.phase;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.tracking.MixpanelHelper;

import java.util.List;
import java.util.Set;

/**
 * A class representing a compile-time generated helper class to use with Dagger's ObjectGraph.
 * This class contains the dependencies that were annotated with @Inject annotation in the
 * class' fields. It has a reference to the superclass' adapter.
 */
public final class PhaseTrinityTabsFragment$$InjectAdapter extends Binding<PhaseTrinityTabsFragment>{
  private Binding<List<String>> titles;
  private Binding<List<Integer>> tabImages;
  private Binding<PagerUtils> pagerUtils;
  private Binding<SelvivoApplication> application;
  private Binding<MixpanelHelper> mixpanelHelper;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<BaseAppFragment> supertype;
  public PhaseTrinityTabsFragment$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects members. false marks the
    // binding as not a singleton.
    super("de.selvivo.android.module.phase.PhaseTrinityTabsFragment", "members/de.selvivo.android.module.phase.PhaseTrinityTabsFragment", false, PhaseTrinityTabsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The keys are full generic type strings and must match a provided key exactly, for example
    // "java.util.List<java.lang.String>".
    titles = (Binding<List<String>>) linker.requestBinding("java.util.List<java.lang.String>", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    tabImages = (Binding<List<Integer>>) linker.requestBinding("java.util.List<java.lang.Integer>", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    pagerUtils = (Binding<PagerUtils>) linker.requestBinding("de.selvivo.android.utils.PagerUtils", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    mixpanelHelper = (Binding<MixpanelHelper>) linker.requestBinding("de.selvivo.android.utils.tracking.MixpanelHelper", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", PhaseTrinityTabsFragment.class, getClass().getClassLoader());
    // false lets BaseAppFragment have no injected members of its own. true marks it as a library
    // binding, not reported when unused.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", PhaseTrinityTabsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * Returns those bindings that must be linked before "this" binding.
   * @param getBindings Set of bindings that should be further enumerated.
   * @param injectMembersBindings Set of bindings for members injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titles);
    injectMembersBindings.add(tabImages);
    injectMembersBindings.add(pagerUtils);
    injectMembersBindings.add(application);
    injectMembersBindings.add(mixpanelHelper);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of the annotated type for which this adapter loads dependencies.
   * @return the new injected instance.
   */
  @Override
  public PhaseTrinityTabsFragment get() {
    // The no-argument constructor sets no arguments bundle, so scope stays null and scopeId 0
    // until arguments are supplied.
    PhaseTrinityTabsFragment result = new PhaseTrinityTabsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the required dependencies to the given instance.
   * @param object the instance that should have its dependencies injected.
   */
  @Override
  public void injectMembers(PhaseTrinityTabsFragment object) {
    // The fragment's own fields are set first, then the superclass members. titles and tabImages
    // set here are replaced again in createTabs.
    object.titles = titles.get();
    object.tabImages = tabImages.get();
    object.pagerUtils = pagerUtils.get();
    object.application = application.get();
    object.mixpanelHelper = mixpanelHelper.get();
    object.appSharedPreferences = appSharedPreferences.get();
    supertype.injectMembers(object);
  }

}

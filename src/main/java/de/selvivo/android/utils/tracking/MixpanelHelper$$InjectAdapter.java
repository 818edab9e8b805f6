/*
 * Builds MixpanelHelper instances for the Dagger object graph. attach looks up the bindings for
 * SelvivoApplication and AppSharedPreferences, and get or injectMembers copies their values into
 * the helper's package-private fields. attach has to run before get or injectMembers, since both
 * binding fields stay null until then.
 */
package de.selvivo.android.utils.tracking;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation for {@code
 * de.selvivo.android.utils.tracking.MixpanelHelper}.
 */
public final class MixpanelHelper$$InjectAdapter extends Binding<MixpanelHelper> {
  private Binding<SelvivoApplication> application;
  private Binding<AppSharedPreferences> appSharedPreferences;

  public MixpanelHelper$$InjectAdapter() {
    super("de.selvivo.android.utils.tracking.MixpanelHelper", "members/de.selvivo.android.utils.tracking.MixpanelHelper", false, MixpanelHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", MixpanelHelper.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", MixpanelHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally get dependencies of bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members-injection set and none in the get set, because the constructor takes
    // no arguments and both are field injections.
    injectMembersBindings.add(application);
    injectMembersBindings.add(appSharedPreferences);
  }

  @Override
  public MixpanelHelper get() {
    // Creates the helper with its no-argument constructor, then fills the fields.
    MixpanelHelper result = new MixpanelHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MixpanelHelper object) {
    object.application = application.get();
    object.appSharedPreferences = appSharedPreferences.get();
  }

}

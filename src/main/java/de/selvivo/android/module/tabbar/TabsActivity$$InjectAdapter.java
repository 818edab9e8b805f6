/*
 * Dagger members-injection binding for TabsActivity. attach resolves OfflineContentManager and the
 * members binding of RequestedOrientationActivity. getDependencies lists both as members-injection
 * dependencies. injectMembers sets the own field and then hands the object to the supertype
 * binding, so fields inherited from RequestedOrientationActivity are filled too. get builds an
 * activity with the no-arg constructor and runs the same injection.
 */
package de.selvivo.android.module.tabbar;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.util.Set;

public final class TabsActivity$$InjectAdapter extends Binding<TabsActivity> {
  private Binding<OfflineContentManager> offlineContentManager;
  private Binding<RequestedOrientationActivity> supertype;

  public TabsActivity$$InjectAdapter() {
    super("de.selvivo.android.module.tabbar.TabsActivity", "members/de.selvivo.android.module.tabbar.TabsActivity", false, TabsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    offlineContentManager = (Binding<OfflineContentManager>) linker.requestBinding("de.selvivo.android.module.course.download.OfflineContentManager", TabsActivity.class, getClass().getClassLoader());
    // Requested under the "members/" key, so only its injectMembers is used; this is how the
    // superclass's @Inject fields are reached.
    supertype = (Binding<RequestedOrientationActivity>) linker.requestBinding("members/de.selvivo.android.ui.RequestedOrientationActivity", TabsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(offlineContentManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TabsActivity get() {
    TabsActivity result = new TabsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TabsActivity object) {
    object.offlineContentManager = offlineContentManager.get();
    // Runs after the own field is set, so fields of both classes are filled after one call.
    supertype.injectMembers(object);
  }

}

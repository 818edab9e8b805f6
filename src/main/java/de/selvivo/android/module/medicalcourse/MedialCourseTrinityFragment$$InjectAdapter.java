package de.selvivo.android.module.medicalcourse;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import java.util.List;
import java.util.Set;

/**
 * A {@code dagger.internal.Binding<MedialCourseTrinityFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including: Using locally declared Keys
 * Dependency injection annotations understood by Dagger Exposed @link dagger.Lazy
 * members (T extends declared type) Supports circular dependencies
 */
public final class MedialCourseTrinityFragment$$InjectAdapter extends Binding<MedialCourseTrinityFragment> {
  private Binding<List<String>> titles;
  private Binding<List<Integer>> tabImages;
  private Binding<PagerUtils> pagerUtils;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<BaseAppFragment> supertype;

  public MedialCourseTrinityFragment$$InjectAdapter() {
    // Not a singleton: get() builds a new fragment each time. The key strings must match the field
    // types exactly.
    super("de.selvivo.android.module.medicalcourse.MedialCourseTrinityFragment", "members/de.selvivo.android.module.medicalcourse.MedialCourseTrinityFragment", false, MedialCourseTrinityFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keyed only by the generic type, so whatever List<String> the graph provides becomes the
    // titles list.
    titles = (Binding<List<String>>) linker.requestBinding("java.util.List<java.lang.String>", MedialCourseTrinityFragment.class, getClass().getClassLoader());
    tabImages = (Binding<List<Integer>>) linker.requestBinding("java.util.List<java.lang.Integer>", MedialCourseTrinityFragment.class, getClass().getClassLoader());
    pagerUtils = (Binding<PagerUtils>) linker.requestBinding("de.selvivo.android.utils.PagerUtils", MedialCourseTrinityFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", MedialCourseTrinityFragment.class, getClass().getClassLoader());
    // Members-only key for the parent class, used to inject BaseAppFragment's own fields.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", MedialCourseTrinityFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything is reported as a members dependency because injection works only on fields; there
    // is no constructor injection.
    injectMembersBindings.add(titles);
    injectMembersBindings.add(tabImages);
    injectMembersBindings.add(pagerUtils);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * The main injection method. Injects any fields and methods known to
   * require injection into the injectee.
   */
  @Override
  public MedialCourseTrinityFragment get() {
    MedialCourseTrinityFragment result = new MedialCourseTrinityFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any fields and methods known to require injection into
   * the supplied argument.
   */
  @Override
  public void injectMembers(MedialCourseTrinityFragment object) {
    // Subclass fields are set first; the supertype binding then fills the BaseAppFragment fields.
    object.titles = titles.get();
    object.tabImages = tabImages.get();
    object.pagerUtils = pagerUtils.get();
    object.appSharedPreferences = appSharedPreferences.get();
    supertype.injectMembers(object);
  }
}

package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<QuizCourseFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including: Using locally declared Keys
 * Dependency injection annotations understood by Dagger Exposed @link dagger.Lazy
 * members (T extends declared type) Supports circular dependencies
 */
public final class QuizCourseFragment$$InjectAdapter extends Binding<QuizCourseFragment> {
  private Binding<ModuleMediator> moduleMediator;
  private Binding<SelvivoApplication> application;
  private Binding<Bundle> bundle;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<BaseAppFragment> supertype;

  public QuizCourseFragment$$InjectAdapter() {
    // Not a singleton: get() returns a new fragment on every call.
    super("de.selvivo.android.module.medicalcourse.QuizCourseFragment", "members/de.selvivo.android.module.medicalcourse.QuizCourseFragment", false, QuizCourseFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The Named qualifier is part of the key, so only the ModuleMediator bound as "medicine"
    // satisfies it.
    moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", QuizCourseFragment.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", QuizCourseFragment.class, getClass().getClassLoader());
    // The injected Bundle is separate from the fragment's arguments, which getQuestions reads into
    // its own local.
    bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", QuizCourseFragment.class, getClass().getClassLoader());
    appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", QuizCourseFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", QuizCourseFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are field injections, so none are reported as get-time bindings.
    injectMembersBindings.add(moduleMediator);
    injectMembersBindings.add(application);
    injectMembersBindings.add(bundle);
    injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * The main injection method. Injects any fields and methods known to
   * require injection into the injectee.
   */
  @Override
  public QuizCourseFragment get() {
    QuizCourseFragment result = new QuizCourseFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any fields and methods known to require injection into
   * the supplied argument.
   */
  @Override
  public void injectMembers(QuizCourseFragment object) {
    // Own fields are filled before the BaseAppFragment fields are injected through the supertype
    // binding.
    object.moduleMediator = moduleMediator.get();
    object.application = application.get();
    object.bundle = bundle.get();
    object.appSharedPreferences = appSharedPreferences.get();
    supertype.injectMembers(object);
  }
}

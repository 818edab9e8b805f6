package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.Set;

/**
 * A Binding representation of a class' members. Enables members injection,
 * or the injection of a class' dependencies to its members.
 */
public final class QuizOverviewSearchFragment$$InjectAdapter extends Binding<QuizOverviewSearchFragment> {
  private Binding<ModuleMediator> moduleMediator;
  private Binding<SelvivoApplication> application;
  private Binding<Bundle> bundle;
  private Binding<BaseAppFragment> supertype;

  /**
   * Creates a binding to a class' members.
   */
  public QuizOverviewSearchFragment$$InjectAdapter() {
    // Arguments are the provide key, the members key prefixed with "members/", and false for not a
    // singleton.
    super("de.selvivo.android.module.search.QuizOverviewSearchFragment",
            "members/de.selvivo.android.module.search.QuizOverviewSearchFragment",
            false, QuizOverviewSearchFragment.class);
  }

  /**
   * Used internally to retrieve dependent classes' injection bindings.
   * @param linker the linker to retrieve future bindings
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the @Named("medicine") qualifier, so it resolves only to the binding
    // registered under that name.
    moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator",
            QuizOverviewSearchFragment.class, getClass().getClassLoader());
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication",
            QuizOverviewSearchFragment.class, getClass().getClassLoader());
    bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle",
            QuizOverviewSearchFragment.class, getClass().getClassLoader());
    // Requests members injection for BaseAppFragment so the inherited fields are filled as well.
    supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment",
            QuizOverviewSearchFragment.class, getClass().getClassLoader(),
            false, true);
  }

  /**
   * Adds the bindings needed for members injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(moduleMediator);
    injectMembers.add(application);
    injectMembers.add(bundle);
    injectMembers.add(supertype);
  }

  @Override
  public QuizOverviewSearchFragment get() {
    // Built with the no-argument constructor, then filled by injectMembers.
    QuizOverviewSearchFragment result = new QuizOverviewSearchFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance
   * and its supertypes.
   */
  @Override
  public void injectMembers(QuizOverviewSearchFragment object) {
    // This class's fields are set first, then the supertype's.
    object.moduleMediator = moduleMediator.get();
    object.application = application.get();
    object.bundle = bundle.get();
    supertype.injectMembers(object);
  }

}

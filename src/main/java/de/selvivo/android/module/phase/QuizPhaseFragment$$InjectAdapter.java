package de.selvivo.android.module.phase;

import android.os.Bundle;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

/**
 * A binding represents a single dependency. To inject members of a type, we
 * walk each of its fields, doing a {@link Linker#requestBinding} to create a
 * dependency edge to the dependency's respective binding.
 *
 * @generated
 */
public final class QuizPhaseFragment$$InjectAdapter extends Binding<QuizPhaseFragment> {

  private Binding<ModuleMediator> moduleMediator;
  private Binding<SelvivoApplication> application;
  private Binding<Bundle> bundle;
  private Binding<AppSharedPreferences> appSharedPreferences;
  private Binding<BaseAppFragment> supertype;

  /**
   * Creates a binding for Dagger.
   */
  public QuizPhaseFragment$$InjectAdapter() {
  	  super("de.selvivo.android.module.phase.QuizPhaseFragment",
            "members/de.selvivo.android.module.phase.QuizPhaseFragment",
            false,
            QuizPhaseFragment.class);
  }

  /**
   * Links this binding to other bindings in the graph.
   *
   * @param linker the linker that connects this adapter to a binding graph
   */
  @Override
  public void attach(Linker linker) {
  	  moduleMediator = (Binding<ModuleMediator>) linker.requestBinding("@javax.inject.Named(value=medicine)/de.selvivo.android.ModuleMediator", QuizPhaseFragment.class, getClass().getClassLoader());
  	  application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", QuizPhaseFragment.class, getClass().getClassLoader());
  	  bundle = (Binding<Bundle>) linker.requestBinding("android.os.Bundle", QuizPhaseFragment.class, getClass().getClassLoader());
  	  appSharedPreferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", QuizPhaseFragment.class, getClass().getClassLoader());
      supertype = (Binding<BaseAppFragment>) linker.requestBinding("members/de.selvivo.android.ui.BaseAppFragment", QuizPhaseFragment.class,
          getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Adds the binding's dependencies to the specified set.
   *
   * @param getBindings the set of bindings used to get instances
   * @param injectMembersBindings the set of bindings used to inject members
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(moduleMediator);
      injectMembersBindings.add(application);
      injectMembersBindings.add(bundle);
      injectMembersBindings.add(appSharedPreferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any member fields on the given object.
   *
   * @param object the object to inject members onto
   */
  @Override
  public void injectMembers(QuizPhaseFragment object) {
      object.moduleMediator = moduleMediator.get();
      object.application = application.get();
      object.bundle = bundle.get();
      object.appSharedPreferences = appSharedPreferences.get();
    supertype.injectMembers(object);
  }

  /**
   * Returns this binding's value for use in the object graph.
   */
  @Override
  public QuizPhaseFragment get() {
    QuizPhaseFragment result = new QuizPhaseFragment();
    injectMembers(result);
    return result;
  }

}

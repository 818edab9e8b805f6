/*
 * Dagger binding that builds an EndrissMediator and fills its eight injected fields. attach()
 * looks up a binding for each field type by key, getDependencies() reports those bindings for
 * graph validation, and get() constructs the mediator and then injects it. attach() must run
 * before injectMembers() or get(), because the binding fields are null until then.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EndrissMediator$$InjectAdapter extends Binding<EndrissMediator> {
  /**
   * Each field holds the binding for one injected field of EndrissMediator, and its name matches
   * that field.
   */
  private Binding<SelvivoApplication> application;
  private Binding<AuthenticationModule> authenticationModule;
  private Binding<HomeModule> homeModule;
  private Binding<CourseModule> coursesModel;
  private Binding<LectureModule> lectureModule;
  private Binding<SettingsModule> settingsModule;
  private Binding<SearchModule> searchModule;
  private Binding<LogoutModule> logoutModule;

  public EndrissMediator$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() returns a new mediator.
    super("de.selvivo.android.EndrissMediator", "members/de.selvivo.android.EndrissMediator", false, EndrissMediator.class);
  }

  /**
   * Used internally by Dagger to inject the fields of the given object.
   */
  @Override
  public void injectMembers(EndrissMediator object) {
    // Each call asks the binding for its type's instance; a new injected field on EndrissMediator
    // needs a binding field, a lookup in attach() and a line here.
    object.application = application.get();
    object.authenticationModule = authenticationModule.get();
    object.homeModule = homeModule.get();
    object.coursesModel = coursesModel.get();
    object.lectureModule = lectureModule.get();
    object.settingsModule = settingsModule.get();
    object.searchModule = searchModule.get();
    object.logoutModule = logoutModule.get();
  }

  /**
   * Used internally by Dagger to inject the dependencies of this object.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names, so renaming or moving a dependency class requires
    // changing its string here too.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", EndrissMediator.class, getClass().getClassLoader());
    authenticationModule = (Binding<AuthenticationModule>) linker.requestBinding("de.selvivo.android.AuthenticationModule", EndrissMediator.class, getClass().getClassLoader());
    homeModule = (Binding<HomeModule>) linker.requestBinding("de.selvivo.android.HomeModule", EndrissMediator.class, getClass().getClassLoader());
    coursesModel = (Binding<CourseModule>) linker.requestBinding("de.selvivo.android.CourseModule", EndrissMediator.class, getClass().getClassLoader());
    lectureModule = (Binding<LectureModule>) linker.requestBinding("de.selvivo.android.LectureModule", EndrissMediator.class, getClass().getClassLoader());
    settingsModule = (Binding<SettingsModule>) linker.requestBinding("de.selvivo.android.SettingsModule", EndrissMediator.class, getClass().getClassLoader());
    searchModule = (Binding<SearchModule>) linker.requestBinding("de.selvivo.android.SearchModule", EndrissMediator.class, getClass().getClassLoader());
    logoutModule = (Binding<LogoutModule>) linker.requestBinding("de.selvivo.android.LogoutModule", EndrissMediator.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to collect the dependencies of linked bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into the members-injection set and none into getBindings, because the
    // constructor takes no arguments.
    injectMembersBindings.add(application);
    injectMembersBindings.add(authenticationModule);
    injectMembersBindings.add(homeModule);
    injectMembersBindings.add(coursesModel);
    injectMembersBindings.add(lectureModule);
    injectMembersBindings.add(settingsModule);
    injectMembersBindings.add(searchModule);
    injectMembersBindings.add(logoutModule);
  }

  /**
   * Used internally by Dagger to create instances on demand.
   */
  @Override
  public EndrissMediator get() {
    // Injection happens after construction, so the constructor cannot use any injected field.
    EndrissMediator result = new EndrissMediator();
    injectMembers(result);
    return result;
  }

}

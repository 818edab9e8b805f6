package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Set;

/**
 * Dagger binding that creates BookmatcherBookPageModule and fills its three injected fields.
 */
public final class BookmatcherBookPageModule$$InjectAdapter extends Binding<BookmatcherBookPageModule> {
  private Binding<SelvivoApplication> application;
  private Binding<AppSharedPreferences> preferences;
  private Binding<GenericModule> genericModule;

  public BookmatcherBookPageModule$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so every get() returns a new instance with its
    // own fields.
    super("de.selvivo.android.BookmatcherBookPageModule", "members/de.selvivo.android.BookmatcherBookPageModule", false, BookmatcherBookPageModule.class);
  }

  /**
   * Used internally by Dagger to inject the fields of the given object.
   */
  @Override
  public void injectMembers(BookmatcherBookPageModule object) {
    object.application = application.get();
    object.preferences = preferences.get();
    object.genericModule = genericModule.get();
  }

  /**
   * Used internally by Dagger to inject the dependencies of this object.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names. If SelvivoApplication, AppSharedPreferences or
    // GenericModule is moved or renamed, its string must change too.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", BookmatcherBookPageModule.class, getClass().getClassLoader());
    preferences = (Binding<AppSharedPreferences>) linker.requestBinding("de.selvivo.android.utils.AppSharedPreferences", BookmatcherBookPageModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", BookmatcherBookPageModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to collect the dependencies of linked bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field injections, so they go into injectMembersBindings and getBindings stays
    // empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(preferences);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to create instances on demand.
   */
  @Override
  public BookmatcherBookPageModule get() {
    // The fields stay null until injectMembers runs on the next line.
    BookmatcherBookPageModule result = new BookmatcherBookPageModule();
    injectMembers(result);
    return result;
  }

}

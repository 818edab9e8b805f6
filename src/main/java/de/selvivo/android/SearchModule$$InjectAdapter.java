package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of {@link SearchModule}.
 */
public final class SearchModule$$InjectAdapter extends Binding<SearchModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public SearchModule$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so every get() builds a new SearchModule.
    super("de.selvivo.android.SearchModule", "members/de.selvivo.android.SearchModule", false, SearchModule.class);
  }

  /**
   * Used internally by Dagger to inject the {@link SearchModule}.
   */
  @Override
  public void attach(Linker linker) {
    // SearchModule.class is the requiring type Dagger reports when this key cannot be resolved.
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", SearchModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", SearchModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the {@link SearchModule}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they belong in the members set; getBindings stays empty.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  /**
   * Used internally by Dagger to inject the {@link SearchModule}.
   */
  @Override
  public SearchModule get() {
    SearchModule result = new SearchModule();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by Dagger to inject the {@link SearchModule}.
   */
  @Override
  public void injectMembers(SearchModule object) {
    // Direct writes require the @Inject fields to stay non-private in this package.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }
}

/*
 * Sets the application reference on a ConceptPageFragment from a stored provider. create and the
 * constructor only keep the provider; each injectMembers call asks it for a value and hands that
 * to injectApplication, which writes the fragment field directly, so that field must stay visible
 * to this package.
 */
package de.selvivo.android.app.presentation.conceptpages;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class ConceptPageFragment_MembersInjector implements MembersInjector<ConceptPageFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  public ConceptPageFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ConceptPageFragment> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new ConceptPageFragment_MembersInjector(applicationProvider);
  }

  public static void injectApplication(ConceptPageFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(ConceptPageFragment instance) {
    injectApplication(instance, applicationProvider.get());
  }
}

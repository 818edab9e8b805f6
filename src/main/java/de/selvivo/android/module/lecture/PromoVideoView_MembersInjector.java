/*
 * Dagger member injector for PromoVideoView. It holds one SelvivoApplication provider and writes a
 * freshly requested instance into the activity's application field when injectMembers runs.
 */
package de.selvivo.android.module.lecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class PromoVideoView_MembersInjector implements MembersInjector<PromoVideoView> {
  private final Provider<SelvivoApplication> applicationProvider;

  public PromoVideoView_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PromoVideoView> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new PromoVideoView_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(PromoVideoView instance) {
    // Calls get() on every injection, so the object assigned is whatever the binding supplies at
    // that moment.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(PromoVideoView instance, SelvivoApplication application) {
    instance.application = application;
  }
}

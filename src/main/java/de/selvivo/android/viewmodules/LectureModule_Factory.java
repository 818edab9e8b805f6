/*
 * Provides LectureModule objects. get() builds one with the empty constructor and then sets the
 * application and the GenericModule, in that order, through LectureModule_MembersInjector, drawing
 * once from each provider per call.
 */
package de.selvivo.android.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LectureModule_Factory implements Factory<LectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LectureModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Each call yields a new LectureModule. Whether its GenericModule is shared with other instances
   * depends on the provider.
   */
  @Override
  public LectureModule get() {
    LectureModule instance = newInstance();
    LectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores the providers for later use; nothing is resolved until get().
   */
  public static LectureModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static LectureModule newInstance() {
    return new LectureModule();
  }
}

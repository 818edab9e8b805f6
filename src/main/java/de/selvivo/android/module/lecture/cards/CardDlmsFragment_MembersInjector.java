/*
 * Dagger members injector for CardDlmsFragment that fills five fields from five providers. Three
 * values go to fields declared on BaseAppFragment through BaseAppFragment_MembersInjector. The
 * other two are written by this class's static methods to the fragment's fileDownloadManager and
 * application fields. injectMembers sets the base fields first, then the download manager, then
 * the fragment's own application field.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardDlmsFragment_MembersInjector implements MembersInjector<CardDlmsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the ApplicationDownloadManager for the fragment's fileDownloadManager field.
   */
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  /**
   * Supplies the fragment's own application field; applicationProvider feeds the field set through
   * BaseAppFragment_MembersInjector instead.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardDlmsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> fileDownloadManagerProvider, Provider<SelvivoApplication> applicationProvider2) {  
      this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.preferencesProvider = preferencesProvider;
      this.fileDownloadManagerProvider = fileDownloadManagerProvider;
      this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CardDlmsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> fileDownloadManagerProvider, Provider<SelvivoApplication> applicationProvider2) {  
      return new CardDlmsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fileDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardDlmsFragment instance) {  
      BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
      BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
      BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
      // The fragment's own fields are written after the base ones, so each gets its value from its
      // own provider.
      injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
      injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static so a component can set this single field without building the injector; it writes the
   * field directly.
   */
  public static void injectFileDownloadManager(CardDlmsFragment instance, ApplicationDownloadManager fileDownloadManager) {  
      instance.fileDownloadManager = fileDownloadManager;
  }

  public static void injectApplication(CardDlmsFragment instance, SelvivoApplication application) {  
      instance.application = application;
  }
}

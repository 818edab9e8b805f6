/*
 * Declares seventeen void operations. Eight take a Bundle of parameters, showFeedbackView takes a
 * Context, logout takes a boolean flag, and the rest take nothing, so effects reach callers only
 * through side effects.
 */
package de.selvivo.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Mediator interface abstracts the dependencies within the application.
 */

public interface ModuleMediator {
  void showAuthentication();
  void showLogin();
  void showRegistration();
  void showMainScreen();
  void showConfirmationScreen(Bundle param);
  void openPaymentWall(Bundle param);
  void openCourse(Bundle param);
  void openLecture(Bundle param);
  void logout(boolean confirmation);
  void openSettings();
  void showFeedbackView(Context context);
  void showOnbording(Bundle param);
  void openSearch(Bundle param);
  void unlockContent(Bundle param);
  void unlockContent();

  void openBookmarkList(Bundle param);

  void showBookmatcherBookPage();
}

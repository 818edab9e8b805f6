/*
 * Ties each screen key to the fully qualified name of one Activity class. Each constant's
 * constructor receives Class.getName() of that Activity and stores it, and getName hands the
 * string back. For example, HOME.getName() returns
 * "de.selvivo.android.module.home.HomeMedActivity", while the built-in HOME.name() still returns
 * "HOME".
 */
package de.selvivo.android;

import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.mission.MainActivity;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscriptionActivity;
import de.selvivo.android.module.search.MedicalSearchActivity;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.usercontents.HomeActivity;

/**
 * Every constant names a different Activity class, so a stored name maps back to at most one
 * constant. Because the classes are referenced through class literals, moving an Activity to
 * another package changes the stored string with no edit here.
 */
public enum ModuleIdentifier {
  AUTHENTICATION(SliderActivity.class.getName()),
  COURSE(LearnCourseActivity.class.getName()),
  MEDICAL_COURSE_LEVEL(CourseActivity.class.getName()),

  LECTURE(LectureActivity.class.getName()),
  MEDICAL_LECTURE(MedicalVideoLectureActivity.class.getName()),
  HOME(HomeMedActivity.class.getName()),
  MISSION(MainActivity.class.getName()),
  CONFIRMATION(ConfirmAccountActivity.class.getName()),
  MEDICAL_CONFIRMATION(MedicalConfirmAccountActivity.class.getName()),
  SETTINGS(SettingsContainerActivity.class.getName()),
  PAYMENT(PaymentActivity.class.getName()),
  SUBSCRIPTION(SubscriptionActivity.class.getName()),
  SUBSCRIBED_USER(SubscribedUserActivity.class.getName()),
  USER_CONTENTS_DISCOVERY(HomeActivity.class.getName()),
  ONBORDING(TopicsActivity.class.getName()),
  MEDICINE_ONBORDING(MedicineTopicsActivity.class.getName()),
  SEARCH(SearchActivity.class.getName()),
  MEDICAL_SEARCH(MedicalSearchActivity.class.getName()),
  UNLOCK_CONTENT(UnlockContentActivity.class.getName()),
  BOOKLIST(BookListActivity.class.getName()),
  BOOKPAGE(EnterBookPageActivity.class.getName()),
  LOGOUT(LogoutActivity.class.getName()),
  BOOKMARKLIST(BookmarkListActivity.class.getName()),
  FREE_TRIAL_ON_DEMAN(FreeTrialOnDemandActivity.class.getName());

  /**
   * Private and assigned only by the constructor, once per constant while the enum is initialized.
   */
  private String identifier;

  ModuleIdentifier(String identifier) {
    this.identifier = identifier;
  }

  /**
   * Separate from the final Enum.name(), which returns the constant's own name. This method
   * returns the class name stored at construction.
   */
  public String getName() {
    return identifier;
  }
}

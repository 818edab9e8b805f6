/*
 * Maps each module constant to the fully qualified class name of the activity that implements it,
 * read from the class reference itself so the string stays in step if that class is renamed or
 * moved. Code that needs an activity as a plain string reads moduleName from one of these
 * constants.
 */
package de.selvivo.android.app.modules

import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity
import de.selvivo.android.app.presentation.billing.SubscriptionActivity
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity
import de.selvivo.android.app.presentation.search.SearchActivity
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.module.authentication.LoginActivity
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity
import de.selvivo.android.module.authentication.RegisterActivity
import de.selvivo.android.module.authentication.SSOLoginActivity
import de.selvivo.android.module.authentication.LogoutActivity
import de.selvivo.android.module.bookmarks.BookmarkListActivity
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import de.selvivo.android.module.bookmatcher.BookListActivity
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.module.onbording.MedicineTopicsActivity
import de.selvivo.android.module.payment.SubscribedUserActivity
import de.selvivo.android.module.search.UnlockContentActivity
import de.selvivo.android.module.settings.SettingsContainerActivity

/**
 * moduleName holds the JVM binary name that Class.name returns, with the package included.
 */
enum class ModuleIdentifier(val moduleName: String) {
    MEDICAL_COURSE_LEVEL(CourseActivity::class.java.name),
    MEDICAL_LECTURE(VideoLectureActivity::class.java.name),
    HOME(HomeMedActivity::class.java.name),
    MEDICAL_CONFIRMATION(MedicalConfirmAccountActivity::class.java.name),
    SETTINGS(SettingsContainerActivity::class.java.name),
    SUBSCRIPTION(SubscriptionActivity::class.java.name),
    VIDEO_SLIDER(VideoSliderActivity::class.java.name),
    SEARCH(SearchActivity::class.java.name),
    SUBSCRIBED_USER(SubscribedUserActivity::class.java.name),
    MEDICINE_ONBORDING(MedicineTopicsActivity::class.java.name),
    UNLOCK_CONTENT(UnlockContentActivity::class.java.name),
    BOOKLIST(BookListActivity::class.java.name),
    BOOKPAGE(EnterBookPageActivity::class.java.name),
    LOGOUT(LogoutActivity::class.java.name),
    BOOKMARKLIST(BookmarkListActivity::class.java.name),
    MULTIPLE_SELECTION_BOOKMARK_LIST(MultipleBookmarkSelectionListActivity::class.java.name),
    FREE_TRIAL_ON_DEMAND(FreeTrialOnDemandActivity::class.java.name),
    SLIDER(SliderActivity::class.java.name),
    REGISTRATION(RegisterActivity::class.java.name),
    LOGIN(LoginActivity::class.java.name),
    SSO_LOGIN(SSOLoginActivity::class.java.name),
    /**
     * NURSING_SLIDER carries the same class name as VIDEO_SLIDER, so moduleName does not single
     * out one constant: a search by name that stops at the first match finds VIDEO_SLIDER.
     */
    NURSING_SLIDER(VideoSliderActivity::class.java.name),
    HEYFLOW(HeyFlowActivity::class.java.name),
}

package de.selvivo.android.app.modules.module_mediators

import android.content.Context
import android.os.Bundle

/**
 * Navigation entry points that start screens and handle logout.
 */
interface ModuleMediator {
    fun openLecture(bundle: Bundle)
    fun openCourse(bundle: Bundle)
    fun showMainScreen()
    fun showLogin()
    fun showRegistration()
    fun showBookmatcherBookPage()
    fun showSlider(bundle: Bundle)
    fun showOnbording(bundle: Bundle)
    fun showConfirmationScreen(bundle: Bundle)
    fun showBookmarkList(bundle: Bundle)
    fun openPaymentWall(bundle: Bundle?)
    fun openSettings()
    fun unlockContent(bundle: Bundle)
    fun unlockContent()
    fun showFeedbackView(context:Context,view:String)

    /**
     * UserRepository passes true when no user is stored or its uId is empty.
     */
    fun logout(isForcedLogout: Boolean)

    /** The payment wall for callers that have no arguments to pass. */
    fun openPaymentWall() = openPaymentWall(null)

    /** The server ended the session: leave through the forced logout, which drops the cookies. */
    fun invalidateSessionAndLogout() = logout(true)
}

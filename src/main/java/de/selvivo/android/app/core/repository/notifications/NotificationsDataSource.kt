/*
 * Declares the notification settings calls. The disable calls need a Context while the enable
 * calls do not, and the two getters report only through a Boolean success handler with no failure
 * path.
 */
package de.selvivo.android.app.core.repository.notifications

import android.content.Context

/** Push (question of the day, spaced repetition review) and e-mail reminder settings, and the user's timezone. */
interface NotificationsDataSource {

    fun disableNotifications(context: Context)

    fun disableQoTDNotificationSettings(context: Context)

    fun disableSpacedRepetitionNotificationSettings(context: Context)

    fun enableQoTDNotificationSettings()

    fun enableSpacedRepetitionNotificationSettings()

    fun getEmailNotificationSettings(successHandler: (Boolean) -> Unit)

    fun getSpacedRepetitionNotificationSettings(successHandler: (Boolean) -> Unit)

    fun sendLocalTimezoneToServer(timezone: Int)

    fun setEmailNotificationSettings(enabled: Boolean)

    fun subscribeToAllNotifications()

    /**
     * Takes the previous and the new push token together.
     */
    fun updateFirebaseTokenPush(oldToken: String, newToken: String)
}

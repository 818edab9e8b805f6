package de.selvivo.android.app.core.repository.user

import de.selvivo.android.model.User

/**
 * The stored user of this device and the access decision read from the preferences.
 */
interface UserDataSource {
    fun forceLogout()

    /** A detached copy of the stored user; null when nobody is logged in. */
    fun getUser(): User?

    fun hasAccess(): Boolean

    /** The stored user; without one (or without uId) a forced logout starts. */
    fun requireUserOrForceLogout(): User?

    fun updateUser(user: User)
}

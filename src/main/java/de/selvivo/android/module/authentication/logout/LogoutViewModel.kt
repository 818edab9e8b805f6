/*
 * Ends the user session in one of two ways and signals when each finishes, with one Unit LiveData
 * per action. invalidateSession only invalidates the session. logout first disables notifications
 * and then logs out. Both repositories are lateinit and must be assigned before either method is
 * called.
 */
package de.selvivo.android.module.authentication.logout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.user.SessionRepository
import kotlinx.coroutines.launch
import de.selvivo.android.app.core.repository.notifications.NotificationsRepository

class LogoutViewModel : ViewModel() {
    lateinit var userRepository : SessionRepository
    lateinit var notificationsRepository: NotificationsRepository

    private val invalidateLiveData = MutableLiveData<Unit>()
    val invalidated: LiveData<Unit> get() = invalidateLiveData
    private val logoutLiveData = MutableLiveData<Unit>()
    val loggedOut: LiveData<Unit> get() = logoutLiveData

    fun invalidateSession(){
        viewModelScope.launch {
            userRepository.invalidateSession()
            invalidateLiveData.value = Unit
        }
    }

    fun logout(context : Context){
        viewModelScope.launch {
            // Notifications are turned off while the session still exists, and loggedOut emits
            // only once both calls have completed.
            notificationsRepository.disableNotifications(context)
            userRepository.logout()
            logoutLiveData.value = Unit
        }
    }
}

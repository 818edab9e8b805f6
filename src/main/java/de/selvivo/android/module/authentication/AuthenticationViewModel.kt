/*
 * Runs the session repository's login calls on the IO dispatcher and publishes each returned
 * status code through one observable value. Auto-login and credential login share that value, so
 * an observer can't tell which call produced a status. userRepository must be assigned before
 * either method runs.
 */
package de.selvivo.android.module.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.user.SessionRepository
import de.selvivo.android.service.response.ResponseStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticationViewModel : ViewModel() {
    lateinit var userRepository: SessionRepository

    private val _statusLiveData = MutableLiveData<ResponseStatusCode?>()
    val statusLiveData: LiveData<ResponseStatusCode?> get() = _statusLiveData

    fun autoLoginUser() {
        viewModelScope.launch {
            // The assignment runs back on the viewModelScope dispatcher after withContext returns,
            // so setting value directly is allowed here.
            _statusLiveData.value = withContext(Dispatchers.IO){ userRepository.autoLogin() }
        }
    }

    fun authenticateUser(postParams: Map<String, String>, authSource: String) {
        viewModelScope.launch {
            _statusLiveData.value = withContext(Dispatchers.IO) {
                userRepository.login(postParams, authSource)
            }
        }
    }

}

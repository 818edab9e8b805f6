/*
 * Publishes as LiveData whether a cellular or Wi-Fi network is up, and listens to the system only
 * while observers are active. init must run before the first observer arrives, because it sets the
 * context and request that onActive uses. onActive registers a fresh callback, and onInactive
 * unregisters it and clears the reference.
 */
package de.selvivo.android.app.framework.network

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

object NetworkLiveData : LiveData<Boolean>() {

    private lateinit var application: Context
    private lateinit var networkRequest: NetworkRequest
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun getDetails() {
        val connectivityManager =
            application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // postValue, not setValue, is used because network callbacks arrive on a
                    // system thread rather than the main thread.
                    postValue(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    postValue(false)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    postValue(false)
                }
            }
        // A network lost while nothing observed was not reported, and a new callback is told only
        // of networks that are up.
        if (connectivityManager.activeNetwork == null) postValue(false)
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        networkCallback = callback
    }

    override fun onActive() {
        super.onActive()
        getDetails()
    }

    override fun onInactive() {
        super.onInactive()
        networkCallback?.let {
            (application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        // Clearing the reference means a later onInactive finds nothing left to unregister.
        networkCallback = null
    }

    fun init(context: Context) {
        application = context
        // Transport types in one request are alternatives, so a network with either cellular or
        // Wi-Fi transport matches.
        networkRequest = NetworkRequest.Builder()
            .addTransportType(TRANSPORT_CELLULAR)
            .addTransportType(TRANSPORT_WIFI)
            .build()
    }


}

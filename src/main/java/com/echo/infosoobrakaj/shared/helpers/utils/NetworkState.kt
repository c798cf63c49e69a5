/*
 * Keeps one volatile flag saying whether the device has a usable default network. It seeds the
 * flag from the active network at construction, then registers a default-network callback that
 * keeps it current, so callers just read isNetworkAvailable.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.lifecycle.LifecycleObserver

import javax.inject.Inject

/**
 * Class used to monitor the network state of the device and provide this information to any class that needs it.
 */
class NetworkState @Inject constructor(
    private val appContext: Context
) : LifecycleObserver {
    /**
     * Volatile because the callbacks write it from the connectivity thread while other threads
     * read it.
     */
    @Volatile
    var isNetworkAvailable: Boolean = false

    init {
        initializeNetworkAvailability(appContext)
    }

    private fun initializeNetworkAvailability(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check for initial network state
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Only a validated network counts at start-up; a null network or null capabilities leaves
        // the flag false.
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            isNetworkAvailable = true
        }

        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isNetworkAvailable = true
            }

            override fun onLost(network: Network) {
                isNetworkAvailable = false
            }

            override fun onUnavailable() {
                isNetworkAvailable = false
            }
        })
    }
}

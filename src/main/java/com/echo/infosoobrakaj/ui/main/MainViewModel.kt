/*
 * Holds geofences in memory. addGeofence skips entries equal to one already held, geofence exposes
 * the live list read-only, and removeGeofence drops every entry whose requestId matches.
 */
package com.echo.infosoobrakaj.ui.main

import androidx.lifecycle.ViewModel
import com.google.android.gms.location.Geofence
import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel() {

    private val geofenceList: MutableList<Geofence> = mutableListOf()

    fun addGeofence(geofence: Geofence) {
        if (!geofenceList.contains(geofence))
            geofenceList.add(geofence)
    }

    val geofence: List<Geofence> get() {
        return geofenceList
    }

    /**
     * An iterator is used so entries can be removed during the scan.
     */
    fun removeGeofence(eventId: String) {
        val iterator = geofenceList.iterator()
        while (iterator.hasNext()) {
            val geofence = iterator.next()
            if (geofence.requestId == eventId) {
                iterator.remove()
            }
        }
    }
}

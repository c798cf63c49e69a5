/*
 * Handles geofence broadcasts. It reads only intents whose action is ACTION_GEOFENCE_EVENT, logs a
 * failed event by its status code name and drops it, calls sendRemoteNotification through the
 * system NotificationManager on an enter transition, and logs any other transition.
 */
package com.echo.infosoobrakaj.service.geofencing

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.echo.infosoobrakaj.shared.constants.Constants.ACTION_GEOFENCE_EVENT
import com.echo.infosoobrakaj.shared.helpers.utils.sendRemoteNotification
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_GEOFENCE_EVENT) {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)
            // fromIntent can yield null. A null event fails this check and falls through to the
            // else branch below, where it is logged as null.
            if (geofencingEvent?.hasError() == true) {
                val errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(geofencingEvent.errorCode)
                Log.e(TAG, errorMessage)
                return
            }

            if (geofencingEvent?.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                val notificationManager = ContextCompat.getSystemService(
                    context,
                    NotificationManager::class.java
                ) as NotificationManager

                notificationManager.sendRemoteNotification(context)
            } else {
                // Exit and dwell transitions, and a missing event, end here with no notification.
                // The log shows the raw transition integer or null.
                Log.e(TAG, geofencingEvent?.geofenceTransition.toString())
            }
        }
    }

    companion object {

        private const val TAG = "geofenceBroadcastReceiver"
    }
}

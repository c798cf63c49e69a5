/*
 * Builds and posts the high-priority notification that reopens the app at SplashActivity, with the
 * GEOFENCE_NOTIFICATION extra set to true. createChannel registers the channel the notification is
 * posted to, so it has to run before sendRemoteNotification for the notification to appear on
 * Android 8 and later.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.splash.SplashActivity

private const val NOTIFICATION_ID = 33

fun NotificationManager.sendRemoteNotification(context: Context) {
    val contentIntent = Intent(context, SplashActivity::class.java)

    contentIntent.putExtra(Constants.GEOFENCE_NOTIFICATION, true)
    // NEW_TASK with CLEAR_TASK makes a tap start a fresh task rooted at the splash screen instead
    // of stacking on existing activities.
    contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    val pendingIntent = PendingIntent.getActivity(
        context,
        NOTIFICATION_ID,
        contentIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    val remoteNotification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(context.getString(R.string.event_notification_description))
        .setSmallIcon(R.drawable.notification_logo)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .build()

    // Reusing ID 33 makes each new notification replace the previous one instead of adding
    // another.
    notify(NOTIFICATION_ID, remoteNotification)
}

fun createChannel(context: Context) {
    val notificationChannel = NotificationChannel(
        CHANNEL_ID,
        CHANNEL_NAME,
        NotificationManager.IMPORTANCE_HIGH
    )

    val notificationManager =
        context.getSystemService(NotificationManager::class.java) as NotificationManager
    notificationManager.createNotificationChannel(notificationChannel)
}

private const val CHANNEL_ID = "GeofenceChannel"
private const val CHANNEL_NAME = "channel_1"

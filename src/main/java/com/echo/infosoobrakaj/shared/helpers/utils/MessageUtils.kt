/*
 * Formatting helpers for chat Message objects, plus the admin icon lookup for event types.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Exact, case-sensitive comparison; a null userId gives false.
 */
fun Message.isMyMessage(currentUserId: String): Boolean {
    return this.userId.equals(currentUserId, ignoreCase = false)
}

/**
 * Formats dateOfCreation as 24-hour HH:mm in the default locale and time zone, making a new
 * formatter on each call; returns null when the message has no creation time.
 */
fun Message.longToTime(): String? {
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    val netDate = this.dateOfCreation?.let { Date(it.toDate().time) }
    return if (netDate != null) sdf.format(netDate) else null
}

/**
 * Same null rule as longToTime; the pattern gives abbreviated weekday, two-digit day, abbreviated
 * month and four-digit year in the default locale.
 */
fun Message.longToDate(): String? {
    val sdf = SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault())
    val netDate = this.dateOfCreation?.let { Date(it.toDate().time) }
    return if (netDate != null) sdf.format(netDate) else null
}

/**
 * Null or unknown type ids fall back to the radar admin icon.
 */
fun getIconByEventType(eventType: String?): Int {
    return when (eventType) {
        EventTypeEnum.RADAR.typeId -> R.drawable.iv_admin_radar_event
        EventTypeEnum.STOP.typeId -> R.drawable.iv_admin_stop_event
        EventTypeEnum.BLOCK.typeId -> R.drawable.iv_admin_road_work_event
        EventTypeEnum.CRASH.typeId -> R.drawable.iv_admin_road_crash_event
        else -> R.drawable.iv_admin_radar_event
    }
}

/*
 * Extension functions on Event that decide whether an event is still current and pick its
 * drawables and strings. Each type has its own age window, measured from createdAt to the current
 * Firebase time. isEventActive dispatches on the type id to the matching window check. The image
 * and text lookups map the same four type ids to resources. Every age check uses !! on createdAt,
 * so each event passed in must carry a creation time or the call throws.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.google.firebase.Timestamp

/**
 * Active for one hour after creation. The !! on createdAt
 * throws if the event has no creation time.
 */
fun Event.isRadarActive(): Boolean {
    val currentTime = Timestamp.now().toDate().time
    val eventTime = this.createdAt!!.toDate().time
    return (currentTime - eventTime < Constants.ONE_HOUR_IN_MILLISECONDS)
}

/**
 * Age is now minus createdAt in milliseconds, so a createdAt in the future gives a negative age
 * and counts as active here and in the other window checks.
 */
fun Event.isStopActive(): Boolean {
    val currentTime = Timestamp.now().toDate().time
    val eventTime = this.createdAt!!.toDate().time
    return currentTime - eventTime < Constants.ONE_HOUR_IN_MILLISECONDS
}

fun Event.isBlockActive(): Boolean {
    val currentTime = Timestamp.now().toDate().time
    val eventTime = this.createdAt!!.toDate().time
    // 13,150,000,000 ms is about 152 days, so road works stay active far longer than other types.
    return currentTime - eventTime < Constants.FIVE_MONTHS_IN_MILLISECONDS
}

fun Event.isCrashActive(): Boolean {
    val currentTime = Timestamp.now().toDate().time
    val eventTime = this.createdAt!!.toDate().time
    // 18,000,000 ms = 5 hours.
    return currentTime - eventTime < Constants.FIVE_HOURS_IN_MILLISECONDS
}

/**
 * Returns the remaining lifetime in ms under the one-hour window, whatever the event's type, and 0
 * once that window has passed rather than a negative value; with a one-hour constant, an event 20
 * minutes old leaves 2,400,000 ms.
 */
fun Event.calculateExpirationTime(): Long {
    val currentTime = Timestamp.now().toDate().time
    val eventTime = this.createdAt!!.toDate().time
    val remainingTime = Constants.ONE_HOUR_IN_MILLISECONDS - (Timestamp.now().toDate().time - this.createdAt!!.toDate().time)
    return if(currentTime - eventTime < Constants.ONE_HOUR_IN_MILLISECONDS) remainingTime else 0L
}

fun Event.getEventType(): String? {
    return this.type
}

fun Event.isEventRadar(): Boolean {
    return this.type == EventTypeEnum.RADAR.typeId
}

fun Event.isEventStop(): Boolean {
    return this.type == EventTypeEnum.STOP.typeId
}

fun Event.isEventBlock(): Boolean {
    return this.type == EventTypeEnum.BLOCK.typeId
}

fun Event.isEventCrash(): Boolean {
    return this.type == EventTypeEnum.CRASH.typeId
}

/**
 * Checks the type predicates in order; an unknown or null type matches none of them and is treated
 * as inactive.
 */
fun Event.isEventActive(): Boolean {
    return when {
        isEventRadar() -> {
            isRadarActive()
        }

        isEventStop() -> {
            isStopActive()
        }

        isEventBlock() -> {
            isBlockActive()
        }

        isEventCrash() -> {
            isCrashActive()
        }

        else -> false
    }
}

/**
 * Any type outside the four known ids, including null, falls back to the radar drawable;
 * getClosedEventImage and getEventNameByType use the same fallback.
 */
fun Event.getEventActiveImage(): Int {
    return when (this.type) {
        EventTypeEnum.RADAR.typeId -> R.drawable.radar
        EventTypeEnum.STOP.typeId -> R.drawable.stop
        EventTypeEnum.BLOCK.typeId -> R.drawable.road_work
        EventTypeEnum.CRASH.typeId -> R.drawable.road_crash
        else -> R.drawable.radar
    }
}

fun Event.getClosedEventImage(): Int {
    return when (this.type) {
        EventTypeEnum.RADAR.typeId -> R.drawable.iv_radar_idle
        EventTypeEnum.STOP.typeId -> R.drawable.idle_stop
        EventTypeEnum.BLOCK.typeId -> R.drawable.idle_block
        EventTypeEnum.CRASH.typeId -> R.drawable.idle_crash
        else -> R.drawable.iv_radar_idle
    }
}

fun Event.getEventNameByType(): Int {
    return when (this.type) {
        EventTypeEnum.RADAR.typeId -> R.string.radar
        EventTypeEnum.STOP.typeId -> R.string.stop
        EventTypeEnum.BLOCK.typeId -> R.string.road_work
        EventTypeEnum.CRASH.typeId -> R.string.road_crash
        else -> R.string.radar
    }
}

/**
 * Unlike the other lookups, an unknown type yields 0 instead of a resource id, so callers need to
 * check for it before showing the text.
 */
fun Event.getSuccessfulEnteredEvent(): Int {
    return when (this.type) {
        EventTypeEnum.RADAR.typeId -> R.string.successfully_added_radar_event
        EventTypeEnum.STOP.typeId -> R.string.successfully_added_stop_event
        EventTypeEnum.BLOCK.typeId -> R.string.successfully_added_closed_road_event
        EventTypeEnum.CRASH.typeId -> R.string.successfully_added_crash_event
        else -> 0
    }
}

/*
 * Checks each event type's activity window through isEventActive, using events built with a chosen
 * age, and the remaining lifetime that calculateExpirationTime returns. Each bound is probed a
 * minute or a day on either side rather than exactly at it, so time passing during the test cannot
 * flip a result.
 */
package com.echo.infosoobrakaj.map

import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.helpers.utils.calculateExpirationTime
import com.echo.infosoobrakaj.shared.helpers.utils.isEventActive
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.BLOCK
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.CRASH
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.RADAR
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.STOP
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The activity windows the map's rules rest on (tooClose, geofences, pin icons, the admin's edit):
 * radar and stop 1 h, road works about 152 days, crash 5 h; and a geofence's remaining lifetime.
 */
@RunWith(RobolectricTestRunner::class)
class EventRulesTest {

    /**
     * A null type leaves typeId null; createdAt is set that many minutes before now by minutesAgo.
     */
    private fun event(type: EventTypeEnum?, ageMinutes: Long) =
        Event(eventId = "e", type = type?.typeId, createdAt = minutesAgo(ageMinutes))

    @Test
    fun eachTypeIsActiveWithinItsWindow() {
        assertTrue(event(RADAR, 59).isEventActive())
        assertFalse(event(RADAR, 61).isEventActive())
        assertTrue(event(STOP, 59).isEventActive())
        assertFalse(event(STOP, 61).isEventActive())
        assertTrue(event(BLOCK, 151L * 24 * 60).isEventActive())
        assertFalse(event(BLOCK, 153L * 24 * 60).isEventActive())
        assertTrue(event(CRASH, 299).isEventActive())
        assertFalse(event(CRASH, 301).isEventActive())
        // With a null type no window applies, even at age zero.
        assertFalse("an unknown type is never active", event(null, 0).isEventActive())
    }

    @Test
    fun expiryCountsDownFromAnHourThenStaysZero() {
        val left = event(RADAR, 20).calculateExpirationTime()
        // Created 20 minutes ago with an hour to live, about 40 minutes (2,400,000 ms) remain; 5 s
        // of slack covers time spent between creating the event and the check.
        assertTrue("$left", abs(left - 40 * 60_000L) < 5_000)
        // Past its window the remaining time is zero, never negative.
        assertEquals(0L, event(STOP, 61).calculateExpirationTime())
    }
}

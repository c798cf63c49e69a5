/*
 * Exercises the map's traffic events through MainActivity as a user meets them. Helpers sign a
 * user in, seed Firestore with events, open the map and read its pins, draft pin and dialogs,
 * polling with until for asynchronous work. The tests cover fetching with a local cache and a
 * stored cursor, live updates, placing events by long press and by the floating menu, the 0.5 km
 * refusal, confirm and reject counts, deletion by owners and admins, an admin's edit, and
 * expanding a pin. resetStandIns runs before each test.
 */
package com.echo.infosoobrakaj.map

import android.Manifest
import android.location.Location
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.echo.infosoobrakaj.OfflineGeocoder
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.city.PlayServicesLocation
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.BLOCK
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.CRASH
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.RADAR
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.STOP
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J23–J30: the map's traffic events, from MainActivity's map as a user uses it. */
@RunWith(RobolectricTestRunner::class)
class MapEventsTest {

    @Before
    fun setUp() {
        resetStandIns()
    }

    private fun MapScreen.longPress(lat: Double, lng: Double) {
        // Mapbox's Point takes longitude first, hence the swapped arguments; the assertion waits
        // for the fragment to add its draft pin.
        mapView.gestures.performMapLongClick(Point.fromLngLat(lng, lat))
        assertTrue("draft pin", until { draft() != null })
    }

    /** Picks a type on the draft pin, writes the note and confirms. */
    private fun MapScreen.placeDraft(typeButton: Int, note: String) {
        // The type button, the note field and the confirm button all sit inside the draft's
        // addPinLayout.
        val draft = draft()!!
        draft.tap(R.id.addPinLayout, typeButton)
        (draft.inside(R.id.addPinLayout, R.id.etText) as TextView).text = note
        draft.tap(R.id.addPinLayout, R.id.ivConfirm)
    }

    /**
     * Matched by note because the app picks the event id; singleOrNull gives null both when none
     * match and when several do.
     */
    private fun eventWithNote(note: String) = documents("events").singleOrNull { it["note"] == note }

    // J23 (and the fetch cursor): cached events, then the newer documents; deleted ones leave the cache
    @Test
    fun cachedAndNewerEventsShowAsPinsAndDeletedOnesLeave() {
        val user = signInUser()
        putEvent("r1", RADAR, ageMinutes = 10)
        putEvent("c1", CRASH, ageMinutes = 30)
        var map = openMap(user = user)
        assertTrue(until { map.pinIds() == setOf("r1", "c1") })
        // The cursor marks the last fetch; later openings fetch only documents changed after it.
        val cursor = dataStore().getLastFetchedDeletedTimestamp().now()
        assertNotNull("the first fetch stores its time as the cursor", cursor)
        map.close()

        // Later: a new radar, an older one this phone never fetched, and c1 deleted by its owner
        putEvent("r2", RADAR, ageMinutes = 0)
        // Thirty minutes old, so before the cursor stored above: the incremental fetch skips it
        // although a radar that age would otherwise show.
        putEvent("r0", RADAR, ageMinutes = 30)
        // A soft delete with a fresh updatedAt, newer than the cursor; the third opening shows c1
        // gone from the cache.
        collection("events").document("c1").update(mapOf("deleted" to true, "updatedAt" to Timestamp.now()))
        map = openMap(user = user)
        assertTrue(until { "r2" in map.pinIds() })
        assertTrue("r1 comes from the cache", "r1" in map.pinIds())
        assertFalse("documents older than the cursor are not fetched", "r0" in map.pinIds())
        // The cursor may only move forward after a successful fetch.
        assertTrue(dataStore().getLastFetchedDeletedTimestamp().now()!! >= cursor!!)
        map.close()

        map = openMap(user = user)
        assertTrue(until { map.pinIds() == setOf("r1", "r2") })
    }

    // J23 error path: a type's fetch fails (a document it cannot read): the cursor stays, so the
    // events written since it are fetched again next time
    @Test
    fun aFailedFetchKeepsTheCursor() {
        val user = signInUser()
        // Ten minutes back, so the bad document written now falls after the cursor and is part of
        // the next fetch.
        val cursor = Timestamp(minutesAgo(10).seconds, 0)
        runBlocking { dataStore().saveLastFetchedDeletedTimestamp(cursor) }
        // confirmations holds a string where a number is expected, so reading this document fails
        // and with it the crash fetch.
        collection("events").document("bad").set(
            mapOf("eventId" to "bad", "type" to CRASH.typeId, "deleted" to false, "createdAt" to Timestamp.now(),
                "confirmations" to "many")
        )

        openMap(user = user)
        // There are no pins to wait for, so a fixed settle gives the fetch time to fail before the
        // cursor is read.
        settle(1000)
        assertEquals(cursor, dataStore().getLastFetchedDeletedTimestamp().now())
    }

    // J23 rule: each type is fetched and shown within its own activity window
    @Test
    fun eachTypeShowsWithinItsWindow() {
        val user = signInUser()
        // Each pair sits on either side of its type's fetch window: radar between 1 h 50 and 2 h
        // 10, stop between 30 min and 3 h, road works between 100 and 160 days, crash between 7
        // and 9 h.
        putEvent("radar-1h50", RADAR, ageMinutes = 110)
        putEvent("radar-2h10", RADAR, ageMinutes = 130)
        putEvent("stop-30m", STOP, ageMinutes = 30)
        putEvent("stop-3h", STOP, ageMinutes = 180)
        putEvent("block-100d", BLOCK, ageMinutes = 100L * 24 * 60)
        putEvent("block-160d", BLOCK, ageMinutes = 160L * 24 * 60)
        putEvent("crash-7h", CRASH, ageMinutes = 7 * 60)
        putEvent("crash-9h", CRASH, ageMinutes = 9 * 60)
        putEvent("deleted-radar", RADAR, ageMinutes = 5)
        // Within the radar window but flagged deleted, so it must not appear.
        collection("events").document("deleted-radar").update("deleted", true)

        val map = openMap(user = user)

        // Waiting for a first pin and then settling lets every type's fetch finish before the
        // exact set is compared.
        assertTrue(until { map.pinIds().isNotEmpty() })
        settle()
        assertEquals(setOf("radar-1h50", "stop-30m", "block-100d", "crash-7h"), map.pinIds())
    }

    // J24: another user's new event appears live; the listener goes with the map
    @Test
    fun eventAddedByAnotherUserAppearsLiveUntilTheMapGoes() {
        val user = signInUser()
        putEvent("old", RADAR)
        val map = openMap(user = user)
        assertTrue(until { "old" in map.pinIds() })

        putEvent("live", STOP, ageMinutes = 0)
        // The map is not reopened: only the live listener can add this pin.
        assertTrue(until { "live" in map.pinIds() })

        // The fragment is kept so its annotations can still be counted after close.
        val fragment = map.fragment
        val pinsBefore = map.pins().size
        map.close()
        putEvent("after", CRASH, ageMinutes = 0)
        settle()
        // An unchanged count shows the listener went with the map: the crash written after close
        // never became a pin.
        assertEquals(pinsBefore, fragment.binding.mapView.viewAnnotationManager.annotations.size)
    }

    // J25: long-press, pick a type and a note, confirm: the whole write chain
    @Test
    fun longPressPlacesATypedEventWithItsNote() {
        val user = signInUser()
        val map = openMap(user = user)

        // Latitude, longitude here; the write must store exactly GeoPoint(41.1, 21.2).
        map.longPress(41.1, 21.2)
        map.placeDraft(R.id.btnRadar, "Camera by the school")

        assertTrue(until { eventWithNote("Camera by the school") != null })
        val event = eventWithNote("Camera by the school")!!
        val id = event["eventId"] as String
        assertEquals(RADAR.typeId, event["type"])
        assertEquals(user.uid, event["addedBy"])
        assertEquals(false, event["deleted"])
        assertEquals(GeoPoint(41.1, 21.2), event["point"])
        // Firestore returns whole numbers as Long, hence 1L.
        assertTrue(until { document("user", user.uid!!)!!["eventsSet"] == 1L })
        assertTrue(until { documents("allMessages").isNotEmpty() })
        val message = documents("allMessages").single()
        assertEquals("Camera by the school", message["message"])
        assertEquals(RADAR.typeId, message["eventType"])
        assertEquals("Ana Petrova", message["username"])
        // Once the write lands, the saved event's pin replaces the draft.
        assertTrue(until { id in map.pinIds() && map.draft() == null })
        assertEquals(
            map.string(R.string.successfully_added_radar_event),
            map.fragment.binding.tvEventPlacedSuccessfully.text.toString()
        )
        map.close()

        // cached: shown again with no document left in Firestore
        FirebaseFirestore.clearForTest()
        val again = openMap(user = user)
        assertTrue(until { id in again.pinIds() })
    }

    // J25 gates: a guest is asked to log in (and sent to Welcome), a blocked user is told so
    @Test
    fun guestIsAskedToLogInAndBlockedUserIsTold() {
        val blocked = signInUser(email = "blocked@example.com", blocked = true)
        var map = openMap(user = blocked)
        // Clicked on the gestures plugin directly rather than through longPress, which would wait
        // for a draft that must not appear.
        map.mapView.gestures.performMapLongClick(Point.fromLngLat(21.2, 41.1))
        settle(100)
        assertNotNull(dialogWithMessage(map.string(R.string.user_blocked_contact_admin)))
        assertNull(map.draft())
        map.close()

        val guest = signInUser(email = "guest@example.com", guest = true)
        map = openMap(user = guest)
        map.mapView.gestures.performMapLongClick(Point.fromLngLat(21.2, 41.1))
        settle(100)
        assertNull(map.draft())
        // The positive button sends a guest to WelcomeActivity and finishes the map's activity.
        dialogWithMessage(map.string(R.string.login_to_continue))!!.click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(WelcomeActivity::class.java.name in startedActivities())
        assertTrue(map.activity.isFinishing)
    }

    // J25 rule: an active event of the same type within 0.5 km is refused; other types are not
    @Test
    fun sameActiveTypeWithinHalfAKilometreIsRefused() {
        val user = signInUser()
        putEvent("radar", RADAR, lat = 41.0, lng = 21.0)
        val map = openMap(user = user)
        assertTrue(until { "radar" in map.pinIds() })

        // 0.0036° of latitude is about 0.40 km (one degree is about 111.2 km), inside the 0.5 km
        // bound.
        map.longPress(41.0036, 21.0) // 0.40 km north
        map.placeDraft(R.id.btnRadar, "second radar")
        settle(100)
        assertNotNull(dialogWithMessage(map.string(R.string.same_type_event_near)))
        assertNull("the refused draft is taken off", map.draft())
        assertNull(eventWithNote("second radar"))

        // The same spot with another type is allowed, since only the same type counts.
        map.longPress(41.0036, 21.0)
        map.placeDraft(R.id.btnStopSign, "a stop")
        assertTrue(until { eventWithNote("a stop") != null })

        // The bound itself, and events that no longer count
        val vm = map.fragment.viewModel
        // putEvent returns the event, so tooClose can be called on it directly, apart from the
        // map's own pins.
        val here = putEvent("here", RADAR, lat = 42.0, lng = 22.0)
        val old = putEvent("old", RADAR, ageMinutes = 61, lat = 42.0, lng = 22.0)
        // 0.0044° is about 0.49 km and 0.0046° about 0.51 km, bracketing the 0.5 km bound by
        // roughly 10 m on each side.
        assertTrue(vm.tooClose(listOf(here), RADAR.typeId, GeoPoint(42.0044, 22.0))) // 0.49 km
        assertFalse(vm.tooClose(listOf(here), RADAR.typeId, GeoPoint(42.0046, 22.0))) // 0.51 km
        // 61 minutes old, past a radar's hour, so it does not count even at the same point.
        assertFalse(vm.tooClose(listOf(old), RADAR.typeId, GeoPoint(42.0, 22.0)))
        // A crash at the radar's exact point is not refused, because the types differ.
        assertFalse(vm.tooClose(listOf(here), CRASH.typeId, GeoPoint(42.0, 22.0)))
    }

    // J26: a single tap opens and closes the menu; a double tap places a radar and a button its
    // type at the device's last location (Play services' part, from the test), and the menu closes.
    // Guests and blocked users are stopped first, as on the long press.
    @Test
    @Config(
        instrumentedPackages = ["com.google.android.gms.location"],
        shadows = [PlayServicesLocation::class, OfflineGeocoder::class]
    )
    fun floatingMenuPlacesEventsAtTheLocationAndIsGated() {
        // With location granted, the app asks the fused client for the last location, and
        // PlayServicesLocation answers with the fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        PlayServicesLocation.lastLocation = Location("fused").apply { latitude = 41.2; longitude = 21.3 }
        var map = openMap(user = signInUser())
        var menu = map.fragment.binding.menuFloatingButtons
        menu.fabMenu.performClick()
        // settle lets the menu's show and hide finish before visibility is read.
        settle(300)
        assertEquals(View.VISIBLE, menu.flFloatingMenuBackground.visibility)
        assertEquals(View.VISIBLE, menu.fabStop.visibility)
        menu.fabMenu.performClick()
        settle(300)
        assertNotEquals(View.VISIBLE, menu.flFloatingMenuBackground.visibility)
        assertNotEquals(View.VISIBLE, menu.fabStop.visibility)

        // Two quick clicks on the menu count as a double tap, which places a radar; the crash
        // button then places a crash, so two events are expected.
        menu.fabMenu.performClick()
        menu.fabMenu.performClick()
        menu.fabRoadCrash.performClick()
        assertTrue(until { documents("events").size == 2 })
        // The stored ids are read again on each poll, so the pins must match whatever documents
        // exist by then.
        assertTrue(until { map.pinIds() == documents("events").map { it["eventId"] }.toSet() })
        settle()
        // Counted after settling, so a second pin for the same event would show up here.
        assertEquals("one pin per event", 2, map.pins().size)
        assertEquals(setOf(RADAR.typeId, CRASH.typeId), documents("events").map { it["type"] }.toSet())
        assertTrue(documents("events").all { it["point"] == GeoPoint(41.2, 21.3) })
        // With no geocoder answer (offline) the note is the type's name.
        assertEquals(setOf(map.string(R.string.radar), map.string(R.string.road_crash)), documents("events").map { it["note"] }.toSet())
        assertNotEquals(View.VISIBLE, menu.flFloatingMenuBackground.visibility)
        map.close()

        map = openMap(user = signInUser(email = "guest@example.com", guest = true))
        menu = map.fragment.binding.menuFloatingButtons
        menu.fabMenu.performClick()
        // A guest's double tap is stopped by the login dialog before anything is written.
        menu.fabMenu.performClick()
        settle(100)
        assertNotNull(dialogWithMessage(map.string(R.string.login_to_continue)))
        map.close()

        map = openMap(user = signInUser(email = "blocked@example.com", blocked = true))
        // A direct type button is gated too: the event count stays at the two placed above.
        map.fragment.binding.menuFloatingButtons.fabStop.performClick()
        settle(100)
        assertNotNull(dialogWithMessage(map.string(R.string.user_blocked_contact_admin)))
        assertEquals(2, documents("events").size)
    }

    // J27: confirm one event, reject another
    @Test
    fun confirmAndRejectCountOnTheEvent() {
        val user = signInUser()
        // Different latitudes keep the two pins apart on the map.
        putEvent("a", RADAR, lat = 41.0)
        putEvent("b", CRASH, lat = 41.2)
        val map = openMap(user = user)
        assertTrue(until { map.pinIds() == setOf("a", "b") })

        // btnPinChoice opens the pin's confirm layout, whose ivConfirm and ivReject vote on the
        // event.
        map.pin("a").tap(R.id.editPinLayout, R.id.btnPinChoice)
        map.pin("a").tap(R.id.confirmPinLayout, R.id.ivConfirm)
        map.pin("b").tap(R.id.editPinLayout, R.id.btnPinChoice)
        map.pin("b").tap(R.id.confirmPinLayout, R.id.ivReject)

        // Counts come back from Firestore as Long, hence 1L.
        assertTrue(until { document("events", "a")!!["confirmations"] == 1L })
        assertTrue(until { document("events", "b")!!["declines"] == 1L })
        assertEquals(0L, document("events", "a")!!["declines"])
        assertEquals(true, document("events", "a")!!["confirmOrRejected"])
        assertEquals(true, document("events", "b")!!["confirmOrRejected"])
    }

    // J28: the owner deletes his event after confirming (cancel keeps it)
    @Test
    fun ownerDeletesHisEventAfterConfirming() {
        val user = signInUser()
        // by makes this user the owner; without it putEvent records someone-else as the author.
        putEvent("mine", RADAR, by = user.uid!!)
        val map = openMap(user = user)
        assertTrue(until { "mine" in map.pinIds() })
        // Waiting for the geofence as well, so its removal can be checked after the delete.
        assertTrue(until { map.mainViewModel.geofence.any { it.requestId == "mine" } })
        val confirm = map.string(R.string.are_you_sure_you_want_to_delete_this_event)

        map.pin("mine").tap(R.id.editPinLayout, R.id.btnPinChoice)
        assertEquals(View.VISIBLE, map.pin("mine").inside(R.id.confirmPinLayout, R.id.ivDeleteMyPin).visibility)
        map.pin("mine").tap(R.id.confirmPinLayout, R.id.ivDeleteMyPin)
        // The negative button cancels: the event must stay both on the map and in Firestore.
        dialogWithMessage(confirm)!!.click(DialogInterface.BUTTON_NEGATIVE)
        settle()
        assertTrue("mine" in map.pinIds())
        assertEquals(false, document("events", "mine")!!["deleted"])

        map.pin("mine").tap(R.id.editPinLayout, R.id.btnPinChoice)
        map.pin("mine").tap(R.id.confirmPinLayout, R.id.ivDeleteMyPin)
        dialogWithMessage(confirm)!!.click(DialogInterface.BUTTON_POSITIVE)

        assertTrue(until { document("events", "mine")!!["deleted"] == true })
        assertTrue(document("events", "mine")!!["updatedAt"] as Timestamp > minutesAgo(1))
        assertFalse("mine" in map.pinIds())
        assertFalse(map.mainViewModel.geofence.any { it.requestId == "mine" })
        map.close()

        // A new event to wait for after reopening, so the check on mine runs only once the fetch
        // has finished.
        putEvent("other", STOP, ageMinutes = 0)
        val again = openMap(user = user)
        assertTrue(until { "other" in again.pinIds() })
        assertFalse("gone from the cache too", "mine" in again.pinIds())
    }

    // J29 (and J28 for admins): an admin changes an event's type and note, and deletes another's
    @Test
    fun adminReplacesAnEventWithItsEditAndDeletesAnother() {
        val admin = signInUser(admin = true)
        putEvent("stop", STOP, lat = 41.0)
        putEvent("crash", CRASH, lat = 41.3)
        val map = openMap(user = admin)
        assertTrue(until { map.pinIds() == setOf("stop", "crash") })

        val stop = map.pin("stop")
        stop.tap(R.id.editPinLayout, R.id.btnPinChoice)
        // The admin picks radar and a new note on the stop's edit layout.
        stop.tap(R.id.editPinLayout, R.id.btnRadar)
        (stop.inside(R.id.editPinLayout, R.id.tvEventNote) as TextView).text = "Radar, not a stop"
        stop.tap(R.id.editPinLayout, R.id.ivConfirm)

        assertTrue(until { eventWithNote("Radar, not a stop") != null })
        val edited = eventWithNote("Radar, not a stop")!!
        assertEquals(RADAR.typeId, edited["type"])
        // The replacement keeps the original author and point; only the type and the note change.
        assertEquals("someone-else", edited["addedBy"])
        assertEquals(GeoPoint(41.0, 21.0), edited["point"])
        // The edit is a replacement: the old document is flagged deleted and a new document with a
        // new id is written.
        assertEquals(true, document("events", "stop")!!["deleted"])
        assertTrue(until { map.pinIds() == setOf(edited["eventId"], "crash") })
        assertTrue(until { documents("allMessages").any { it["message"] == "Radar, not a stop" } })

        // Another type, then the event's own again: nothing is sent.
        val crash = map.pin("crash")
        // Switching to radar and back to crash leaves the type as it was, so confirming writes
        // nothing: crash is not deleted and three documents remain (stop, its replacement and
        // crash).
        crash.tap(R.id.editPinLayout, R.id.btnPinChoice)
        crash.tap(R.id.editPinLayout, R.id.btnRadar)
        crash.tap(R.id.editPinLayout, R.id.btnRoadCrash)
        crash.tap(R.id.editPinLayout, R.id.ivConfirm)
        settle()
        assertEquals(false, document("events", "crash")!!["deleted"])
        assertEquals(3, documents("events").size)

        map.pin("crash").tap(R.id.editPinLayout, R.id.btnPinChoice)
        // For an admin, ivReject on someone else's pin leads to the delete confirmation.
        map.pin("crash").tap(R.id.editPinLayout, R.id.ivReject)
        dialogWithMessage(map.string(R.string.are_you_sure_you_want_to_delete_this_event))!!
            .click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(until { document("events", "crash")!!["deleted"] == true })
        // Only the edited radar is left as a pin.
        assertEquals(setOf(edited["eventId"]), map.pinIds())
    }

    // J30: a tapped pin opens and hides the others; a tap on the map closes it
    @Test
    fun tappingAPinExpandsItAndTheMapCollapsesIt() {
        val user = signInUser()
        putEvent("a", RADAR, lat = 41.0)
        putEvent("b", STOP, lat = 41.2)
        val map = openMap(user = user)
        assertTrue(until { map.pinIds() == setOf("a", "b") })
        val a = map.pin("a")
        val b = map.pin("b")

        // Opening one pin hides every other pin.
        a.tap(R.id.editPinLayout, R.id.btnPinChoice)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.confirmPinLayout)!!.visibility)
        assertEquals(View.VISIBLE, a.visibility)
        assertEquals(View.INVISIBLE, b.visibility)

        // Latitude 40.0 is away from both pins, so the tap lands on the map rather than on a pin.
        map.mapView.gestures.performMapClick(Point.fromLngLat(21.0, 40.0))
        settle(50)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.confirmPinLayout)!!.visibility)
        assertEquals(View.VISIBLE, b.visibility)
    }
}

/*
 * Runs the admin jobs under Robolectric as an admin user with no city. Each test seeds events by
 * note, type and age, opens the admin screen through AdminScreen, and checks which notes each list
 * shows and how rows, the details sheet and deletion behave. setUp resets the Firebase state kept
 * in statics and signs the admin in before every test, so events seeded by one test are cleared
 * before the next. The assertions address lists by tab index: 0 for active, 1 for remarked and 2
 * for inactive events. Loads and writes finish asynchronously, so results are awaited by polling.
 */
package com.echo.infosoobrakaj.admin

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.SingleEvent
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The admin panel's jobs (J52–J57), each started from the admin screen as an admin user. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {

    /**
     * These are the type ids the seeded events carry; every job in this class seeds only radar or
     * stop events.
     */
    private val radar = EventTypeEnum.RADAR.typeId
    private val stop = EventTypeEnum.STOP.typeId

    @Before
    fun setUp() {
        resetStandIns()
        signInUser("admin@example.com", admin = true, cityId = null)
    }

    // J52
    @Test
    fun adminRowOpensAdminScreenWhereCategoryAndTabListThatTypesEvents() {
        // The six events' ages, remark flags and deletion flags tell the tabs apart. Only 'stop
        // newer' (2 minutes old) and 'stop new' (10 minutes old) belong in the active stop list,
        // which shows them newest first. 'stop deleted' must appear in no tab.
        seedEvent("radar now", radar, 5 * MINUTE)
        seedEvent("stop new", stop, 10 * MINUTE)
        seedEvent("stop newer", stop, 2 * MINUTE)
        seedEvent("stop remarked", stop, 3 * HOUR, remarked = true, confirmations = 3, declines = 1)
        seedEvent("stop old", stop, 2 * HOUR)
        seedEvent("stop deleted", stop, 90 * MINUTE, remarked = true, deleted = true)

        // MainActivity is built directly and navigated to settings. The admin row is looked up
        // only after SettingsFragment has become the nav host's primary fragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment is SettingsFragment })
        val adminRow = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .find<View>(R.id.clAdmin)
        assertTrue("the admin row is shown to an admin", adminRow.isShown)
        adminRow.performClick()
        // The click only asks for SettingsActivity; the test checks that intent and then launches
        // the activity itself, as the host would.
        val intent = nextStartedActivity()!!
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val screen = AdminScreen(launch(intent) as SettingsActivity)
        assertEquals(main.getString(R.string.admin), screen.activity.find<TextView>(R.id.tvTitle).text)
        // The screen opens on the radar category and the active tab, so at first only the radar
        // event is listed.
        screen.awaitNotes(0, listOf("radar now"))
        assertEquals(R.drawable.radar, screen.rows(0).single().image)

        screen.chooseCategory(R.id.clStop)
        assertTrue(screen.admin.requireView().find<View>(R.id.clStop).isSelected)
        assertFalse(screen.admin.requireView().find<View>(R.id.clRadar).isSelected)
        screen.awaitNotes(0, listOf("stop newer", "stop new"))
        assertEquals(listOf(R.drawable.stop, R.drawable.stop), screen.rows(0).map { it.image })

        // The remarked tab shows the one remarked, undeleted stop event, with its confirmation and
        // decline counts as the texts 3 and 1, and with the idle stop icon.
        screen.chooseTab(1)
        screen.awaitNotes(1, listOf("stop remarked"))
        assertEquals(Pair("3", "1"), screen.rows(1).single().counts)
        assertEquals(R.drawable.idle_stop, screen.rows(1).single().image)

        screen.chooseTab(2)
        // The inactive tab holds both undeleted stop events older than the active window, newest
        // first: 'stop old' (two hours) comes before 'stop remarked' (three hours). The deleted
        // event at 90 minutes is left out.
        screen.awaitNotes(2, listOf("stop old", "stop remarked"))
        assertEquals(listOf(R.drawable.idle_stop, R.drawable.idle_stop), screen.rows(2).map { it.image })
    }

    // J53
    @Test
    fun scrollingToTheBottomLoadsTheNextTenUntilThereAreNoMore() {
        // Fifteen radar events seeded one minute apart, so r01 is the newest and the list order
        // matches notes. The first page shows r01 to r10, and one scroll adds r11 to r15.
        val notes = (1..15).map { "r%02d".format(it) }
        notes.forEachIndexed { i, note -> seedEvent(note, radar, (i + 1) * MINUTE) }
        val screen = AdminScreen.open()
        screen.awaitNotes(0, notes.take(10))

        screen.scrollToBottom(0)
        screen.awaitNotes(0, notes)

        // r16 is 20 minutes old, older than r15, so it would appear right after r15 if another
        // page were requested. Its absence shows that the five-item page ended paging for this
        // list.
        seedEvent("r16", radar, 20 * MINUTE)
        screen.scrollToBottom(0)
        assertEquals("the last page was short, so no more are asked for", notes, screen.notes(0))

        // A list loaded to its end does not stop another one from paging.
        val remarks = (1..12).map { "m%02d".format(it) }
        // Twelve remarked radar events, from two hours old upward and one minute apart, so m01 is
        // the newest. Ten fill the first page, and m11 and m12 need one more page.
        remarks.forEachIndexed { i, note -> seedEvent(note, radar, 2 * HOUR + i * MINUTE, remarked = true) }
        screen.chooseTab(1)
        screen.awaitNotes(1, remarks.take(10))
        screen.chooseTab(0)
        screen.chooseTab(1)
        screen.scrollToBottom(1)
        screen.awaitNotes(1, remarks)
    }

    // J54
    @Test
    @Config(shadows = [CoordinateStreetGeocoder::class])
    fun tappingARowOpensItsDetailsWithMapAddressNoteAndCounts() {
        // The expected texts and points place the seeded event at latitude 41.9973, longitude
        // 21.428. Point.fromLngLat takes longitude first, while the location line gives the
        // street, then latitude, then longitude.
        seedEvent("crossing", radar, 5 * MINUTE, confirmations = 2, declines = 1)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("crossing"))

        val sheet = screen.openDetails(screen.shownRows(0).single())

        with(sheet.binding) {
            assertEquals("Street 41.9973 21.4280", tvLocation.text.toString())
            assertEquals("crossing", tvEventNote.text.toString())
            assertEquals("2", tvConfirmationsValue.text.toString())
            assertEquals("1", tvRejectionsValue.text.toString())
            assertEquals(Point.fromLngLat(21.428, 41.9973), mapView.getMapboxMap().cameraState.center)
            // Exactly one view annotation must exist, and it must be a SingleEvent placed at the
            // same point as the camera's center.
            val (marker, options) = mapView.viewAnnotationManager.annotations.entries.single()
            assertTrue(marker is SingleEvent)
            assertEquals(Point.fromLngLat(21.428, 41.9973), options.geometry)
        }
    }

    // J55
    @Test
    fun deletingFromTheDetailsSheetMarksItDeletedAndDropsTheRow() {
        seedEvent("keep", radar, 2 * MINUTE)
        seedEvent("gone", radar, 5 * MINUTE)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("keep", "gone"))

        val sheet = screen.openDetails(screen.shownRows(0)[1])
        sheet.binding.btnDeleteEvent.performClick()
        answerDeleteQuestion(yes = true)

        // The test polls because the write finishes asynchronously. The stored event is kept but
        // flagged deleted, its updatedAt must move past createdAt, and the other event stays
        // unflagged.
        assertTrue(idleUntil { storedEvent("gone").deleted == true })
        assertTrue(storedEvent("gone").updatedAt!! > storedEvent("gone").createdAt!!)
        assertFalse(storedEvent("keep").deleted!!)
        screen.awaitNotes(0, listOf("keep"))
        assertTrue("the sheet closes", idleUntil { sheet.dialog?.isShowing != true })
    }

    // J56
    @Test
    fun swipingARowDeletesItAfterTheQuestionAndCancellingPutsItBack() {
        seedEvent("keep", radar, 2 * MINUTE)
        seedEvent("gone", radar, 5 * MINUTE)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("keep", "gone"))

        // The first swipe is answered no. Both rows stay, both translationX values are back at 0
        // so the swiped row slid back, and the stored event is not flagged.
        screen.swipe(0, screen.shownRows(0)[1])
        answerDeleteQuestion(yes = false)
        assertEquals(listOf("keep", "gone"), screen.notes(0))
        assertEquals(listOf(0f, 0f), screen.shownRows(0).map { it.translationX })
        assertFalse(storedEvent("gone").deleted!!)

        // The same row is swiped again and answered yes this time, so it is flagged deleted and
        // dropped from the list.
        screen.swipe(0, screen.shownRows(0)[1])
        answerDeleteQuestion(yes = true)
        assertTrue(idleUntil { storedEvent("gone").deleted == true })
        screen.awaitNotes(0, listOf("keep"))
        assertFalse(storedEvent("keep").deleted!!)
    }

    // J57
    @Test
    fun longPressSelectsAndDeleteSelectedDeletesTheCheckedRows() {
        seedEvent("a", radar, 1 * MINUTE)
        seedEvent("b", radar, 2 * MINUTE)
        seedEvent("c", radar, 3 * MINUTE)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("a", "b", "c"))

        // A long press turns on selection for every row without checking the pressed row: all
        // three rows show checkboxes, and the options bar and close button appear. Checking rows 0
        // and 2 then gives true, false, true, which would differ if the long press had already
        // checked row 0.
        screen.shownRows(0)[0].performLongClick()
        settle()
        assertEquals(listOf(true, true, true), screen.rows(0).map { it.checkBoxShown })
        assertTrue(screen.page(0).requireView().find<View>(R.id.llMoreOptions).isShown)
        assertTrue(screen.closeButton.isShown)

        for (i in listOf(0, 2)) {
            screen.shownRows(0)[i].find<View>(R.id.checkbox).performClick()
            settle()
        }
        assertEquals(listOf(true, false, true), screen.rows(0).map { it.checked })

        // Deleting the selection flags only a and c, leaves only b listed, and ends selection
        // mode, so the checkboxes, options bar and close button are hidden again.
        screen.click(0, R.id.tvDeleteSelectedEvents)
        answerDeleteQuestion(yes = true)

        assertTrue(idleUntil { storedEvent("a").deleted == true && storedEvent("c").deleted == true })
        assertFalse(storedEvent("b").deleted!!)
        screen.awaitNotes(0, listOf("b"))
        assertFalse(screen.rows(0).single().checkBoxShown)
        assertFalse(screen.page(0).requireView().find<View>(R.id.llMoreOptions).isShown)
        assertFalse(screen.closeButton.isShown)
    }
}

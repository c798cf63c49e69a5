/*
 * Checks the rules the admin lists follow for each of the four category cards. Covered here are
 * each type's active age window, the remark tab's filter, paging, list collectors, selection, and
 * the details sheet when the geocoder or a delete fails. Each test starts from reset Firebase
 * state with an admin signed in, seeds events by note, type and age, and reads the screen through
 * AdminScreen. List indices are 0 for active, 1 for remarked and 2 for inactive.
 */
package com.echo.infosoobrakaj.admin

import android.view.View
import androidx.lifecycle.LifecycleRegistry
import com.echo.infosoobrakaj.OfflineGeocoder
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rules the admin jobs rest on: which window and flag each tab queries, paging, selection. */
@RunWith(RobolectricTestRunner::class)
class AdminRulesTest {

    /** The category cards and the type each one lists. */
    private val categories = listOf(
        R.id.clRadar to EventTypeEnum.RADAR.typeId,
        R.id.clStop to EventTypeEnum.STOP.typeId,
        R.id.clRoadCrash to EventTypeEnum.CRASH.typeId,
        R.id.clRoadWork to EventTypeEnum.BLOCK.typeId,
    )

    @Before
    fun setUp() {
        resetStandIns()
        signInUser("admin@example.com", admin = true, cityId = null)
    }

    @Test
    fun activeAndInactiveTabsSplitEachTypeAtItsOwnAge() {
        // Each type gets one event at each of the four ages, named by type id and age label,
        // sixteen events in all. The ages are listed youngest first, which is also the order the
        // lists show.
        val ages = listOf("30 min" to 30 * MINUTE, "6 h" to 6 * HOUR, "60 d" to 60 * DAY, "200 d" to 200 * DAY)
        for ((_, type) in categories) for ((age, seconds) in ages) seedEvent("$type $age", type, seconds)
        // Radar and stop stay active for an hour, crashes for 12 hours, road works for five months.
        val activeCount = mapOf(R.id.clRadar to 1, R.id.clStop to 1, R.id.clRoadCrash to 2, R.id.clRoadWork to 3)
        val screen = AdminScreen.open()

        // The active tab (0) is checked for every card first. Then the screen switches once to the
        // inactive tab (2), and the cards are walked again.
        for (status in listOf(0, 2)) {
            if (status == 2) screen.chooseTab(2)
            for ((card, type) in categories) {
                screen.chooseCategory(card)
                val all = ages.map { "$type ${it.first}" }
                // n is how many of the four ages fall inside the type's active window. For crashes
                // n is 2, so the active list must show '30 min' and '6 h', and the inactive list
                // '60 d' and '200 d'.
                val n = activeCount.getValue(card)
                screen.awaitNotes(status, if (status == 0) all.take(n) else all.drop(n))
            }
        }
    }

    @Test
    fun remarksTabListsOnlyConfirmedOrRejectedEventsOfAnyAge() {
        // For each type, the two remarked, undeleted events (5 minutes and 300 days old) must be
        // listed. The plain event and the remarked but deleted event must not.
        for ((_, type) in categories) {
            seedEvent("$type new remark", type, 5 * MINUTE, remarked = true, confirmations = 1)
            seedEvent("$type plain", type, 10 * MINUTE)
            seedEvent("$type deleted remark", type, 20 * MINUTE, remarked = true, deleted = true)
            seedEvent("$type old remark", type, 300 * DAY, remarked = true, declines = 2)
        }
        val screen = AdminScreen.open()
        screen.chooseTab(1)

        for ((card, type) in categories) {
            screen.chooseCategory(card)
            screen.awaitNotes(1, listOf("$type new remark", "$type old remark"))
            // Counts are given as confirmations, then declines, so the new remark reads (1, 0) and
            // the old one (0, 2).
            assertEquals(listOf(Pair("1", "0"), Pair("0", "2")), screen.rows(1).map { it.counts })
        }
    }

    @Test
    fun everyListPagesTenAtATimeAfterTheLastOneLoaded() {
        // Each type gets twelve events per list: active ones a minute apart, inactive ones from
        // 200 days old, and remarked ones from 300 days old. The remarked events are also old
        // enough to be inactive, so the inactive tab holds 24.
        val active = (1..12).map { "a%02d".format(it) }
        val inactive = (1..12).map { "i%02d".format(it) }
        val remarked = (1..12).map { "r%02d".format(it) }
        for ((_, type) in categories) {
            active.forEachIndexed { i, n -> seedEvent("$type $n", type, (i + 1) * MINUTE) }
            inactive.forEachIndexed { i, n -> seedEvent("$type $n", type, 200 * DAY + i * MINUTE) }
            remarked.forEachIndexed { i, n -> seedEvent("$type $n", type, 300 * DAY + i * MINUTE, remarked = true) }
        }
        val screen = AdminScreen.open()

        for ((card, type) in categories) {
            // Opening a list again asks for its next page, so each list is opened here only once
            // (radar's active list is the one the screen opens on).
            if (card != R.id.clRadar) {
                screen.chooseTab(0)
                screen.chooseCategory(card)
            }
            val lists = listOf(
                0 to active.map { "$type $it" },
                1 to remarked.map { "$type $it" },
                2 to (inactive + remarked).map { "$type $it" },
            )
            for ((status, notes) in lists) {
                if (status != 0) screen.chooseTab(status)
                screen.awaitNotes(status, notes.take(10))
                var shown = 10
                // Each scroll adds up to ten rows. For 12 notes the shown counts go 10, then 12;
                // for 24 notes they go 10, 20, 24.
                while (shown < notes.size) {
                    screen.scrollToBottom(status)
                    shown = minOf(shown + 10, notes.size)
                    screen.awaitNotes(status, notes.take(shown))
                }
            }
        }
    }

    // Each tab keeps one collector, for the list of the type chosen last, however often it changes
    @Test
    fun changingTheTypeReplacesEachTabsListCollector() {
        val screen = AdminScreen.open()
        screen.chooseTab(1)
        // Counts the lifecycle observers on the view lifecycles of the pages for tabs 0 and 1, the
        // two tabs opened before counting.
        fun observers() = (0..1).map { (screen.page(it).viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount }
        val before = observers()

        // Eight type changes, each card chosen twice. If a change added a collector without
        // dropping the old one, the counts would grow.
        for ((card, _) in categories + categories) screen.chooseCategory(card)
        assertEquals(before, observers())
    }

    @Test
    fun selectAllChecksEveryRowAndCloseEndsSelectionAndClearsIt() {
        for (i in 1..3) seedEvent("e$i", EventTypeEnum.CRASH.typeId, i * MINUTE)
        val screen = AdminScreen.open()
        screen.chooseCategory(R.id.clRoadCrash)
        screen.awaitNotes(0, listOf("e1", "e2", "e3"))

        // The long press on the middle row starts selection with no row checked; Select all then
        // checks all three rows at once.
        screen.shownRows(0)[1].performLongClick()
        settle()
        assertEquals(listOf(false, false, false), screen.rows(0).map { it.checked })
        screen.click(0, R.id.tvSelectAllEvents)
        assertEquals(listOf(true, true, true), screen.rows(0).map { it.checked })

        screen.closeButton.performClick()
        settle()
        assertEquals(listOf(false, false, false), screen.rows(0).map { it.checked })
        assertEquals(listOf(false, false, false), screen.rows(0).map { it.checkBoxShown })
        assertFalse(screen.page(0).requireView().find<View>(R.id.llMoreOptions).isShown)
        assertFalse(screen.closeButton.isShown)

        // A new selection starts empty, and deleting it touches nothing.
        screen.shownRows(0)[0].performLongClick()
        settle()
        assertTrue(screen.closeButton.isShown)
        screen.click(0, R.id.tvDeleteSelectedEvents)
        answerDeleteQuestion(yes = true)
        assertEquals(listOf("e1", "e2", "e3"), screen.notes(0))
        assertEquals(listOf(false, false, false), (1..3).map { storedEvent("e$it").deleted })
    }

    // J54 without a geocoder answer (offline): the details show no address
    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun detailsShowNoAddressWhenTheGeocoderFails() {
        seedEvent("crossing", EventTypeEnum.RADAR.typeId, 5 * MINUTE)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("crossing"))

        val sheet = screen.openDetails(screen.shownRows(0).single())
        // With the geocoder throwing, the location text is empty while the note still shows.
        assertEquals("", sheet.binding.tvLocation.text.toString())
        assertEquals("crossing", sheet.binding.tvEventNote.text.toString())
    }

    @Test
    fun aDeleteThatFailsLeavesTheDetailsSheetOpenAndSaysWhy() {
        seedEvent("gone elsewhere", EventTypeEnum.RADAR.typeId, 5 * MINUTE)
        val screen = AdminScreen.open()
        screen.awaitNotes(0, listOf("gone elsewhere"))
        val sheet = screen.openDetails(screen.shownRows(0).single())

        // clearForTest is called after the sheet opens, so the delete fails. The test expects
        // NOT_FOUND in the latest toast, with the sheet still showing.
        FirebaseFirestore.clearForTest()
        sheet.binding.btnDeleteEvent.performClick()
        answerDeleteQuestion(yes = true)

        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.contains("NOT_FOUND") == true })
        assertTrue(sheet.dialog!!.isShowing)
    }
}

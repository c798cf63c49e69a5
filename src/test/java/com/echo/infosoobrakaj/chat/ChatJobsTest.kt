/*
 * Robolectric tests of the chat sheet opened from the map. Each test seeds `user` and
 * `allMessages` documents, opens the chat as a signed-in user through ChatScreen, then polls with
 * until on the adapter's current list, the unread badge, the user's read count or the stored
 * documents, since Firestore answers and list updates arrive asynchronously. The tests cover
 * paging, live arrivals, sending, and an admin's author details with block and unblock.
 */
package com.echo.infosoobrakaj.chat

import android.content.DialogInterface
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.map.dialogWithMessage
import com.echo.infosoobrakaj.map.click
import com.echo.infosoobrakaj.map.document
import com.echo.infosoobrakaj.map.documents
import com.echo.infosoobrakaj.map.settle
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.chat.ChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J39–J43: the chat sheet opened from the map's chat row. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @Before
    fun setUp() {
        resetStandIns()
        // Marks the active network as validated; ChatRulesTest shows that offline at opening, no
        // page limit is fetched and scrolling up loads nothing more, so older pages need this.
        goOnline()
    }

    // J39: the newest 50 show, oldest at the top and scrolled to the newest; the top loads the next page
    @Test
    fun openingShowsTheNewestPageAndTheTopLoadsOlderOnes() {
        // Stores "message 1" to "message 60", one minute apart with the newest last, so the first
        // page of 50 holds messages 11 to 60.
        putMessages(60, putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser())

        assertTrue(until { chat.texts().size == 50 })
        assertEquals((11..60).map { "message $it" }, chat.texts())
        assertTrue(until { chat.lastVisibleRow() == 49 })
        // readsBefore is taken when ChatScreen is built, so this difference counts only the 50
        // documents of the first page; loading the older page adds 10, for 60.
        assertTrue(until { reads() - chat.readsBefore == 50 })

        // scrollToTop first moves down by one pixel and then far up, as a finger does.
        chat.scrollToTop()
        assertTrue(until { chat.texts().size == 60 })
        assertEquals((1..60).map { "message $it" }, chat.texts())
        assertTrue(until { reads() - chat.readsBefore == 60 })
    }

    // J40: another user's later message appears live and is counted; an older page counts nothing
    // again; two written at once both show and are counted while the list is scrolled up; once the
    // sheet pauses, nothing more arrives
    @Test
    fun anotherUsersMessageArrivesLiveUntilTheSheetPauses() {
        val marko = putUser("marko", "Marko", "Markov")
        putMessages(60, marko)
        val chat = openChat(signInUser())
        assertTrue(until { chat.texts().size == 50 })

        putMessage("live1", "Police at the roundabout", marko)
        assertTrue(until { chat.texts().last() == "Police at the roundabout" })
        assertEquals(51, chat.texts().size)
        // The live message arrives while the list is scrolled to its newest row, yet it still
        // raises the unread badge to "1".
        assertTrue(until { chat.badgeShown() })
        assertEquals("1", chat.b.tvNumberOfMessages.text.toString())

        // The down arrow hides the badge and scrolls to position 50, the 51st row, which is the
        // live message.
        chat.b.flDownArrow.performClick()
        settle(200)
        assertFalse(chat.badgeShown())
        assertTrue(until { chat.lastVisibleRow() == 50 })

        chat.scrollToTop()
        // The older page adds 10 rows, for 61, and the badge must stay hidden: paged-in messages
        // are not counted as unread.
        assertTrue(until { chat.texts().size == 61 })
        settle(300)
        assertFalse(chat.badgeShown())

        // Two writes back to back while the list sits at its top; both must appear, and the badge
        // must count 2.
        putMessage("live2", "Crash at the bridge", marko)
        putMessage("live3", "Radar on the bypass", marko)
        assertTrue(until { chat.texts().size == 63 })
        assertEquals(listOf("Crash at the bridge", "Radar on the bypass"), chat.texts().takeLast(2))
        assertTrue(until { chat.badgeShown() })
        assertEquals("2", chat.b.tvNumberOfMessages.text.toString())

        // Pausing the map activity through its controller must stop the live listener, so a later
        // write never reaches the list.
        chat.map.controller.pause()
        putMessage("live4", "Road works ahead", marko)
        settle(300)
        assertFalse(chat.texts().contains("Road works ahead"))
    }

    // J41: a message is stored in allMessages under the user's name and shows as the user's own;
    // a blank one is not sent; the chat, opened empty, is live
    @Test
    fun sendingStoresTheMessageAndShowsItAsOwn() {
        val ana = signInUser()
        val chat = openChat(ana)

        // The padded text is stored trimmed, and "Ana Petrova" is the name and surname that
        // signInUser gives the signed-in user.
        chat.send("  Radar near the bridge  ")
        assertTrue(until { documents("allMessages").size == 1 })
        val stored = documents("allMessages").single()
        assertEquals("Radar near the bridge", stored["message"])
        assertEquals(ana.uid, stored["userId"])
        assertEquals("Ana Petrova", stored["username"])
        assertTrue(until { chat.texts() == listOf("Radar near the bridge") })
        // The view holder exists only once the row is laid out, so the test waits for it before
        // checking its type.
        assertTrue(until { chat.row(0) != null })
        assertTrue(chat.row(0) is ChatAdapter.MyMessageViewHolder)
        assertEquals("", chat.b.etMessage.text.toString())

        // Text that is blank after trimming is not sent, so the document count stays at 1.
        chat.send("   ")
        settle(200)
        assertEquals(1, documents("allMessages").size)

        // The chat opened with no messages still has a live listener attached.
        putMessage("live1", "Seen it, thanks", putUser("marko", "Marko", "Markov"))
        assertTrue(until { chat.texts() == listOf("Radar near the bridge", "Seen it, thanks") })
    }

    // J42: an admin taps a message: the author's name and number of events show
    @Test
    fun adminTapsAMessageAndSeesItsAuthor() {
        putMessage("m1", "Crash on the ring road", putUser("marko", "Marko", "Markov", eventsSet = 7))
        val chat = openChat(signInUser(admin = true))
        assertTrue(until { chat.row(0) != null })

        chat.row(0)!!.itemView.performClick()
        assertTrue(until { chat.details()?.view != null && chat.details()!!.binding.tvUserName.text.isNotEmpty() })
        val details = chat.details()!!.binding
        assertEquals("Marko Markov", details.tvUserName.text.toString())
        assertEquals("7", details.tvEventNumber.text.toString())
        assertEquals(chat.map.string(R.string.chat_block_user), details.btnBlockUser.text.toString())
    }

    // J43: the admin blocks the author after confirming (cancel writes nothing), then unblocks him
    @Test
    fun adminBlocksAndUnblocksAfterConfirming() {
        putMessage("m1", "Crash on the ring road", putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser(admin = true))
        // The details sheet fills in asynchronously, so this waits until both the block button's
        // label and the author's name have loaded.
        fun openDetails(buttonText: Int) {
            assertTrue(until { chat.row(0) != null })
            chat.row(0)!!.itemView.performClick()
            assertTrue(until {
                chat.details()?.view != null &&
                    chat.details()!!.binding.btnBlockUser.text == chat.map.string(buttonText) &&
                    chat.details()!!.binding.tvUserName.text.isNotEmpty()
            })
        }

        openDetails(R.string.chat_block_user)
        chat.details()!!.binding.btnBlockUser.performClick()
        val block = chat.map.string(R.string.are_you_sure_you_want_to_block_this_user)
        // Cancelling the question writes nothing, and the details sheet stays open.
        dialogWithMessage(block)!!.click(DialogInterface.BUTTON_NEGATIVE)
        settle(200)
        assertEquals(false, document("user", "marko")!!["blocked"])
        assertNotNull(chat.details())

        chat.details()!!.binding.btnBlockUser.performClick()
        dialogWithMessage(block)!!.click(DialogInterface.BUTTON_POSITIVE)
        // Confirming sets `blocked` on the author's user document and closes the sheet.
        assertTrue(until { document("user", "marko")!!["blocked"] == true })
        assertTrue(until { chat.details() == null })

        // Reopening the sheet must now offer unblocking.
        openDetails(R.string.chat_unblock_user)
        chat.details()!!.binding.btnBlockUser.performClick()
        dialogWithMessage(chat.map.string(R.string.are_you_sure_you_want_to_unblock_this_user))!!
            .click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(until { document("user", "marko")!!["blocked"] == false })
        assertTrue(until { chat.details() == null })
    }

    // J43 while the author is unknown (his record is gone): the block button does nothing
    @Test
    fun blockDoesNothingBeforeTheAuthorIsKnown() {
        // No `user/gone` document is written; only the message names that uid, so the author
        // lookup finds nothing.
        putMessage("m1", "Crash on the ring road", User(uid = "gone", name = "Goran", surname = "Gorev"))
        val chat = openChat(signInUser(admin = true))
        assertTrue(until { chat.row(0) != null })
        chat.row(0)!!.itemView.performClick()
        assertTrue(until { chat.details()?.view != null })
        // Gives the failed author lookup time to finish before the button is tapped.
        settle(300)

        chat.details()!!.binding.btnBlockUser.performClick()
        settle(200)
        assertNotNull(chat.details())
        // The block tap must not create the missing user document.
        assertNull(document("user", "gone"))
    }
}

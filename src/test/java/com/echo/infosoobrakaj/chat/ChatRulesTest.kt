package com.echo.infosoobrakaj.chat

import android.content.DialogInterface
import android.view.View
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.map.click
import com.echo.infosoobrakaj.map.dialogWithMessage
import com.echo.infosoobrakaj.map.documents
import com.echo.infosoobrakaj.map.settle
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.startedActivities
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the chat jobs rest on: paging and its limit, duplicate and own messages, the send gates. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    @Before
    fun setUp() {
        resetStandIns()
    }

    /** Scrolls to the top again and again until no more rows come; the number of rows then. */
    private fun ChatScreen.scrollToTopUntilNoMore(): Int {
        while (true) {
            val before = texts().size
            scrollToTop()
            if (!until(3000) { texts().size > before }) return before
        }
    }

    // A user loads at most chat_pages_pagination (5, remote config defaults) pages of 50
    @Test
    fun pagesStopAtTheRemoteConfigLimit() {
        goOnline()
        putMessages(300, putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser())
        assertTrue(until { chat.texts().size == 50 })

        assertEquals(250, chat.scrollToTopUntilNoMore())
        assertEquals("message 51", chat.texts().first())
    }

    // An admin has no page limit
    @Test
    fun adminPagesPastTheLimit() {
        goOnline()
        putMessages(300, putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser(admin = true))
        assertTrue(until { chat.texts().size == 50 })

        assertEquals(300, chat.scrollToTopUntilNoMore())
        assertEquals("message 1", chat.texts().first())
    }

    // Offline when the chat opens: the limit is not fetched and one page is all
    @Test
    fun offlineAtOpeningOnePageOnly() {
        putMessages(120, putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser())
        assertTrue(until { chat.texts().size == 50 })

        assertEquals(50, chat.scrollToTopUntilNoMore())
    }

    // A live message already shown, delivered again when the next page re-attaches the listener,
    // is not added twice and does not undo the page
    @Test
    fun aLiveMessageIsNotRepeatedWhenOlderPagesLoad() {
        goOnline()
        val marko = putUser("marko", "Marko", "Markov")
        putMessages(60, marko)
        val chat = openChat(signInUser())
        assertTrue(until { chat.texts().size == 50 })
        putMessage("live1", "Police at the roundabout", marko)
        assertTrue(until { chat.texts().size == 51 })

        chat.scrollToTop()
        until { chat.texts().size >= 61 }
        settle(300)
        assertEquals(61, chat.texts().size)
        assertEquals(1, chat.texts().count { it == "Police at the roundabout" })
    }

    // The user's own message, coming back through the live listener, shows once and is not
    // counted as unread
    @Test
    fun ownMessageShowsOnceAndIsNotCountedAsUnread() {
        goOnline()
        putMessage("m1", "Crash on the ring road", putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser())
        assertTrue(until { chat.texts().size == 1 })

        chat.send("Thanks")
        assertTrue(until { chat.texts() == listOf("Crash on the ring road", "Thanks") })
        settle(300)
        assertEquals(listOf("Crash on the ring road", "Thanks"), chat.texts())
        assertFalse(chat.badgeShown())
    }

    // Only an admin gets a message author's details
    @Test
    fun aUserTappingAMessageGetsNoDetails() {
        putMessage("m1", "Crash on the ring road", putUser("marko", "Marko", "Markov"))
        val chat = openChat(signInUser())
        assertTrue(until { chat.row(0) != null })

        chat.row(0)!!.itemView.performClick()
        settle(300)
        assertNull(chat.details())
    }

    // A guest cannot type: tapping the input offers a login, and yes goes to the welcome screen
    @Test
    fun guestIsAskedToLogInInsteadOfTyping() {
        val chat = openChat(signInUser(guest = true))
        assertEquals(View.INVISIBLE, chat.b.etMessage.visibility)

        chat.b.llChat.performClick()
        settle(100)
        dialogWithMessage(chat.map.string(R.string.login_to_continue))!!.click(DialogInterface.BUTTON_POSITIVE)
        settle(100)
        assertTrue(startedActivities().contains(WelcomeActivity::class.java.name))
        assertTrue(chat.map.activity.isFinishing)
    }

    // A blocked user is told so and nothing is sent
    @Test
    fun blockedUserIsToldSoAndNothingIsSent() {
        val chat = openChat(signInUser(blocked = true))

        chat.send("Hello")
        assertEquals(chat.map.string(R.string.user_is_blocked), ShadowToast.getTextOfLatestToast())
        assertTrue(documents("allMessages").isEmpty())
    }
}

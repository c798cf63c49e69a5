package com.echo.infosoobrakaj.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.map.MapScreen
import com.echo.infosoobrakaj.map.collection
import com.echo.infosoobrakaj.map.openMap
import com.echo.infosoobrakaj.map.settle
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.chat.UserChatDetailsBottomSheet
import com.google.firebase.Timestamp
import java.util.Date
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Helpers of the chat tests: other users, `allMessages` documents and the chat sheet over the map. */

/** The device is online: its active network is validated, as a phone's is once it reaches the internet. */
fun goOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Another user's `user/{uid}` document. */
fun putUser(uid: String, name: String, surname: String, eventsSet: Int = 0): User {
    val user = User(uid = uid, name = name, surname = surname, email = "$uid@example.com", anonymous = false,
        cityId = "prilep", admin = false, blocked = false, eventsSet = eventsSet)
    collection("user").document(uid).set(user)
    return user
}

/** Writes `allMessages/{id}` as the sender's app does (MessagesFireStore.addMessage). */
fun putMessage(id: String, text: String, by: User, at: Timestamp = Timestamp.now()): Message {
    val message = Message(at, "", text, id, by.uid, "${by.name} ${by.surname}")
    collection("allMessages").document(id).set(message)
    return message
}

/** "message 1" (the oldest) to "message n", one a minute apart, the newest an hour old. */
fun putMessages(n: Int, by: User) {
    val newest = System.currentTimeMillis() - 3_600_000
    for (i in 1..n) {
        putMessage("m%04d".format(i), "message $i", by, Timestamp(Date(newest - (n - i) * 60_000L)))
    }
}

fun reads(): Int = dataStore().getUserReads().now()

/** The map's chat row tapped: the chat sheet open over the map. */
class ChatScreen(val map: MapScreen) {
    /** The user's read count just before the chat opened. */
    val readsBefore = reads()

    init {
        map.fragment.binding.clMessagesFragment.performClick()
        assertTrue("chat open", until(10_000) { runCatching { sheet.binding }.isSuccess })
        settle(300)
    }

    val sheet: MessagesBottomSheetFragment
        get() = map.activity.supportFragmentManager.findFragmentByTag(MessagesBottomSheetFragment.TAG)
            as MessagesBottomSheetFragment

    val b get() = sheet.binding

    /** The texts of the chat's rows, top to bottom. */
    fun texts(): List<String?> = sheet.chatAdapter.currentList.map { it.message }

    fun lastVisibleRow() = (b.rvChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    fun row(position: Int): RecyclerView.ViewHolder? = b.rvChat.findViewHolderForAdapterPosition(position)

    /** The user drags the list down to its top (a little way back first, as a finger does). */
    fun scrollToTop() {
        b.rvChat.scrollBy(0, 1)
        b.rvChat.scrollBy(0, -1_000_000)
        settle(200)
    }

    fun send(text: String) {
        b.etMessage.setText(text)
        b.ivSend.performClick()
        settle(200)
    }

    fun details(): UserChatDetailsBottomSheet? =
        map.activity.supportFragmentManager.findFragmentByTag(UserChatDetailsBottomSheet.TAG)
            as UserChatDetailsBottomSheet?

    fun badgeShown() = b.tvNumberOfMessages.isShown
}

fun openChat(user: User): ChatScreen = ChatScreen(openMap(user = user))

package com.echo.infosoobrakaj.admin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventsAdapter
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Test helpers for the admin panel: the admin user, `events` documents and the admin screen. */

const val MINUTE = 60L
const val HOUR = 3600L
const val DAY = 86400L

fun events() = FirebaseFirestore.getInstance().collection("events")

/** Stores an event created [age] seconds ago under its id; the note defaults to the id. */
fun seedEvent(
    id: String,
    type: String,
    age: Long,
    remarked: Boolean = false,
    confirmations: Int = 0,
    declines: Int = 0,
    deleted: Boolean = false,
    point: GeoPoint = GeoPoint(41.9973, 21.428),
): Event {
    val createdAt = Timestamp(Timestamp.now().seconds - age, 0)
    val event = Event(
        eventId = id, addedBy = "driver", confirmations = confirmations, createdAt = createdAt,
        updatedAt = createdAt, declines = declines, deleted = deleted, point = point, note = id,
        type = type, confirmOrRejected = remarked,
    )
    events().document(id).set(event)
    return event
}

fun storedEvent(id: String): Event = events().document(id).get().result.toObject(Event::class.java)!!

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/** Lets the main looper and the background work it waits for run for a while. */
fun settle(ms: Long = 600) {
    idleUntil(ms) { false }
}

/** One row as the adapter draws it. */
data class Row(
    val note: String,
    val image: Int,
    val counts: Pair<String, String>?,
    val checkBoxShown: Boolean,
    val checked: Boolean,
)

/** SettingsActivity opened as SettingsFragment's admin row opens it (settingsType 4). */
class AdminScreen(val activity: SettingsActivity) {

    companion object {
        fun intent(): Intent =
            Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
                .putExtra("settingsType", 4)

        fun open(): AdminScreen = AdminScreen(launch(intent()) as SettingsActivity).also {
            assertTrue("the active tab is shown", idleUntil { it.pageOrNull(0)?.view != null })
        }
    }

    val admin: AdminFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<AdminFragment>().single()

    private fun pageOrNull(status: Int) = activity.supportFragmentManager.findFragmentByTag("f$status")

    fun page(status: Int) = pageOrNull(status)!!

    fun list(status: Int): RecyclerView = page(status).requireView().find(R.id.rvAdminEvents)

    private fun adapter(status: Int) = list(status).adapter as AdminEventsAdapter

    /** Every row of a tab's list (not only the ones on screen), drawn by the tab's adapter. */
    fun rows(status: Int): List<Row> {
        val rv = list(status)
        val adapter = adapter(status)
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(rv, 0)
            adapter.bindViewHolder(holder, position)
            row(holder.itemView)
        }
    }

    fun row(view: View): Row {
        val status = view.find<View>(R.id.llEventStatus)
        val checkBox = view.find<CheckBox>(R.id.checkbox)
        return Row(
            note = view.find<TextView>(R.id.tvEventNote).text.toString(),
            image = shadowOf(view.find<ImageView>(R.id.ivEventImage).drawable).createdFromResId,
            counts = if (status.visibility == View.VISIBLE) Pair(
                view.find<TextView>(R.id.tvConfirmations).text.toString(),
                view.find<TextView>(R.id.tvRejections).text.toString(),
            ) else null,
            checkBoxShown = checkBox.visibility == View.VISIBLE,
            checked = checkBox.isChecked,
        )
    }

    fun notes(status: Int) = rows(status).map { it.note }

    /** Waits until the tab lists exactly these notes, in this order. */
    fun awaitNotes(status: Int, expected: List<String>) {
        idleUntil { pageOrNull(status)?.view != null && notes(status) == expected }
        assertEquals(expected, notes(status))
    }

    /** The row views on screen, in list order. */
    fun shownRows(status: Int): List<View> {
        val rv = list(status)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { it.top }
    }

    fun chooseCategory(cardId: Int) {
        admin.requireView().find<View>(cardId).performClick()
        settle()
    }

    fun chooseTab(status: Int) {
        admin.requireView().find<TabLayout>(R.id.tabLayout).getTabAt(status)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("tab $status is shown", idleUntil { pageOrNull(status)?.view?.isShown == true })
        settle()
    }

    /** Drags the list up as far as it goes, as a finger scrolling to the bottom does. */
    fun scrollToBottom(status: Int) {
        list(status).scrollBy(0, 100_000)
        settle()
    }

    fun click(status: Int, viewId: Int) {
        page(status).requireView().find<View>(viewId).performClick()
        settle()
    }

    /** A finger dragging a row to the right across most of the list, then lifting. */
    fun swipe(status: Int, row: View) {
        val rv = list(status)
        val y = row.top + row.height / 2f
        val x = rv.width * 0.1f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dx: Float, t: Long) {
            val event = MotionEvent.obtain(start, start + t, action, x + dx, y, 0)
            rv.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0f, 0)
        for (step in 1..16) touch(MotionEvent.ACTION_MOVE, rv.width * 0.05f * step, 16L * step)
        touch(MotionEvent.ACTION_UP, rv.width * 0.8f, 16L * 17)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    /** Taps a row and waits for the details sheet it opens. */
    fun openDetails(row: View): AdminEventDetailsBottomSheetFragment {
        row.performClick()
        val manager = activity.supportFragmentManager
        assertTrue("the details sheet is shown", idleUntil {
            (manager.findFragmentByTag(AdminEventDetailsBottomSheetFragment.TAG) as AdminEventDetailsBottomSheetFragment?)
                ?.dialog?.isShowing == true
        })
        settle()
        return manager.findFragmentByTag(AdminEventDetailsBottomSheetFragment.TAG) as AdminEventDetailsBottomSheetFragment
    }

    val closeButton: View get() = activity.find(R.id.tvClose)
}

/**
 * The device's geocoder: Robolectric answers only through a Geocoder the test holds, while the app
 * makes a new one per lookup. Every position lies on a street named after its coordinates.
 */
@Implements(Geocoder::class)
class CoordinateStreetGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ENGLISH).apply { thoroughfare = "Street %.4f %.4f".format(Locale.ROOT, latitude, longitude) })
}

/** Answers the delete question the app shows. */
fun answerDeleteQuestion(yes: Boolean) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue("the question is shown", dialog.isShowing)
    assertEquals(
        dialog.context.getString(R.string.are_you_sure_you_want_to_delete_this_event),
        dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
    )
    dialog.getButton(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
    settle()
}

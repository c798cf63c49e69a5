package com.echo.infosoobrakaj.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.map.MapScreen
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Helpers of the settings tests: the screens MainActivity's NavHost and SettingsActivity show. */

/** The screen on top of MainActivity's NavHost. */
fun MapScreen.top(): Fragment? =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** Waits until the NavHost shows a [T] with its view; returns it. */
inline fun <reified T : Fragment> MapScreen.awaitTop(): T {
    assertTrue("${T::class.java.simpleName} shown", until { (top() as? T)?.view != null })
    return top() as T
}

/** Taps the map's settings button. */
fun MapScreen.openSettings(): SettingsFragment {
    fragment.binding.ivOpenSettings.performClick()
    return awaitTop()
}

/** Taps the map's announcements button. */
fun MapScreen.openAnnouncements(): AnnouncementFragment {
    fragment.binding.ivAnnouncement.performClick()
    return awaitTop()
}

/** Taps a settings row and starts, as the host does, the SettingsActivity it asks for. */
fun SettingsFragment.openRow(row: View, settingsType: Int): SettingsActivity {
    row.performClick()
    val intent = nextStartedActivity()!!
    assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
    assertEquals(settingsType, intent.getIntExtra("settingsType", -1))
    return launch(intent) as SettingsActivity
}

/** The fragment SettingsActivity shows. */
inline fun <reified T : Fragment> SettingsActivity.shown(): T {
    assertTrue(until { supportFragmentManager.findFragmentById(R.id.fragment_container)?.view != null })
    return supportFragmentManager.findFragmentById(R.id.fragment_container) as T
}

/** The laid-out row views of a list, once it shows [count] rows. */
fun RecyclerView.rows(count: Int): List<View> {
    assertTrue("$count rows", until {
        adapter?.itemCount == count && (0 until count).all { findViewHolderForAdapterPosition(it) != null }
    })
    return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** SettingsActivity's title. */
fun SettingsActivity.heading(): String = findViewById<TextView>(R.id.tvTitle)!!.text.toString()

fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun View.visibilityOf(id: Int): Int = findViewById<View>(id)!!.visibility

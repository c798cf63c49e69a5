/*
 * Robolectric tests of the settings area: which settings rows each kind of user sees, how a
 * language choice is stored and reused, cancelling the logout dialog, and the empty announcements
 * list. Most tests open the map through openMap with a user from signInUser, then move to the
 * settings or announcements screen through the MapScreen helpers. The language tests skip the map
 * and launch SettingsActivity directly. Results are read back from dataStore, FirebaseAuth, the
 * started activities and the views themselves.
 */
package com.echo.infosoobrakaj.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.map.click
import com.echo.infosoobrakaj.map.dialogWithMessage
import com.echo.infosoobrakaj.map.openMap
import com.echo.infosoobrakaj.map.settle
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.startedActivities
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementFragment
import com.echo.infosoobrakaj.ui.main.settings.languages.LanguageFragment
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules settings, language, logout and announcements rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    /**
     * Calls resetStandIns before every test, so each test starts only from what it sets up itself.
     */
    @Before
    fun setUp() {
        resetStandIns()
    }

    // Settings rows: the admin row only for admins, the logout button for everyone but guests
    @Test
    fun adminRowForAdminsAndNoLogoutForGuests() {
        // The guest and the admin each get their own map screen, opened one after the other.
        val guestMap = openMap(user = signInUser("guest@example.com", guest = true))
        val guest = guestMap.openSettings()
        // GONE rather than INVISIBLE, so for a guest neither the admin row nor the logout button
        // takes any space.
        assertEquals(View.GONE, guest.binding.clAdmin.visibility)
        assertEquals(View.GONE, guest.binding.btnLogout.visibility)
        // Closes the guest's map before the admin signs in, so the second openMap is not running
        // alongside the first.
        guestMap.close()

        val adminMap = openMap(user = signInUser("admin@example.com", admin = true))
        val admin = adminMap.openSettings()
        assertEquals(View.VISIBLE, admin.binding.clAdmin.visibility)
        assertEquals(View.VISIBLE, admin.binding.btnLogout.visibility)
    }

    // Choosing the language already in use stores nothing new and keeps the language screen open
    @Test
    fun choosingTheCurrentLanguageKeepsTheScreenOpen() {
        val screen = openLanguageScreen()
        screen.shown<LanguageFragment>().binding.rvLanguages.rows(2)[0].performClick()
        // Gives the click time to take effect, so a finish that came late would still be seen by
        // the next line.
        settle(500)
        assertFalse(screen.isFinishing)
        assertEquals("mk", dataStore().getLanguage().now())
    }

    // A chosen language holds in screens opened later: their texts, and the tick on the language list
    @Test
    fun theChosenLanguageHoldsInScreensOpenedLater() {
        openLanguageScreen().shown<LanguageFragment>().binding.rvLanguages.rows(2)[1].performClick()
        // Polls because the language is written to the store asynchronously after the click.
        assertTrue(until { dataStore().getLanguage().now() == "en" })
        settle(100)

        // A fresh SettingsActivity reads the stored language when it is created, so its title and
        // rows show whether the choice took hold.
        val again = openLanguageScreen()
        assertEquals("Language", again.heading())
        val rows = again.shown<LanguageFragment>().binding.rvLanguages.rows(2)
        assertEquals(listOf("Macedonian", "English"), rows.map { it.text(R.id.tvLanguageName) })
        // The unticked row is INVISIBLE, not GONE, so only the tick moves to the other row.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.visibilityOf(R.id.ivCheckLanguage) })
    }

    // "Cancel" in the logout dialog leaves everything as it was
    @Test
    fun cancellingTheLogoutKeepsTheUserSignedIn() {
        val user = signInUser()
        val map = openMap(user = user)
        map.openSettings().binding.btnLogout.performClick()
        // Finds the logout confirmation dialog by the message it shows. The !! fails the test if
        // no such dialog is open.
        dialogWithMessage("Дали сте сигурни дека сакате да се одјавите?")!!
            .click(DialogInterface.BUTTON_NEGATIVE)
        settle(300)

        // After the cancel, the settings screen is still on top of the NavHost.
        assertTrue(map.top() is SettingsFragment)
        assertFalse(shadowOf(map.activity.pendingIntent).isCanceled)
        assertEquals(user.uid, dataStore().getUser().now()?.uid)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // Signing out would start WelcomeActivity, so its absence confirms that no logout
        // happened.
        assertFalse(WelcomeActivity::class.java.name in startedActivities())
    }

    // With no announcements the list is hidden
    @Test
    fun noAnnouncementsHidesTheList() {
        val map = openMap(user = signInUser())
        val list = map.openAnnouncements().binding.rvAnnouncements
        // Waits for the announcements to load before the list's visibility is checked.
        settle(300)
        assertEquals(View.GONE, list.visibility)
        // Checks that the adapter really holds zero items, not just that the list is hidden.
        assertEquals(0, (map.top() as AnnouncementFragment).announcementAdapter.itemCount)
    }

    /**
     * The language tests start SettingsActivity with settingsType 0 and then expect a
     * LanguageFragment inside it.
     */
    private fun openLanguageScreen(): SettingsActivity = launch(
        Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra("settingsType", 0)
    ) as SettingsActivity
}

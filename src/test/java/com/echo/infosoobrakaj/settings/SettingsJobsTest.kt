/*
 * Walks the settings screens reached from the map: settings itself, the language picker, the
 * policy and terms pages, logout and the announcement list with its details sheet. Each test signs
 * a user in, opens the map with openMap and goes on from its buttons. Screens that run in
 * SettingsActivity are started by hand from the intent the map asked for, and their result is fed
 * back the same way. Firestore documents for announcements are written before the map opens, and
 * dates are built from fixed strings.
 */
package com.echo.infosoobrakaj.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.map.click
import com.echo.infosoobrakaj.map.collection
import com.echo.infosoobrakaj.map.dialogWithMessage
import com.echo.infosoobrakaj.map.openMap
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.startedActivities
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.map.MapFragment
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.aboutAppAndTerms.AboutAppAndTermsFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.languages.LanguageFragment
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J44–J47, J49 and J50: settings, language, policy and terms, logout and announcements. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Before
    fun setUp() {
        // Runs before any test writes to Firestore or DataStore.
        resetStandIns()
    }

    // J44: the map's settings button opens settings (texts in the default Macedonian); back returns
    @Test
    fun settingsOpenFromTheMapAndBackReturnsToIt() {
        val map = openMap(user = signInUser())
        val settings = map.openSettings().binding

        // The texts are compared in Macedonian, the language settings use until English is chosen.
        assertEquals("Верзија 1.0.3", settings.tvVersionName.text.toString())
        // signInUser's default is not an admin, so the admin block must be hidden.
        assertEquals(View.GONE, settings.clAdmin.visibility)
        assertEquals(View.VISIBLE, settings.btnLogout.visibility)

        settings.ivBack.performClick()
        // Both the screen's back icon and the system back must lead to the map.
        map.awaitTop<MapFragment>()

        map.openSettings()
        map.activity.onBackPressed()
        map.awaitTop<MapFragment>()
    }

    // J45: choosing English stores it, returns to settings and shows settings in English
    @Test
    fun choosingALanguageReturnsToSettingsInThatLanguage() {
        val map = openMap(user = signInUser())
        val before = map.openSettings()
        before.binding.clLanguage.performClick()
        // The language row starts SettingsActivity for a result. Robolectric only records the
        // start, so the intent is read here and launched below.
        val request = shadowOf(map.activity).nextStartedActivityForResult
        assertEquals(123, request.requestCode)
        // The default of -1 fails the check if the extra is missing, since 0 is the value
        // expected.
        assertEquals(0, request.intent.getIntExtra("settingsType", -1))
        val screen = launch(request.intent) as SettingsActivity
        assertEquals("Јазик", screen.heading())

        val rows = screen.shown<LanguageFragment>().binding.rvLanguages.rows(2)
        assertEquals(listOf("Македонски", "Англиски"), rows.map { it.text(R.id.tvLanguageName) })
        // Only the current language is ticked, and the English row keeps its space with INVISIBLE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), rows.map { it.visibilityOf(R.id.ivCheckLanguage) })

        // Picking English stores "en", sets RESULT_OK and finishes SettingsActivity.
        rows[1].performClick()
        assertTrue("settings closed", until { screen.isFinishing })
        assertEquals("en", dataStore().getLanguage().now())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val result = shadowOf(screen).resultIntent
        // The result is handed back to the map's activity by hand, since Robolectric does not
        // return it on its own.
        shadowOf(map.activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertTrue("settings shown again", until {
            // A new SettingsFragment instance with a view shows that settings was rebuilt; the old
            // one, before, may still be on top for a moment.
            map.top() !== before && (map.top() as? SettingsFragment)?.view != null
        })
        val settings = (map.top() as SettingsFragment).binding
        assertEquals("Version 1.0.3", settings.tvVersionName.text.toString())
        assertEquals("Log out", settings.btnLogout.text.toString())
    }

    // J46: privacy policy and terms open in SettingsActivity's WebView with their pages
    @Test
    fun privacyPolicyAndTermsOpenTheirPages() {
        val map = openMap(user = signInUser())
        val settings = map.openSettings()

        // Policy and terms open through the same SettingsActivity, the second argument being 2 for
        // one and 3 for the other.
        val policy = settings.openRow(settings.binding.clPrivacyPolicy, 2)
        assertEquals("Политика за приватност", policy.heading())
        assertEquals(
            "https://app-site.example/privacy-policy/",
            shadowOf(policy.shown<AboutAppAndTermsFragment>().binding.webView as WebView).lastLoadedUrl
        )
        // The page's own back button finishes the activity straight away, with no looper run
        // needed.
        policy.findViewById<View>(R.id.backBtn)!!.performClick()
        assertTrue(policy.isFinishing)

        val terms = settings.openRow(settings.binding.clTermsAndConditions, 3)
        assertEquals(
            "https://app-site.example/terms-and-conditions/",
            shadowOf(terms.shown<AboutAppAndTermsFragment>().binding.webView as WebView).lastLoadedUrl
        )
    }

    // J47: after "yes", the geofence intent is cancelled, the user signed out and welcome opens
    @Test
    fun logoutAfterConfirmingClearsTheUserAndOpensWelcome() {
        val map = openMap(user = signInUser())
        map.openSettings().binding.btnLogout.performClick()

        // The confirmation is found by its exact Macedonian message, and the !! fails the test if
        // no such dialog is showing.
        dialogWithMessage("Дали сте сигурни дека сакате да се одјавите?")!!
            .click(DialogInterface.BUTTON_POSITIVE)

        // Reading startedActivities consumes the queue, so the check is retried until
        // WelcomeActivity appears.
        assertTrue("welcome opened", until { WelcomeActivity::class.java.name in startedActivities() })
        assertTrue(map.activity.isFinishing)
        // Logout must cancel the activity's pending intent, besides clearing the DataStore user
        // and the Auth session.
        assertTrue(shadowOf(map.activity.pendingIntent).isCanceled)
        assertNull(dataStore().getUser().now())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    // J49: announcements are listed newest first, a date heading the first of each day (the same
    // weekday a week later too); back returns to the map
    @Test
    fun announcementsListNewestFirstWithTheirDates() {
        // Two announcements fall on one day, and the third falls exactly seven days earlier, on
        // the same weekday. A date heading that compared only the weekday would therefore drop the
        // third row's date.
        putAnnouncement("a", "2024-01-10 10:00", "Roadworks", "Partizanska is closed")
        putAnnouncement("b", "2024-01-10 18:00", "Festival", "The centre is closed tonight")
        putAnnouncement("c", "2024-01-03 09:00", "Welcome", "The app is live")
        val map = openMap(user = signInUser())
        val list = map.openAnnouncements().binding.rvAnnouncements

        val rows = list.rows(3)
        assertEquals(
            listOf("Festival", "Roadworks", "Welcome"), rows.map { it.text(R.id.tvAnnouncementTitle) }
        )
        assertEquals("The centre is closed tonight", rows[0].text(R.id.tvAnnouncementText))
        assertEquals(
            listOf(day("2024-01-10"), day("2024-01-03")),
            rows.filter { it.dateShown() }.map { it.text(R.id.tvDate) }
        )
        // Only the first row of each day shows its date: the 18:00 and 10:00 rows share one
        // heading.
        assertEquals(listOf(true, false, true), rows.map { it.dateShown() })

        // The list's back icon and the system back must both lead to the map.
        map.top()!!.requireView().findViewById<View>(R.id.ivBack)!!.performClick()
        map.awaitTop<MapFragment>()

        map.openAnnouncements()
        map.activity.onBackPressed()
        map.awaitTop<MapFragment>()
    }

    // J50: tapping an announcement opens its details sheet; close dismisses it
    @Test
    fun tappingAnAnnouncementShowsItsDetails() {
        putAnnouncement("a", "2024-01-10 10:00", "Roadworks", "Partizanska is closed until Friday")
        val map = openMap(user = signInUser())
        map.openAnnouncements().binding.rvAnnouncements.rows(1)[0].performClick()

        val fm = map.activity.supportFragmentManager
        val tag = AnnouncementDetailsBottomSheetFragment.TAG
        // The sheet is committed to the activity's fragment manager, and its dialog only shows
        // after the commit runs.
        assertTrue(until { (fm.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true })
        val sheet = fm.findFragmentByTag(tag) as AnnouncementDetailsBottomSheetFragment
        assertEquals("Roadworks", sheet.binding.tvTitle.text.toString())
        assertEquals("Partizanska is closed until Friday", sheet.binding.tvDescription.text.toString())

        sheet.binding.closeBtn.performClick()
        // Closing must remove the fragment, not just hide its dialog.
        assertTrue(until { fm.findFragmentByTag(tag) == null })
    }

    private fun View.dateShown() = visibilityOf(R.id.tvDate) == View.VISIBLE

    private fun putAnnouncement(id: String, at: String, title: String, description: String) {
        // Parsed in the JVM's default time zone, as day below is, so the stored time and the
        // expected heading fall on the same day.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(at)!!
        // The Announcement fields are passed in order: the timestamp, the id, the title and the
        // description.
        collection("announcements").document(id)
            .set(Announcement(Timestamp(date), id, title, description))
    }

    /** A day as the list heads it (the app's pattern, in the app's default Macedonian). */
    private fun day(day: String): String = SimpleDateFormat("EEE dd MMM yyyy", Locale("mk"))
        .format(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day)!!)
}

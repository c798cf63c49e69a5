package com.echo.infosoobrakaj.city

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.widget.TextView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.map.settle
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.city.CityFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J20–J22: the city screen, MainActivity's start screen for a signed-in user without a city. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class CityTest {

    @Before
    fun setUp() {
        resetStandIns()
        FixedGeocoder.locality = null
        PlayServicesLocation.lastLocation = null
    }

    /** MainActivity for a stored user without a city, its city list loaded. */
    private class CityScreen {
        val user = signInUser(cityId = null)
        val main = MainHost()
        val fragment get() = main.screen as CityFragment
        val b get() = fragment.binding

        init {
            assertTrue("city list shown", until { main.screen is CityFragment && rows().isNotEmpty() })
        }

        fun rows() = b.rvCities.rows(R.id.tvCityName)

        /** The location dialog (location_dialog_layout) while it shows. */
        fun locationDialog() = ShadowDialog.getLatestDialog()?.takeIf {
            it.isShowing && it.findViewById<TextView>(R.id.tvTitle)?.text == main.activity.getString(R.string.enable_location)
        }

        /**
         * The user grants the app's last permission request, and the system hands the result
         * back to the activity as it does (Activity.dispatchActivityResult, "@android:requestPermissions:").
         * Returns what was asked.
         */
        fun grantLastRequest(): List<String> {
            val request = shadowOf(main.activity).lastRequestedPermission!!
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
            val result = Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra(
                    "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                )
            shadowOf(main.activity).internalCallDispatchActivityResult(
                "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result
            )
            settle()
            return request.requestedPermissions.toList()
        }
    }

    private fun allowLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** The device's last fix (Demir Kapija), reverse-geocoded by the device's geocoder. */
    private fun deviceIsInDemirKapija() {
        PlayServicesLocation.lastLocation = Location("fused").apply { latitude = 41.406; longitude = 22.244 }
        FixedGeocoder.locality = "Demir Kapija"
    }

    // J20: the cities of Firestore `city`, in the app's language (Macedonian by default), by name
    @Test
    fun citiesAreListedInMacedonian() {
        val rows = CityScreen().rows()
        assertEquals(34, rows.size)
        assertTrue(rows.containsAll(listOf("Прилеп", "Скопје", "Демир Капија")))
        assertEquals(rows.sorted(), rows)
    }

    // J20 rule: with English as the app's language the English names are shown
    @Test
    fun citiesAreListedInEnglishWhenThatIsTheLanguage() {
        runBlocking { dataStore().saveLanguage("en") }
        val rows = CityScreen().rows()
        assertEquals(34, rows.size)
        assertTrue(rows.containsAll(listOf("Prilep", "Skopje", "Demir Kapija")))
    }

    // J21 with location allowed: the last fix is geocoded and its city ("Demir Kapija" matches
    // DEMIR_KAPIJA) is selected and put first; Confirm then saves that city, locally too
    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.location"], shadows = [PlayServicesLocation::class])
    fun cityOfTheDeviceLocationIsSelected() {
        allowLocation()
        deviceIsInDemirKapija()
        val screen = CityScreen()

        assertTrue(until { screen.rows().first() == "Демир Капија" })
        assertTrue(screen.b.btnConfirm.isEnabled)
        assertNull(screen.locationDialog())

        screen.b.btnConfirm.performClick()
        assertTrue(until { screen.main.navController.currentDestination?.id == R.id.mapFragment })
        assertEquals("demir-kapija", userDocument(screen.user.uid!!)["cityId"])
        assertEquals("demir-kapija", dataStore().getUser().now()?.cityId)
    }

    // J21 without permission: the location dialog asks first; accepting requests fine, then
    // background location, and with both granted the location is read and its city selected
    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.location"], shadows = [PlayServicesLocation::class])
    fun locationDialogAsksBeforeThePermissions() {
        deviceIsInDemirKapija()
        val screen = CityScreen()
        val dialog = screen.locationDialog()!!
        assertFalse(screen.b.btnConfirm.isEnabled)

        dialog.findViewById<TextView>(R.id.tvAcceptLocation)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), screen.grantLastRequest())
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), screen.grantLastRequest())

        assertTrue(until { screen.rows().first() == "Демир Капија" })
        assertTrue(screen.b.btnConfirm.isEnabled)
    }

    // J21: declining the dialog asks for nothing; the city is left to pick by hand
    @Test
    fun decliningTheLocationDialogRequestsNothing() {
        val screen = CityScreen()
        screen.locationDialog()!!.findViewById<TextView>(R.id.tvRejectLocation)!!.performClick()
        settle()
        assertNull(screen.locationDialog())
        assertNull(shadowOf(screen.main.activity).lastRequestedPermission)
        assertFalse(screen.b.btnConfirm.isEnabled)
    }

    // J21 under Robolectric as it is: the served play-services-location has no Play services to
    // ask, so lastLocation fails; nothing is selected and the list stays for a choice by hand
    @Test
    fun failedLocationLeavesTheChoiceToTheUser() {
        allowLocation()
        FixedGeocoder.locality = "Demir Kapija"
        val screen = CityScreen()
        val rows = screen.rows()
        settle(1000)

        assertEquals(rows, screen.rows())
        assertFalse(screen.b.btnConfirm.isEnabled)
        assertNull(screen.locationDialog())
    }

    // J22: tapping a city stores it on the user; Confirm writes `user/{uid}.cityId` and opens the map
    @Test
    fun chosenCityIsSavedAndTheMapOpens() {
        val screen = CityScreen()
        screen.locationDialog()?.cancel()
        assertFalse(screen.b.btnConfirm.isEnabled)

        screen.b.rvCities.row(R.id.tvCityName, "Прилеп").performClick()
        assertTrue(until { screen.rows().first() == "Прилеп" })
        assertTrue(screen.b.btnConfirm.isEnabled)
        assertTrue("stored user", until { dataStore().getUser().now()?.cityId == "prilep" })

        screen.b.btnConfirm.performClick()
        assertTrue("map opened", until { screen.main.navController.currentDestination?.id == R.id.mapFragment })
        assertEquals("prilep", userDocument(screen.user.uid!!)["cityId"])

        // Back on the city screen, it stays until Confirm is tapped again.
        screen.main.navController.popBackStack()
        assertTrue(until { screen.main.screen is CityFragment })
        settle()
        assertEquals(R.id.cityFragment, screen.main.navController.currentDestination?.id)
    }

    // J22 error path: offline, Confirm shows the error and the city screen stays
    @Test
    fun offlineConfirmShowsTheErrorAndStays() {
        val screen = CityScreen()
        screen.locationDialog()?.cancel()
        screen.main.goOffline()

        screen.b.rvCities.row(R.id.tvCityName, "Битола").performClick()
        screen.b.btnConfirm.performClick()

        assertTrue(until { ShadowToast.getTextOfLatestToast() == screen.main.activity.getString(R.string.no_internet) })
        assertEquals(R.id.cityFragment, screen.main.navController.currentDestination?.id)
        assertNull(userDocument(screen.user.uid!!)["cityId"])
    }
}

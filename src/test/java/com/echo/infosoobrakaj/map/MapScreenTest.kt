/*
 * Drives the map screen of MainActivity through its search, location following, permission denial,
 * advertisement pins, buttons and in-app update prompt, and asserts what the user would see. Each
 * test opens the screen with openMap after signing a user in, then acts on views or the Mapbox
 * view and reads the camera, views and fragment managers back. The looper only advances inside
 * until and settle, so every action that animates, lays out or commits a fragment is followed by
 * one of them before its result is read. GazetteerGeocoder answers the app's geocoding from the
 * two places setUp registers, and PlayStoreUpdates answers the update check in the one test that
 * installs it.
 */
package com.echo.infosoobrakaj.map

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.map.advertisementBottomSheet.AdvertisementBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.map.customView.AdvertisementEvent
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.firestore.GeoPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J31–J35 and the in-app update check, from MainActivity's map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoder::class])
class MapScreenTest {

    private val bitola = Point.fromLngLat(21.3347, 41.0314)
    private val prilep = Point.fromLngLat(21.5550, 41.3451)

    @Before
    fun setUp() {
        resetStandIns()
        // GazetteerGeocoder keeps its places in a companion-object list that outlives a test, so
        // it is cleared before the cities are added. Each place is then found by its Latin or
        // Cyrillic name in any case, and by any position within 0.09° of latitude and 0.12° of
        // longitude.
        GazetteerGeocoder.reset()
        // add takes latitude before longitude, while Point stores longitude first;
        // bitola.latitude() is 41.0314 here.
        GazetteerGeocoder.add("Bitola", bitola.latitude(), bitola.longitude(), "Битола")
        GazetteerGeocoder.add("Prilep", prilep.latitude(), prilep.longitude(), "Прилеп")
    }

    /**
     * Reads the camera as it is at this moment, so a move only shows here after the looper has
     * been run by settle or until.
     */
    private fun MapScreen.camera() = mapView.getMapboxMap().cameraState

    /**
     * The tests rely on index 24 of this array naming Bitola and index 1 naming Prilep, the home
     * city of signInUser's default cityId.
     */
    private fun MapScreen.cityName(index: Int) = fragment.resources.getStringArray(R.array.macedonian_cities)[index]

    /**
     * Reads the list last submitted to the adapter, not the rows laid out. The casts fail the test
     * if the adapter is not a ListAdapter of strings.
     */
    private fun MapScreen.cityRows(): List<String> =
        (fragment.binding.rvCities.adapter as ListAdapter<*, *>).currentList.map { it as String }

    // J31: the city list follows the typing (either script); a row or a submit moves the camera
    @Test
    fun searchFiltersCitiesAndMovesTheCamera() {
        val map = openMap(user = signInUser())
        val b = map.fragment.binding
        val bitolaName = map.cityName(24)

        // The open icon becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        b.ivOpenSearch.performClick()
        assertTrue(until { b.llSearch.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, b.ivOpenSearch.visibility)

        // With submit false the query only filters the list. The same single row is expected for
        // the Latin "bit" and the Cyrillic "Бит".
        b.searchView.setQuery("bit", false)
        assertTrue(until { map.cityRows() == listOf(bitolaName) })
        assertEquals(View.VISIBLE, b.rvCities.visibility)
        b.searchView.setQuery("Бит", false)
        assertTrue(until { map.cityRows() == listOf(bitolaName) })

        // The RecyclerView lays out its rows only after the submitted list is diffed, so the first
        // view holder is awaited before it is clicked.
        assertTrue(until { b.rvCities.findViewHolderForAdapterPosition(0) != null })
        b.rvCities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The camera move is posted to the main looper, so 50 ms are run before the centre is
        // read.
        settle(50)
        assertEquals(bitola, map.camera().center)
        // A delta of 0.0 demands the exact zoom a picked city sets.
        assertEquals(10.0, map.camera().zoom, 0.0)
        assertEquals(View.GONE, b.rvCities.visibility)

        // Clearing the search restores a fixed camera, centre (21.745274, 41.608635) at zoom 6.5,
        // and empties the query.
        b.ivClearSearchView.performClick()
        settle(50)
        assertEquals(Point.fromLngLat(21.745274, 41.608635), map.camera().center)
        assertEquals(6.5, map.camera().zoom, 0.0)
        assertEquals("", b.searchView.query.toString())

        // With submit true the query moves the camera with no row picked. The centre then equals
        // the gazetteer's Prilep entry exactly.
        b.searchView.setQuery("Prilep", true)
        settle(50)
        assertEquals(prilep, map.camera().center)

        b.ivBackSearchView.performClick()
        assertTrue(until { b.ivOpenSearch.visibility == View.VISIBLE })
        // The search bar may end up GONE or INVISIBLE, so only VISIBLE is ruled out.
        assertNotEquals(View.VISIBLE, b.llSearch.visibility)
    }

    // J32: the camera follows the user's position and the search hint names the city; a pan stops
    // the following and "locate me" resumes it
    @Test
    fun followsLocationAndNamesTheCity() {
        val map = openMap(user = signInUser())
        // Lies more than 0.09° of latitude from both registered cities, so no place is found near
        // it.
        val elsewhere = Point.fromLngLat(21.0, 41.5)

        // Retried inside until because the call may return false while the map's location
        // component is still starting.
        assertTrue(until { map.mapView.location.updateIndicatorPosition(bitola) })
        settle(50)
        assertEquals(bitola, map.camera().center)
        assertNotNull(map.mapView.gestures.focalPoint)
        // The hint must be the Cyrillic name, even though the Address the gazetteer returns has
        // the Latin locality "Bitola".
        assertTrue(until { map.fragment.binding.searchView.queryHint == "Битола" })

        // A 100-pixel pan ends the following, so the next position update leaves the camera where
        // it is.
        map.mapView.gestures.performMove(100f, 0f)
        map.mapView.location.updateIndicatorPosition(elsewhere)
        assertNotEquals(elsewhere, map.camera().center)

        map.fragment.binding.ivLocateMe.performClick()
        map.mapView.location.updateIndicatorPosition(elsewhere)
        // Once "locate me" is tapped, the next update moves the camera at once, with no settle in
        // between.
        assertEquals(elsewhere, map.camera().center)
    }

    // J33: with location refused, the map centres on the user's home city
    @Test
    fun withLocationDeniedCentresOnHomeCity() {
        val map = openMap(user = signInUser(cityId = "prilep"))
        val request = shadowOf(map.activity).lastRequestedPermission
        // Only fine location is requested, and its request code is needed to answer it below.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // The denial is delivered by hand, as Robolectric shows no permission prompt.
        map.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        assertTrue(until { map.camera().center == prilep })
        assertEquals(10.0, map.camera().zoom, 0.0)
        assertEquals(map.cityName(1), map.fragment.binding.searchView.queryHint)
    }

    // J34: advertisements are map pins; a tap opens their details
    @Test
    fun advertisementsShowAndOpenDetails() {
        // The host's part: Android creates the manifest's providers at process start
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.echo.infosoobrakaj.com.squareup.picasso")
        // GeoPoint takes (latitude, longitude) = (41.03, 21.33); the pin's geometry below must be
        // Point.fromLngLat(21.33, 41.03).
        collection("advertisements").document("lukoil-1").set(
            Advertisement(
                address = "Partizanska 1", advertisementId = "lukoil-1", description = "Fuel and coffee",
                imageUrl = "https://example.com/lukoil.png", point = GeoPoint(41.03, 21.33), workHours = 24,
                title = "Lukoil Bitola"
            )
        )
        val map = openMap(user = signInUser())

        // The advertisement reaches the map only after the Firestore read, so the pin is awaited
        // before single is applied.
        assertTrue(until { map.mapView.viewAnnotationManager.annotations.keys.any { it is AdvertisementEvent } })
        val (view, options) = map.mapView.viewAnnotationManager.annotations.entries.single { it.key is AdvertisementEvent }
        assertEquals(Point.fromLngLat(21.33, 41.03), options.geometry)

        view.performClick()
        settle(100)
        // The details open as a bottom sheet committed to the activity's fragment manager under
        // this tag, not through the NavController.
        val sheet = map.activity.supportFragmentManager.findFragmentByTag("advertisementBottomSheet")
            as AdvertisementBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("Lukoil Bitola", sheet.binding.tvAdvertisementTitle.text.toString())
        assertEquals("Fuel and coffee", sheet.binding.tvAdvertisementSubTitle.text.toString())
        assertEquals("Partizanska 1", sheet.binding.tvAdvertisementLocation.text.toString())
    }

    // J35: settings, announcements and the chat sheet open from the map's buttons
    @Test
    fun buttonsOpenSettingsAnnouncementsAndChat() {
        val map = openMap(user = signInUser())

        map.fragment.binding.ivOpenSettings.performClick()
        settle(50)
        assertEquals(R.id.settingsFragment, map.navController.currentDestination?.id)
        // Popping back to the map after each destination lets the next button be tapped on the
        // map.
        map.navController.popBackStack()
        settle(50)

        map.fragment.binding.ivAnnouncement.performClick()
        settle(50)
        assertEquals(R.id.announcementFragment, map.navController.currentDestination?.id)
        map.navController.popBackStack()
        settle(50)

        // The chat opens as a dialog fragment committed to the activity, which takes longer to
        // show, so 100 ms are run.
        map.fragment.binding.clMessagesFragment.performClick()
        settle(100)
        assertTrue(
            map.activity.supportFragmentManager.findFragmentByTag("messagesBottomSheetFragment")
                is MessagesBottomSheetFragment
        )
    }

    // In-app update, the Play Store answering through PlayStoreUpdates: with no update no dialog;
    // with one, the dialog shows once per activity (a second map does not repeat it) and Update
    // opens the app's store page.
    @Test
    @Config(instrumentedPackages = ["com.google.android.play.core.appupdate"], shadows = [PlayStoreUpdates::class])
    fun updateDialogShowsOncePerActivityAndOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // Granting these up front keeps permission requests out of the way of the update check.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Must be set before openMap, because the activity gets its update manager from
        // AppUpdateManagerFactory.create while starting.
        PlayStoreUpdates.manager = FakeAppUpdateManager(app)
        val user = signInUser()
        var map = openMap(user = user)
        val message = map.string(R.string.update_available_msg)
        // ShadowDialog returns every dialog shown so far, so only those with the update message
        // are counted.
        fun updateDialogs() = ShadowDialog.getShownDialogs().filter {
            it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
        assertEquals(0, updateDialogs().size)
        map.close()

        // From here on the fake manager reports an update, so the next activity's check finds one.
        PlayStoreUpdates.manager.setUpdateAvailable(2)
        map = openMap(user = user)
        // Showing the map a second time in the same activity must not add a second dialog, so the
        // count stays 1.
        map.navController.navigate(R.id.mapFragment)
        settle()
        assertEquals(1, updateDialogs().size)
        updateDialogs().single().click(DialogInterface.BUTTON_POSITIVE)
        // Drains the queue of started activities and passes if any of them is the VIEW intent for
        // the app's store page.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }
            .any { it.action == Intent.ACTION_VIEW && it.dataString == "market://details?id=com.echo.infosoobrakaj" })
    }
}

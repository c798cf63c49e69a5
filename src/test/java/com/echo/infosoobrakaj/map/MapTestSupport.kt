package com.echo.infosoobrakaj.map

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.local.VehicleData
import com.echo.infosoobrakaj.signIn
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.MainViewModel
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.map.MapFragment
import com.echo.infosoobrakaj.ui.main.map.customView.ExistingEventView
import com.echo.infosoobrakaj.ui.main.map.customView.NewEventView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Helpers of the map tests: users, `events` documents, the map screen and its pins and dialogs. */

fun collection(name: String) = FirebaseFirestore.getInstance().collection(name)

/** The fields of a stored document, or null when there is none. */
fun document(collection: String, id: String): Map<String, Any?>? =
    collection(collection).document(id).get().result.toObject(Map::class.java)?.let {
        @Suppress("UNCHECKED_CAST")
        it as Map<String, Any?>
    }

fun documents(collection: String): List<Map<String, Any?>> =
    collection(collection).get().result.documents.map {
        @Suppress("UNCHECKED_CAST")
        (it.toObject(Map::class.java) as Map<String, Any?>)
    }

fun minutesAgo(minutes: Long) = Timestamp(Date(System.currentTimeMillis() - minutes * 60_000))

/** Writes `events/{id}` as another user's app would. */
fun putEvent(
    id: String,
    type: EventTypeEnum,
    ageMinutes: Long = 5,
    lat: Double = 41.0,
    lng: Double = 21.0,
    by: String = "someone-else",
): Event {
    val createdAt = minutesAgo(ageMinutes)
    val event = Event(
        eventId = id, addedBy = by, confirmations = 0, createdAt = createdAt, updatedAt = createdAt,
        declines = 0, deleted = false, point = GeoPoint(lat, lng), note = "note $id", type = type.typeId,
        confirmOrRejected = false
    )
    collection("events").document(id).set(event)
    return event
}

/**
 * A signed-in account as the app keeps it after sign-in: the Auth account, its `user/{uid}`
 * document and the DataStore copy.
 */
fun signInUser(
    email: String = "ana@example.com",
    admin: Boolean = false,
    guest: Boolean = false,
    blocked: Boolean = false,
    cityId: String? = "prilep",
    vehicleData: VehicleData? = null,
): User {
    val uid = signIn(email)
    val user = User(
        uid = uid, name = "Ana", surname = "Petrova", email = email, anonymous = guest, cityId = cityId,
        admin = admin, blocked = blocked, eventsSet = 0, vehicleData = vehicleData
    )
    collection("user").document(uid).set(user)
    runBlocking { dataStore().saveUser(user) }
    return user
}

/** The main screen with the map shown, as a user sees it after start. */
class MapScreen(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .navController

    val fragment: MapFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MapFragment

    val mapView get() = fragment.binding.mapView

    val mainViewModel: MainViewModel get() = ViewModelProvider(activity)[MainViewModel::class.java]

    /** The event pins on the map (drafts excluded). */
    fun pins(): List<ExistingEventView> =
        mapView.viewAnnotationManager.annotations.keys.filterIsInstance<ExistingEventView>()

    fun pinIds(): Set<String?> = pins().map { it.currentEvent.eventId }.toSet()

    fun pin(eventId: String): ExistingEventView = pins().single { it.currentEvent.eventId == eventId }

    fun draft(): NewEventView? =
        mapView.viewAnnotationManager.annotations.keys.filterIsInstance<NewEventView>().singleOrNull()

    fun string(res: Int): String = activity.getString(res)

    fun close() {
        controller.pause().stop().destroy()
        settle()
    }
}

/**
 * Starts MainActivity and shows the map in its NavHost. MainActivity opens the map itself for a
 * user with a city; for one without, the map is navigated to here, as MainActivity.onCreate does.
 * Waits until the map's view model holds the stored user.
 */
fun openMap(intent: Intent? = null, user: User? = null): MapScreen {
    val screen = MapScreen(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
    if (screen.navController.currentDestination?.id != R.id.mapFragment) {
        screen.navController.navigate(R.id.mapFragment)
    }
    assertTrue("map shown", until { runCatching { screen.fragment }.isSuccess })
    if (user != null) {
        assertTrue("user loaded", until { screen.fragment.viewModel.user?.uid == user.uid })
    }
    // The fetch stores its cursor just before the fetched list reaches the map; the cached list
    // may have been shown first.
    assertTrue("events fetched", until { dataStore().getLastFetchedDeletedTimestamp().now() != null })
    settle(300)
    return screen
}

/**
 * Lets background work and the main looper run for [ms] of real time; the looper's clock moves on
 * with it, so delayed messages (taps' timers, animations, layout) run too.
 */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    var advanced = 0L
    while (advanced < ms || System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        advanced += 10
        Thread.sleep(5)
    }
}

/** Runs the main looper (its clock moving with real time) until [condition] holds; false after [timeoutMs]. */
fun until(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return true
        if (System.currentTimeMillis() >= end) return false
        Thread.sleep(5)
    }
}

/** The showing dialog with this message, or null. */
fun dialogWithMessage(message: String): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
    }

fun Dialog.click(which: Int) {
    (this as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A view inside one of a pin's included layouts (they share ids), e.g. (editPinLayout, btnRadar). */
fun View.inside(layout: Int, id: Int): View = findViewById<View>(layout)!!.findViewById(id)!!

fun View.tap(layout: Int, id: Int) {
    inside(layout, id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The device's geocoder for the tests: Robolectric's own answers only through a Geocoder instance
 * the test holds, while the app makes a new one per lookup. This one knows a few places, by name
 * (any script, any case) and by position (the nearest within 10 km).
 */
@Implements(Geocoder::class)
class GazetteerGeocoder {
    companion object {
        private val places = mutableListOf<Pair<List<String>, Address>>()

        fun reset() = places.clear()

        fun add(locality: String, lat: Double, lng: Double, vararg otherNames: String) {
            val address = Address(Locale.ENGLISH).apply {
                this.locality = locality
                latitude = lat
                longitude = lng
            }
            places += (listOf(locality) + otherNames) to address
        }
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.map { it.second }
            .filter { abs(it.latitude - latitude) < 0.09 && abs(it.longitude - longitude) < 0.12 }
            .take(maxResults)

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places.filter { (names, _) -> names.any { it.equals(locationName, ignoreCase = true) } }
            .map { it.second }
            .take(maxResults)
}

/**
 * The Play Store's in-app update service for the tests (the host's part): AppUpdateManagerFactory
 * hands out Play's own [FakeAppUpdateManager], [manager], whose answers the test sets. Needs
 * `instrumentedPackages = ["com.google.android.play.core.appupdate"]`.
 */
@Implements(AppUpdateManagerFactory::class)
class PlayStoreUpdates {
    companion object {
        lateinit var manager: FakeAppUpdateManager

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = manager
    }
}

/** The classes of the activities the app asked to start so far (consumed). */
fun startedActivities(): List<String> {
    val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
}

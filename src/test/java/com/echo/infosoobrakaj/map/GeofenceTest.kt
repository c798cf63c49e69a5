/*
 * Drives the geofence path under Robolectric. Events written to Firestore become geofences on
 * MainViewModel once the map has loaded. MainActivity's broadcast PendingIntent, aimed at
 * GeofenceBroadcastReceiver, is then fed intents built here in the format Play services sends.
 * Only an entry transition must post a notification, on a high-importance channel, and its tap
 * intent is followed through SplashActivity to MainActivity and the map. setUp resets shared test
 * state and grants location permissions before each test.
 */
package com.echo.infosoobrakaj.map

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.service.geofencing.GeofenceBroadcastReceiver
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.BLOCK
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.CRASH
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.RADAR
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum.STOP
import com.echo.infosoobrakaj.ui.main.map.MapFragment
import com.echo.infosoobrakaj.ui.splash.SplashActivity
import com.google.android.gms.location.Geofence
import java.time.Duration
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Geofences and the notification (jobs.md §4). Play services' geofencing client is real and gets
 * no answer under the host: what is checked is what the app hands it (the geofences and
 * MainActivity's PendingIntent), and the receiver gets the intent Play services would fill in.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceTest {

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetStandIns()
        // Granted up front so the app's fine and background location checks pass without a prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    /** The intent Play services sends through the geofence PendingIntent on a transition. */
    private fun transition(type: Int, geofence: Geofence): Intent {
        // The transition intent carries geofences as a list of byte arrays, one per geofence, so
        // the geofence is marshalled to raw bytes that the geofencing library reads back in the
        // receiver.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // Recycled only after marshall has copied the bytes out of the parcel.
        parcel.recycle()
        return Intent()
            .putExtra("com.google.android.location.intent.extra.transition", type)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    @Test
    fun activeRadarsAndStopsBecomeGeofencesWhoseEntryNotifiesAndOpensTheMap() {
        // Marking the intro as passed lets the route taken after the notification tap reach
        // MainActivity.
        runBlocking { dataStore().setIntroPassed(element = true) }
        // No home city: MainActivity would not open the map for this user by itself
        val user = signInUser(cityId = null)
        putEvent("radar", RADAR, ageMinutes = 10, lat = 41.0, lng = 21.0)
        putEvent("stop", STOP, ageMinutes = 20, lat = 41.1, lng = 21.1)
        // Past a radar's hour, so it must not become a geofence, yet it is still counted among the
        // five pins below.
        putEvent("old-radar", RADAR, ageMinutes = 70)
        // Road works and crashes show as pins but are never turned into geofences.
        putEvent("block", BLOCK)
        putEvent("crash", CRASH)
        val map = openMap(user = user)
        // Waiting for all five pins first means the events have loaded before the geofence list is
        // read.
        assertTrue(until { map.pinIds().size == 5 })

        assertTrue(until { map.mainViewModel.geofence.map { it.requestId }.toSet() == setOf("radar", "stop") })
        val geofences = map.mainViewModel.geofence.associateBy { it.requestId }
        val radar = geofences.getValue("radar")
        assertEquals(41.0, radar.latitude, 0.0)
        assertEquals(21.0, radar.longitude, 0.0)
        assertEquals(1000f, radar.radius, 0f)
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, radar.transitionTypes)
        // expirationTime is on the elapsedRealtime clock; a radar created 10 minutes ago with an
        // hour to live has about 50 minutes left, checked to within a minute.
        val left = radar.expirationTime - SystemClock.elapsedRealtime()
        assertTrue("expires an hour after creation: $left", abs(left - Duration.ofMinutes(50).toMillis()) < 60_000)

        // The PendingIntent is read off the activity, because the geofencing client never answers
        // here; its shadow exposes the broadcast intent it wraps.
        val pendingIntent = map.activity.pendingIntent
        val sent = shadowOf(pendingIntent).savedIntent
        assertTrue(shadowOf(pendingIntent).isBroadcast)
        assertEquals(GeofenceBroadcastReceiver::class.java.name, sent.component?.className)
        assertEquals(Constants.ACTION_GEOFENCE_EVENT, sent.action)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        // An exit goes through the receiver but must post nothing; settle gives the receiver time
        // to act before the empty check.
        pendingIntent.send(app, 0, transition(Geofence.GEOFENCE_TRANSITION_EXIT, radar))
        settle(100)
        assertTrue(notifications.allNotifications.isEmpty())

        // The same radar on entry, so exactly one notification is expected.
        pendingIntent.send(app, 0, transition(Geofence.GEOFENCE_TRANSITION_ENTER, radar))
        assertTrue(until { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals("GeofenceChannel", notification.channelId)
        assertEquals(
            NotificationManager.IMPORTANCE_HIGH,
            app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("GeofenceChannel").importance
        )
        // Notification.priority is deprecated now that channels carry importance, hence the
        // suppression; both values are checked.
        @Suppress("DEPRECATION")
        assertEquals(NotificationCompat.PRIORITY_HIGH, notification.priority)
        assertEquals(map.string(R.string.event_notification_description), shadowOf(notification).contentTitle)
        // Closed before following the tap, so the MainActivity reached next is a fresh launch.
        map.close()

        // Tapping it opens SplashActivity, which routes to MainActivity and on to the map
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tapped.component?.className)
        // setup takes SplashActivity through create, start and resume; idling the main looper for
        // 1.5 s runs what it posted with a delay, after which the next started activity is read.
        Robolectric.buildActivity(SplashActivity::class.java, tapped).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val next = nextStartedActivity()!!
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Launched from the recorded intent, so that intent alone must bring it to the map, since
        // this user has no home city.
        val main = launch(next) as MainActivity
        assertTrue(until {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                ?.childFragmentManager?.primaryNavigationFragment is MapFragment
        })
    }
}

package com.echo.infosoobrakaj

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.splash.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Helpers shared by the Robolectric tests: the stand-ins, the app's DataStore and the host's part. */

/** The Firebase stand-ins keep their state in statics that outlive a test: call this in @Before. */
fun resetStandIns() {
    FirebaseAuth.resetForTest()
    FirebaseFirestore.resetForTest()
    FirebaseRemoteConfig.resetForTest()
}

/** The app's DataStore (the same store the Dagger graph hands out for this Application). */
fun dataStore() = PreferenceDataStore(ApplicationProvider.getApplicationContext())

/** The current value of a DataStore flow. */
fun <T> Flow<T>.now(): T = runBlocking { first() }

/** Signs a new email account in through the Auth stand-in; returns its uid. */
fun signIn(email: String = "ana@example.com"): String {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
    return FirebaseAuth.getInstance().currentUser!!.uid
}

/**
 * Runs the main looper until [condition] holds; false if it does not within [timeoutMs]. DataStore
 * and other work run on background threads and post their results to the main looper, so this also
 * waits (real time) for them.
 */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        if (System.currentTimeMillis() >= end) return false
        Thread.sleep(10)
    }
}

/** Launches the launcher activity as the host does and lets the splash delay (1500 ms) pass. */
fun startApp(): SplashActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    return splash
}

/** The next activity the app asked to start, waiting for it up to [timeoutMs]; null if none. */
fun nextStartedActivity(timeoutMs: Long = 5000): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    idleUntil(timeoutMs) { app.peekNextStartedActivity() != null }
    return app.nextStartedActivity
}

/** Starts (creates, resumes and shows) the activity an intent asks for, as the host does. */
fun launch(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The device's geocoder without a network (the host's part): every lookup fails as Geocoder's does. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        throw IOException("Geocoder service unavailable")
}

/*
 * Tests what happens when the app starts. It covers where the splash sends the user, depending on
 * the stored intro flag and on sign-in. It also covers storing the default languages on first
 * launch and keeping languages already saved. Finally it covers flushing locally counted reads
 * into the user's Firestore document while the cached user is refreshed. Tests write their
 * preconditions to the shared store before calling startApp, because the splash reads them on
 * launch.
 */
package com.echo.infosoobrakaj.ui.splash

import androidx.navigation.fragment.NavHostFragment
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.model.local.AnalyticsData
import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.signIn
import com.echo.infosoobrakaj.startApp
import com.echo.infosoobrakaj.ui.intro.IntroActivity
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val store = dataStore()

    @Before
    fun setUp() = resetStandIns()

    /**
     * Marks the intro as done before launch, so the splash skips IntroActivity.
     */
    private fun passIntro() = runBlocking { store.setIntroPassed(element = true) }

    /**
     * Starts the app and returns the class name of the activity the splash started next, or null
     * if none was started. It also asserts that the splash finishes itself.
     */
    private fun routeFromSplash(): String? {
        val splash = startApp()
        val next = nextStartedActivity()
        assertTrue("splash finishes", splash.isFinishing)
        return next?.component?.className
    }

    // J1
    @Test
    fun launchFlushesReadsToFirestoreAndRefreshesCachedUser() {
        val uid = signIn("ana@example.com")
        val users = FirebaseFirestore.getInstance().collection("user")
        // The remote user document already holds 10 reads.
        users.document(uid).set(User(uid = uid, email = "ana@example.com", name = "Ana", analyticsData = AnalyticsData(reads = 10)))
        runBlocking {
            // The cached user has an outdated name and 3 local reads that have not been sent yet.
            store.saveUser(User(uid = uid, email = "ana@example.com", name = "Old"))
            store.incrementUserReads(3)
        }

        startApp()

        // The cached name changes to the remote one once the refresh has run.
        assertTrue(idleUntil { store.getUser().now()?.name == "Ana" })
        val remote = users.document(uid).get().result.toObject(User::class.java)!!.analyticsData!!
        // The result is 10 remote reads plus 3 flushed reads, which equals 13.
        assertEquals(13, remote.reads)
        assertEquals("Android", remote.platform)
        // the flushed reads are cleared; the refresh's own read of the user document may count again
        assertTrue(idleUntil { store.getUserReads().now() <= 1 })
    }

    // J2
    @Test
    fun firstLaunchStoresDefaultLanguages() {
        startApp()

        // The defaults are written asynchronously, so the test waits for a non-empty list.
        assertTrue(idleUntil { store.getLanguages().now().isNotEmpty() })
        // The default list is "mk" selected and "en" not selected, in that order.
        assertEquals(
            listOf("mk" to true, "en" to false),
            store.getLanguages().now().map { it.shortLanguageName to it.isSelected }
        )
    }

    @Test
    fun storedLanguagesAreKept() {
        val stored = listOf(Language("English", "en", true))
        runBlocking { store.saveLanguages(stored) }

        routeFromSplash()

        assertFalse(idleUntil(1000) { store.getLanguages().now() != stored })
    }

    // J3
    @Test
    fun firstLaunchGoesToIntro() {
        // With no intro flag, the first launch goes to the intro.
        assertEquals(IntroActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun afterIntroSignedOutUserGoesToWelcome() {
        passIntro()

        assertEquals(WelcomeActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun afterIntroSignedInUserGoesToMain() {
        passIntro()
        signIn()

        assertEquals(MainActivity::class.java.name, routeFromSplash())
    }

    // J3 and J12: a returning user with a city opens on the map at once
    @Test
    fun returningUserWithACityOpensOnTheMap() {
        passIntro()
        signInUser(cityId = "prilep")
        startApp()

        val main = launch(nextStartedActivity()!!) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.mapFragment, host.navController.currentDestination?.id)
    }
}

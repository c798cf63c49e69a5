/*
 * Checks the intro flow from a cold start. The app is started, and the activity that the splash
 * starts next is launched as IntroActivity. The test then jumps to the last of the three pages and
 * checks the page count, the dots and the button text. Tapping the button must start
 * WelcomeActivity, finish the intro and store the intro-passed flag.
 */
package com.echo.infosoobrakaj.ui.intro

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.launch
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.startApp
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @Before
    fun setUp() = resetStandIns()

    // J4
    @Test
    fun introShowsPagesAndSkipGoesToWelcome() {
        startApp()
        // Launches the intent that the splash just started, which here is the intro.
        val intro = launch(nextStartedActivity()!!) as IntroActivity
        val pager = intro.requireViewById<ViewPager2>(R.id.vpIntro)
        val skip = intro.requireViewById<TextView>(R.id.btnSkip)

        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, pager.adapter!!.itemCount)
        // The DotsIndicator's first child holds one view per dot, so its child count equals the
        // number of pages.
        val dots = intro.requireViewById<DotsIndicator>(R.id.dotsIndicator).getChildAt(0) as ViewGroup
        assertEquals(3, dots.childCount)
        // On the last page the skip button reads general_done.
        assertEquals(intro.getString(R.string.general_done), skip.text.toString())

        skip.performClick()

        assertEquals(WelcomeActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertTrue(intro.isFinishing)
        // The flag is stored asynchronously after the click, so the test polls for it.
        assertTrue(idleUntil { dataStore().getIntroPassed().now() })
    }
}

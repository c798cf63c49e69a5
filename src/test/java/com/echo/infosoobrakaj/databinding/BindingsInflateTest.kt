/*
 * Walks every layout the app's R.layout class lists, derives the view-binding class name for each,
 * and inflates each binding that exists through its static inflate, under the app theme, into a
 * scratch parent. Layouts with no binding class are skipped. Any inflate failure is collected with
 * its cause. The test then asserts an empty failure list and an exact count of inflated bindings.
 */
package com.echo.infosoobrakaj.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.echo.infosoobrakaj.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout that has a binding class inflates through it with the app theme, each view its bind() needs in place. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesWithTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_InfoSoobrakaj)
        val parent = FrameLayout(activity)
        val layouts = R.layout::class.java.fields.map { it.name }
        val failures = mutableListOf<String>()
        var inflated = 0
        for (layout in layouts) {
            // View binding's naming rule: split on underscores, capitalise each part, join, add
            // Binding; a layout fragment_map maps to FragmentMapBinding.
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = try {
                Class.forName("com.echo.infosoobrakaj.databinding.$name")
            } catch (e: ClassNotFoundException) {
                continue // activity_splash and activity_welcome are set by id, not bound
            }
            try {
                // inflate is static, so invoke gets null as its receiver; attachToParent false
                // keeps the shared parent empty between layouts.
                val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                (inflate.invoke(null, activity.layoutInflater, parent, false) as ViewBinding).root
                inflated++
            } catch (e: Exception) {
                // Reflection wraps the layout's own exception in an InvocationTargetException, so
                // its cause is reported when there is one.
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        // Comparing against an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
        // A fixed count: adding or removing a layout that has a binding class must change this
        // number.
        assertEquals(58, inflated)
    }
}

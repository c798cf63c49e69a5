package com.echo.infosoobrakaj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, its host: the host creates App (which builds the Dagger graph)
 * from the manifest, launches SplashActivity and lets the splash delay pass, then starts each
 * activity the app asks for. Prints where the app went and what the screen shows.
 *
 *     mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity: Activity = startApp()
        while (true) {
            val next = nextStartedActivity(timeoutMs = 3000) ?: break
            println("-> ${next.component?.className}")
            activity = launch(next)
        }
        println(describe(activity))
    }

    private fun describe(activity: Activity): String {
        val out = StringBuilder("Activity: ${activity.javaClass.name}\n")
        texts(activity.window.decorView).forEach { out.append("  $it\n") }
        fun fragments(fragments: List<Fragment>, indent: String) {
            for (fragment in fragments) {
                out.append("${indent}Fragment: ${fragment.javaClass.name}\n")
                val dialog = (fragment as? DialogFragment)?.dialog
                if (dialog?.isShowing == true) {
                    texts(dialog.window!!.decorView).forEach { out.append("$indent  $it\n") }
                }
                fragments(fragment.childFragmentManager.fragments, "$indent  ")
            }
        }
        (activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments, "") }
        return out.toString()
    }

    /** The texts of the shown TextViews (Buttons included) under a view, in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Base class for activities. Each subclass passes in its layout resource. onCreate locks the
 * screen to portrait and then inflates that layout. The base context is wrapped by
 * LocaleManager.onAttach before it is attached, and every configuration change switches night mode
 * back to following the system. A short toast helper is also provided.
 */
package com.echo.infosoobrakaj.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.echo.infosoobrakaj.shared.helpers.LocaleManager

abstract class BaseActivity(private val layoutRes: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is requested before super.onCreate and setContentView, so the first layout is
        // already built in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
    }

    fun showToast(message: String?) {
        // A null message is shown as an empty toast.
        Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.let { LocaleManager.onAttach(it) })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        baseContext.resources.updateConfiguration(
            newConfig,
            baseContext.resources.displayMetrics
        )
    }
}

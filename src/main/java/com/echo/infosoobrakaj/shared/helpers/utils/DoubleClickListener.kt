package com.echo.infosoobrakaj.shared.helpers.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.echo.infosoobrakaj.shared.constants.Constants

/**
 * Two clicks within Constants.WAIT_ON_INSTANT_BUTTON_CLICK make a double click. A single click is
 * reported only once that window has passed without a second click, so a double click never
 * reports a single click as well.
 */
abstract class DoubleClickListener : View.OnClickListener {

    private val handler = Handler(Looper.getMainLooper())
    private val singleClick = Runnable { onSingleClick() }
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < Constants.WAIT_ON_INSTANT_BUTTON_CLICK) {
            handler.removeCallbacks(singleClick)
            lastClickTime = 0L
            onDoubleClick()
        } else {
            lastClickTime = now
            handler.postDelayed(singleClick, Constants.WAIT_ON_INSTANT_BUTTON_CLICK)
        }
    }

    abstract fun onSingleClick()

    abstract fun onDoubleClick()
}

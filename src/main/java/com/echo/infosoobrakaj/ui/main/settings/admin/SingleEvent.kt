/*
 * Custom frame view that shows one event's icon, choosing the active or closed image from the
 * event's state. The layout is inflated and bound when the view is constructed. initView must then
 * be called with an event before any icon appears.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.SingleEventBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.helpers.utils.getClosedEventImage
import com.echo.infosoobrakaj.shared.helpers.utils.getEventActiveImage
import com.echo.infosoobrakaj.shared.helpers.utils.isEventActive

class SingleEvent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var event: Event

    private val view: View = inflate(context, R.layout.events, this)
    /**
     * Throws at construction if the inflated layout lacks a child with id event.
     */
    private var eventLayout: SingleEventBinding = SingleEventBinding.bind(view.findViewById<FrameLayout>(R.id.event)!!)

    fun initView(event: Event) {
        this.event = event
        initUi()
    }

    private fun initUi() {

        val eventImage = if (event.isEventActive())
            event.getEventActiveImage()
        else event.getClosedEventImage()
        eventLayout.ivEvent.setImageResource(eventImage)
    }
}

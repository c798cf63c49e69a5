/*
 * Callbacks for an existing pin's annotation: click with a show flag, update type and note,
 * delete, remove the view, confirm or reject by id.
 */
package com.echo.infosoobrakaj.ui.main.map.listener

import android.view.View
import com.echo.infosoobrakaj.model.local.Event

interface EditPinListener {
    fun onClick(event: Event, viewAnnotation: View, show:Boolean)
    fun onUpdate(eventId: String, newType: String, newNote: String, event: Event)
    fun onDelete(eventId:String)
    fun onRemove(viewAnnotation: View)
    fun onConfirm(eventId: String)
    fun onReject(eventId: String)
}

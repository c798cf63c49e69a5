// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.viewannotation), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.viewannotation

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

/**
 * Keeps the annotation views of a [MapView]. Each one is a child view of the map.
 */
class ViewAnnotationManager internal constructor(private val mapView: MapView) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    /** The annotation views shown now, with their options. */
    val annotations: Map<View, ViewAnnotationOptions>
        get() = views.toMap()

    /**
     * Inflates [resId] with the map's context on the main thread, after the current message (so it
     * has run once the main looper idles), adds it to the map and calls back with the view.
     * [asyncInflater] is not used: inflating on the main thread keeps the order of callbacks.
     */
    fun addViewAnnotation(
        resId: Int,
        options: ViewAnnotationOptions,
        asyncInflater: AsyncLayoutInflater,
        asyncInflateCallback: (View) -> Unit
    ) {
        mainHandler.post {
            val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
            options.visible?.let { view.visibility = if (it) View.VISIBLE else View.INVISIBLE }
            views[view] = options
            mapView.addView(view)
            asyncInflateCallback(view)
        }
    }

    /** Takes the view off the map; false when it is not an annotation of this map. */
    fun removeViewAnnotation(view: View): Boolean {
        if (views.remove(view) == null) {
            return false
        }
        mapView.removeView(view)
        return true
    }
}

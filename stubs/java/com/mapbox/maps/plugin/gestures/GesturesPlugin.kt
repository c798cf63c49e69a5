// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.gestures), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

/**
 * Gesture settings and listeners of a [MapView]. No touch is read: [performMapClick],
 * [performMapLongClick] and [performMove] deliver a finger's tap, long press and pan.
 */
class GesturesPlugin internal constructor(private val mapView: MapView) {

    private val onMapClickListeners = LinkedHashSet<OnMapClickListener>()
    private val onMapLongClickListeners = LinkedHashSet<OnMapLongClickListener>()
    private val onMoveListeners = LinkedHashSet<OnMoveListener>()

    var rotateEnabled: Boolean = true

    /** The screen point that zoom gestures centre on; null for the finger position. */
    var focalPoint: ScreenCoordinate? = null
        @JvmName("assignFocalPoint") set

    fun setFocalPoint(focalPoint: ScreenCoordinate?) {
        this.focalPoint = focalPoint
    }

    fun addOnMapClickListener(onMapClickListener: OnMapClickListener) {
        onMapClickListeners.add(onMapClickListener)
    }

    fun addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) {
        onMapLongClickListeners.add(onMapLongClickListener)
    }

    fun addOnMoveListener(onMoveListener: OnMoveListener) {
        onMoveListeners.add(onMoveListener)
    }

    fun removeOnMoveListener(onMoveListener: OnMoveListener) {
        onMoveListeners.remove(onMoveListener)
    }

    /**
     * A tap on the map at [point]: the click listeners are called in the order they were added
     * until one returns true. Returns whether one did.
     */
    fun performMapClick(point: Point): Boolean =
        onMapClickListeners.toList().any { it.onMapClick(point) }

    /**
     * A long press on the map at [point]: the long-click listeners are called in the order they
     * were added until one returns true. Returns whether one did.
     */
    fun performMapLongClick(point: Point): Boolean =
        onMapLongClickListeners.toList().any { it.onMapLongClick(point) }

    /**
     * A one-finger pan by [distanceX], [distanceY] pixels: onMoveBegin, onMove and onMoveEnd go to
     * the listeners registered at each step. Unless some onMove returns true, the map follows the
     * finger: the camera centre moves to the point that was [distanceX], [distanceY] pixels away
     * the other way.
     */
    fun performMove(distanceX: Float, distanceY: Float) {
        // Built without a gestures manager: it is only handed to the listeners, never fed touches.
        val detector = MoveGestureDetector(mapView.context, null)
        onMoveListeners.toList().forEach { it.onMoveBegin(detector) }
        var handled = false
        onMoveListeners.toList().forEach { if (it.onMove(detector)) handled = true }
        if (!handled) {
            val map = mapView.getMapboxMap()
            val centre = map.pixelForCoordinate(map.cameraState.center)
            map.setCamera(
                CameraOptions.Builder()
                    .center(
                        map.coordinateForPixel(
                            ScreenCoordinate(centre.x - distanceX, centre.y - distanceY)
                        )
                    )
                    .build()
            )
        }
        onMoveListeners.toList().forEach { it.onMoveEnd(detector) }
    }
}

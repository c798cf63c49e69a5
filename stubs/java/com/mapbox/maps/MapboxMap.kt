// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

/**
 * The map behind a [MapView]: keeps the camera and the loaded style, and projects coordinates to
 * view pixels with Web Mercator around the camera centre (the centre is the middle of the view).
 */
class MapboxMap internal constructor(internal val mapView: MapView) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom: Double = 0.0

    /** The style whose load has completed, or null before the first load finishes. */
    var style: Style? = null
        private set

    /** The camera as it is now. */
    val cameraState: CameraState
        get() = CameraState(center, zoom)

    /**
     * Loads the style and calls back on the main thread once it is loaded, after the current
     * message, as a style load would.
     */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        mainHandler.post {
            val loaded = Style(styleUri)
            style = loaded
            onStyleLoaded.onStyleLoaded(loaded)
        }
    }

    /** Moves the camera at once; fields left null in [cameraOptions] keep their value. */
    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it }
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val worldSize = worldSize()
        val x = mercatorX(coordinate.longitude()) - mercatorX(center.longitude())
        val y = mercatorY(coordinate.latitude()) - mercatorY(center.latitude())
        return ScreenCoordinate(
            mapView.width / 2.0 + x * worldSize,
            mapView.height / 2.0 + y * worldSize
        )
    }

    internal fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val worldSize = worldSize()
        val x = mercatorX(center.longitude()) + (pixel.x - mapView.width / 2.0) / worldSize
        val y = mercatorY(center.latitude()) + (pixel.y - mapView.height / 2.0) / worldSize
        val longitude = x * 360.0 - 180.0
        val latitude = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))
        return Point.fromLngLat(longitude, latitude)
    }

    // Size of the whole world in view pixels at the current zoom.
    private fun worldSize(): Double =
        TILE_SIZE * 2.0.pow(zoom) * mapView.resources.displayMetrics.density

    // Web Mercator, both in 0..1 of the world size.
    private fun mercatorX(longitude: Double): Double = (longitude + 180.0) / 360.0

    private fun mercatorY(latitude: Double): Double {
        val phi = Math.toRadians(latitude)
        return (1 - ln(tan(phi) + 1 / cos(phi)) / PI) / 2
    }

    private companion object {
        const val TILE_SIZE = 512.0
    }
}

// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.animation), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/**
 * Moves the camera to [cameraOptions]. Nothing is drawn, so the camera takes its end position at
 * once instead of over [animationOptions]' duration.
 */
fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    setCamera(cameraOptions)
}

// Stand-in for the Mapbox Maps SDK (com.mapbox.maps.plugin.gestures), not the real one: no tiles
// are drawn; the map keeps its camera, listeners and annotation views.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector

/** A pan of the map; onMove returns true to keep the map from following it. */
interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

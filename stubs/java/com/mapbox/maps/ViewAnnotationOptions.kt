// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the real one: no tiles are drawn;
// the map keeps its camera, listeners and annotation views.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** Where and how an annotation view is shown. */
class ViewAnnotationOptions private constructor(
    val geometry: Point?,
    val anchor: ViewAnnotationAnchor?,
    val offsetY: Int?,
    val allowOverlap: Boolean?,
    val visible: Boolean?
) {

    class Builder {
        private var geometry: Point? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var offsetY: Int? = null
        private var allowOverlap: Boolean? = null
        private var visible: Boolean? = null

        fun geometry(geometry: Point?): Builder = apply { this.geometry = geometry }

        fun anchor(anchor: ViewAnnotationAnchor?): Builder = apply { this.anchor = anchor }

        fun offsetY(offsetY: Int?): Builder = apply { this.offsetY = offsetY }

        fun allowOverlap(allowOverlap: Boolean?): Builder = apply { this.allowOverlap = allowOverlap }

        fun visible(visible: Boolean?): Builder = apply { this.visible = visible }

        fun build(): ViewAnnotationOptions =
            ViewAnnotationOptions(geometry, anchor, offsetY, allowOverlap, visible)
    }
}

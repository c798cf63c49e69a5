/*
 * Holds one advertisement's text, image link, address, map point, times and work hours; all-null
 * defaults give a no-argument constructor.
 */
package com.echo.infosoobrakaj.model.local

import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint
import java.io.Serializable

data class Advertisement(
    val address: String? = null,
    val advertisementId: String? = null,
    val description: String? = null,
    val endTime: Timestamp? = null,
    val startTime: Timestamp? = null,
    val imageUrl: String? = null,
    val point: GeoPoint? = null,
    val workHours: Int? = null,
    val title: String? = null,
): Serializable

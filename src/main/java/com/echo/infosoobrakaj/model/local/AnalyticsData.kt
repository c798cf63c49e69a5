/*
 * Usage record; lastOnline defaults to the moment each instance is created.
 */
package com.echo.infosoobrakaj.model.local

import com.google.firebase.Timestamp

data class AnalyticsData(
    val lastOnline: Timestamp? = Timestamp.now(),
    val platform: String = "Android",
    val reads: Int? = null,
    val appVersion: String = "1.0.3",
)

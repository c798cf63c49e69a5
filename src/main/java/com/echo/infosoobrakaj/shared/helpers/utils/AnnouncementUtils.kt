package com.echo.infosoobrakaj.shared.helpers.utils

import com.echo.infosoobrakaj.model.local.Announcement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Same pattern as Message.longToDate. Returns null when the announcement has no creation time.
 */
fun Announcement.longToDate(): String? {
    val sdf = SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault())
    val netDate = this.dateOfCreation?.let { Date(it.toDate().time) }
    return if (netDate != null) sdf.format(netDate) else null
}

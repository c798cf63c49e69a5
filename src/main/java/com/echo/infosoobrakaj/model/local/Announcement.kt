/*
 * Holds an announcement's creation time, title and description; all-null defaults give a
 * no-argument constructor.
 */
package com.echo.infosoobrakaj.model.local

import com.google.firebase.Timestamp
import java.io.Serializable

data class Announcement(
    val dateOfCreation: Timestamp? = null,
    val announcementId: String? = null,
    val title: String? = null,
    val description: String? = null,
): Serializable

/*
 * Serves the announcement list by passing the request straight to the Firestore-backed source and
 * returning its success or failure result unchanged.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.model.data.firestore.AnnouncementFireStore
import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.model.network.NetworkResult
import javax.inject.Inject

class AnnouncementRepository @Inject constructor(private val announcementFireStore: AnnouncementFireStore) {

    suspend fun getAnnouncements(): NetworkResult<List<Announcement>> {
        return announcementFireStore.getAnnouncements()
    }
}

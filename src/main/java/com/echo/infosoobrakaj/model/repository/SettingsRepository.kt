/*
 * Gives settings screens access to traffic events and users by delegating every call to
 * EventFireStore or UserFireStore. Events come in four kinds (radar, closed road, crash, stop),
 * and each kind has an active, a remarks and an inactive query. Each query takes a nullable Event
 * and passes it on unchanged. In the closed-road queries this parameter is named lastKey. The user
 * lookup and block calls are the same as those in MessagesRepository.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.model.data.firestore.EventFireStore
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.FirebaseEventResponse
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    private val eventFireStore: EventFireStore,
    private val userFireStore: UserFireStore,
) {
    //Radar events
    suspend fun getRadarActive(event: Event?) = eventFireStore.getRadarActiveEvents(event)

    suspend fun getRadarRemarks(event: Event?) = eventFireStore.getRadarRemarkEvents(event)

    suspend fun getRadarInactive(event: Event?) = eventFireStore.getRadarInactiveEvents(event)

    //Closed road events
    suspend fun getClosedRoadActive(lastKey: Event?) = eventFireStore.getClosedRoadActiveEvents(lastKey)

    suspend fun getClosedRoadRemarks(lastKey: Event?) = eventFireStore.getClosedRoadRemarkEvents(lastKey)

    suspend fun getClosedRoadInactive(event: Event?) = eventFireStore.getClosedRoadInactiveEvents(event)

    //Accident events
    suspend fun getCrashActive(event: Event?) = eventFireStore.getCrashActiveEvents(event)

    suspend fun getCrashRemarks(event: Event?) = eventFireStore.getCrashRemarkEvents(event)

    suspend fun getCrashInactive(event: Event?) = eventFireStore.getCrashInactiveEvents(event)

    //Stop events
    suspend fun getStopActive(event: Event?) = eventFireStore.getStopActiveEvents(event)

    suspend fun getStopRemarks(event: Event?) = eventFireStore.getStopRemarkEvents(event)

    suspend fun getStopInactive(event: Event?) = eventFireStore.getStopInactiveEvents(event)

    /**
     * The flag is passed through to updateEventDeleted, so the same call can set deleted to true
     * or to false.
     */
    suspend fun deleteEvent(eventId: String, deleted: Boolean) = eventFireStore.updateEventDeleted(eventId, deleted)

    suspend fun getUserById(userId: String) = userFireStore.getUserById(userId)

    /**
     * A null block value is forwarded as is, and UserFireStore decides what it means.
     */
    suspend fun blockUser(userId: String, block: Boolean?) = userFireStore.blockUser(userId, block)
}

/*
 * Loads the most recent announcements from the injected collection and converts them. It then adds
 * their count to the user's read tally and returns Success. If the query, the conversion or the
 * counting throws, it returns a Failure carrying the exception message.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Query
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class AnnouncementFireStore @Inject constructor(
    @Named("announcements") private val announcements : CollectionReference,
    @Named(Constants.IO_COROUTINE_SCOPE) private val scope: CoroutineScope,
    private val dataStore: PreferenceDataStore
){

    suspend fun getAnnouncements(): NetworkResult<List<Announcement>> {

        return try{
            // Sorting on dateOfCreation descending and then limiting keeps the 50 newest, so a
            // collection of 120 yields the 50 latest by date and never older ones.
            val result = announcements
                .orderBy("dateOfCreation", Query.Direction.DESCENDING)
                .limit(50)
                .get()
                .await()

            val items = result.documents.map {
                it.toObject(Announcement::class.java)!!
            }

            // Counts one read per returned document, so an empty result adds zero.
            dataStore.incrementUserReads(items.size)
            NetworkResult.Success(items)
        }catch (e: Exception){
            NetworkResult.Failure(
                exception = UiText.DynamicString(e.localizedMessage)
            )
        }
    }
}

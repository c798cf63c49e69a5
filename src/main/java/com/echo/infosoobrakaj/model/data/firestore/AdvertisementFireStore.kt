/*
 * Fetches every document in the injected advertisements collection once, converts each to an
 * Advertisement, adds how many were read to the preference store's tally and wraps the outcome in
 * a NetworkResult instead of throwing.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.google.firebase.firestore.CollectionReference
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.tasks.await

class AdvertisementFireStore @Inject constructor(
    @Named("advertisements") private val addsDB : CollectionReference,
    private val dataStore: PreferenceDataStore
) {

    suspend fun getAllAdvertisements() : NetworkResult<List<Advertisement>> {

        return try{
            val result = addsDB.get().await()
            val items = result.documents.mapNotNull {
                // A document that cannot be converted throws here, so mapNotNull drops nothing and
                // the exception goes to the catch below, failing the whole fetch.
                it.toObject(Advertisement::class.java)!!
            }

            dataStore.incrementUserReads(items.size)
            NetworkResult.Success(items.toList())
        }catch (e: Exception){
            NetworkResult.Failure(
                exception = UiText.DynamicString(e.localizedMessage)
            )
        }

    }
}

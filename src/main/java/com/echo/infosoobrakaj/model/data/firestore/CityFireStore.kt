/*
 * Looks up one city by its cityId field and returns it as a NetworkResult, adding a single read to
 * the preference store's tally on success.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.google.firebase.firestore.CollectionReference
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.tasks.await

class CityFireStore @Inject constructor(
    @Named("city") private val cityDB : CollectionReference,
    private val dataStore: PreferenceDataStore
) {

    suspend fun getCityById(cityId : String) : NetworkResult<City> {

        return try {
            val result = cityDB
                .whereEqualTo("cityId", cityId)
                .get()
                .await()

            // Only the first match is used, and when no document matches, indexing at 0 throws and
            // the catch turns that into a Failure.
            val output = result.documents[0].toObject(City::class.java)

            // One read is counted even if several documents matched the query.
            dataStore.incrementUserReads(1)
            NetworkResult.Success(output)
        }catch (e: Exception){
            NetworkResult.Failure(
                exception = UiText.DynamicString(e.localizedMessage)
            )
        }
    }



}

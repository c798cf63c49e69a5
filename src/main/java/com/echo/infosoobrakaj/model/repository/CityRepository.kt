/*
 * Serves city data and the user's chosen city. It reads every city straight from an injected
 * Firestore collection and reads the saved language from preferences. It hands single-city lookups
 * and user-city updates to the Firestore helpers. Only the user-city update checks connectivity
 * first: when offline it returns a no-internet failure without calling Firestore.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.data.firestore.CityFireStore
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.google.firebase.firestore.CollectionReference
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

class CityRepository @Inject constructor(
    @Named("city") private val cityDB: CollectionReference,
    private val userFireStore: UserFireStore,
    private val cityFireStore: CityFireStore,
    private val networkState: NetworkState,
    private val dataStore: PreferenceDataStore
) {

    suspend fun getAllCities(): NetworkResult<List<City>> {
        val cities = mutableListOf<City>()
        return try {
            // Any exception while querying or mapping is caught below and returned as a Failure
            // with its localized message. This includes the !! on a document that maps to null.
            val results = cityDB.get().await()
            results.documents.forEach {
                cities.add(it.toObject(City::class.java)!!)
            }
            NetworkResult.Success(cities.toList())
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun getLanguage(): String {
        // Takes only the first value the preference flow emits, so callers get the current
        // language, not later updates.
        return dataStore.getLanguage().first()
    }

    suspend fun updateUserCity(userId: String, userCityId: String): NetworkResult<Boolean> {
        if (networkState.isNetworkAvailable) {
            return userFireStore.updateUserCity(userId, userCityId)
        }
        return NetworkResult.Failure(UiText.StringResource(R.string.no_internet))
    }

    suspend fun getCityById(cityId: String): NetworkResult<City> {
        return cityFireStore.getCityById(cityId)
    }

}

/*
 * Wraps a Firestore users collection in suspend calls that create, look up and update user
 * documents. Most methods turn an exception into a NetworkResult.Failure that carries its message.
 * Lookups by email or uid read the first matching document and add one to a local read counter in
 * PreferenceDataStore. updateRemoteUser later folds that counter into the remote analytics. Writes
 * address the document named by the user id, so users must be stored under their uid for the
 * updates to reach them.
 */
package com.echo.infosoobrakaj.model.data.firestore

import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.local.VehicleData
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import javax.inject.Named

class UserFireStore @Inject constructor(
    @Named("user")
    private val userDB: CollectionReference,
    private val dataStore: PreferenceDataStore
) {
    companion object {
        const val PLATFORM_DEVICE = "Android"
    }

    suspend fun createUser(user: User) {
        // The uid must be non-null; the !! throws here, and this method has no catch, so the
        // caller receives the exception.
        userDB.document(user.uid!!).set(user).await()
    }

    suspend fun getIfUserExists(email: String): NetworkResult<User> = try {
        val querySnap = userDB
            .whereEqualTo("email", email)
            .get()
            .await()
        // An empty result makes documents[0] throw, and the catch turns that into a Failure, so an
        // unknown email arrives as a Failure rather than a null user.
        val user = querySnap.documents[0].toObject(User::class.java)!!
        // Counted only after a document was read and converted; failed lookups add nothing.
        dataStore.incrementUserReads(1)

        NetworkResult.Success(user)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }

    suspend fun updateUserCity(
        userId: String,
        userCityId: String
    ): NetworkResult<Boolean> = try {
        userDB
            .document(userId)
            .update("cityId", userCityId)
            .await()

        NetworkResult.Success(true)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }

    suspend fun updateUserVehicleInfo(
        userId: String,
        vehicleBrand: String?,
        vehicleModel: String?,
        vehicleFuel: String?,
        yearOfProduction: String?,
        manufacturerId: Int?,
        modelId: Int?,
        fuelId: Int?,
        yearId: Int?
    ): NetworkResult<Boolean> = try {
        // VehicleData is built from positional arguments, so this order must match its
        // constructor's parameter order.
        val data = VehicleData(
            vehicleBrand,
            vehicleModel,
            vehicleFuel,
            yearOfProduction,
            manufacturerId,
            modelId,
            yearId,
            fuelId
        )
        userDB
            .document(userId)
            .update("vehicleData", data)
            .await()

        NetworkResult.Success(true)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }


    suspend fun blockUser(
        userId: String,
        block: Boolean?
    ): NetworkResult<Boolean> = try {
        userDB
            .document(userId)
            .update("blocked", block)
            .await()

        NetworkResult.Success(true)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }

    suspend fun getUserById(
        userId: String
    ): NetworkResult<User?> = try {
        val querySnap = userDB
            .whereEqualTo("uid", userId)
            .get()
            .await()

        // Without !! here, a document that converts to null yields Success(null) instead of a
        // Failure.
        val user = querySnap.documents[0].toObject(User::class.java)
        dataStore.incrementUserReads(1)

        NetworkResult.Success(user)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }

    suspend fun updateSetEvents(userId: String) {
        userDB.document(userId)
            .update("eventsSet", FieldValue.increment(1))
            .await()
    }

    suspend fun updateRemoteUser(
        userId: String?
    ): NetworkResult<Boolean> = try {
        val querySnap = userDB
            .whereEqualTo("uid", userId)
            .get()
            .await()
        val user = querySnap.documents[0].toObject(User::class.java)
        // A user without analytics data or reads counts as 0.
        val remoteReads = user?.analyticsData?.reads ?: 0
        // first() takes the currently stored value and stops collecting.
        val userReads = dataStore.getUserReads().first()
        val reads = remoteReads + userReads

        // This update is not awaited, so Success(true) is returned before the write finishes, and
        // a failed write never reaches the catch; the map also replaces the whole analyticsData
        // field.
        if (userId != null) {
            // Fire-and-forget update of the user's analytics data
            userDB.document(userId)
                .update(
                    "analyticsData",
                    mapOf(
                        "lastOnline" to Timestamp.now(),
                        "platform" to PLATFORM_DEVICE,
                        "reads" to FieldValue.increment(reads.toLong()),
                        "appVersion" to "1.0.3"
                    )
                )
        }
        NetworkResult.Success(true)
    } catch (e: Exception) {
        NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
    }
}

package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState
import javax.inject.Inject

/**
 * Saves the user's vehicle details to UserFireStore, but first checks NetworkState. When no
 * network is available it returns a failure without calling Firestore. Each vehicle field is
 * passed as both a display string and a numeric id.
 */
class VehicleRepository @Inject constructor(
    private val userFireStore: UserFireStore,
    private val networkState: NetworkState,
) {
    /**
     * When isNetworkAvailable is true, userId must not be null, because it is unwrapped with !!.
     * When the network is down, the result is a Failure with the no_internet string resource
     * instead of a Firestore call.
     */
    suspend fun updateUserVehicleInfo(userId: String?, vehicleBrand: String?, vehicleModel: String?, vehicleFuel: String?, yearOfProduction: String?, manufacturerId: Int?, modelId: Int?, fuelId: Int?, yearId: Int?): NetworkResult<Boolean> =
        if (networkState.isNetworkAvailable) userFireStore.updateUserVehicleInfo(userId!!, vehicleBrand, vehicleModel, vehicleFuel, yearOfProduction, manufacturerId, modelId, fuelId, yearId)
        else NetworkResult.Failure(exception = UiText.StringResource(resId = R.string.no_internet))
}

/*
 * Location-permission and device-settings helpers for fragments and activities. Permission
 * requests run in two stages: fine location first, and background location only once fine location
 * is already granted. The caller therefore has to invoke the request again after the first result.
 * checkDeviceLocationSettings asks Play services whether the settings satisfy a low-power request
 * and may show the system resolution dialog, whose answer returns through the activity's result
 * callback under REQUEST_TURN_DEVICE_LOCATION_ON. isLocationEnabled is a synchronous check of the
 * GPS and network providers.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.echo.infosoobrakaj.shared.constants.Constants
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * True only when fine location is granted and, on Android 10 (Q) or later, background location
 * too; before Q, background access is not a separate permission, so it counts as granted.
 */
fun Fragment.foregroundAndBackgroundLocationPermissionApproved(): Boolean {
    val foregroundLocationApproved =
        (PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ))
    val backgroundPermissionApproved =
        if (runningQOrLater) {
            PackageManager.PERMISSION_GRANTED ==
                    ActivityCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
        } else {
            true
        }
    return foregroundLocationApproved && backgroundPermissionApproved
}

/**
 * Each call makes at most one request; results arrive in the fragment's permission callback under
 * FINE_LOCATION_REQUEST_CODE or BACKGROUND_LOCATION_REQUEST_CODE.
 */
fun Fragment.requestForegroundAndBackgroundLocationPermissions() {
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            Constants.FINE_LOCATION_REQUEST_CODE
        )
    } else {
        requestBackgroundLocation()
    }
}

fun Fragment.requestBackgroundLocation() {
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            Constants.BACKGROUND_LOCATION_REQUEST_CODE
        )
    }

}

/**
 * Returns at once, and the outcome comes only through the task listeners; non-resolvable failures,
 * resolve set to false and a failure to send the resolution intent all end silently.
 */
fun checkDeviceLocationSettings(resolve: Boolean = true, activity: Activity) {
    val locationRequest = com.google.android.gms.location.LocationRequest.create().apply {
        priority =
            com.google.android.gms.location.LocationRequest.PRIORITY_LOW_POWER
    }
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
    val settingsClient = LocationServices.getSettingsClient(activity)
    val locationSettingsResponseTask =
        settingsClient.checkLocationSettings(builder.build())
    locationSettingsResponseTask.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            // Let the user resolve the location settings issue
            if (resolve) {
                try {
                    exception.startResolutionForResult(
                        activity,
                        Constants.REQUEST_TURN_DEVICE_LOCATION_ON
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }
    locationSettingsResponseTask.addOnCompleteListener {
        it.isSuccessful
    }
}

fun isLocationEnabled(context: Context): Boolean {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Either provider is enough, so a device with only network location on counts as enabled.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

const val TAG = "geofencingUtils"
/**
 * Read once, from the device's SDK level, when the file's top-level values are initialised.
 */
private val runningQOrLater =
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

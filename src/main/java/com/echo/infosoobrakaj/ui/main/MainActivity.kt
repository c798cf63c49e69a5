/*
 * Hosts the app's navigation graph and picks the first screen from launch intent extras and the
 * user's state. It routes back presses by the type of the fragment on screen, and it handles
 * results from the settings screen and from the location-enable prompt. Injection runs first in
 * onCreate, so viewModelFactory is set before the lazy viewModel is first read. It also builds, on
 * first use, a broadcast PendingIntent for geofence events that other code gets through
 * pendingIntent.
 */
package com.echo.infosoobrakaj.ui.main

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.ActivityMainBinding
import com.echo.infosoobrakaj.service.geofencing.GeofenceBroadcastReceiver
import com.echo.infosoobrakaj.shared.constants.Constants.ACTION_GEOFENCE_EVENT
import com.echo.infosoobrakaj.shared.constants.Constants.ACTIVITY_FOR_RESULT_SETTINGS
import com.echo.infosoobrakaj.shared.constants.Constants.CHOSEN_LANGUAGE
import com.echo.infosoobrakaj.shared.constants.Constants.GEOFENCE_NOTIFICATION
import com.echo.infosoobrakaj.shared.constants.Constants.OPEN_VEHICLE_SCREEN
import com.echo.infosoobrakaj.shared.constants.Constants.REQUEST_TURN_DEVICE_LOCATION_ON
import com.echo.infosoobrakaj.shared.helpers.LocaleManager
import com.echo.infosoobrakaj.shared.helpers.utils.createChannel
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.city.CityFragment
import com.echo.infosoobrakaj.ui.main.map.MapFragment
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementFragment
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleFragment
import javax.inject.Inject

class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * lateinit: reading viewModel before App.appComponent.inject(this) has run would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BaseViewModel>
    /**
     * Built on first access; ViewModelProvider hands back the same BaseViewModel for this activity
     * across configuration changes.
     */
    private val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BaseViewModel::class.java)
    }

    var isUpdateDialogShowed = false

    private lateinit var binding: ActivityMainBinding
    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a later getBroadcast with an equal intent
     * reuses this PendingIntent. FLAG_MUTABLE lets location services add the geofencing event data
     * when they fire it.
     */
    private val geofenceIntent: PendingIntent by lazy {
        val intent = Intent(this, GeofenceBroadcastReceiver::class.java).apply {
            action = ACTION_GEOFENCE_EVENT
        }

        PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Null until onCreate sets it, and navigate and popBackStack do nothing while it is null.
     */
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The cast assumes fragmentContainerView holds a NavHostFragment; any other fragment there
        // throws ClassCastException.
        val host = supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as NavHostFragment

        navController = host.navController
        // The vehicle extra takes priority. Otherwise the map opens for an active user or a
        // geofence notification, and if neither holds, the graph's start destination stays.
        if (intent.getBooleanExtra(OPEN_VEHICLE_SCREEN, false)) {
            navigate(R.id.vehicleFragment)
        } else if (viewModel.checkIfIsActiveUser() or intent.getBooleanExtra(
                GEOFENCE_NOTIFICATION,
                false
            )
        ) {
            navigate(R.id.mapFragment)
        }

       createChannel(this)
    }

    override fun onBackPressed() {
        // The three top-level screens close the activity instead of popping. Settings and
        // announcements go to the map through graph actions, and the messages sheet pops back.
        when (getCurrentFragment()) {
            is VehicleFragment -> finish()
            is CityFragment -> finish()
            is MapFragment -> finish()
            is MessagesBottomSheetFragment -> popBackStack()
            is SettingsFragment -> navigate(R.id.fromSettingsToMap)
            is AnnouncementFragment -> navigate(R.id.fromAnnouncementToMap)
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only when the returned data carries CHOSEN_LANGUAGE; other successful settings
        // results are ignored.
        if (requestCode == ACTIVITY_FOR_RESULT_SETTINGS && resultCode == RESULT_OK) {
            if (data?.hasExtra(CHOSEN_LANGUAGE) == true){
                navigate(R.id.settingsFragment)
                LocaleManager.onAttach(this)
            }
        }

        if (requestCode == REQUEST_TURN_DEVICE_LOCATION_ON && resultCode == RESULT_OK) {
            // Only a CityFragment on screen re-requests permissions; if the user has left that
            // screen, the result is dropped.
            if (getCurrentFragment() is CityFragment) {
                (getCurrentFragment() as CityFragment).requirePermissions()
            }
        }
    }

    private fun popBackStack() {
        navController?.popBackStack()
    }

    private fun navigate(res: Int, bundle: Bundle = bundleOf()) {
        navController?.navigate(res, bundle)
    }

    private fun getCurrentFragment(): Fragment? {
        // The primaryNavigationFragment of the NavHostFragment's child manager is the destination
        // now shown. Null comes back if the host is missing.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

        return navHostFragment?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * Returns the same lazily created PendingIntent each time; the first access creates it.
     */
    val pendingIntent: PendingIntent get() {
        return geofenceIntent
    }
}

/*
 * Lets the user pick a city from a list and, when location permissions and device location allow,
 * tries to preselect the city at the device's last known position. makeApiCalls loads the language
 * that presentCities needs to choose each city's display name. presentCities then sorts the list
 * and hands it to the adapter. A non-empty citiesList starts the permission chain: foreground,
 * then background, then handleLocation, which geocodes the last position and asks the view model
 * to match it by name. A tapped row or a location match enables the confirm button, and its result
 * arrives through isCityUpdated, which either navigates to the map or shows a toast.
 */
package com.echo.infosoobrakaj.ui.main.city

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentCityBinding
import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.foregroundAndBackgroundLocationPermissionApproved
import com.echo.infosoobrakaj.shared.helpers.utils.disableTextViewState
import com.echo.infosoobrakaj.shared.helpers.utils.enableTextViewState
import com.echo.infosoobrakaj.shared.helpers.utils.findCityName
import com.echo.infosoobrakaj.shared.helpers.utils.isLocationEnabled
import com.echo.infosoobrakaj.shared.helpers.utils.requestBackgroundLocation
import com.echo.infosoobrakaj.shared.helpers.utils.requestForegroundAndBackgroundLocationPermissions
import com.echo.infosoobrakaj.shared.helpers.utils.showLocationDialog
import com.echo.infosoobrakaj.shared.helpers.utils.checkDeviceLocationSettings
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.launch

class CityFragment : BaseFragment<FragmentCityBinding, CityViewModel>() {
    /**
     * Assigned only inside handleLocation, once location is known to be enabled, and read only
     * right after that assignment.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created on first access and held by the fragment, so a recreated view reuses the same
     * adapter.
     */
    private val cityAdapter by lazy { CityAdapter() }

    override fun getViewModelClass(): Class<CityViewModel> =
        CityViewModel::class.java

    override fun getViewBinding(): FragmentCityBinding =
        FragmentCityBinding.inflate(layoutInflater)

    override var useSharedViewModel = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach logic runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        state: Bundle?
    ): View {
        binding = FragmentCityBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any first result other than PERMISSION_DENIED counts as granted. An empty array, as when
        // the request is interrupted, leaves the chain stopped with nothing requested next.
        if (requestCode == Constants.FINE_LOCATION_REQUEST_CODE) {
            // Foreground location granted: ask for background location next
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                requestBackgroundLocation()
            }
        } else if (requestCode == Constants.BACKGROUND_LOCATION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                handleLocation()
            }
        }
    }

    override fun makeApiCalls() {
        super.makeApiCalls()
        // presentCities reads this language to pick nameMk or nameEn, so it must be loaded for
        // names to come out localized.
        viewModel.getLanguageFromDataStore()
    }

    override fun initObservers() {
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { handleProgress(it) }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CityViewModel.ViewState.Cities -> presentCities(state.networkResult)
            }
        }
        // Every non-empty emission runs the permission check again, so a repeated emission can
        // show the dialog or repeat the location lookup.
        viewModel.citiesList.observe(viewLifecycleOwner) { it ->
            if (it.isNotEmpty()) {
                requirePermissions()
            }
        }

        cityUpdateState()
    }

    override fun setListeners() {
        // A city with a null cityId is stored as an empty id, and confirm is still enabled.
        cityAdapter.onItemClick = {
            viewModel.setSelectedCity(it.cityId ?: "")
            binding.btnConfirm.enableTextViewState()
        }
        with(binding) {
            btnConfirm.setOnClickListener {
                viewModel.updateUserCity()
            }
        }
    }

    override fun setUpViews() {
        with(binding) {
            btnConfirm.disableTextViewState()

            rvCities.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvCities.adapter = cityAdapter
        }
    }

    private fun presentCities(networkResult: NetworkResult<out List<City>?>) {
        when (networkResult) {
            is NetworkResult.Success -> {
                // Copies each city with a single display name: language "mk" gives nameMk, and any
                // other value, including an unloaded one, gives nameEn.
                val updatedCities = mutableListOf<City>()

                networkResult.result?.forEach { city ->
                    updatedCities.add(
                        City(
                            cityId = city.cityId,
                            countryId = city.countryId,
                            name = if (viewModel.getLanguage() == "mk")
                                city.nameMk
                            else
                                city.nameEn,
                            isSelected = city.isSelected
                        )
                    )
                }

                // Find the selected city
                val selectedCity = updatedCities.find { it.isSelected == true }

                // Put the selected city at the beginning
                val sortedCities = updatedCities.sortedWith(compareBy(
                    { it != selectedCity },
                    { it.name }
                ))

                cityAdapter.setCities(sortedCities)
                // Brings position 0, where the selected city now sits, into view.
                smoothScrollToTop()
            }
            is NetworkResult.Failure -> {
                // The error toast is shown only when the host is a BaseActivity; otherwise the
                // failure is silent.
                activity?.let {
                    if (it is BaseActivity) {
                        it.showToast(networkResult.exception?.asString(requireContext()))
                    }
                }
            }
        }
    }



    private fun cityUpdateState() {
        // Collection is tied to the view lifecycle. It stops below STARTED and restarts on return,
        // which is why each handled value is cleared from the replay cache below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isCityUpdated.collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            // Only a successful update leaves this screen; a failure keeps the
                            // user here to pick again.
                            navigate(R.id.navigateToMapFragment, null)
                        }
                        is NetworkResult.Failure -> {
                            activity?.let { activity ->
                                if (activity is BaseActivity) {
                                    activity.showToast(it.exception?.asString(requireContext()))
                                }
                            }
                        }
                    }
                    // Handled once: a return to this screen does not replay it.
                    viewModel.isCityUpdated.resetReplayCache()
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun handleLocation() {
        if (isLocationEnabled(requireContext())) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            // Returns only when both fine and coarse location are missing, so either permission
            // alone is enough to read the last location.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            fusedLocationClient.lastLocation.addOnCompleteListener {
                // lastLocation can complete with no cached fix, in which case nothing is matched
                // and the user must pick a city by hand; nor is anything done once the view is gone.
                if (it.isSuccessful && it.result != null && view != null) {
                    val latitude: Double = it.result.latitude
                    val longitude: Double = it.result.longitude

                    // A null city name ends the lookup. The name is uppercased before matching,
                    // and confirm is enabled only when the view model reports a match.
                    findCityName(latitude, longitude, requireContext())?.let { cityName ->
                        if (viewModel.foundCityByName(cityName.uppercase())) {
                            binding.btnConfirm.enableTextViewState()
                        }
                    }
                }
            }
        } else {
            // With location services off, this only asks the device settings to resolve it.
            // handleLocation is not called again from here, so any retry has to come from another
            // path.
            checkDeviceLocationSettings(resolve = true, requireActivity())
        }
    }

    /**
     * Drives the progress bar from the view model's loading flag, removing it from layout when not
     * loading.
     */
    private fun handleProgress(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun smoothScrollToTop() {
        // Scrolls to the first row.
        binding.rvCities.smoothScrollToPosition(0)
    }

    fun requirePermissions() {
        // If both permissions are already held, this goes straight to the lookup. Otherwise the
        // dialog's callback starts the request only on a true answer, and the outcome comes back
        // through onRequestPermissionsResult.
        if (foregroundAndBackgroundLocationPermissionApproved()) {
            handleLocation()
        } else {
            showLocationDialog(requireContext()) {
                if (it)
                    requestForegroundAndBackgroundLocationPermissions()
            }
        }
    }
}

/*
 * Lets the user pick a vehicle type and then a brand, model, fuel and year, each from its own
 * bottom sheet, before continuing or skipping. Every chosen value is read back from flows on the
 * view model and written into the option labels, so the labels always mirror the view model rather
 * than the sheets. Continue and skip only call the view model. The update-result flow then decides
 * between navigating onward and showing an error toast. The Continue button's enabled state is
 * driven by a flow of its own.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentVehicleBinding
import com.echo.infosoobrakaj.model.local.VehicleData
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.helpers.utils.disableViewState
import com.echo.infosoobrakaj.shared.helpers.utils.enableViewState
import com.echo.infosoobrakaj.shared.helpers.utils.selectView
import com.echo.infosoobrakaj.shared.helpers.utils.unselectView
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.brand.VehicleBrandBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.fuel.VehicleFuelBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.model.VehicleModelBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.yearOfProduction.VehicleYearBottomSheetFragment
import kotlinx.coroutines.launch

class VehicleFragment : BaseFragment<FragmentVehicleBinding, VehicleViewModel>() {

    /**
     * Asks the base class for the shared view model instead of one scoped to this fragment, so the
     * chosen values shown here live in an instance that other screens can also use.
     */
    override var useSharedViewModel: Boolean = true

    override fun getViewModelClass(): Class<VehicleViewModel> =
        VehicleViewModel::class.java

    override fun getViewBinding(): FragmentVehicleBinding =
        FragmentVehicleBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that injected members are already set when the
        // base class's attach handling runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * Inflates the layout and stores it in binding; every listener, observer and view setup below
     * reads the views through that field.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentVehicleBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    /**
     * Each observer below collects in the view lifecycle's scope only while the view is at least
     * STARTED. Collection stops when the view stops and restarts on the next start, so no view is
     * touched after it is gone.
     */
    override fun initObservers() {
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { handleProgress(it) }
        observeVehicleInfoUpdate()
        observeChosenCarBrand()
        observeChosenCarModel()
        observeChosenCarFuel()
        observeChosenCarYear()
        observeButtonState()
    }

    override fun setListeners() {
        // The three type icons act as a single-choice group; any tap, even on the icon already
        // selected, goes through handleSelectedViewState.
        binding.ivCar.setOnClickListener { handleSelectedViewState(binding.ivCar) }
        binding.ivMotorcycle.setOnClickListener { handleSelectedViewState(binding.ivMotorcycle) }
        binding.ivTruck.setOnClickListener { handleSelectedViewState(binding.ivTruck) }
        binding.vehicleOptions.clOpenBrands.setOnClickListener { openCarBrands() }
        binding.vehicleOptions.clOpenModels.setOnClickListener { openCarModels() }
        binding.vehicleOptions.clOpenFuel.setOnClickListener { openCarFuel() }
        binding.vehicleOptions.clOpenYear.setOnClickListener { openCarYears() }
        binding.btnContinue.setOnClickListener { updateVehicleData() }
        binding.btnSkip.setOnClickListener { skip() }
    }

    override fun setUpViews() {
        // The car type is preselected on every view setup; the choices already made in the shared
        // view model stay, so a recreated view keeps them.
        selectView(binding.ivCar)

        // Only a user who already has stored vehicle data gets its four values copied into the
        // labels; otherwise the labels keep whatever the chosen-value flows emit.
        if (viewModel.user != null && viewModel.user?.vehicleData != null) {
            val vehicleData = viewModel.user?.vehicleData ?: VehicleData("", "", "", "")

            binding.vehicleOptions.tvVehicleBrandValue.text = vehicleData.manufacturer
            binding.vehicleOptions.tvVehicleModelValue.text = vehicleData.model
            binding.vehicleOptions.tvVehicleFuelValue.text = vehicleData.fuel
            binding.vehicleOptions.tvVehicleYearValue.text = vehicleData.year
        }
    }

    private fun handleProgress(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Clears the selection on all three icons before marking the tapped one, so exactly one stays
     * selected. The view model's selected vehicle is then reset, so switching type does not keep
     * choices made under the previous one.
     */
    private fun handleSelectedViewState(view: ImageView) {
        binding.ivCar.unselectView()
        binding.ivMotorcycle.unselectView()
        binding.ivTruck.unselectView()

        selectView(view)
        viewModel.resetSelectedVehicle()
    }

    /**
     * Each opener builds a new sheet and shows it on the activity's fragment manager under the
     * class's TAG; the result comes back only through the view model's flows.
     */
    private fun openCarBrands() {
        val vehicleBrandBottomSheetFragment = VehicleBrandBottomSheetFragment()
        vehicleBrandBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            VehicleBrandBottomSheetFragment.TAG
        )
    }

    private fun openCarModels() {
        val vehicleModelBottomSheetFragment = VehicleModelBottomSheetFragment()
        vehicleModelBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            VehicleModelBottomSheetFragment.TAG
        )
    }

    private fun openCarFuel() {
        val vehicleFuelBottomSheetFragment = VehicleFuelBottomSheetFragment()
        vehicleFuelBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            VehicleFuelBottomSheetFragment.TAG
        )
    }

    private fun openCarYears() {
        val vehicleYearBottomSheetFragment = VehicleYearBottomSheetFragment()
        vehicleYearBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            VehicleYearBottomSheetFragment.TAG
        )
    }

    /**
     * If a city has already been chosen, the city step is skipped and navigation goes straight to
     * the map; otherwise it goes to city selection first.
     */
    fun goToNextScreen() {
        if (viewModel.userHasChosenCity())
            navigate(R.id.navigateToMapFragment, null)
        else
            navigate(R.id.navigateToCityFragment, null)
    }

    /**
     * Only triggers the update; the outcome arrives through getIsVehicleInfoUpdated and is handled
     * in observeVehicleInfoUpdate.
     */
    private fun updateVehicleData() {
        viewModel.updateUserVehicleInfo()
    }

    /**
     * Skipping also goes through the view model instead of navigating here, so any follow-up comes
     * from the view model's own handling.
     */
    private fun skip() {
        viewModel.skipUserVehicleInfo()
    }

    /**
     * A Success result navigates with goToNextScreen, whatever its payload. A Failure shows its
     * message as a toast, but only when the host activity is a BaseActivity. Every other result is
     * ignored.
     */
    private fun observeVehicleInfoUpdate() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getIsVehicleInfoUpdated.collect { result ->
                    when (result) {
                        is NetworkResult.Success<*> -> {
                            goToNextScreen()
                        }

                        is NetworkResult.Failure -> {
                            activity?.let {
                                if (it is BaseActivity) {
                                    it.showToast(result.exception?.asString(requireContext()))
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A null value blanks the label, so a cleared brand leaves no stale text; a non-null value
     * shows its manufacturerName.
     */
    private fun observeChosenCarBrand() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenCarBrand.collect { data ->
                    if (data != null)
                        binding.vehicleOptions.tvVehicleBrandValue.text = data.manufacturerName
                    else
                        binding.vehicleOptions.tvVehicleBrandValue.text = ""
                }
            }
        }
    }

    /**
     * Same pattern as the brand label: a null model clears the text, otherwise modelName is shown.
     */
    private fun observeChosenCarModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenCarModel.collect { data ->
                    if (data != null)
                        binding.vehicleOptions.tvVehicleModelValue.text = data.modelName
                    else
                        binding.vehicleOptions.tvVehicleModelValue.text = ""
                }
            }
        }
    }

    /**
     * A null fuel choice clears the fuel label; otherwise fuelName is written.
     */
    private fun observeChosenCarFuel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenCarFuel.collect { data ->
                    if (data != null)
                        binding.vehicleOptions.tvVehicleFuelValue.text = data.fuelName
                    else
                        binding.vehicleOptions.tvVehicleFuelValue.text = ""
                }
            }
        }
    }

    /**
     * A null year clears the year label; otherwise its year string is shown as is.
     */
    private fun observeChosenCarYear() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenCarYear.collect { data ->
                    if (data != null)
                        binding.vehicleOptions.tvVehicleYearValue.text = data.year
                    else
                        binding.vehicleOptions.tvVehicleYearValue.text = ""
                }
            }
        }
    }

    /**
     * true enables the Continue button and false disables it, so whether the user can submit is
     * decided entirely by the view model's continueButtonState.
     */
    private fun observeButtonState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.continueButtonState.collect { state ->
                    if (state)
                        binding.btnContinue.enableViewState()
                    else
                        binding.btnContinue.disableViewState()
                }
            }
        }
    }

}

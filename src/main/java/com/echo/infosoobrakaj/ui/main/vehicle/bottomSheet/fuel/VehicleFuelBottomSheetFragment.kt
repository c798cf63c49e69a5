/*
 * Presents a bottom sheet for choosing a fuel type. The choices come from the car_fuel string
 * array and are all initially unselected. initialize builds the list and hands it to
 * VehicleViewModel, and setUpViews shows that local list in the adapter straight away. After that,
 * the carFuelList flow replaces the list whenever it emits a non-empty value. Tapping a row passes
 * the item to the view model and closes the sheet.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.fuel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentVehicleFuelBottomSheetBinding
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.vehicle.CarFuel
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

class VehicleFuelBottomSheetFragment :
    BaseBottomSheet<FragmentVehicleFuelBottomSheetBinding, VehicleViewModel>() {

    companion object {
        const val TAG = "vehicleFuelBottomSheetFragment"
    }

    override fun getViewModelClass(): Class<VehicleViewModel> =
        VehicleViewModel::class.java

    override var useSharedViewModel: Boolean = true

    private val carFuelAdapter by lazy { CarFuelAdapter() }
    private var fuelList: List<CarFuel>? = null

    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentVehicleFuelBottomSheetBinding {
        return FragmentVehicleFuelBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is built, so the BottomSheetDialog style is in
        // place when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun initialize() {
        super.initialize()
        // Each entry's array position is passed as the first constructor argument, with selection
        // false. For example, a two-entry array yields entries built with 0 and 1.
        fuelList =
            resources.getStringArray(R.array.car_fuel).mapIndexed { index, fuelName -> CarFuel(index, fuelName, false) }
        viewModel.setCarFuels(fuelList ?: emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleFuelBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        observeCarFuels()
    }

    override fun setUpViews() {
        super.setUpViews()
        handleBottomSheetAppearance()
        binding.rvFuel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvFuel.adapter = carFuelAdapter
        // This depends on initialize having filled fuelList. If fuelList is still null, the
        // adapter keeps whatever list it already holds.
        carFuelAdapter.setData(fuelList)
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The item is handed to the view model before dismiss, so the selection is recorded even
        // though the sheet closes at once.
        carFuelAdapter.onItemClick = {
            viewModel.selectCarFuel(it)
            dismiss()
        }
    }

    private fun observeCarFuels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled below that
            // state and starts again on return, and it ends with the view's lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carFuelList.collect {
                    // Null or empty emissions are skipped, so the adapter keeps the array-built
                    // list instead of going blank.
                    if (it.isNullOrEmpty()) {
                        return@collect
                    } else {
                        carFuelAdapter.setData(it)
                    }
                }
            }
        }
    }

    /**
     * Each call uses a safe cast, so nothing happens if the dialog is null. Tapping outside no
     * longer closes the sheet. isFitToContents must be false for the behavior to accept
     * STATE_HALF_EXPANDED, which is why it is set before the state.
     */
    private fun handleBottomSheetAppearance() {
        (dialog as BottomSheetDialog?)?.setCanceledOnTouchOutside(false)
        (dialog as BottomSheetDialog?)?.behavior?.isFitToContents = false
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}

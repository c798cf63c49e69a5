/*
 * Shows a bottom sheet for picking a year of production from a searchable list. initialize builds
 * the years from a string resource and hands them to the view model. observeCarYears then renders
 * every list the view model emits. Typing in the search box filters the list through the view
 * model, and clearing the box puts the full list back. Tapping a row passes that year to the view
 * model's selectCarYear and closes the sheet.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.yearOfProduction

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.echo.infosoobrakaj.databinding.FragmentVehicleYearBottomSheetBinding
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.vehicle.CarYear
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

class VehicleYearBottomSheetFragment :
    BaseBottomSheet<FragmentVehicleYearBottomSheetBinding, VehicleViewModel>() {

    companion object {
        const val TAG = "vehicleYearBottomSheetFragment"
    }

    override fun getViewModelClass(): Class<VehicleViewModel> = VehicleViewModel::class.java

    override var useSharedViewModel: Boolean = true

    /**
     * Created once per fragment on first use, so setUpViews, setListeners and the collector all
     * work on the same adapter and its onItemClick.
     */
    private val carYearAdapter by lazy { CarYearAdapter() }
    /**
     * Kept so the search can restore the unfiltered list when the query is cleared; it is null
     * until initialize runs, hence the emptyList fallbacks.
     */
    private var yearList: List<CarYear>? = null

    /**
     * Injection runs before super.onAttach, so injected members are already set when the base
     * class's attach and later lifecycle code run.
     */
    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentVehicleYearBottomSheetBinding {
        return FragmentVehicleYearBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun initialize() {
        super.initialize()
        // Each string in R.array.car_years_of_production becomes an unselected CarYear keyed by
        // its array index. The view model keeps its own list once it has one, with the selection.
        yearList = resources.getStringArray(R.array.car_years_of_production)
            .mapIndexed { index, year -> CarYear(index, year, false) }
        viewModel.setCarYears(yearList ?: emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here and stored in binding, so the returned root is the view
        // that setUpViews, setListeners and the other methods reach through binding.
        binding = FragmentVehicleYearBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObservers() {
        super.initObservers()
        observeCarYears()
    }

    override fun setUpViews() {
        super.setUpViews()
        handleBottomSheetAppearance()
        // A vertical, non-reversed list, so the years appear in the order the view model emits
        // them.
        binding.rvYear.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvYear.adapter = carYearAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Only afterTextChanged acts, and every edit goes to the view model as soon as it is made.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // filterCarYears ignores an empty query, so clearing the search restores the
                // whole list instead.
                if (s.toString().isEmpty()) {
                    viewModel.setCarYears(yearList ?: emptyList())
                } else {
                    viewModel.filterCarYears(s.toString())
                }
            }
        })

        // The choice goes to the view model before the sheet closes.
        carYearAdapter.onItemClick = {
            viewModel.selectCarYear(it)
            dismiss()
        }
    }

    /**
     * The collector is tied to the view lifecycle, so it stops when the view is destroyed and a
     * recreated view starts its own. It runs only while that lifecycle is at least STARTED and
     * restarts each time it returns there. A null emission leaves the adapter's rows as they are.
     */
    private fun observeCarYears() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carYearList.collect {
                    carYearAdapter.setData(it)
                }
            }
        }
    }

    /**
     * Taps outside the sheet do not dismiss it.
     */
    private fun handleBottomSheetAppearance() {
        (dialog as BottomSheetDialog?)?.setCanceledOnTouchOutside(false)
        (dialog as BottomSheetDialog?)?.behavior?.isFitToContents = false
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}

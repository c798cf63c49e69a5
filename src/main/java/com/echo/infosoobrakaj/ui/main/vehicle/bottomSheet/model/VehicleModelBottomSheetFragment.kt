/*
 * A bottom sheet dialog lets the user pick a car model from a searchable list backed by the shared
 * VehicleViewModel. At creation, the car model JSON is read from the app's assets and handed to
 * the view model. The view model's carModelList flow then feeds the adapter while the view is at
 * least started. Typing in the search field filters through the view model, and clearing the field
 * reloads the full asset JSON. Tapping a row records the selection in the view model and closes
 * the sheet.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.model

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
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentVehicleModelBottomSheetBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch

class VehicleModelBottomSheetFragment :
    BaseBottomSheet<FragmentVehicleModelBottomSheetBinding, VehicleViewModel>() {

    override var useSharedViewModel = true
    private val carModelAdapter: CarModelAdapter by lazy { CarModelAdapter() }

    companion object {
        const val TAG = "vehicleModelBottomSheetFragment"
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dependencies are in place before the base
        // class's attach handling.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentVehicleModelBottomSheetBinding {
        return FragmentVehicleModelBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Runs once per fragment creation; if the asset read fails, null is passed to the view
        // model unchanged.
        viewModel.getCarModels(loadJSONFromAsset())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleModelBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()

        // The dialog cast is nullable, so if no dialog exists yet, these appearance settings are
        // skipped without error.
        handleBottomSheetAppearance()

        binding.rvModels.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvModels.adapter = carModelAdapter

    }

    override fun initObservers() {
        super.initObservers()
        observeCarModels()

    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty query re-reads the asset file instead of clearing a filter, so each clear
            // rebuilds the full list from disk.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewModel.getCarModels(loadJSONFromAsset())
                } else {
                    viewModel.filterCarModels(s.toString())
                }
            }
        })

        // The selection is stored before dismissing, so the view model holds it by the time the
        // sheet closes.
        carModelAdapter.onItemClick = {
            viewModel.selectCarModel(it)
            dismiss()
        }
    }

    private fun observeCarModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on restart, and it is
            // tied to the view's lifecycle so it ends with the view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carModelList.collect {
                    carModelAdapter.setData(it)
                }
            }
        }
    }

    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = requireActivity().assets.open(Constants.CAR_MODELS)
            // The whole asset goes into a buffer sized by available(), filled with one read, then
            // decoded as UTF-8.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    private fun handleBottomSheetAppearance() {
        val dialog = dialog as BottomSheetDialog?
        dialog?.setCanceledOnTouchOutside(false)
        // Fit-to-contents must be off for expandedOffset to apply; the expanded sheet then stops
        // 300 pixels below the top of its parent.
        dialog?.behavior?.isFitToContents = false
        dialog?.behavior?.expandedOffset = 300
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Tells the base class which view model type to obtain.
     */
    override fun getViewModelClass(): Class<VehicleViewModel> = VehicleViewModel::class.java
}

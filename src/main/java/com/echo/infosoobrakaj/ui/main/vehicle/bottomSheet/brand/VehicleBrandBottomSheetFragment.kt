/*
 * Shows a searchable list of car brands in a bottom sheet and passes the chosen brand to the
 * VehicleViewModel. The brand JSON is read from an app asset in onCreate and given to the view
 * model. The view model's brand flow then feeds the adapter while the view is started. Typing
 * filters through the view model, and clearing the field reloads the full asset list. Tapping a
 * row selects that brand and dismisses the sheet.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.brand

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
import com.echo.infosoobrakaj.databinding.FragmentVehicleBrandBottomSheetBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.IOException
import java.nio.charset.Charset

import kotlinx.coroutines.launch

class VehicleBrandBottomSheetFragment : BaseBottomSheet<FragmentVehicleBrandBottomSheetBinding, VehicleViewModel>() {

    override var useSharedViewModel: Boolean = true
    private val carBrandAdapter by lazy { CarBrandAdapter() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base class
        // handles attach.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentVehicleBrandBottomSheetBinding {
        return FragmentVehicleBrandBottomSheetBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<VehicleViewModel> {
        return VehicleViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // The asset text can be null if reading it failed, and it is passed on unchanged.
        viewModel.getCarBrands(loadJSONFromAsset())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleBrandBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()
        handleBottomSheetAppearance()
        binding.rvBrands.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvBrands.adapter = carBrandAdapter
    }

    override fun initObservers() {
        super.initObservers()
        observeCarBrands()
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

            override fun afterTextChanged(s: Editable?) {
                // An empty query rereads the asset and reloads every brand instead of filtering
                // with an empty string.
                if (s.toString().isEmpty()) {
                    viewModel.getCarBrands(loadJSONFromAsset())
                } else {
                    viewModel.filterCarBrands(s.toString())
                }

            }
        })
        // Selection is sent to the view model before dismiss(), so the choice is recorded even
        // though the sheet closes right away.
        carBrandAdapter.onItemClick = {
            viewModel.selectCarBrand(it)
            dismiss()
        }
    }

    private fun observeCarBrands() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // when it drops below. The adapter is therefore only updated while the sheet is
            // visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getCarBrandList.collect {
                    carBrandAdapter.setData(it)
                }
            }
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Returns
     * null if opening or reading throws an IOException.
     */
    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        val charset: Charset = Charsets.UTF_8
        try {
            val inputStream = requireActivity().assets.open(Constants.CAR_MANUFACTURERS);
            val size = inputStream.available();
            val buffer = ByteArray(size);
            inputStream.read(buffer);
            inputStream.close();
            json = String(buffer, charset);
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json

    }

    private fun handleBottomSheetAppearance() {
        // The dialog can be null, and the safe calls below make each step do nothing in that case.
        val dialog = dialog as BottomSheetDialog?
        dialog?.setCanceledOnTouchOutside(false)
        val behavior = dialog?.behavior
        // With fit-to-contents off, expandedOffset sets how far below the top, in pixels, the
        // expanded sheet stops.
        behavior?.isFitToContents = false
        behavior?.expandedOffset = 300
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val TAG = "vehicleBrandBottomSheetFragment"
    }
}

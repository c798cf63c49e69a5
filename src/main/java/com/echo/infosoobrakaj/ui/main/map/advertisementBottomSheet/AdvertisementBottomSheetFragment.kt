/*
 * Shows one advertisement in a bottom sheet dialog. The advertisement travels as a Serializable in
 * the fragment arguments: newInstance stores it, onAttach reads it back into a field, and
 * setUpViews fills the title, description, address, work hours and image from that field.
 * setUpViews reads the field, so it must run after onAttach has set it.
 */
package com.echo.infosoobrakaj.ui.main.map.advertisementBottomSheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAdvertisementBottomSheetBinding
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.squareup.picasso.Picasso

class AdvertisementBottomSheetFragment :
    BaseBottomSheet<FragmentAdvertisementBottomSheetBinding, BaseViewModel>() {
    /**
     * Set only in onAttach; reading it before then, or after the fragment was created without
     * arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var advertisement: Advertisement

    companion object {
        const val TAG = "advertisementBottomSheet"
        private const val ADVERTISEMENT = "advertisement"
        /**
         * Keeping the advertisement in the arguments bundle, not a field, lets it come back when
         * the system recreates the fragment.
         */
        fun newInstance(advertisement: Advertisement) = AdvertisementBottomSheetFragment().apply {
            arguments = bundleOf(ADVERTISEMENT to advertisement)
        }
    }

    override fun getViewBinding(): FragmentAdvertisementBottomSheetBinding {
        return FragmentAdvertisementBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
        if (arguments != null) {
            // A bundle without this key yields null here, and the non-null cast then throws.
            advertisement = arguments?.getSerializable(ADVERTISEMENT) as Advertisement
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdvertisementBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpViews() {
        binding.apply {
            tvAdvertisementTitle.text = advertisement.title
            tvAdvertisementSubTitle.text = advertisement.description
            tvAdvertisementLocation.text = advertisement.address
            // The work hours string becomes the format argument of the open_hours resource.
            tvWorkHours.text = getString(R.string.open_hours, advertisement.workHours)

            val picasso = Picasso.get()
            // Picasso fetches the URL in the background and sets the image on the view when it
            // arrives.
            picasso.load(advertisement.imageUrl).into(ivAdvertisementImage)
        }
    }

    /**
     * No screen-specific view model is needed, so the plain base type fills the base class's type
     * parameter.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

}

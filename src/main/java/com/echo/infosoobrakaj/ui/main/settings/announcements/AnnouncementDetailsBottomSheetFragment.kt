/*
 * Bottom sheet dialog that shows the title and description of one announcement passed in through
 * its arguments. newInstance stores the announcement in the argument bundle, onAttach reads it
 * back, and setUpViews writes it into the binding. The sheet opens fully expanded, ignores taps
 * outside it and is dismissed through its close button.
 */
package com.echo.infosoobrakaj.ui.main.settings.announcements

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.AnnouncementDetailsBottomSheetBinding
import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AnnouncementDetailsBottomSheetFragment :
    BaseBottomSheet<AnnouncementDetailsBottomSheetBinding, BaseViewModel>() {

    override var useSharedViewModel: Boolean = true

    /**
     * Starts as an empty Announcement, so the views get its default fields if no arguments were
     * set.
     */
    private var announcement: Announcement? = Announcement()


    override fun initialize() {
        super.initialize()
    }

    private var currentNightMode: Int? = null

    override fun getViewBinding(): AnnouncementDetailsBottomSheetBinding {
        return AnnouncementDetailsBottomSheetBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Injection runs before super.onAttach. If arguments exist but lack the announcement key,
     * casting the null result to Announcement throws.
     */
    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
        arguments?.let {
            announcement = it.getSerializable(ANNOUNCEMENT) as Announcement
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        ) // ...  other styles: STYLE_NO_TITLE STYLE_NO_FRAME
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnnouncementDetailsBottomSheetBinding.inflate(inflater, container, false)

        // Keeps only the night-mode bits of the current configuration.
        currentNightMode = (resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null-safe calls skip this setup when no dialog is attached.
        val dialog = dialog as BottomSheetDialog?
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.behavior?.isFitToContents = true
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun setUpViews() {
        super.setUpViews()
        binding.apply {

            announcement?.apply {
                tvDescription.text = description
                tvTitle.text = title
            }
        }


    }

    override fun setListeners() {
        super.setListeners()
        binding.closeBtn.setOnClickListener {
            this.dialog?.cancel()
        }

    }

    companion object {

        private const val ANNOUNCEMENT = "announcement"

        /**
         * The announcement goes into the bundle as a Serializable, so it must stay serializable
         * for onAttach to read it back.
         */
        fun newInstance(announcement: Announcement) =
            AnnouncementDetailsBottomSheetFragment().apply {
                arguments = bundleOf(
                    ANNOUNCEMENT to announcement
                )
            }

        /**
         * Tag to pass when showing this sheet through a fragment manager.
         */
        const val TAG = "announcementDetailsBottomSheetFragment"
    }


}

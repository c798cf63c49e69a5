/*
 * Lets an admin filter events by category and status. Four category tiles pick the event type,
 * three tabs pick the status, and every change asks the shared AdminViewModel for events that
 * match both. The current pair is kept in selectedEventType and selectedEventStatus. They start at
 * RADAR and Constants.ACTIVE_EVENT, which match the request in onCreate and the tile highlighted
 * in initialize. Each tile or tab change also tells the view model to hide checkboxes and clear
 * the selected events, so a selection never carries over from one filter to the next.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAdminBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.selectView
import com.echo.infosoobrakaj.shared.helpers.utils.unselectView
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AdminFragment : BaseFragment<FragmentAdminBinding, AdminViewModel>() {

    override var useSharedViewModel = true
    /**
     * Lazy, so requireActivity is first called when setUpViews reads the adapter, by which time
     * the fragment is attached.
     */
    private val fragmentAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(requireActivity()) }
    /**
     * Filled in initialize; unselectEventCategories walks it to clear every tile's highlight.
     */
    private val listOfEventsCategories: MutableList<ConstraintLayout> = mutableListOf()
    private var selectedEventType = EventTypeEnum.RADAR.typeId
    /**
     * The tab listener stores tab.position here and passes it on as the status, so tab indices 0,
     * 1 and 2 serve directly as status values.
     */
    private var selectedEventStatus = Constants.ACTIVE_EVENT

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before the base class's
        // attach step.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // The first load uses the same type and status as the field defaults, before the user
        // touches any tile or tab.
        viewModel.getEventsByTypeAndStatus(EventTypeEnum.RADAR.typeId, Constants.ACTIVE_EVENT)
    }

    override fun getViewBinding(): FragmentAdminBinding  = FragmentAdminBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getViewModelClass(): Class<AdminViewModel> {
        return AdminViewModel::class.java
    }

    override fun initialize() {
        super.initialize()
        listOfEventsCategories.add(binding.clRadar)
        listOfEventsCategories.add(binding.clRoadWork)
        listOfEventsCategories.add(binding.clRoadCrash)
        listOfEventsCategories.add(binding.clStop)
        // Radar is highlighted to match the default selectedEventType.
        selectView(binding.clRadar)
    }

    override fun setUpViews() {
        super.setUpViews()

        with(binding) {
            viewPager.adapter = fragmentAdapter
            // Swiping is turned off, so the tabs are the only way to change pages and therefore
            // the status filter.
            viewPager.isUserInputEnabled = false
            // Labels depend only on position, so any page past index 2 would get a tab with no
            // text.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.active)
                    1 -> tab.text = getString(R.string.remarks)
                    2 -> tab.text = getString(R.string.inactive)
                }
            }.attach()
        }
    }

    override fun setListeners() {
        super.setListeners()

        // Every tile handler runs the same steps in order: clear all highlights, highlight this
        // tile, store the type, reload with the current status, then hide checkboxes and reset the
        // selection.
        binding.clRadar.setOnClickListener {
            unselectEventCategories()
            selectView(binding.clRadar)
            selectedEventType = EventTypeEnum.RADAR.typeId
            viewModel.getEventsByTypeAndStatus(selectedEventType, selectedEventStatus)
            viewModel.hideCheckBoxes(true)
            viewModel.resetSelectedEvents()
        }

        binding.clRoadWork.setOnClickListener {
            unselectEventCategories()
            selectView(binding.clRoadWork)
            selectedEventType = EventTypeEnum.BLOCK.typeId
            viewModel.getEventsByTypeAndStatus(selectedEventType, selectedEventStatus)
            viewModel.hideCheckBoxes(true)
            viewModel.resetSelectedEvents()
        }

        binding.clRoadCrash.setOnClickListener {
            unselectEventCategories()
            selectView(binding.clRoadCrash)
            selectedEventType = EventTypeEnum.CRASH.typeId
            viewModel.getEventsByTypeAndStatus(selectedEventType, selectedEventStatus)
            viewModel.hideCheckBoxes(true)
            viewModel.resetSelectedEvents()
        }

        binding.clStop.setOnClickListener {
            unselectEventCategories()
            selectView(binding.clStop)
            selectedEventType = EventTypeEnum.STOP.typeId
            viewModel.getEventsByTypeAndStatus(selectedEventType, selectedEventStatus)
            viewModel.hideCheckBoxes(true)
            viewModel.resetSelectedEvents()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectedEventStatus = tab.position
                    // The status comes from tab.position and the type from the last tile clicked,
                    // so switching tabs keeps the chosen category.
                    viewModel.getEventsByTypeAndStatus(selectedEventType, tab.position)
                    // Unlike a tile click, a tab change also hides the navigation close button.
                    viewModel.showNavigationCloseButton(false)
                    viewModel.hideCheckBoxes(true)
                    viewModel.resetSelectedEvents()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Clears the highlight on all four tiles, so exactly one is selected again after a handler
     * calls selectView.
     */
    private fun unselectEventCategories() {
        listOfEventsCategories.forEach { selectedCategory ->
            selectedCategory.unselectView()
        }
    }
}

package com.echo.infosoobrakaj.ui.main.settings.admin.activeEvents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAdminEventsBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.helpers.utils.SwipeToDelete
import com.echo.infosoobrakaj.shared.helpers.utils.askAdminIfHeIsSureToDeleteEvent
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventsAdapter
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel
import kotlinx.coroutines.launch

/**
 * The first admin tab: events that are still active (status 0) of the type chosen in
 * AdminFragment.
 */
class ActiveEventsFragment : BaseFragment<FragmentAdminEventsBinding, AdminViewModel>() {

    private val activeEventsAdapter by lazy {
        AdminEventsAdapter()
    }

    override var useSharedViewModel: Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach and create logic runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentAdminEventsBinding =
        FragmentAdminEventsBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminEventsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getViewModelClass(): Class<AdminViewModel> = AdminViewModel::class.java

    override fun setUpViews() {
        super.setUpViews()

        binding.rvAdminEvents.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvAdminEvents.adapter = activeEventsAdapter

        binding.rvAdminEvents.addOnScrollListener(verticalScrollListener)

        // Swiping a row goes through the adapter's delete callback, which asks for confirmation
        // before anything is removed.
        val swipeToDelete = SwipeToDelete(activeEventsAdapter, requireContext())
        ItemTouchHelper(swipeToDelete).attachToRecyclerView(binding.rvAdminEvents)
    }

    override fun setListeners() {
        super.setListeners()

        activeEventsAdapter.onItemDelete = { event ->
            requireActivity().askAdminIfHeIsSureToDeleteEvent(
                getString(R.string.are_you_sure_you_want_to_delete_this_event),
                onAction = { isSure ->
                    if (isSure) {
                        viewModel.deleteOnSwipe(event)
                    } else {
                        // Rebinding the whole list brings back the row the swipe moved away.
                        activeEventsAdapter.notifyDataSetChanged()
                    }
                })
        }

        activeEventsAdapter.onCheckBoxClick = { id ->
            viewModel.selectEvent(id)
        }

        activeEventsAdapter.onItemLongClick = { showOptions ->
            hideCheckBoxes(!showOptions)
        }

        activeEventsAdapter.onItemClick = { event ->
            openEventDetails(event)
        }

        binding.tvSelectAllEvents.setOnClickListener {
            viewModel.selectAllEvents()
        }

        binding.tvDeleteSelectedEvents.setOnClickListener {
            requireActivity().askAdminIfHeIsSureToDeleteEvent(
                getString(R.string.are_you_sure_you_want_to_delete_this_event),
                onAction = { isSure ->
                    if (isSure) {
                        viewModel.deleteSelected()
                        viewModel.hideCheckBoxes(true)
                        viewModel.showNavigationCloseButton(false)
                    }
                })
        }
    }

    override fun initObservers() {
        super.initObservers()

        with(viewModel) {
            showProgressLiveData.observe(viewLifecycleOwner) { visibility ->
                handleProgress(visibility)
            }

            // The qualified call targets the fragment's hideCheckBoxes function and not the
            // LiveData of the same name inside this with-block.
            hideCheckBoxes.observe(viewLifecycleOwner) { hide ->
                this@ActiveEventsFragment.hideCheckBoxes(hide)
            }

            observeEventType()
        }
    }

    private fun observeEventType() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentType.collect { type ->
                    when (type) {
                        EventTypeEnum.RADAR.typeId -> observeActiveRadarEvent()
                        EventTypeEnum.CRASH.typeId -> observeActiveCrashEvent()
                        EventTypeEnum.BLOCK.typeId -> observeActiveClosedRoadEvent()
                        EventTypeEnum.STOP.typeId -> observeActiveStopEvent()
                    }
                }
            }
        }
    }

    private fun observeActiveRadarEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getActiveRadarEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }
        }
    }

    private fun observeActiveClosedRoadEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getActiveClosedRoadEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }
        }
    }

    private fun observeActiveCrashEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getActiveCrashEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }
        }
    }

    private fun observeActiveStopEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getActiveStopEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }
        }
    }

    private fun handleProgress(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun presentData(events: List<Event>) {
        binding.tvNoEvents.hide()

        activeEventsAdapter.setData(events)

        binding.tvNoEvents.takeIf { events.isEmpty() }?.show()
    }

    private fun hideCheckBoxes(hide: Boolean) {
        if (hide) {
            activeEventsAdapter.hideCheckBoxes()
            binding.llMoreOptions.hide()
        } else {
            viewModel.showNavigationCloseButton(true)
            binding.llMoreOptions.show()
        }
    }

    // Loads the next page of active events once the list is scrolled to its last item
    private val verticalScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)

            // RecyclerView also calls onScrolled with dy of 0 after a layout pass.
            if (dy != 0 && !rv.canScrollVertically(1)) {
                val lm = rv.layoutManager as LinearLayoutManager
                if (lm.findLastVisibleItemPosition() == lm.itemCount - 1) {
                    if (!viewModel.isBottomReached) {
                        viewModel.getEventsByTypeAndStatus(
                            type = viewModel.getCurrentType(),
                            status = 0
                        )
                        viewModel.setBottomReach()
                    }
                }
            }
        }
    }

    private fun openEventDetails(event: Event?) {
        event?.let {
            AdminEventDetailsBottomSheetFragment.newInstance(event).show(
                requireActivity().supportFragmentManager,
                "adminEventDetailsBottomSheetFragment"
            )
        }
    }
}

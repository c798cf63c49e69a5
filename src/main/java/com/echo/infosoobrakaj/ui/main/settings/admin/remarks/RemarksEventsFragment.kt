/*
 * Lists remark events for whichever event type the AdminViewModel's currentType emits, in an
 * AdminEventsAdapter with remarks shown. observeEventType picks one of four per-type flows and
 * keeps its collector in eventsJob, and each non-null list it emits reaches the adapter through
 * presentData. Rows can be deleted one at a time by swiping, or in bulk through the selection bar,
 * each behind a confirm dialog. Long-press and the view model's hideCheckBoxes LiveData both drive
 * hideCheckBoxes, which toggles the options bar. Scrolling to the last row asks the view model
 * once for more events of the current type.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin.remarks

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
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.SwipeToDelete
import com.echo.infosoobrakaj.shared.helpers.utils.askAdminIfHeIsSureToDeleteEvent
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventsAdapter
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemarksEventsFragment: BaseFragment<FragmentAdminEventsBinding, AdminViewModel>() {
    /**
     * Lazy on the fragment rather than the view, so the same adapter instance is reattached each
     * time the view is rebuilt.
     */
    private val remarksEventsAdapter by lazy { AdminEventsAdapter() }
    /** The collector of the list of the current type; replaced when the type is emitted again. */
    private var eventsJob: Job? = null
    override var useSharedViewModel = true


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready before anything the
        // superclass does on attach.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun getViewBinding(): FragmentAdminEventsBinding {
        return FragmentAdminEventsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets the binding that every other method here reads, so it must exist before views are
        // set up or observed.
        binding = FragmentAdminEventsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.rvAdminEvents.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvAdminEvents.adapter = remarksEventsAdapter
        remarksEventsAdapter.showRemarks = true
        binding.rvAdminEvents.addOnScrollListener(verticalScrollListener)
        // Swipe gestures on the list go to a SwipeToDelete callback built on this adapter and
        // context.
        val swipeToDeleteEvents = SwipeToDelete(remarksEventsAdapter, requireContext())
        ItemTouchHelper(swipeToDeleteEvents).attachToRecyclerView(binding.rvAdminEvents)
    }

    override fun setListeners() {
        super.setListeners()
        // If the admin declines, notifyDataSetChanged rebinds every row, which redraws the row
        // that was swiped away; only a confirmed delete reaches the view model.
        remarksEventsAdapter.onItemDelete = { event ->
            val confirmDeleteMessage = getString(R.string.are_you_sure_you_want_to_delete_this_event)
            requireActivity().askAdminIfHeIsSureToDeleteEvent(confirmDeleteMessage) { sureToDelete ->
                if (sureToDelete) viewModel.deleteOnSwipe(event)
                else remarksEventsAdapter.notifyDataSetChanged()
            }
        }
        remarksEventsAdapter.onCheckBoxClick = { eventId ->
            viewModel.selectEvent(eventId)
        }
        // The flag is inverted for hideCheckBoxes: showOptions true shows the options bar and the
        // close button.
        remarksEventsAdapter.onItemLongClick = { showOptions ->
            hideCheckBoxes(!showOptions)
        }
        remarksEventsAdapter.onItemClick = { event ->
            openEventDetails(event)
        }
        binding.tvSelectAllEvents.setOnClickListener {
           viewModel.selectAllEvents()
        }
        binding.tvDeleteSelectedEvents.setOnClickListener {
            val confirmDeleteMessage = getString(R.string.are_you_sure_you_want_to_delete_this_event)
            // On confirm, the selection is deleted, then the checkboxes are hidden through the
            // view model, whose hideCheckBoxes LiveData is observed below, and the close button is
            // hidden. Declining leaves the selection as it was.
            requireActivity().askAdminIfHeIsSureToDeleteEvent(confirmDeleteMessage) { sureToDelete ->
                if (sureToDelete) {
                    viewModel.deleteSelected()
                    viewModel.hideCheckBoxes(true)
                    viewModel.showNavigationCloseButton(false)
                }
            }
        }
    }
    override fun initObservers() {
        super.initObservers()
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { isShow ->
            handleProgress(isShow)
        }
        // Lets the view model close selection mode, as the bulk delete above does, using the same
        // hideCheckBoxes path as a long-press.
        viewModel.hideCheckBoxes.observe(viewLifecycleOwner) { shouldHide ->
           hideCheckBoxes(shouldHide)
        }
        observeEventType()
    }


    private fun observeEventType() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each type id starts its own collector on the view lifecycle, in place of the one
                // before. Ids with no match start nothing and leave the current list in place.
                viewModel.currentType.collect { eventType ->
                    eventsJob?.cancel()
                    when (eventType) {
                        EventTypeEnum.RADAR.typeId -> observeRemarkRadarEvent()
                        EventTypeEnum.CRASH.typeId -> observeRemarkCrashEvent()
                        EventTypeEnum.BLOCK.typeId -> observeRemarkClosedRoadEvent()
                        EventTypeEnum.STOP.typeId -> observeRemarkStopEvent()
                    }
                }
            }
        }
    }
    /**
     * The four observe functions differ only in the flow they read. Each stores its job in
     * eventsJob so the next type emission can cancel it, and null emissions are skipped, leaving
     * the shown list unchanged.
     */
    fun observeRemarkRadarEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Repeat when the lifecycle is STARTED, cancels when STOPPED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getRemarksRadarEvents.collect { events ->
                    events?.let { presentData(it) }
                }
            }
        }
    }
    /**
     * Same pattern as the radar collector, reading the closed-road list.
     */
    fun observeRemarkClosedRoadEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getRemarkClosedRoadEvents.collect { events ->
                    events?.let { presentData(it) }
                }
            }
        }
    }
    /**
     * Same pattern as the radar collector, reading the crash list.
     */
    fun observeRemarkCrashEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getRemarkCrashEvents.collect { events ->
                    events?.let { presentData(it) }
                }
            }
        }
    }
    /**
     * Same pattern as the radar collector, reading the stop list.
     */
    fun observeRemarkStopEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getRemarkStopEvents.collect { events ->
                    events?.let { presentData(it) }
                }
            }
        }
    }
    private fun handleProgress(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
    private val verticalScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A dy of 0 is skipped, since RecyclerView also calls onScrolled after a layout with
            // no scroll. canScrollVertically(SCROLL_DOWNWARD) is false only at the bottom edge.
            if (dy != 0 && !recyclerView.canScrollVertically(Constants.SCROLL_DOWNWARD)) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only a list whose last row is fully in reach counts. With 20 items, for example,
                // the request fires when the last visible position is 19.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    // isBottomReached stops repeated scroll callbacks at the bottom from sending
                    // more than one request while the flag stays set. The request asks for the
                    // current type with the remark status.
                    if(!viewModel.isBottomReached){
                        viewModel.getEventsByTypeAndStatus(viewModel.getCurrentType(), Constants.REMARK_EVENT)
                        viewModel.setBottomReach()
                    }
                }
            }
        }
    }
    /**
     * The empty label is hidden first and shown again only for an empty list. An empty list clears
     * the rows and shows the label, and a non-empty list keeps the label hidden.
     */
    fun presentData(events: List<Event>) {
        binding.tvNoEvents.hide()
        remarksEventsAdapter.setData(events)
        binding.tvNoEvents.takeIf { events.isEmpty() }?.show()
    }
    /**
     * With hide true, the adapter's checkboxes and the options bar are hidden. With hide false,
     * the close button and the bar are shown, and the checkboxes are left to the adapter.
     */
    private fun hideCheckBoxes(hide: Boolean) {
        if (hide) {
            remarksEventsAdapter.hideCheckBoxes()
            binding.llMoreOptions.hide()
        } else {
            viewModel.showNavigationCloseButton(true)
            binding.llMoreOptions.show()
        }
    }

    /**
     * A null event opens nothing. Otherwise the details sheet is shown on the activity's fragment
     * manager under its TAG.
     */
    private fun openEventDetails(event: Event?) {
        event?.let {
            AdminEventDetailsBottomSheetFragment.newInstance(event).show(
                requireActivity().supportFragmentManager,
                AdminEventDetailsBottomSheetFragment.TAG
            )
        }
    }

    override fun getViewModelClass(): Class<AdminViewModel> =
        AdminViewModel::class.java
    }

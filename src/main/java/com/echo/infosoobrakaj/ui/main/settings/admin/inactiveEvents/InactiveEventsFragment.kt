/*
 * Shows an admin list of events of one status for the event type currently chosen in the view
 * model, pages more in as the list is scrolled to its end, and lets the admin delete events by
 * swipe or by multi-select. The view model's currentType flow drives it: each emitted type cancels
 * the running list collector and starts one on the matching per-type flow, and each non-null list
 * it receives goes to presentData. Adapter callbacks send deletes, selection and long presses to
 * the view model and clicks to a details bottom sheet. The open status and list properties let a
 * subclass reuse all of this for another status.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin.inactiveEvents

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

open class InactiveEventsFragment : BaseFragment<FragmentAdminEventsBinding, AdminViewModel>() {

    /** The status this tab pages by and its list per type; ActiveEventsFragment shows status 0. */
    protected open val status = Constants.INACTIVE_EVENT
    /**
     * These are getters, so viewModel is read only when a collector starts, and a subclass
     * override is the flow that actually gets collected.
     */
    protected open val radarEvents get() = viewModel.getInactiveRadarEvents
    protected open val closedRoadEvents get() = viewModel.getInactiveClosedRoadEvents
    protected open val crashEvents get() = viewModel.getInactiveCrashEvents
    protected open val stopEvents get() = viewModel.getInactiveStopEvents

    /** The collector of the list of the current type; replaced when the type is emitted again. */
    private var eventsJob: Job? = null
    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation and
     * setUpViews attaches it to each new RecyclerView.
     */
    private val closedEventsAdapter by lazy {
        AdminEventsAdapter()
    }

    override var useSharedViewModel: Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach code runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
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
        binding.rvAdminEvents.adapter = closedEventsAdapter

        binding.rvAdminEvents.addOnScrollListener(verticalScrollListener)

        // Swipe handling is attached through ItemTouchHelper and bound to the same adapter
        // instance.
        val swipeToDelete = SwipeToDelete(closedEventsAdapter, requireContext())
        ItemTouchHelper(swipeToDelete).attachToRecyclerView(binding.rvAdminEvents)
    }

    override fun setListeners() {
        super.setListeners()

        closedEventsAdapter.onItemDelete = { event ->
            requireActivity().askAdminIfHeIsSureToDeleteEvent(
                getString(R.string.are_you_sure_you_want_to_delete_this_event),
                onAction = { isSure ->
                    if (isSure) {
                        viewModel.deleteOnSwipe(event)
                    } else {
                        // Declining redraws every row, so a row that was swiped out of view comes
                        // back.
                        closedEventsAdapter.notifyDataSetChanged()
                    }
                })
        }

        closedEventsAdapter.onCheckBoxClick = { id ->
            viewModel.selectEvent(id)
        }

        // A long press passing true shows the options bar and the navigation close button, because
        // hideCheckBoxes gets the negated value.
        closedEventsAdapter.onItemLongClick = { showOptions ->
            hideCheckBoxes(!showOptions)
        }

        closedEventsAdapter.onItemClick = { event ->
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
                        // After deleting the selection, selection mode is ended through the view
                        // model; declining changes nothing, so the selection stays.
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

            // The qualifier picks the fragment's own hideCheckBoxes rather than the view model
            // member of the same name that with(viewModel) brings into scope.
            hideCheckBoxes.observe(viewLifecycleOwner) { hide ->
                this@InactiveEventsFragment.hideCheckBoxes(hide)
            }

            observeEventType()
        }
    }

    private fun observeEventType() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only one list collector may write to the adapter. For example, RADAR then CRASH
                // cancels the radar job and starts the crash one. An id matching none of the four
                // types leaves the old job cancelled and the shown list as it was.
                viewModel.currentType.collect { type ->
                    eventsJob?.cancel()
                    if (type == EventTypeEnum.RADAR.typeId) {
                        observeInactiveRadarEvent()
                    } else if (type == EventTypeEnum.CRASH.typeId) {
                        observeInactiveCrashEvent()
                    } else if (type == EventTypeEnum.BLOCK.typeId) {
                        observeInactiveClosedRoadEvent()
                    } else if (type == EventTypeEnum.STOP.typeId) {
                        observeInactiveStopEvent()
                    }
                }
            }
        }
    }

    private fun observeInactiveRadarEvent() {
        // The job is launched in the view lifecycle scope and kept in eventsJob so the next type
        // can cancel it. repeatOnLifecycle collects only while STARTED and restarts collection
        // each time the view returns to STARTED. Null lists are skipped, so the adapter keeps the
        // last non-null list.
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                radarEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }

        }
    }

    /**
     * Same pattern as the radar collector, for the closed-road list.
     */
    private fun observeInactiveClosedRoadEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                closedRoadEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }

        }
    }

    /**
     * Same pattern, for the crash list.
     */
    private fun observeInactiveCrashEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                crashEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }

        }
    }

    /**
     * Same pattern, for the stop list.
     */
    private fun observeInactiveStopEvent() {
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stopEvents.collect { events ->
                    if (events != null) {
                        presentData(events)
                    }
                }
            }

        }
    }

    private fun handleProgress(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun presentData(events: List<Event>) {
        // The empty text is hidden first and shown again only when the list is empty. For a
        // non-empty list takeIf returns null, so show is skipped and the text stays hidden.
        binding.tvNoEvents.hide()

        closedEventsAdapter.setData(events)

        binding.tvNoEvents.takeIf { events.isEmpty() }?.show()
    }

    /**
     * Hiding clears the adapter's checkboxes and the options bar. Showing only brings back the bar
     * and the navigation close button and leaves the adapter alone.
     */
    private fun hideCheckBoxes(hide: Boolean) {
        if (hide) {
            closedEventsAdapter.hideCheckBoxes()
            binding.llMoreOptions.hide()
        } else {
            viewModel.showNavigationCloseButton(true)
            binding.llMoreOptions.show()
        }
    }

    // Loads the next page of this tab's events once the list is scrolled to its last item
    private val verticalScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)

            // RecyclerView also calls onScrolled with zero deltas after a layout pass, so
            // requiring dy != 0 keeps a layout change from counting as a scroll.
            val scrolledVertically = dy != 0
            // canScrollVertically returns false once the list can move no further in that
            // direction.
            val reachedEndVertically = !rv.canScrollVertically(Constants.SCROLL_DOWNWARD)
            if (scrolledVertically && reachedEndVertically) {
                val lm = rv.layoutManager as LinearLayoutManager
                val lastVisiblePosition = lm.findLastVisibleItemPosition()
                val lastItemPosition = lm.itemCount - 1
                // With 20 items, lastItemPosition is 19, so a page is requested only once position
                // 19 is visible.
                val reachedLastItem = lastVisiblePosition == lastItemPosition
                if (reachedLastItem) {
                    // setBottomReach is called right after the request, so repeated scroll events
                    // at the end don't send it again while the flag stays set.
                    if (!viewModel.isBottomReached) {
                        // The page is requested for the view model's current type and this tab's
                        // status, so a subclass that overrides status pages its own events.
                        viewModel.getEventsByTypeAndStatus(
                            type = viewModel.getCurrentType(),
                            status = status
                        )
                        viewModel.setBottomReach()
                    }
                }
            }
        }
    }

    private fun openEventDetails(event: Event?) {
        // A null event does nothing. Otherwise the sheet is shown on the activity's fragment
        // manager under its TAG.
        event?.let {

            val eventDetailsBottomSheetFragment =
                AdminEventDetailsBottomSheetFragment.newInstance(event)
            eventDetailsBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                AdminEventDetailsBottomSheetFragment.TAG
            )

        }
    }

}

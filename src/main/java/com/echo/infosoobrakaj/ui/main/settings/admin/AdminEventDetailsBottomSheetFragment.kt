/*
 * Shows one traffic event to an administrator in a bottom sheet that stays expanded, with its
 * address, note, confirmation and rejection counts, and a Mapbox map marking its location, and
 * lets the admin delete the event. The event is serialized into the fragment arguments by
 * newInstance and read back in onAttach. The map is first centred on the default constants, then
 * eased to the event, and a marker annotation is added there. Deletion asks for confirmation and
 * then goes through the shared AdminViewModel. The sheet shows that view model's progress and
 * errors, and it closes itself when the delete succeeds.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAdminEventDetailsBottomSheetBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.askAdminIfHeIsSureToDeleteEvent
import com.echo.infosoobrakaj.shared.helpers.utils.findAddressFromPoint
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import kotlinx.coroutines.launch

class AdminEventDetailsBottomSheetFragment :
    BaseBottomSheet<FragmentAdminEventDetailsBottomSheetBinding, AdminViewModel>() {
    override var useSharedViewModel: Boolean = true
    override fun getViewModelClass(): Class<AdminViewModel> {
        return AdminViewModel::class.java
    }

    /**
     * Starts as an empty Event and is replaced in onAttach from the arguments. setUpViews
     * dereferences its point with !!, so the event must carry a non-null point.
     */
    private var event: Event? = Event()
    /**
     * Holds only the night bits of uiMode, captured in onCreateView. setUpViews uses them to pick
     * the map style.
     */
    private var currentNightMode: Int? = null
    /**
     * Lazy, so requireContext is not called before the fragment is attached. It is handed to the
     * view annotation call so the marker layout is inflated asynchronously.
     */
    private val asyncInflater by lazy {
        AsyncLayoutInflater(requireContext())
    }
    private lateinit var viewAnnotationManager: ViewAnnotationManager

    companion object {
        private const val EVENT = "event"
        fun newInstance(event: Event): AdminEventDetailsBottomSheetFragment {
            val fragment = AdminEventDetailsBottomSheetFragment()
            // The event is stored as a Serializable in the arguments Bundle, which onAttach reads
            // back with getSerializable.
            fragment.arguments = bundleOf(
                EVENT to event
            )
            return fragment
        }

        const val TAG = "adminEventDetailsBottomSheetFragment"
    }

    override fun initialize() {
        super.initialize()
        // This is lateinit, so it must be assigned here before showSingleEventOnMap runs, or that
        // call throws.
        viewAnnotationManager = binding.mapView.viewAnnotationManager
        val center = Point.fromLngLat(Constants.MACEDONIA_LONGITUDE, Constants.MACEDONIA_LATITUDE)
        binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(center).build())

        // Gestures zoom around the screen position of the default center
        binding.mapView.gestures.focalPoint =
            binding.mapView.getMapboxMap().pixelForCoordinate(Point.fromLngLat(Constants.MACEDONIA_LONGITUDE, Constants.MACEDONIA_LATITUDE))
    }

    override fun getViewBinding() = FragmentAdminEventDetailsBottomSheetBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
        if (arguments != null) {
            // The cast is non-null, so arguments that lack the key throw here instead of leaving
            // event null.
            event = arguments?.getSerializable(EVENT) as Event
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before its dialog is created, and the dialog is created
        // after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminEventDetailsBottomSheetBinding.inflate(inflater, container, false)
        // Masking leaves UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED for the
        // style choice in setUpViews.
        currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = this.dialog as BottomSheetDialog?
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.behavior?.isFitToContents = true
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // A drag is snapped straight back to expanded, so the user cannot drag the
                    // sheet down to hide it.
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // observeIfEventWasDeletedSuccessfully uses viewLifecycleOwner, which exists only once the
        // view has been created.
        observeChanges()
    }


    override fun setUpViews() {
        super.setUpViews()
        event?.let { event->
            event.point?.let {point->
                binding.tvLocation.text = findAddressFromPoint(point.latitude,point.longitude,requireContext())
            }
            binding.tvEventNote.text = event.note
            binding.tvConfirmationsValue.text = event.confirmations.toString()
            binding.tvRejectionsValue.text = event.declines.toString()
        }

        // Animates from the default centre to the event at zoom 10 over the constant duration. A
        // null point throws at the !!.
        binding.mapView.getMapboxMap().easeTo(
            CameraOptions.Builder()
                .center(Point.fromLngLat(event?.point!!.longitude, event?.point!!.latitude))
                .zoom(10.0)
                .build(),
            MapAnimationOptions.Builder().duration(Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS).build()
        )

        binding.mapView.getMapboxMap().loadStyleUri(
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    "mapbox://styles/mapbox/traffic-night-v2"
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    "mapbox://styles/mapbox/traffic-day-v2"
                }
                else -> {
                    "mapbox://styles/mapbox/traffic-night-v2"
                }
            }
        ) {
        }

        val gesturePlugin = binding.mapView.gestures
        gesturePlugin.rotateEnabled = false

        // Point.fromLngLat takes longitude first, in GeoJSON order, so the arguments are swapped
        // relative to the event's latitude/longitude fields.
        val point = Point.fromLngLat(event?.point!!.longitude,event?.point!!.latitude)
        showSingleEventOnMap(point, event)
    }



    override fun setListeners() {
        super.setListeners()
        binding.closeBtn.setOnClickListener {
            dialog?.cancel()
        }

        binding.btnDeleteEvent.setOnClickListener {
            // Deletion starts only when the admin answers yes. Its outcome arrives through
            // getSuccessfullyDeletedEvent, not through this callback.
            requireActivity().askAdminIfHeIsSureToDeleteEvent(getString(R.string.are_you_sure_you_want_to_delete_this_event)) { isSure ->
                if (isSure) {
                        viewModel.deleteSingleEvent(event!!)
                }
            }
        }

    }

    private fun observeChanges() {
        viewModel.showProgressLiveData.observe(this, Observer {
            handleProgressBar(it)
        })
        viewModel.errorLiveData.observe(this, Observer {
            // Errors are shown as toasts only when the host is a BaseActivity. Otherwise they are
            // not displayed.
            activity?.let { ac ->
                if (ac is BaseActivity) ac.showToast(it?.asString(requireContext()))
            }
        })
        observeIfEventWasDeletedSuccessfully()
    }

    private fun observeIfEventWasDeletedSuccessfully() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least STARTED. It is cancelled when the view
            // stops and restarted when it starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSuccessfullyDeletedEvent.collect {
                    // Result types other than Failure and Success fall through without any action.
                    when (it) {
                        is NetworkResult.Failure -> {
                            activity?.let { ac ->
                                if (ac is BaseActivity) ac.showToast(it.exception?.asString(requireContext()))
                            }
                        }
                        is NetworkResult.Success -> {
                            // A successful delete closes the sheet.
                            dialog?.cancel()
                        }
                    }
                }
            }
        }
    }

    private fun handleProgressBar(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }


    private fun showSingleEventOnMap(point: Point, event: Event?) {
        // For example, 50dp at density 2.0 gives 100px, so offsetY receives -100.
        val px = dpToPx(50f)
        viewAnnotationManager.addViewAnnotation(
            resId = R.layout.single_event_layout,
            options = viewAnnotationOptions {
                geometry(point)
                anchor(ViewAnnotationAnchor.BOTTOM)
                offsetY(-px.toInt())
                // With overlap disallowed, the marker may be hidden when it collides with other
                // annotations.
                allowOverlap(false)
                visible(true)
            },
            asyncInflater
        ) {
            // The event data is bound only when the inflated view is a SingleEvent. Any other view
            // stays as inflated.
            if (it is SingleEvent) {
                event?.let { event  ->
                    it.initView(event)
                }
            }
        }
    }



    /**
     * Uses the activity's display metrics, so the fragment must be attached when this is called.
     */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireActivity().resources.displayMetrics)
}

/*
 * Shows the traffic map screen: a Mapbox map that follows the device position, event pins and
 * advertisements drawn as view annotations, a city search, and a floating menu for reporting an
 * event at the current location. The base fragment's hooks create the clients, style the views,
 * attach listeners, start collectors on MapViewModel and request data. The collectors receive the
 * fragment itself, so they can reach its internal methods such as addViewAnnotation, addGeofence
 * and addAdvertisements. viewEventList is the shared record of which annotation view shows which
 * event, and the pin callbacks from the custom views read and change it. Active radar and stop
 * events also become geofences, kept in the activity-scoped MainViewModel. At start, location,
 * notification and app-update checks run as a chain, each step starting the next once its
 * permission result arrives.
 */
package com.echo.infosoobrakaj.ui.main.map

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentMapBinding
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.isBlocked
import com.echo.infosoobrakaj.model.local.isGuest
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.askAdminIfHeIsSureToDeleteEvent
import com.echo.infosoobrakaj.shared.helpers.utils.askUserToLogIn
import com.echo.infosoobrakaj.shared.helpers.utils.fadeIn
import com.echo.infosoobrakaj.shared.helpers.utils.fadeOut
import com.echo.infosoobrakaj.shared.helpers.utils.DoubleClickListener
import com.echo.infosoobrakaj.shared.helpers.utils.calculateExpirationTime
import com.echo.infosoobrakaj.shared.helpers.utils.isRadarActive
import com.echo.infosoobrakaj.shared.helpers.utils.isStopActive
import com.echo.infosoobrakaj.shared.helpers.utils.findAddressForEventType
import com.echo.infosoobrakaj.shared.helpers.utils.findCityName
import com.echo.infosoobrakaj.shared.helpers.utils.getLocationFromCityName
import com.echo.infosoobrakaj.shared.helpers.utils.foregroundAndBackgroundLocationPermissionApproved
import com.echo.infosoobrakaj.shared.helpers.utils.requestBackgroundLocation
import com.echo.infosoobrakaj.shared.helpers.utils.requestForegroundAndBackgroundLocationPermissions
import com.echo.infosoobrakaj.shared.helpers.utils.checkDeviceLocationSettings
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.notifyUserHeIsBlocked
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.shared.helpers.utils.tellUserThereIsSameEventNear
import com.echo.infosoobrakaj.shared.helpers.utils.updateAvailableDialog
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.MainViewModel
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.map.advertisementBottomSheet.AdvertisementBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.map.customView.ExistingEventView
import com.echo.infosoobrakaj.ui.main.map.customView.NewEventView
import com.echo.infosoobrakaj.ui.main.map.listener.AddPinListener
import com.echo.infosoobrakaj.ui.main.map.listener.AdvertisementListener
import com.echo.infosoobrakaj.ui.main.map.listener.EditPinListener
import com.echo.infosoobrakaj.ui.main.map.listener.NewEventListener
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.firestore.GeoPoint
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import kotlinx.coroutines.launch

class MapFragment : BaseFragment<FragmentMapBinding, MapViewModel>(),
    EditPinListener,
    AddPinListener,
    AdvertisementListener,
    NewEventListener {

    /**
     * Mirrors whether the floating menu is open. openFloatingMenu and closeFloatingMenu each flip
     * it rather than set it, so it stays correct only while opens and closes alternate.
     */
    private var fabMenuOpen = false
    /**
     * The night bits of the UI mode, captured in onCreateView. Only UI_MODE_NIGHT_NO selects the
     * day map style and light menu background; null, night or undefined all select the dark
     * variants.
     */
    private var currentNightMode: Int? = null
    /**
     * City names loaded in initialize(). The search filter uses them as its source and unwraps the
     * list with !!, so initialize() must run before any query text changes.
     */
    private var cityList: List<String>? = null

    /**
     * The note for the next created event. It is reset in initialize(), filled in onChoose (with
     * the typed note, or an address when that is empty), and then reused by the long-press handler
     * and onSelect.
     */
    private var eventNote = ""

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var geofencingClient: GeofencingClient

    private lateinit var viewAnnotationManager: ViewAnnotationManager

    /**
     * Lazy because it needs a context, which is only available once the fragment is attached. One
     * inflater is shared by all event and advertisement annotations.
     */
    private val asyncInflater by lazy { AsyncLayoutInflater(requireContext()) }

    /**
     * Pairs each event with the annotation view that shows it. addViewAnnotation keeps at most one
     * entry per eventId. Advertisement views are never added, so showEvents and the pin callbacks
     * leave them alone.
     */
    internal val viewEventList = mutableListOf<Pair<Event, View>>()
    internal val citySelectAdapter by lazy { CitySelectAdapter() }

    /**
     * Scoped to the activity, so the geofence list it holds outlives this fragment's view and is
     * shared with MainActivity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * While attached, this listener keeps the camera centred on the location puck.
     * onCameraTrackingDismissed detaches it, and the locate-me button or a style load attaches it
     * again.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
        binding.mapView.getMapboxMap().setCamera(
            CameraOptions.Builder()
                .center(point)
                .build()
        )
        // Moves the gesture focal point to the puck's pixel, so pinch zooms stay centred on the
        // user rather than on the touch point.
        binding.mapView.gestures.focalPoint = binding.mapView.getMapboxMap().pixelForCoordinate(point)

        // The listener can fire after detach, and findCityOfPoint() calls requireContext(),
        // which would throw then.
        if (isAdded) {
            findCityOfPoint(point)
        }
    }

    /**
     * Any pan by the user stops camera tracking, so the location listener no longer pulls the map
     * back to the puck.
     */
    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            onCameraTrackingDismissed()
        }

        // Returning false leaves the move unconsumed, so the map still pans normally.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach logic runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentMapBinding {
        return FragmentMapBinding.inflate(layoutInflater)
    }

    override var useSharedViewModel: Boolean = false

    override fun getViewModelClass(): Class<MapViewModel> {
        return MapViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Masking keeps only the night bits of uiMode, leaving one of UI_MODE_NIGHT_NO,
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED.
        currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Starts the permission chain before the view exists. Its later steps run from
        // onRequestPermissionsResult or from the notification launcher callback.
        requirePermissions()

        // The binding used by every other method is assigned here.
        return FragmentMapBinding.inflate(inflater).also { binding = it }.root
    }

    override fun initialize() {
        super.initialize()

        // The annotation manager and both location clients are created here, so any method that
        // uses them must run after initialize().
        viewAnnotationManager = binding.mapView.viewAnnotationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        geofencingClient = LocationServices.getGeofencingClient(requireContext())

        eventNote = ""

        // The city list comes from a string resource array and is read once per initialize().
        cityList = resources.getStringArray(R.array.macedonian_cities).toList()
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.mapView.apply {
            // Only the zoom changes here, with no centre. Once the location listener is attached,
            // it supplies the centre.
            getMapboxMap().easeTo(
                CameraOptions.Builder()
                    .zoom(15.0)
                    .build(),
                MapAnimationOptions.mapAnimationOptions {
                    duration(Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS)
                }
            )

            // Night mode null or anything other than UI_MODE_NIGHT_NO picks the night traffic
            // style.
            val styleUri = if (currentNightMode != null && currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                Style.TRAFFIC_DAY
            } else {
                Style.TRAFFIC_NIGHT
            }

            // The location component and the move listener are attached only after the style has
            // loaded, inside its callback.
            getMapboxMap().loadStyleUri(styleUri) {
                initLocationComponent()
                setupGesturesListener()
            }

            // Rotation is turned off, so the map stays north-up.
            gestures.rotateEnabled = false

            attribution.updateSettings { enabled = false }

            logo.apply {
                position = Gravity.TOP
                marginTop = Constants.MAP_BOX_LOGO_MARGIN
            }
        }

        binding.searchView.apply {
            // The EditText inside appcompat's SearchView is found by appcompat's own id, so its
            // text and hint colours can be set directly.
            val searchViewEditText =
                findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!

            searchViewEditText.apply {
                setTextColor(resources.getColor(R.color.map_scene_search_text_color))
                setHintTextColor(resources.getColor(R.color.ink_05))
            }
        }

        binding.root.keepScreenOn = true // so screen never turns off

        binding.menuFloatingButtons.ivFloatingButtonBackground.setBackgroundResource(
            if (currentNightMode != null && currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                R.drawable.floating_menu_background_light
            } else {
                R.drawable.floating_menu_background
            }
        )
    }

    override fun setListeners() {
        super.setListeners()

        binding.mapView.apply {
            // A long press lets a signed-in, unblocked user start a new pin. Guests are sent to
            // log in, and blocked users are told they are blocked. Nothing happens when
            // viewModel.user is null.
            getMapboxMap().addOnMapLongClickListener { point ->
                viewModel.user?.let { user ->
                    if (user.isGuest()) {
                        requireActivity().askUserToLogIn { isLoggedIn ->
                            if (isLoggedIn) {
                                navigateToWelcomeActivity()
                            }
                        }
                    } else if (user.isBlocked()){
                        requireActivity().notifyUserHeIsBlocked()
                    } else {

                        // The local event is built from the pressed point and the current
                        // eventNote, which may still hold the note from the previous event.
                        val event = viewModel.createLocalEvent(
                            GeoPoint(point.latitude(), point.longitude()),
                            eventNote,
                            ""
                        )

                        // Iterates over a copy, because entries are removed from viewEventList
                        // inside the loop. Every view is hidden, and only entries whose event has
                        // no type are dropped from the list. Their views stay in the annotation
                        // manager.
                        viewEventList.toList().forEach { annotation ->
                            annotation.second.makeInvisible()

                            if (annotation.first.type.isNullOrEmpty()) {
                                viewEventList.remove(annotation)
                            }
                        }

                        this.getMapboxMap().easeTo(
                            CameraOptions.Builder().center(point).build(),
                            MapAnimationOptions.mapAnimationOptions {
                                duration(Constants.ONE_SECOND)
                            }
                        )

                        // The new-pin view is added asynchronously, so it joins viewEventList only
                        // after it has been inflated.
                        addViewAnnotation(point, event, R.layout.layout_map_new_pin)
                    }
                }
                // Returning true consumes the long click.
                true
            }

            getMapboxMap().addOnMapClickListener {
                // A tap on the map collapses every ExistingEventView whose own current event id
                // matches the event it is paired with in the list.
                viewEventList.forEach { annotation ->
                    if (annotation.second is ExistingEventView && annotation.first.eventId == (annotation.second as ExistingEventView).currentEvent.eventId){
                        (annotation.second as ExistingEventView).collapseView()
                    }
                }
                return@addOnMapClickListener true
            }
        }

        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting stops camera tracking first, so the location listener does not pull
                // the camera back from the searched city. Returning true marks the submit as
                // handled.
                override fun onQueryTextSubmit(query: String): Boolean {
                    onCameraTrackingDismissed()

                    performSearch(query)

                    return true
                }

                // Non-empty text shows the clear icon and the filtered city list; empty text hides
                // both. The adapter is reattached on each change.
                override fun onQueryTextChange(newText: String): Boolean {

                    if (newText.isNotEmpty()) {
                        binding.ivClearSearchView.show()
                    } else {
                        binding.ivClearSearchView.hide()
                    }

                    binding.rvCities.adapter = citySelectAdapter

                    if (newText.isNotEmpty()) {
                        viewModel.filterCities(newText, cityList!!)
                        binding.rvCities.show()
                    } else {
                        binding.rvCities.hide()
                    }
                    return false
                }
            })
        }

        // The back arrow empties the query and hides the suggestions. It also tells the view model
        // the search view is closed, and observeOpenSearchView's collector reacts to that.
        binding.ivBackSearchView.setOnClickListener {
            binding.searchView.apply {
                queryHint = getString(R.string.choose_city)
                setQuery("", false)
                binding.rvCities.hide()
                viewModel.setSearchViewState(false)
            }
        }

        // The clear icon resets the query and keyboard, then zooms the camera out to zoom 6.5 over
        // the country centre given by the MACEDONIA_LONGITUDE and MACEDONIA_LATITUDE constants.
        binding.ivClearSearchView.setOnClickListener {
            binding.searchView.apply {
                queryHint = getString(R.string.choose_city)
                setQuery("", false)
                binding.rvCities.hide()
                closeKeyboard()
            }

            binding.mapView.getMapboxMap().easeTo(
                CameraOptions.Builder()
                    .center(
                        Point.fromLngLat(
                            Constants.MACEDONIA_LONGITUDE,
                            Constants.MACEDONIA_LATITUDE
                        )
                    )
                    .zoom(6.5)
                    .build(),
                MapAnimationOptions.mapAnimationOptions {
                    duration(Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS)
                }
            )
        }

        // A double tap places a radar event straight away, and a single tap toggles the menu. The
        // flip in onDoubleClick and the flip that closeFloatingMenu makes at the end of
        // placeInstantEvent cancel each other out.
        val doubleClickListener = object : DoubleClickListener() {
            override fun onDoubleClick() {
                fabMenuOpen = !fabMenuOpen
                placeInstantEvent(EventTypeEnum.RADAR.typeId)
            }

            override fun onSingleClick() {
                toggleFabMenu()
            }
        }

        binding.menuFloatingButtons.fabMenu.setOnClickListener(doubleClickListener)

        // Each menu button reports its own event type at the device's last known location.
        binding.menuFloatingButtons.fabRadar.setOnClickListener {
            placeInstantEvent(EventTypeEnum.RADAR.typeId)
        }

        binding.menuFloatingButtons.fabStop.setOnClickListener {
            placeInstantEvent(EventTypeEnum.STOP.typeId)
        }

        binding.menuFloatingButtons.fabClosedRoad.setOnClickListener {
            placeInstantEvent(EventTypeEnum.BLOCK.typeId)
        }

        binding.menuFloatingButtons.fabRoadCrash.setOnClickListener {
            placeInstantEvent(EventTypeEnum.CRASH.typeId)
        }

        binding.ivOpenSearch.setOnClickListener {
            viewModel.setSearchViewState(true)
        }

        binding.menuFloatingButtons.flFloatingMenuBackground.setOnClickListener {
            // so when pressing fab buttons view below isn't pressed
        }

        binding.ivOpenSettings.setOnClickListener {
            navigate(R.id.settingsFragment)
        }

        // Locate-me zooms back to 15 and reattaches the location and move listeners that a pan,
        // search or city pick removed.
        binding.ivLocateMe.setOnClickListener {
            binding.mapView.apply {
                getMapboxMap().easeTo(
                    CameraOptions.Builder()
                        .zoom(15.0)
                        .build(),
                    MapAnimationOptions.mapAnimationOptions {
                        duration(Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS)
                    }
                )
                initLocationComponent()
                setupGesturesListener()
            }
        }
        binding.clMessagesFragment.setOnClickListener {
            showMessagesBottomSheet()
        }

        binding.ivAnnouncement.setOnClickListener {
            navigate(R.id.announcementFragment)
        }

        // A picked city is put in the query without submitting it (false), and the search runs
        // directly.
        citySelectAdapter.setOnItemClick {
            onCameraTrackingDismissed()
            binding.searchView.setQuery(it, false)
            performSearch(it)
        }
    }

    /**
     * Tracking listeners and the message snapshot listener are removed when the fragment is
     * destroyed.
     */
    override fun doOnDestroy() {
        super.doOnDestroy()

        onCameraTrackingDismissed()

        viewModel.removeMessageSnapshotListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If fine location is granted, the chain moves on to the background location request,
        // whose result then leads to the notification check. If it is denied, the user's saved
        // city is loaded instead, and the notification check runs right away.
        when (requestCode) {
            // foreground location request
            Constants.FINE_LOCATION_REQUEST_CODE -> {
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    requestBackgroundLocation()
                } else {
                    handleCaseWhereLocationIsNotAllowed()
                    handleNotificationPermission()
                }
            }
            Constants.BACKGROUND_LOCATION_REQUEST_CODE -> {
                handleNotificationPermission()
            }
        }
    }

    override fun makeApiCalls() {
        super.makeApiCalls()

        // Loads local events, remote events and advertisements. Their results come back through
        // the collectors started in initObservers.
        viewModel.getLocalEvents()
        viewModel.getAllEvents()
        viewModel.getAllAdvertisements()
    }

    /**
     * Each observer starts its own collector, so one slow stream does not block the others.
     */
    override fun initObservers() {
        super.initObservers()

        observePinRepresentation()

        observePinRemoteRepresentation()

        observePinUpdates()

        observeAdvertisements()

        observeCities()

        observeLoggedUserCity()

        observeLatinToCyrillic()

        observeLoggedUserCityWithoutLocation()

        observeOpenSearchView()

        observeDeleteOldUpdatedEvent()

        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { isLoading ->
            handleProgress(isLoading)
        }
    }



    /**
     * The sheet is shown through the activity's fragment manager, not the child one.
     */
    private fun showMessagesBottomSheet() {
        val messagesBottomSheet = MessagesBottomSheetFragment()
        messagesBottomSheet.show(requireActivity().supportFragmentManager, MessagesBottomSheetFragment.TAG)
    }

    /**
     * Places the layout res as a view annotation anchored at its bottom on point. The offset is
     * Constants.EVENT_VIEW_CENTER converted to pixels and applied as a negative offsetY. The view
     * is bound to event only after async inflation. An ExistingEventView stays unbound when
     * viewModel.user is null.
     */
    internal fun addViewAnnotation(point: Point, event: Event, res: Int) {

        val iconHeightDP = Constants.EVENT_VIEW_CENTER
        val iconHeightPixels = dpToPx(iconHeightDP)

        val options = viewAnnotationOptions {
            geometry(point)
            anchor(ViewAnnotationAnchor.BOTTOM)
            offsetY(-iconHeightPixels.toInt())
            allowOverlap(true)
            visible(true)
        }

        viewAnnotationManager.addViewAnnotation(
            res,
            options,
            asyncInflater
        ) {
            if (it is ExistingEventView) {
                viewModel.user?.let { user ->
                    it.initView(
                        user,
                        event,
                        this
                    )
                }
            }
            if (it is NewEventView) {
                it.initView(
                    event,
                    this
                )
            }
            // Replaced here, where the pair joins the list, so one event keeps one view however
            // two calls for it interleave.
            viewEventList.find { viewEvent -> viewEvent.first.eventId == event.eventId }?.let { eventView ->
                viewAnnotationManager.removeViewAnnotation(eventView.second)
                viewEventList.remove(eventView)
            }
            viewEventList.add(Pair(event, it))
        }
    }

    /**
     * Advertisements use the same anchoring with their own centre constant. They are not recorded
     * in viewEventList. A tap on the inflated view opens the advertisement's bottom sheet.
     */
    internal fun addAdvertisements(
        point: Point,
        advertisement: Advertisement
    ) {
        val iconHeightDP = Constants.ADVERTISEMENT_VIEW_CENTER
        val iconHeightPixels = dpToPx(iconHeightDP)

        val options = viewAnnotationOptions {
            geometry(point)
            anchor(ViewAnnotationAnchor.BOTTOM)
            offsetY(-iconHeightPixels.toInt())
            allowOverlap(true)
            visible(true)
        }

        viewAnnotationManager.addViewAnnotation(
            R.layout.advertisement_layout,
            options,
            asyncInflater
        ) { view ->
            view.setOnClickListener { onClick(advertisement) }
        }
    }

    private fun observePinRepresentation() {
        // The collector runs while the view is at least STARTED. It is cancelled when the view
        // stops and started again on return, so no pin callbacks reach a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectPinRepresentation(this@MapFragment)
            }
        }
    }

    private fun observePinRemoteRepresentation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectPinRemoteRepresentation(this@MapFragment)
            }
        }
    }

    private fun observePinUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectPinUpdates(this@MapFragment)
            }
        }
    }

    private fun observeAdvertisements() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectAdvertisements(this@MapFragment)
            }
        }
    }

    private fun observeCities() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectCities(this@MapFragment)
            }
        }
    }

    private fun observeLoggedUserCity() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectLoggedUserCity(this@MapFragment)
            }
        }
    }

    private fun observeLoggedUserCityWithoutLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectLoggedUserCityWithoutLocation(this@MapFragment)
            }
        }
    }

    private fun observeLatinToCyrillic() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectLatinToCyrillic(this@MapFragment)
            }
        }
    }

    private fun observeDeleteOldUpdatedEvent(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectDeleteOldUpdatedEvent(this@MapFragment)
            }
        }
    }

    private fun observeOpenSearchView() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectOpenSearchView(this@MapFragment)
            }
        }
    }

    /**
     * applyDimension multiplies dp by the screen density; for example, 24 dp at density 2.0 gives
     * 48 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            requireActivity().resources.displayMetrics
        )
    }

    /**
     * Adding the move listener arms the pan-to-stop-tracking behaviour.
     */
    private fun setupGesturesListener() {
        binding.mapView.gestures.addOnMoveListener(onMoveListener)
    }

    /**
     * Enables the location puck and starts camera following through
     * onIndicatorPositionChangedListener.
     */
    private fun initLocationComponent() {
        binding.mapView.location.apply {
            updateSettings { enabled = true }
            addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        }
    }

    /**
     * Stops camera following and the pan detector. The isAdded guard matters because this also
     * runs from doOnDestroy and from gesture callbacks, and the binding may be gone by then.
     */
    private fun onCameraTrackingDismissed() {
        if (isAdded) {
            binding.mapView.location
                .removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)

            binding.mapView.gestures.removeOnMoveListener(onMoveListener)
        }
    }

    /**
     * When location is already approved, it checks the device location setting and moves straight
     * to the notification step. Otherwise it requests both permissions, and
     * onRequestPermissionsResult continues the chain.
     */
    private fun requirePermissions() {
        if (foregroundAndBackgroundLocationPermissionApproved()) {
            checkDeviceLocationSettings(true, requireActivity())
            handleNotificationPermission()
        } else {
            requestForegroundAndBackgroundLocationPermissions()
        }
    }

    /**
     * INITIAL_TRIGGER_ENTER makes a geofence fire at once if the device is already inside it when
     * added. The request holds every geofence collected so far, not only the newest one.
     */
    private fun getGeofencingRequest(): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(mainViewModel.geofence)
        }.build()
    }

    /**
     * Adds a geofence for each active radar or stop event. Each is a circle of ONE_KM_IN_METERS
     * around the event, expiring per calculateExpirationTime and firing on entry. The whole
     * accumulated list is then registered with the activity's pendingIntent. Null events and
     * events of other types are skipped, because a null type makes equals return false.
     */
    internal fun addGeofence(eventList: List<Event?>) {
        try {
            eventList.forEach {
                if (it?.type.equals(EventTypeEnum.RADAR.typeId)) {
                    val latitude = it?.point?.latitude!!
                    val longitude = it!!.point!!.longitude

                    // Only active events get a geofence. The eventId becomes the request id, and
                    // onDelete removes the geofence by that id.
                    if (it.isRadarActive()) {
                        val geofence = Geofence.Builder()
                            // Set the request ID of the geofence. This is a string to identify this
                            // geofence.
                            .setRequestId(it.eventId!!)

                            .setCircularRegion(
                                latitude,
                                longitude,
                                Constants.ONE_KM_IN_METERS
                            )
                            .setExpirationDuration(it.calculateExpirationTime())
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                            .build()
                        mainViewModel.addGeofence(geofence)
                    }
                } else if (it?.type.equals(EventTypeEnum.STOP.typeId)) {
                    val latitude = it?.point?.latitude!!
                    val longitude = it!!.point!!.longitude

                    if (it.isStopActive()) {
                        val geofence = Geofence.Builder()

                            .setRequestId(it.eventId!!)

                            .setCircularRegion(
                                latitude,
                                longitude,
                                Constants.ONE_KM_IN_METERS
                            )
                            .setExpirationDuration(it.calculateExpirationTime())
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                            .build()
                        mainViewModel.addGeofence(geofence)
                    }
                }
            }

            // Registering geofences needs fine location. Without it, the geofences stay collected
            // in mainViewModel but are not sent to the client.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // Nothing is registered while the list is empty.
            if (mainViewModel.geofence.isNotEmpty()) {
                geofencingClient
                    .addGeofences(getGeofencingRequest(), (activity as MainActivity).pendingIntent)

            }
        } catch (e: IllegalStateException) {
            return
        }
    }

    /**
     * Makes every tracked event view visible again, undoing the hiding done by the long press and
     * by onClick.
     */
    internal fun showEvents() {
        viewEventList.forEach {
            it.second.show()
        }
    }

    private fun handleProgress(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Centres the camera at zoom 10 on the location that getLocationFromCityName resolves for the
     * query text, then closes the keyboard and the suggestion list.
     */
    private fun performSearch(query: String) {
        binding.mapView.getMapboxMap().easeTo(
            CameraOptions.Builder()
                .zoom(10.0)
                .center(
                    getLocationFromCityName(query, requireContext())
                )
                .build(),
            MapAnimationOptions.mapAnimationOptions {
                duration(Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS)
            }
        )
        closeKeyboard()
        binding.rvCities.hide()
    }

    /**
     * Hides the soft keyboard through the search view's window token and drops focus, so it does
     * not reopen.
     */
    private fun closeKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
        binding.searchView.clearFocus()
    }

    /**
     * Finishing the host activity keeps back navigation from returning to the map after login.
     */
    internal fun navigateToWelcomeActivity() {
        startActivity(Intent(requireContext(), WelcomeActivity::class.java))
        requireActivity().finish()
    }

    /**
     * A non-null point is reverse-geocoded to a city name, and a non-empty name is sent for
     * Latin-to-Cyrillic conversion. A null point falls back to looking up the user's saved city
     * id.
     */
    private fun findCityOfPoint(point: Point?) {
        if (point != null) {
            val lat = point.latitude()
            val long = point.longitude()

            val cityName = findCityName(lat, long, requireContext())

            if (!cityName.isNullOrEmpty()) {
                viewModel.latinToCyrillic(cityName)
            }

        } else {
            val cityID = viewModel.user?.cityId
            viewModel.getCityById(cityID)
        }
    }

    /**
     * Guests and blocked users get the same prompts as on long press. For the others, it reads the
     * last known location and either warns that a same-type event is near or creates the event,
     * with the note set to the address found for that type. The menu closes at once in every case,
     * before the location task finishes.
     */
    private fun placeInstantEvent(typeOfEvent: String) {
        viewModel.user?.let { user ->
            if (user.isGuest()) {
                requireActivity().askUserToLogIn { isLoggedIn ->
                    if (isLoggedIn) {
                        navigateToWelcomeActivity()
                    }
                }
            } else if (user.isBlocked()){
                requireActivity().notifyUserHeIsBlocked()
            } else {

                // It returns only when neither fine nor coarse location is granted, so coarse
                // alone is enough.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@let
                }

                // lastLocation completes asynchronously and may yield null; a failed task or a
                // null location creates nothing.
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->

                    task.takeIf { it.isSuccessful }?.result?.let { location ->

                        val latitude = location.latitude
                        val longitude = location.longitude

                        // The proximity check runs against the events currently drawn, not against
                        // a fresh server list.
                        val eventList = viewEventList.map { it.first }


                        if (viewModel.tooClose(
                                eventList,
                                typeOfEvent,
                                GeoPoint(location.latitude, location.longitude)
                            )
                        ) {
                            requireActivity().tellUserThereIsSameEventNear(getString(R.string.same_type_event_near))
                        } else {
                            viewModel.createRadarEvent(
                                GeoPoint(latitude, longitude),
                                findAddressForEventType(latitude,
                                    longitude,
                                    typeOfEvent,
                                    requireContext()
                                ),
                                typeOfEvent
                            )
                        }
                    }
                }
            }
        }
        closeFloatingMenu()
    }

    /**
     * Chooses between open and close from fabMenuOpen alone, so that flag must match what is on
     * screen.
     */
    private fun toggleFabMenu() {
        if (!fabMenuOpen) {
            openFloatingMenu()
        } else {
            closeFloatingMenu()
        }
    }

    /**
     * Turns the main button into a primary-coloured close icon and shows the backdrop. The four
     * buttons fade in one after another, in the order set by their fade-time constants.
     */
    private fun openFloatingMenu() {
        binding.menuFloatingButtons.fabMenu.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.color_primary)
        )
        binding.menuFloatingButtons.fabMenu.setImageResource(R.drawable.x)
        binding.menuFloatingButtons.flFloatingMenuBackground.show()
        binding.menuFloatingButtons.fabStop.fadeIn(Constants.FADE_TIME_25MS)
        binding.menuFloatingButtons.fabRadar.fadeIn(Constants.FADE_TIME_50MS)
        binding.menuFloatingButtons.fabClosedRoad.fadeIn(Constants.FADE_TIME_75MS)
        binding.menuFloatingButtons.fabRoadCrash.fadeIn(Constants.FADE_TIME_100MS)

        fabMenuOpen = !fabMenuOpen
    }



    /**
     * Restores the plus icon and the default tint, hides the backdrop and fades the buttons out.
     */
    private fun closeFloatingMenu() {
        binding.menuFloatingButtons.fabMenu.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.map_scene_floating_button_color)
        )
        binding.menuFloatingButtons.fabMenu.setImageResource(R.drawable.plus)
        binding.menuFloatingButtons.flFloatingMenuBackground.hide()
        binding.menuFloatingButtons.fabStop.fadeOut(Constants.FADE_TIME_100MS)
        binding.menuFloatingButtons.fabRadar.fadeOut(Constants.FADE_TIME_25MS)
        binding.menuFloatingButtons.fabClosedRoad.fadeOut(Constants.FADE_TIME_50MS)
        binding.menuFloatingButtons.fabRoadCrash.fadeOut(Constants.FADE_TIME_25MS)

        fabMenuOpen = !fabMenuOpen
    }

    /**
     * Created fresh on each initAppUpdate call.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * The last step of the permission chain. If notifications are not yet allowed it asks for
     * them; otherwise it goes straight to the update check.
     */
    private fun handleNotificationPermission(){
        if (ContextCompat.checkSelfPermission(requireContext(), POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
        } else {
            initAppUpdate()
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. The update check runs whether or not the permission was granted.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            initAppUpdate()
        }

    /**
     * Without location the user's city comes from their saved city id, through a separate
     * view-model call that observeLoggedUserCityWithoutLocation collects.
     */
    private fun handleCaseWhereLocationIsNotAllowed(){
        val cityID = viewModel.user?.cityId
        viewModel.getCityByIdWithoutLocation(cityID)
    }

    /**
     * When the store reports an update, the dialog is shown only if the activity's
     * isUpdateDialogShowed flag is not yet set. That limits it to one dialog per MainActivity
     * instance, even if the fragment is recreated.
     */
    private fun initAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val activity = (activity as MainActivity)
                if (!activity.isUpdateDialogShowed){
                    activity.isUpdateDialogShowed = true
                    requireActivity().updateAvailableDialog { update ->
                        if (update) {
                            goToStore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the store app's listing for this package. If no app handles the market scheme,
     * ActivityNotFoundException switches to the store's web page.
     */
    internal fun goToStore() {
        val packageName = requireActivity().packageName

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri()
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    override fun onConfirm(eventId: String) {
        viewModel.confirmEvent(eventId)
    }

    override fun onReject(eventId: String) {
        viewModel.declineEvent(eventId)
    }

    override fun onUpdate(eventId: String, newType: String, newNote: String, event: Event) {
        viewModel.updateCreatedEvent(eventId, newNote, newType, event)
    }

    /**
     * After the user confirms, the event's views are removed from the map and from viewEventList,
     * and its geofence, local copy and remote record are deleted. On cancel, local events are
     * requested again.
     */
    override fun onDelete(eventId: String) {
        requireActivity().askAdminIfHeIsSureToDeleteEvent(getString(R.string.are_you_sure_you_want_to_delete_this_event)) { deleteEvent ->

            if (deleteEvent) {
                // Removal from the map happens in the loop, and removal from the list happens
                // separately in removeIf, so the list is not changed while it is being iterated.
                viewEventList.forEach {
                    if (it.first.eventId.equals(eventId)) {
                                            onRemove(it.second)
                                        }
                                    }

                viewEventList.removeIf { it.first.eventId.equals(eventId) }

                mainViewModel.removeGeofence(eventId)

                eventId.let {id ->
                    viewModel.deleteEventLocally(id)
                    viewModel.deleteEvent(id, true)
                }
            } else {
                viewModel.getLocalEvents()
            }
        }
    }

    /**
     * Removing only views the manager still holds makes a second removal of the same view do
     * nothing.
     */
    override fun onRemove(viewAnnotation: View) {
        if (viewAnnotationManager.annotations.containsKey(viewAnnotation)) {
            viewAnnotationManager.removeViewAnnotation(viewAnnotation)
        }
    }

    /**
     * With show false, every view is hidden except the tapped event's own view. With show true,
     * all tracked views are shown again.
     */
    override fun onClick(event: Event, viewAnnotation: View, show: Boolean) {
        if (!show) {
            viewEventList.forEach {
                it.second.makeInvisible()
                if (it.first.eventId == event.eventId) {
                    it.second.show()
                }
            }
        } else {
            viewEventList.forEach {
                it.second.show()
            }
        }
    }

    /**
     * A new pin too close to an existing event of the same type is discarded: its view is removed
     * and the other pins are shown again. Otherwise eventNote is set, using the address found for
     * the type when the typed note is empty, and the event is created.
     */
    override fun onChoose(eventNote: String, event: Event) {
        val eventList = viewEventList.map { it.first }

        event.let {
            if (viewModel.tooClose(
                    eventList,
                    it.type!!,
                    GeoPoint(it.point?.latitude!!, it.point!!.longitude)
                )
            ) {
                requireActivity().tellUserThereIsSameEventNear(getString(R.string.same_type_event_near))
                viewEventList.find { viewEvent -> viewEvent.first.eventId == it.eventId }?.let { eventView ->
                    viewAnnotationManager.removeViewAnnotation(eventView.second)
                    viewEventList.remove(eventView)
                }
                showEvents()
            } else {
                this@MapFragment.eventNote = eventNote.ifEmpty {
                    findAddressForEventType(event.point!!.latitude,
                        event.point!!.longitude,
                        it.type,
                        requireContext()
                    )
                }
                viewModel.createEvent(this@MapFragment.eventNote)
            }
        }
    }

    /**
     * Dismissing a new pin removes its view and brings back the pins the long press had hidden.
     */
    override fun onCancel(viewAnnotation: View) {
        onRemove(viewAnnotation)
        showEvents()
    }

    /**
     * eventId is not used. The type change is sent together with the current eventNote.
     */
    override fun onSelect(eventId: String, eventType: String) {
        viewModel.updateEventNote(eventNote)
        viewModel.updateEventType(eventType)
    }

    override fun onClick(advertisement: Advertisement) {
        val advertisementDialog = AdvertisementBottomSheetFragment.newInstance(advertisement)
        advertisementDialog.show(requireActivity().supportFragmentManager, AdvertisementBottomSheetFragment.TAG)
    }

    /**
     * A received event is first offered as a geofence (only active radar and stop events qualify),
     * then drawn as a pin. Because addViewAnnotation replaces an existing entry, a repeated event
     * keeps only one view.
     */
    override fun onEventReceived(event: Event) {
        addGeofence(listOf(event))

        event.let {
            // Point.fromLngLat takes longitude first, while GeoPoint stores latitude first.
            val point = Point.fromLngLat(
                it.point?.longitude!!,
                it.point!!.latitude,
            )

            addViewAnnotation(point, it, R.layout.layout_map_pin)
        }
        showEvents()
    }
}

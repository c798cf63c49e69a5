/*
 * Shows an existing event as a map pin that moves between three states: idle, a confirmation panel
 * for ordinary users and an edit panel for admins. initView must run before anything else, because
 * it sets the lateinit event and listener that every click handler and state method reads. Each
 * pin tap or action calls changeViewState, which picks the next state and calls the matching
 * setter. Each setter toggles the two inflated layouts and reports to listener.onClick, passing
 * show as true only for idle. Admin category buttons replace event with a retyped copy, which
 * ivConfirm sends through onUpdate.
 */
package com.echo.infosoobrakaj.ui.main.map.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.AllPinsLayoutBinding
import com.echo.infosoobrakaj.databinding.UserPinLayoutChoosingOptionsBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.shared.helpers.utils.getEventType
import com.echo.infosoobrakaj.shared.helpers.utils.isBlockActive
import com.echo.infosoobrakaj.shared.helpers.utils.isCrashActive
import com.echo.infosoobrakaj.shared.helpers.utils.isEventActive
import com.echo.infosoobrakaj.shared.helpers.utils.isRadarActive
import com.echo.infosoobrakaj.shared.helpers.utils.isStopActive
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.map.listener.EditPinListener

class ExistingEventView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    /**
     * Root returned by inflate with this as parent; it is passed to the listener as viewAnnotation
     * on every state change.
     */
    private val view: View
    /**
     * Reassigned by the admin category buttons, so it can hold a type different from the one given
     * to initView.
     */
    private lateinit var event: Event
    private var confirmLayout: UserPinLayoutChoosingOptionsBinding
    private var editPinLayout: AllPinsLayoutBinding

    // Variables to keep user info:
    private var isUserAdmin = false
    /**
     * Compared with event.addedBy in setupConfirmationView; stays empty when user.uid is null.
     */
    private var userId = ""

    /**
     * Always one of the three constants below; only changeViewState and collapseView write it.
     */
    private var viewState = STATE_IDLE
    private lateinit var listener: EditPinListener

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_CONFIRMATION = 1
        private const val STATE_EDIT = 2
    }

    /**
     * Both bindings attach to layouts included in the inflated view; the !! throws if either id is
     * missing from that layout.
     */
    init {
        view = inflate(context, R.layout.custom_existing_event_view, this)
        editPinLayout = AllPinsLayoutBinding.bind(view.findViewById(R.id.editPinLayout)!!)
        confirmLayout = UserPinLayoutChoosingOptionsBinding.bind(view.findViewById(R.id.confirmPinLayout)!!)
    }

    /**
     * Assignments must come before setIdle, which reads event and listener; setupConfirmationView
     * runs last so its hiding is not undone by the state setters.
     */
    fun initView(user: User, event: Event, listener: EditPinListener) {
        isUserAdmin = user.admin ?: false
        this.event = event
        this.listener = listener
        userId = user.uid ?: ""

        initClickListeners()
        setIdle()
        setupConfirmationView()
    }

    private fun initClickListeners() {

        //CONFIRMATION LAYOUT
        with(confirmLayout) {
            tvEventNote.text = event.note.toString()
            ivConfirm.setOnClickListener {
                listener.onConfirm(event.eventId!!)
                // From confirmation this returns to idle, so each action also collapses the panel.
                changeViewState()
            }
            ivReject.setOnClickListener {
                listener.onReject(event.eventId!!)
                changeViewState()
            }
            ivDeleteMyPin.setOnClickListener {
                // With a null eventId the tap does nothing and the panel stays open.
                event.eventId?.let {
                    listener.onDelete(it)
                    changeViewState()
                }
            }
            btnPinChoice.setOnClickListener {
                changeViewState()
            }
        }

        //ADMIN LAYOUT
        with(editPinLayout) {
            // Locals captured by the lambdas below, so they keep their values across clicks until
            // initClickListeners runs again; oldEvent holds the event as it was when the listeners
            // were bound.
            var enableSubmit = false
            val oldEvent = event
            tvEventNote.setText(event.note.toString())
            tvPinDescription.text = event.note

            //Header (Pin) section
            btnPinChoice.setOnClickListener {
                changeViewState()
            }
            ivReject.setOnClickListener {
                event.eventId?.let { eventId ->
                    listener.onDelete(eventId)
                    changeViewState()
                }
            }
            // Only the category buttons set enableSubmit, and the update takes the type from the
            // possibly retyped event and the trimmed note text.
            ivConfirm.setOnClickListener {
                if (enableSubmit) {
                    listener.onUpdate(
                        event.eventId!!,
                        event.type!!,
                        tvEventNote.text.toString().trim(),
                        event = event
                    )
                }
                changeViewState()
            }

            //Categories section
            btnRadar.setOnClickListener {
                btnPinChoice.setImageResource(R.drawable.radar)
                // Submit is enabled only when the chosen type differs from the original or the
                // original is inactive. Picking the same type for an active event changes the icon,
                // undoes an earlier pick and sends no update.
                if (oldEvent.getEventType() != EventTypeEnum.RADAR.typeId || oldEvent.isEventActive().not()) {
                    // copy keeps the note and other fields and changes only the type.
                    event = event.copy(type = EventTypeEnum.RADAR.typeId)
                    enableSubmit = true
                } else {
                    // Restoring oldEvent undoes any earlier pick of a different category.
                    event = oldEvent
                    enableSubmit = false
                }
            }
            // Same rule as the radar button; BLOCK is shown with the road_work icon.
            btnRoadWork.setOnClickListener {
                btnPinChoice.setImageResource(R.drawable.road_work)
                if (oldEvent.getEventType() != EventTypeEnum.BLOCK.typeId || oldEvent.isEventActive().not()) {
                    event = event.copy(type = EventTypeEnum.BLOCK.typeId)
                    enableSubmit = true
                } else {
                    event = oldEvent
                    enableSubmit = false
                }
            }
            btnRoadCrash.setOnClickListener {
                btnPinChoice.setImageResource(R.drawable.road_crash)
                if (oldEvent.getEventType() != EventTypeEnum.CRASH.typeId || oldEvent.isEventActive().not()) {
                    event = event.copy(type = EventTypeEnum.CRASH.typeId)
                    enableSubmit = true
                } else {
                    event = oldEvent
                    enableSubmit = false
                }
            }
            btnStopSign.setOnClickListener {
                btnPinChoice.setImageResource(R.drawable.stop)
                if (oldEvent.getEventType() != EventTypeEnum.STOP.typeId || oldEvent.isEventActive().not()) {
                    event = event.copy(type = EventTypeEnum.STOP.typeId)
                    enableSubmit = true
                } else {
                    event = oldEvent
                    enableSubmit = false
                }
            }
        }
    }

    /**
     * Reflects admin category picks even before ivConfirm sends them.
     */
    val currentEvent get() = event

    /**
     * Does nothing in idle, so listener.onClick is not fired a second time.
     */
    fun collapseView() {
        if (viewState == STATE_CONFIRMATION || viewState == STATE_EDIT) {
            setIdle()
            viewState = STATE_IDLE
        }
    }

    /**
     * Leaves only the edit layout's pin button visible and reports show as true so the listener
     * can show the annotation normally.
     */
    private fun setIdle() {
        //collapse confirmation view
        with(confirmLayout) {
            root.makeInvisible()
            note.makeInvisible()
        }
        //collapse & expand edit view
        with(editPinLayout) {
            root.show()
            adminPinsGroup.makeInvisible()
            cvEventNote.makeInvisible()
            tvPinDescription.makeInvisible()
            // The icon depends on the current type and, through getDrawableByEventType, on whether
            // the event is active.
            btnPinChoice.setImageResource(getDrawableByEventType())
        }
        listener.onClick(
            event = event,
            viewAnnotation = view,
            show = true
        )
    }

    /**
     * Non-admin expanded state: the confirmation layout replaces the edit layout.
     */
    private fun setConfirmation() {
        with(editPinLayout) {
            adminPinsGroup.show()
            root.makeInvisible()
        }
        with(confirmLayout) {
            root.show()
            btnPinChoice.setImageResource(getDrawableByEventType())
            clPinChoice.show()
            note.show()
        }
        listener.onClick(
            event = event,
            viewAnnotation = view,
            show = false
        )
    }

    /**
     * Admin expanded state: all edit controls are shown, and ivReject gets the close icon because
     * in this layout it deletes.
     */
    private fun setEdit() {
        confirmLayout.root.makeInvisible()
        with(editPinLayout) {
            root.show()
            adminPinsGroup.show()
            cvEventNote.show()
            tvPinDescription.show()
            ivReject.setImageResource(R.drawable.iv_close_admin)
            btnPinChoice.setImageResource(getDrawableByEventType())
        }
        listener.onClick(
            event = event,
            viewAnnotation = view,
            show = false
        )
    }

    /**
     * Admin: idle to edit to idle; non-admin: idle to confirmation to idle.
     */
    private fun changeViewState() {
        viewState = when (viewState) {
            STATE_IDLE -> if (isUserAdmin) STATE_EDIT else STATE_CONFIRMATION
            else -> STATE_IDLE
        }

        when (viewState) {
            STATE_CONFIRMATION -> setConfirmation()
            STATE_IDLE -> setIdle()
            STATE_EDIT -> setEdit()
        }
    }

    /**
     * Radar and stop use their active check for every user, and block and crash use it only for
     * admins. So a non-admin with an inactive BLOCK event still sees road_work. A null or unknown
     * type falls back to the radar icon.
     */
    private fun getDrawableByEventType(): Int {
        return when (event.type) {
            EventTypeEnum.RADAR.typeId -> handleIdleRadarStatus(event)
            EventTypeEnum.STOP.typeId -> handleIdleStopStatus(event)
            EventTypeEnum.BLOCK.typeId -> if (isUserAdmin) handleIdleBlockStatus(event) else R.drawable.road_work
            EventTypeEnum.CRASH.typeId -> if (isUserAdmin) handleIdleCrashStatus(event) else R.drawable.road_crash
            else -> R.drawable.radar
        }
    }

    /**
     * An active event keeps the normal icon and an inactive one gets the idle variant; the three
     * helpers below follow the same rule.
     */
    private fun handleIdleRadarStatus(event: Event?): Int {
        return if (event?.isRadarActive()!!) R.drawable.radar else R.drawable.iv_radar_idle
    }

    private fun handleIdleStopStatus(event: Event?): Int {
        return if (event?.isStopActive()!!) R.drawable.stop else R.drawable.idle_stop
    }

    private fun handleIdleBlockStatus(event: Event?): Int {
        return if (event?.isBlockActive()!!) R.drawable.road_work else R.drawable.idle_block
    }

    private fun handleIdleCrashStatus(event: Event?): Int {
        return if (event?.isCrashActive()!!) R.drawable.road_crash else R.drawable.idle_crash
    }

    /**
     * Manually manages visibility of confirmation layout's inner views.
     */
    private fun setupConfirmationView() {
        // Acts only when eventId and addedBy are both non-null and the user is not an admin. If
        // that user created the event, confirm and reject are hidden and only delete is offered.
        event.eventId?.let {
            event.addedBy?.let { idOfUserWhoCreatedThisEvent ->
                if (isUserAdmin.not()) {
                    if (idOfUserWhoCreatedThisEvent == userId) {
                        confirmLayout.apply {
                            ivConfirm.makeInvisible()
                            ivReject.makeInvisible()
                            tvConfirmNote.makeInvisible()
                            tvRejectNote.makeInvisible()
                            ivDeleteMyPin.show()
                        }
                    }
                }
            }
        }
    }
}

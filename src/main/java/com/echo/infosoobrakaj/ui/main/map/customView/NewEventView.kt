/*
 * Lets the user pick a type for a new map event, add optional text, and confirm or reject it,
 * reporting each step to an AddPinListener. initView must run first, because it stores the event
 * and listener that the click handlers read, wires those handlers and shows the type choices. Each
 * type button swaps in a copy of the Event carrying that type and calls onSelect. Confirm and
 * reject call onChoose or onCancel and then advance a view state that hides the choices and shows
 * the chosen icon, or returns to the picker.
 */
package com.echo.infosoobrakaj.ui.main.map.customView

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.CreatingNewEventBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.helpers.utils.isRadarActive
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.map.EventTypeEnum
import com.echo.infosoobrakaj.ui.main.map.listener.AddPinListener

class NewEventView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var listener: AddPinListener
  private val view = inflate(context, R.layout.new_event_to_add_view, this)
  /**
   * Binds the included addPinLayout inside the inflated layout; the !! makes construction fail if
   * that id is absent.
   */
  private val addPinLayout = CreatingNewEventBinding.bind(view.findViewById(R.id.addPinLayout)!!)

  private lateinit var event: Event
  /**
   * Moves from ACTIVE to ADD_PIN or CANCEL and back to ACTIVE on each confirm or reject; only
   * changeViewState writes it.
   */
  private var viewState = STATE_ACTIVE
  /**
   * Becomes true once any type button is pressed, and changeViewState reads it to pick ADD_PIN
   * over CANCEL.
   */
  private var addingPin = false

  companion object {
    private const val STATE_ACTIVE = 0
    private const val STATE_ADD_PIN = 1
    private const val STATE_CANCEL = 2
  }

  /**
   * Must be called before any click, since event and listener are lateinit and the handlers read
   * them.
   */
  fun initView(event: Event, listener: AddPinListener) {
    this.event = event
    this.listener = listener
    initClickListeners()
    setPin()
  }

  private fun initClickListeners() {

    addPinLayout.apply {
      ivConfirm.setOnClickListener {
        val text = etText.text.toString().trim()
        // Confirm only once an event type has been chosen
        if (event.type.isNullOrEmpty().not()) {
          listener.onChoose(text, event)
          changeViewState()
        }
      }

      ivReject.setOnClickListener {
        listener.onCancel(view)
        changeViewState()
      }

      // The other three type buttons repeat this pattern: event is replaced by a copy with the new
      // type id, so a later onChoose receives the typed copy; eventId must be non-null or the !!
      // throws.
      btnRadar.setOnClickListener {
        addingPin = true
        btnPinChoice.setImageResource(R.drawable.radar)
        event = event.copy(type = EventTypeEnum.RADAR.typeId)
        listener.onSelect(event.eventId!!, EventTypeEnum.RADAR.typeId)
        tvPinDescription.text = context.getString(R.string.radar)
        note.show()
        tvPinDescription.show()
      }

      btnRoadCrash.setOnClickListener {
        addingPin = true
        btnPinChoice.setImageResource(R.drawable.road_crash)
        event = event.copy(type = EventTypeEnum.CRASH.typeId)
        listener.onSelect(event.eventId!!, EventTypeEnum.CRASH.typeId)
        tvPinDescription.text = context.getString(R.string.road_crash)
        note.show()
        tvPinDescription.show()
      }

      btnRoadWork.setOnClickListener {
        addingPin = true
        btnPinChoice.setImageResource(R.drawable.road_work)
        event = event.copy(type = EventTypeEnum.BLOCK.typeId)
        listener.onSelect(event.eventId!!, EventTypeEnum.BLOCK.typeId)
        tvPinDescription.text = context.getString(R.string.road_work)
        note.show()
        tvPinDescription.show()
      }

      btnStopSign.setOnClickListener {
        addingPin = true
        btnPinChoice.setImageResource(R.drawable.stop)
        event = event.copy(type = EventTypeEnum.STOP.typeId)
        listener.onSelect(event.eventId!!, EventTypeEnum.STOP.typeId)
        tvPinDescription.text = context.getString(R.string.stop)
        note.show()
        tvPinDescription.show()
      }
    }
  }

  private fun setPin() {
    addPinLayout.apply {
      adminPinsGroup.show()
      root.show()
    }
  }

  private fun setAddPin() {
    addPinLayout.apply {
      root.show()
      adminPinsGroup.makeInvisible()
      note.makeInvisible()
      tvPinDescription.makeInvisible()
      btnPinChoice.setImageResource(getDrawableByEventType())
    }
  }

  private fun setCancel() {
    addPinLayout.apply {
      root.show()
      adminPinsGroup.makeInvisible()
    }
  }

  /**
   * Example: with a type chosen, the first confirm moves ACTIVE to ADD_PIN and shows that type's
   * icon; the next confirm or reject finds a non-ACTIVE state and restores the picker through
   * setPin.
   */
  private fun changeViewState() {
    viewState =
      when (viewState) {
        STATE_ACTIVE -> {
          if (addingPin) {
            setAddPin()
            STATE_ADD_PIN
          } else {
            setCancel()
            STATE_CANCEL
          }
        }
        else -> {
          setPin()
          STATE_ACTIVE
        }
      }
  }

  /**
   * Maps the current event type to its icon; any unmatched type, null included, falls back to the
   * radar icon, and a radar type is further split by handleIdleRadarStatus.
   */
  private fun getDrawableByEventType(): Int {
    return when (event.type) {
      EventTypeEnum.RADAR.typeId -> handleIdleRadarStatus(event)
      EventTypeEnum.CRASH.typeId -> R.drawable.road_crash
      EventTypeEnum.STOP.typeId -> R.drawable.stop
      EventTypeEnum.BLOCK.typeId -> R.drawable.road_work
      else -> R.drawable.radar
    }
  }

  /**
   * Returns the active radar icon when isRadarActive is true for the given event, and the idle
   * radar icon otherwise.
   */
  private fun handleIdleRadarStatus(event: Event?): Int {
    return if (event?.isRadarActive()!!) {
      R.drawable.radar
    } else {
      R.drawable.iv_radar_idle
    }
  }
}

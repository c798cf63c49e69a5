/*
 * Lists Event rows for an admin screen in a RecyclerView and reports user actions through nullable
 * callbacks that the host assigns. setData replaces the list and redraws everything, and
 * onBindViewHolder hands each row's Event, together with the adapter-wide checkbox flag, to
 * ViewHolder.setData. A long press on any row puts the whole list into checkbox mode, and
 * hideCheckBoxes takes it out again; both redraw every row. deleteItem only passes the event at a
 * position to onItemDelete and leaves the list unchanged.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.AdminEventItemLayoutBinding
import com.echo.infosoobrakaj.model.local.Event
import com.echo.infosoobrakaj.shared.helpers.utils.getClosedEventImage
import com.echo.infosoobrakaj.shared.helpers.utils.getEventActiveImage
import com.echo.infosoobrakaj.shared.helpers.utils.isEventActive
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.show

class AdminEventsAdapter : RecyclerView.Adapter<AdminEventsAdapter.ViewHolder>() {

    /**
     * Holds the binding from the latest onCreateViewHolder; each ViewHolder keeps its own binding,
     * and setData uses that one.
     */
    private lateinit var binding: AdminEventItemLayoutBinding
    private var items: List<Event> = emptyList()
    /**
     * Read at bind time, so a change reaches only rows bound after it.
     */
    var showRemarks: Boolean = false
    var onItemDelete: ((Event) -> Unit)? = null
    var onItemClick: ((Event) -> Unit)? = null
    var onItemLongClick: ((Boolean) -> Unit)? = null
    /**
     * Receives the event's eventId, or an empty string when it is null.
     */
    var onCheckBoxClick: ((String) -> Unit)? = null
    var showCheckBoxes = false

    fun hideCheckBoxes() {
        showCheckBoxes = false
        notifyDataSetChanged()
    }

    fun setData(list: List<Event>?) {
        // A null list counts as empty, so getItemCount returns 0.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = AdminEventItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.setData(item, showCheckBoxes)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The position must be inside the current list; the row stays until setData supplies a new
     * list.
     */
    fun deleteItem(position: Int) {
        onItemDelete?.invoke(items[position])
    }

    inner class ViewHolder(private val bind: AdminEventItemLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        fun setData(event: Event, showCheckBox: Boolean) {
            // Listeners are set again on every bind because holders are recycled, so each lambda
            // captures the event bound this time.
            bind.checkbox.setOnClickListener {
                onCheckBoxClick?.invoke(event.eventId ?: "")
            }

            bind.root.setOnClickListener {
                onItemClick?.invoke(event)
            }

            // The flag belongs to the whole adapter, so every row is redrawn with its checkbox;
            // returning true consumes the press, so no click follows it.
            bind.root.setOnLongClickListener {
                showCheckBoxes = true
                onItemLongClick?.invoke(true)
                notifyDataSetChanged()
                true
            }

            // The checked state comes from the event's own showCheckBox field, while the
            // showCheckBox parameter only controls visibility.
            bind.checkbox.isChecked = event.showCheckBox
            bind.tvEventNote.text = event.note
            bind.ivEventImage.setImageResource(if (!event.isEventActive()) event.getClosedEventImage() else event.getEventActiveImage())

            if (showRemarks) {
                bind.tvConfirmations.text = event.confirmations.toString()
                bind.tvRejections.text = event.declines.toString()
                bind.llEventStatus.show()
            }

            if (showCheckBox) {
                bind.checkbox.show()
            } else {
                bind.checkbox.makeInvisible()
            }
        }
    }
}

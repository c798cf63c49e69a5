/*
 * Shows chat messages in two row layouts: the user's own messages, found by isMyMessage against
 * the stored user id, and everyone else's. ListAdapter diffs submitted lists with
 * ChatDiffCallback, keyed on messageId. Each row shows its date only when it differs from the
 * previous item's date, and every row click goes to onItemClick. Until a non-null user id is set,
 * every row uses the other-message layout.
 */
package com.echo.infosoobrakaj.ui.main.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.ChatItemLayoutBinding
import com.echo.infosoobrakaj.databinding.ChatMyMessagesBinding
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.shared.helpers.utils.getIconByEventType
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.isMyMessage
import com.echo.infosoobrakaj.shared.helpers.utils.longToDate
import com.echo.infosoobrakaj.shared.helpers.utils.longToTime
import com.echo.infosoobrakaj.shared.helpers.utils.show

class ChatAdapter
    : ListAdapter<Message, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    // Rows are matched by messageId, and a matched row is rebound only when Message.equals reports
    // a change.
    class ChatDiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem == newItem
        }
    }

    private val VIEW_TYPE_OTHER_MESSAGE = 1
    private val VIEW_TYPE_MY_MESSAGE = 2
    var onItemClick: ((Message) -> Unit)? = null
    private var myUserId: String? = null

    // A null id is ignored, so a stored id cannot be cleared. Nothing here rebinds rows that are
    // already shown, so a new id affects only rows bound afterwards.
    fun setMyUserId(myUserId: String?) {
        myUserId ?: return
        this.myUserId = myUserId
    }

    // The viewType comes from getItemViewType; any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_OTHER_MESSAGE -> {
                val messageBinding = ChatItemLayoutBinding.inflate(inflater, parent, false)
                OtherMessageViewHolder(messageBinding)
            }
            VIEW_TYPE_MY_MESSAGE -> {
                val messageBinding = ChatMyMessagesBinding.inflate(inflater, parent, false)
                MyMessageViewHolder(messageBinding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's own view type, which onCreateViewHolder paired with the
        // matching holder class, so each cast holds.
        when (holder.itemViewType) {
            VIEW_TYPE_OTHER_MESSAGE -> {
                (holder as OtherMessageViewHolder).setData(item, position)
            }
            VIEW_TYPE_MY_MESSAGE -> {
                (holder as MyMessageViewHolder).setData(item, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no user id, or when isMyMessage is false, the row uses the other-message layout.
        val isMyMessage = myUserId?.let { getItem(position).isMyMessage(it) } ?: false
        return if (isMyMessage) VIEW_TYPE_MY_MESSAGE else VIEW_TYPE_OTHER_MESSAGE
    }

    inner class OtherMessageViewHolder(private val bind: ChatItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: Message, position: Int) {
            // The listener is set again on every bind, so a recycled row reports its current item
            // and not an earlier one.
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            with(bind) {
                // Turns literal backslash-n sequences into real line breaks, then trims
                // surrounding whitespace.
                tvMessage.text = item.message?.replace("\\n", "\n")?.trim()
                tvUsername.text = item.username
                // Both visibility states are set because holders are recycled; a row that last
                // showed an event icon must hide it for a message without an event type.
                if (item.eventType.isNullOrEmpty())
                    ivMessageType.hide()
                if (!item.eventType.isNullOrEmpty()) {
                    ivMessageType.setImageResource(getIconByEventType(item.eventType))
                    ivMessageType.show()
                }
                tvTime.text = item.longToTime()
                tvDate.text = item.longToDate()
                // The date is shown by default and hidden when it matches the previous item.
                // Example: items at positions 0 and 1 dated Monday and item 2 dated Tuesday show
                // dates at 0 and 2, and hide the date at 1. Position 0 always shows its date.
                tvDate.show()
                // Show the date only on the first message of each day
                if (position >= 1) {
                    val previousItem = getItem(position - 1)
                    if (item.longToDate() != previousItem.longToDate()) {
                        item.longToDate()
                    } else {
                        tvDate.hide()
                    }
                }
            }

        }
    }

    inner class MyMessageViewHolder(private val bind: ChatMyMessagesBinding) :
        RecyclerView.ViewHolder(bind.root) {
        /**
         * The own-message layout binds only the text and the date, with no username, icon or time.
         */
        fun setData(item: Message, position: Int) {
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            with(bind) {
                tvMessage.text = item.message?.replace("\\n", "\n")?.trim()
                tvDate.text = item.longToDate()
                tvDate.show()
                // Same date rule as the other-message row: the date is hidden when the previous
                // item falls on the same day.
                if (position >= 1) {

                    val previousItem = getItem(position - 1)
                    if (item.longToDate() != previousItem.longToDate()) {
                        item.longToDate()
                    } else {
                        tvDate.hide()
                    }
                }

            }

        }

    }


}

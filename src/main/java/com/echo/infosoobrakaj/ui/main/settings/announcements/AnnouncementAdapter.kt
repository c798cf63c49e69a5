/*
 * RecyclerView list adapter that renders announcements as cards with title, text, date and an
 * underlined see-more label. Items are diffed by announcementId. A date line is kept only on the
 * first card of each run of equal dates, so the list reads as grouped by day. Card taps are
 * forwarded to onItemClick.
 */
package com.echo.infosoobrakaj.ui.main.settings.announcements

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.AnnouncementItemBinding
import com.echo.infosoobrakaj.model.local.Announcement
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.longToDate
import com.echo.infosoobrakaj.shared.helpers.utils.show

class AnnouncementAdapter :
    ListAdapter<Announcement, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * Left null, taps on a card do nothing.
     */
    var onItemClick: ((announcement: Announcement) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnnouncementViewHolder(
            AnnouncementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as AnnouncementViewHolder).setData(data, position)

    }

    inner class AnnouncementViewHolder(private val bind: AnnouncementItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: Announcement, position: Int) {

            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            bind.tvAnnouncementTitle.text = item.title
            bind.tvAnnouncementText.text = item.description
            bind.tvDate.text = item.longToDate()
            // Shown first so that a recycled holder whose date was hidden for an earlier item
            // becomes visible again.
            bind.tvDate.show()

            // Example: dates A, A, B give a date line at positions 0 and 2 only, since position 1
            // matches its predecessor.
            if (position >= 1) {
                val preItem = getItem(position - 1)
                if (item.longToDate() != preItem.longToDate()) {
                    item.longToDate()
                } else {
                    bind.tvDate.hide()
                }
            }


            val content =  bind.tvDate.context.getString(R.string.see_more)
            val spannableString = SpannableString(content)
            spannableString.setSpan(UnderlineSpan(), 0, content.length, 0)
            bind.tvSeeMore.text = spannableString
        }
    }


    /**
     * Same announcementId means the same row, and a difference found by Announcement's equals
     * triggers a rebind.
     */
    class ChatDiffCallback : DiffUtil.ItemCallback<Announcement>() {
        override fun areItemsTheSame(oldItem: Announcement, newItem: Announcement): Boolean {
            return oldItem.announcementId == newItem.announcementId
        }

        override fun areContentsTheSame(oldItem: Announcement, newItem: Announcement): Boolean {
            return oldItem == newItem
        }

    }
}

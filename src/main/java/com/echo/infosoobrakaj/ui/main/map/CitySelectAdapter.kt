package com.echo.infosoobrakaj.ui.main.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.SingleTextLayoutBinding

/**
 * City names that match the map search. A row tap hands that row's name to the click listener.
 */
class CitySelectAdapter : ListAdapter<String, CitySelectAdapter.ViewHolder>(CityNameDiffCallback()) {

    private var onItemClick: ((String) -> Unit)? = null

    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SingleTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    inner class ViewHolder(private val bind: SingleTextLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun setData(cityName: String) {
            // Set on every bind, so a recycled row reports the name it shows now.
            bind.root.setOnClickListener {
                onItemClick?.invoke(cityName)
            }
            bind.tvCityName.text = cityName
        }
    }

    class CityNameDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}

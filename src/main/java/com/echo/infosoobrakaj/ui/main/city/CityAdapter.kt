/*
 * Shows City items in a RecyclerView, one inflated row binding per view holder. setCities swaps
 * the backing list and redraws every row, and each row reports taps through onItemClick and styles
 * its text, icon and separator from the city's selection flag.
 */
package com.echo.infosoobrakaj.ui.main.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.CityItemLayoutBinding
import com.echo.infosoobrakaj.model.local.City

class CityAdapter: RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    private var cityList = listOf<City>()

    /**
     * Read only when a row is tapped, so setting it after binding still takes effect; while it is
     * null, taps do nothing.
     */
    var onItemClick: ((City) -> Unit)? = null

    private lateinit var binding: CityItemLayoutBinding

    inner class ViewHolder(private val bind: CityItemLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        fun setData(item: City) {
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }

            bind.tvCityName.text = item.name
            // isSelected must be non-null here, since the !! throws otherwise; after this line it
            // is smart-cast to Boolean for the lines below.
            bind.tvCityName.isSelected = item.isSelected!!
            bind.ivLocationLogo.isEnabled = item.isSelected
            // Selected rows get the color_secondary separator, all others ink_06.
            bind.viewCitySeparator.setBackgroundColor(
                if (item.isSelected)
                    bind.root.context.getColor(R.color.color_secondary)
                else
                    bind.root.context.getColor(R.color.ink_06)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = CityItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(cityList[position])
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    fun setCities(cities: List<City>?) {
        // A null argument keeps the previous cities but still refreshes every row.
        if (cities != null)
            cityList = cities

        notifyDataSetChanged()
    }
}

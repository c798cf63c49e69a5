/*
 * Shows car brands in a RecyclerView, one row each with logo, name and a check mark when the
 * brand's selected flag is set. setData replaces the whole list and redraws all rows. A row click
 * hands its brand to onItemClick, which the host assigns. Selection is read from the items, not
 * tracked here.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.VehicleBrandItemLayoutBinding
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.vehicle.CarBrand
import com.squareup.picasso.Picasso

class CarBrandAdapter() : RecyclerView.Adapter<CarBrandAdapter.CarBrandViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private var carBrandsList: List<CarBrand> = emptyList()
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own reference.
     */
    private lateinit var binding: VehicleBrandItemLayoutBinding

    /**
     * A null callback means row clicks do nothing.
     */
    var onItemClick: ((CarBrand) -> Unit)? = null

    inner class CarBrandViewHolder(private val bind: VehicleBrandItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: CarBrand) {
            // The listener is set again on every bind, so a recycled row reports the brand it now
            // shows.
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            with(bind) {
                if (!item.imageUrl.isNullOrEmpty()) {
                    Picasso.get().load(item.imageUrl).into(ivCarImage)
                } else {
                    // A recycled row must not keep, or still receive, another brand's logo.
                    Picasso.get().cancelRequest(ivCarImage)
                    ivCarImage.setImageDrawable(null)
                }

                tvBrandName.text = item.manufacturerName

                // Both branches are needed because a recycled row keeps its previous check mark
                // visibility.
                if (item.selected) {
                    ivCheckCarBrand.show()
                } else {
                    ivCheckCarBrand.hide()
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarBrandViewHolder {
        binding = VehicleBrandItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return CarBrandViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return carBrandsList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: CarBrandViewHolder, position: Int) {
        holder.setData(carBrandsList[position])
    }

    fun setData(carBrandList: List<CarBrand>?) {
        // A null list keeps the current contents but still redraws them.
        if (carBrandList != null)
            carBrandsList = carBrandList

        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

}

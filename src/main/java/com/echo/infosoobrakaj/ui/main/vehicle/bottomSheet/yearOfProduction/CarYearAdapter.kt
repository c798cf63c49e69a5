package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.yearOfProduction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.VehicleFuelItemLayoutBinding
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.vehicle.CarYear

/**
 * Years of production as single-text rows with a check mark; the row layout is the fuel row's.
 */
class CarYearAdapter : RecyclerView.Adapter<CarYearAdapter.CarYearViewHolder>() {

    private var carYearList: List<CarYear> = emptyList()
    var onItemClick: ((CarYear) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarYearViewHolder {
        return CarYearViewHolder(
            VehicleFuelItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return carYearList.size
    }

    override fun onBindViewHolder(holder: CarYearViewHolder, position: Int) {
        holder.setData(carYearList[position])
    }

    /**
     * A null list keeps the current rows.
     */
    fun setData(carYearList: List<CarYear>?) {
        if (carYearList != null) {
            this.carYearList = carYearList
        }
        notifyDataSetChanged()
    }

    inner class CarYearViewHolder(private val bind: VehicleFuelItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: CarYear) {
            // Set on every bind, so a click reports the item this recycled row shows now.
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }

            bind.tvFuelName.text = item.year

            // Both branches are needed because holders are recycled.
            if (item.selected) {
                bind.ivCheckCarFuel.show()
            } else {
                bind.ivCheckCarFuel.hide()
            }
        }
    }
}

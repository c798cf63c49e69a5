/*
 * Shows a list of fuel entries as rows, each with the fuel name and a check mark visible only when
 * the entry is selected. The owner replaces the whole list through setData, which redraws every
 * row. Taps on a row go to the onItemClick callback, which the owner assigns.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.fuel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.VehicleFuelItemLayoutBinding
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.vehicle.CarFuel

class CarFuelAdapter : RecyclerView.Adapter<CarFuelAdapter.CarFuelViewHolder>() {

    /**
     * This is overwritten on every onCreateViewHolder, so it only ever refers to the most recently
     * inflated row; each holder keeps its own binding in bind.
     */
    private lateinit var binding: VehicleFuelItemLayoutBinding
    private var carFuelList: List<CarFuel> = emptyList()
    var onItemClick: ((CarFuel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarFuelViewHolder {
        binding =
            VehicleFuelItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarFuelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return carFuelList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: CarFuelViewHolder, position: Int) {
        val data = carFuelList[position]
        holder.setData(data)
    }

    /**
     * A null argument keeps the previous list, but notifyDataSetChanged still runs, so every
     * visible row is rebound either way.
     */
    fun setData(carFuelList: List<CarFuel>?) {
        if (carFuelList != null) {
            this.carFuelList = carFuelList
        }
        notifyDataSetChanged()
    }

    inner class CarFuelViewHolder(private val bind: VehicleFuelItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: CarFuel) {

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows. onItemClick is read at tap time, so a callback assigned after
            // binding still fires.
            bind.root.setOnClickListener {
                onItemClick?.invoke(item)
            }

            bind.tvFuelName.text = item.fuelName

            // Both branches are needed because a recycled row keeps the check mark visibility from
            // the item it showed before.
            if (item.selected) {
                bind.ivCheckCarFuel.show()
            } else {
                bind.ivCheckCarFuel.hide()
            }
        }
    }
}

/*
 * Shows a list of car models in a RecyclerView, where each row displays the model name plus a
 * check mark only when that model is selected, and reports taps through a callback. setData
 * replaces the list and redraws every row. onBindViewHolder then passes the item at each position
 * to its view holder, which fills the row and wires the row's click to onItemClick.
 */
package com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.VehicleModelItemLayoutBinding
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.main.vehicle.CarModel

class CarModelAdapter : RecyclerView.Adapter<CarModelAdapter.CarModelViewHolder>() {

    /**
     * This is read when a row is tapped, not when it is bound, so a callback assigned after
     * binding still receives taps; while it is null, taps do nothing.
     */
    var onItemClick: ((CarModel) -> (Unit))? = null
    private var carModelList: List<CarModel> = listOf()
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently created
     * row; each holder keeps its own binding.
     */
    private var binding: VehicleModelItemLayoutBinding? = null

    inner class CarModelViewHolder(private val bind: VehicleModelItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(item: CarModel) {
            bind.root.setOnClickListener { onItemClick?.invoke(item) }

            bind.apply {
                tvModelName.text = item.modelName
                // Both branches set visibility because a recycled row may still show the check
                // mark from the item it displayed before.
                if (item.selected) {
                    ivCheckCarModel.show()
                } else {
                    ivCheckCarModel.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelViewHolder {
        binding = VehicleModelItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CarModelViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return carModelList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: CarModelViewHolder, position: Int) {
        holder.setData(carModelList[position])
    }

    /**
     * A null list keeps the current contents, but the full redraw still runs.
     */
    fun setData(carModelList: List<CarModel>?) {
        carModelList?.let {
            this.carModelList = carModelList
        }
        notifyDataSetChanged()
    }
}

/*
 * Map overlay view that inflates the advertisements layout into itself and binds it. The view does
 * nothing until initView supplies the advertisement and the listener. initView then tints the
 * holder image, sets the button logo and makes taps on the holder pass the advertisement back to
 * the listener.
 */
package com.echo.infosoobrakaj.ui.main.map.customView

import android.content.Context
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.AdvertisementEventBinding
import com.echo.infosoobrakaj.model.local.Advertisement
import com.echo.infosoobrakaj.ui.main.map.listener.AdvertisementListener
import com.squareup.picasso.Picasso

class AdvertisementEvent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Using this as the root attaches the layout to the FrameLayout, so the lookup below finds the
    // inflated child.
    private val view = View.inflate(context, R.layout.advertisements, this)
    private val advertisement =
        AdvertisementEventBinding.bind(view.findViewById(R.id.advertisements)!!)
    private lateinit var adds: Advertisement
    private lateinit var listener: AdvertisementListener

    private fun setImage(image: Int, imageView: ImageView) =
        Picasso.get().load(image).into(imageView)

    // A second call replaces the advertisement and listener and runs the setup again.
    fun initView(adds: Advertisement, listener: AdvertisementListener) {
        this.adds = adds
        this.listener = listener

        initClickListeners()
    }

    private fun initClickListeners() {
        advertisement.ivAdvertisementHolder.run {
            handleAdvertisementBackgroundColor(R.color.color_secondary, this)
        }
        advertisement.btnAdvertisement.run {
            setImageResource(R.drawable.iv_lukoil_logo)
        }
        // The handler is installed only after both lateinit fields are set, so a tap always finds
        // them ready.
        advertisement.ivAdvertisementHolder.setOnClickListener {
            listener.onClick(adds)
        }
    }

    private fun handleAdvertisementBackgroundColor(colorResource: Int, ivAdvertisementHolder: ImageView) {
        // Only a VectorDrawable is tinted; any other drawable, or none, is left as it is.
        ivAdvertisementHolder.drawable.let { drawable ->
            if (drawable is VectorDrawable) {
                drawable.setTint(context.getColor(colorResource))
                // Forces a redraw so the new tint shows.
                ivAdvertisementHolder.invalidate()
            }
        }
    }
}

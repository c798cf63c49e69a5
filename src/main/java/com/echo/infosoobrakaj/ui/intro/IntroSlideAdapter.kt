/*
 * Builds three intro slides from string resources, with a light or dark illustration for each
 * chosen from the current night-mode bits, and serves them to the pager. The list starts empty, so
 * itemCount is 0 until generateIntroScreens replaces the list and notifies the view. ViewHolder
 * only copies an item's image, title and description into the inflated layout.
 */
package com.echo.infosoobrakaj.ui.intro

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.LayoutIntroScreenBinding

class IntroSlideAdapter(var context: Context) :
    RecyclerView.Adapter<IntroSlideAdapter.ViewHolder>() {

    /**
     * Masked night-mode bits from the last generateIntroScreens call; null before the first call.
     */
    private var currentNightMode: Int? = null
    private var introItemsList: List<IntroItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutIntroScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position comes from the pager and stays below itemCount, so indexing cannot go out of
        // range.
        holder.bind(introItemsList[position])
    }

    override fun getItemCount(): Int = introItemsList.size

    class ViewHolder(private val bind: LayoutIntroScreenBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(introItem: IntroItem) {
            bind.ivIntroImage.setImageResource(introItem.imageResource)
            bind.introTitle.text = introItem.title
            bind.introDescription.text = introItem.description
        }
    }

    fun generateIntroScreens(): List<IntroItem> {
        // The mask keeps only the night bits. Only UI_MODE_NIGHT_NO gives the light images;
        // UI_MODE_NIGHT_YES and UI_MODE_NIGHT_UNDEFINED both fall to the dark ones.
        currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        introItemsList = listOf(
            IntroItem(
                if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) R.drawable.intro_image_map_light else R.drawable.intro_image_map_dark,
                getString(R.string.intro_title_1),
                getString(R.string.intro_description_1)
            ),
            IntroItem(
                if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) R.drawable.intro_image_event_light else R.drawable.intro_image_event_dark,
                getString(R.string.intro_title_2),
                getString(R.string.intro_description_2)
            ),
            IntroItem(
                if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) R.drawable.intro_image_chat_light else R.drawable.intro_image_chat_dark,
                getString(R.string.intro_title_3),
                getString(R.string.intro_description_3)
            )
        )
        // The whole list is replaced, so a full refresh is used rather than per-item
        // notifications.
        notifyDataSetChanged()
        return introItemsList
    }

    /**
     * Resolves text through the adapter's context, so strings follow that context's configuration.
     */
    private fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)
}

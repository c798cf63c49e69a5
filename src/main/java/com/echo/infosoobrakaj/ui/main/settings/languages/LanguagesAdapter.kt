/*
 * Holds a list of Language entries and draws one row per entry. Each row shows the entry's name
 * and a check icon that is visible only when isSelected is true. submitList replaces the whole
 * list, and a row tap passes its entry to onItemClick.
 */
package com.echo.infosoobrakaj.ui.main.settings.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.databinding.LanguageItemLayoutBinding
import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.show

class LanguagesAdapter :
    RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {
    /**
     * This field is overwritten by every onCreateViewHolder call; each holder keeps its own
     * binding in bind.
     */
    private lateinit var binding: LanguageItemLayoutBinding
    private var languages: List<Language> = emptyList()

    var onItemClick: ((Language) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            LanguageItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(languages[position])
    }

    override fun getItemCount() = languages.size

    fun submitList(languageList: List<Language>) {
        languages = languageList
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val bind: LanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun setData(language: Language) {
            // The listener is set again on each bind, so a recycled row reports the entry it
            // currently shows.
            bind.root.setOnClickListener {
                onItemClick?.invoke(language)
            }

            bind.tvLanguageName.text = language.languageName
            if (language.isSelected) bind.ivCheckLanguage.show() else bind.ivCheckLanguage.makeInvisible()
        }
    }
}

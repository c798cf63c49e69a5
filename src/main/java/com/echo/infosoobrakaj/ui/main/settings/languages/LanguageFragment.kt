/*
 * Shows the app's language choices in a list and turns a tap on one into a locale change that
 * finishes the hosting activity with a result. After injection, initialize asks the view model for
 * the current language. The chosenLanguage stream then applies that code with LocaleManager and
 * rebuilds the list with the matching entry marked. A tap sends the entry's code to
 * setAppLanguage. When newChosenLanguage then emits, the locale is applied again and the activity
 * returns RESULT_OK with viewModel.chosen as an extra.
 */
package com.echo.infosoobrakaj.ui.main.settings.languages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentLanguageBinding
import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.LocaleManager
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsViewModel
import kotlinx.coroutines.launch

class LanguageFragment :
    BaseFragment<FragmentLanguageBinding, SettingsViewModel>() {
    private val languagesAdapter: LanguagesAdapter by lazy {
        LanguagesAdapter()
    }
    private var languages: MutableList<Language> = mutableListOf()
    override var useSharedViewModel: Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so it is done before the base class handles the
        // attach.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding() = FragmentLanguageBinding.inflate(layoutInflater)

    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initialize() {
        super.initialize()
        viewModel.getLanguage()
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.rvLanguages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLanguages.adapter = languagesAdapter
    }


    override fun setListeners() {
        super.setListeners()
        // The !! cannot fail for entries built in createLanguagesList, because each one is given a
        // code there.
        languagesAdapter.onItemClick = {
            viewModel.setAppLanguage(it.shortLanguageName!!)
        }
    }

    override fun initObservers() {
        super.initObservers()
        observeAndGetAppLanguage()
        observeNewChosenLanguage()
    }


    private fun observeAndGetAppLanguage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // the latest value is applied again each time.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenLanguage.collect {
                    // Null or empty values are skipped, so the list stays empty until a real
                    // language code arrives.
                    if (!it.isNullOrEmpty()) {
                        LocaleManager.setLocale(requireActivity(), it)
                        createLanguagesList(it)
                    }
                }
            }
        }
    }

    private fun observeNewChosenLanguage() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.newChosenLanguage.collect {
                    if (!it.isNullOrEmpty()) {
                        LocaleManager.setLocale(requireActivity(), it)
                        // The locale is set before finishing, so the caller receives the result
                        // after the new locale is in place.
                        updateNewChosenLanguage()
                    }
                }
            }
        }
    }

    private fun updateNewChosenLanguage() {
        // The extra is read from viewModel.chosen, not from the collected value it.
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            putExtra(Constants.CHOSEN_LANGUAGE, viewModel.chosen)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }


    private fun createLanguagesList(appLanguage: String) {
        // Clearing first keeps repeated emissions from adding duplicate entries.
        languages.clear()
        languages.add(Language(getString(R.string.macedonian), "mk"))
        languages.add(Language(getString(R.string.english), "en"))

        // For appLanguage "en", Macedonian ends with isSelected false and English with true; a
        // code matching neither leaves no entry checked.
        val languagesWithData = languages.map {
            it.copy(isSelected = false)
        }.map {
            if (it.shortLanguageName == appLanguage) it.copy(isSelected = true)
            else it
        }
        languagesAdapter.submitList(languagesWithData)
    }
}

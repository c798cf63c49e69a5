package com.echo.infosoobrakaj.shared.helpers

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager

import com.echo.infosoobrakaj.shared.constants.PreferencesConstants

import java.util.Locale

/**
 * Keeps the chosen language in the default SharedPreferences under the same key SharedPrefs uses
 * ("prefLanguages", default "mk"), because attachBaseContext must read it synchronously.
 */
object LocaleManager {

    /**
     * Applies the stored language to the given context and returns a context configured with it.
     */
    fun onAttach(context: Context): Context {
        val language = getPrefs(context).getString(
            PreferencesConstants.PREF_LANGUAGES,
            PreferencesConstants.PREF_DEFAULT_LANGUAGE
        ) ?: PreferencesConstants.PREF_DEFAULT_LANGUAGE
        return updateResources(context, language)
    }

    /**
     * Stores the language, updates the given context's resources (so its getString follows at
     * once) and returns a context configured with that language.
     */
    fun setLocale(context: Context, language: String): Context {
        getPrefs(context).edit().putString(PreferencesConstants.PREF_LANGUAGES, language).apply()
        return updateResources(context, language)
    }

    private fun getPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}

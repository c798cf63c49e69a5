/*
 * Wraps the default SharedPreferences for the login flag and the chosen language, running reads
 * and writes through withContext. Language reads and writes also push the value into LocaleManager
 * so the app locale follows what is stored.
 */
package com.echo.infosoobrakaj.shared.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.echo.infosoobrakaj.shared.constants.PreferencesConstants
import com.echo.infosoobrakaj.shared.helpers.LocaleManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharedPrefs @Inject constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    private fun getPrefs(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(appContext)

    suspend fun setUserLoggedIn(isLoggedIn: Boolean) {
        withContext(Dispatchers.IO) {
            getPrefs().edit().putBoolean(PreferencesConstants.USER_LOGGED_IN, isLoggedIn).apply()
        }
    }

    suspend fun getUserLoggedIn(): Boolean {
        return withContext(Dispatchers.IO) {
            getPrefs().getBoolean(PreferencesConstants.USER_LOGGED_IN, false)
        }
    }

    suspend fun saveLanguage(lng: String) {
        withContext(Dispatchers.IO) {
            LocaleManager.setLocale(appContext, lng)
            // commit writes synchronously, so the language is on disk before the coroutine
            // resumes; the login flag uses apply, which writes in the background.
            getPrefs().edit().putString(PreferencesConstants.PREF_LANGUAGES, lng).commit()
        }
    }

    suspend fun getLanguage(): String {
        // Runs on Main and applies the stored language, or PREF_DEFAULT_LANGUAGE when none is
        // saved, before returning it; getChosenLanguage reads it without touching the locale.
        return withContext(Dispatchers.Main) {
            LocaleManager.setLocale(appContext, getPrefs().getString(PreferencesConstants.PREF_LANGUAGES, PreferencesConstants.PREF_DEFAULT_LANGUAGE)!!)
            getPrefs().getString(PreferencesConstants.PREF_LANGUAGES, PreferencesConstants.PREF_DEFAULT_LANGUAGE)!!
        }
    }

    fun getChosenLanguage(): String = getPrefs().getString(PreferencesConstants.PREF_LANGUAGES, PreferencesConstants.PREF_DEFAULT_LANGUAGE)!!
}

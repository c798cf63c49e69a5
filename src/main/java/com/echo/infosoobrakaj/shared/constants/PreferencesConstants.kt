/*
 * Defines DataStore preference keys and related strings. A key is found by its name, so renaming
 * one loses access to values saved under the old name. Each key's type must also stay as declared.
 */
package com.echo.infosoobrakaj.shared.constants

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesConstants {

    const val INFO_SOOBRAKAJ = "infoSoobrakaj"

    const val PREF_LANGUAGES = "prefLanguages"

    /**
     * The English code and the default language code.
     */
    const val PREF_EN_LANGUAGE = "en"

    const val PREF_DEFAULT_LANGUAGE = "mk"

    const val USER_LOGGED_IN = "isUserLoggedIn"

    val SAVE_LANGUAGE: Preferences.Key<String> = stringPreferencesKey("saveLanguage")

    val LANGUAGES: Preferences.Key<String> = stringPreferencesKey("languages")

    val USER: Preferences.Key<String> = stringPreferencesKey("user")

    val INTRO_PASSED: Preferences.Key<Boolean> = booleanPreferencesKey("introPassed")

    val LAST_FETCHED_TIMESTAMP: Preferences.Key<Long> = longPreferencesKey("lastFetchedTimestamp")

    val USER_READS: Preferences.Key<Int> = intPreferencesKey("userReads")
}

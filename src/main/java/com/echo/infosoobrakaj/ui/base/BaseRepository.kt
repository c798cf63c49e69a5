/*
 * Gives extending repositories language persistence by passing calls straight to
 * PreferenceDataStore. getLanguage returns the store's Flow, which callers collect to read the
 * stored language.
 */
package com.echo.infosoobrakaj.ui.base

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.shared.storage.SharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

open class BaseRepository @Inject constructor(
    private val prefs: SharedPrefs,
    private val dataStore: PreferenceDataStore
) {
    suspend fun saveLanguage(language: String) {
        dataStore.saveLanguage(language)
    }

    suspend fun getLanguage(): Flow<String> {
        return dataStore.getLanguage()
    }
}

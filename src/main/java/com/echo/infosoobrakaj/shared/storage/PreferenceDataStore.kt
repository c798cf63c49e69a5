package com.echo.infosoobrakaj.shared.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile

import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.shared.constants.PreferencesConstants
import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The graph builds a new PreferenceDataStore for every consumer, but DataStore allows only one
 * instance per file in a process. All instances of one Application therefore share the DataStore
 * held here; a new Application (as each Robolectric test creates) gets a fresh one on its own
 * files dir, and the previous one is closed so its file is released.
 */
private object SharedPreferenceDataStore {
    private var application: Context? = null
    private var scope: CoroutineScope? = null
    private var dataStore: DataStore<Preferences>? = null

    @Synchronized
    fun get(context: Context): DataStore<Preferences> {
        val app = context.applicationContext ?: context
        val current = dataStore
        if (current != null && application === app) {
            return current
        }
        scope?.cancel()
        val newScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val newDataStore = PreferenceDataStoreFactory.create(
            scope = newScope,
            produceFile = { app.preferencesDataStoreFile(PreferencesConstants.INFO_SOOBRAKAJ) }
        )
        application = app
        scope = newScope
        dataStore = newDataStore
        return newDataStore
    }
}

/**
 * Reads are Flows that follow every later change; writes suspend until the value is stored.
 * Users and language lists are kept as JSON, the timestamp as epoch seconds.
 */
class PreferenceDataStore @Inject constructor(context: Context) {

    private val dataStore: DataStore<Preferences> = SharedPreferenceDataStore.get(context)

    private val gson = Gson()

    fun getUser(): Flow<User?> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.USER]?.let { gson.fromJson(it, User::class.java) }
    }

    suspend fun saveUser(user: User) {
        dataStore.edit { it[PreferencesConstants.USER] = gson.toJson(user) }
    }

    /**
     * Falls back to Macedonian while no language has been saved.
     */
    fun getLanguage(): Flow<String> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.SAVE_LANGUAGE] ?: PreferencesConstants.PREF_DEFAULT_LANGUAGE
    }

    suspend fun saveLanguage(language: String) {
        dataStore.edit { it[PreferencesConstants.SAVE_LANGUAGE] = language }
    }

    /**
     * Empty while no list has been saved.
     */
    fun getLanguages(): Flow<List<Language>> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.LANGUAGES]?.let {
            gson.fromJson<List<Language>>(it, object : TypeToken<List<Language>>() {}.type)
        } ?: emptyList()
    }

    suspend fun saveLanguages(languages: List<Language>) {
        dataStore.edit { it[PreferencesConstants.LANGUAGES] = gson.toJson(languages) }
    }

    fun getIntroPassed(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.INTRO_PASSED] ?: false
    }

    suspend fun setIntroPassed(element: Boolean) {
        dataStore.edit { it[PreferencesConstants.INTRO_PASSED] = element }
    }

    /**
     * Null until a timestamp is saved. Only whole seconds are kept.
     */
    fun getLastFetchedDeletedTimestamp(): Flow<Timestamp?> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.LAST_FETCHED_TIMESTAMP]?.let { Timestamp(it, 0) }
    }

    suspend fun saveLastFetchedDeletedTimestamp(timestamp: Timestamp) {
        dataStore.edit { it[PreferencesConstants.LAST_FETCHED_TIMESTAMP] = timestamp.seconds }
    }

    suspend fun incrementUserReads(reads: Int) {
        dataStore.edit {
            it[PreferencesConstants.USER_READS] = (it[PreferencesConstants.USER_READS] ?: 0) + reads
        }
    }

    fun getUserReads(): Flow<Int> = dataStore.data.map { preferences ->
        preferences[PreferencesConstants.USER_READS] ?: 0
    }

    suspend fun resetUserReads() {
        dataStore.edit { it[PreferencesConstants.USER_READS] = 0 }
    }

    /**
     * Removes the stored user; true once that is written.
     */
    suspend fun logout(): Boolean {
        dataStore.edit { it.remove(PreferencesConstants.USER) }
        return true
    }
}

/*
 * Supplies the app's shared services to the Dagger graph. These are an OkHttp client feeding
 * Retrofit and the ApiInterface built from it, local storage through SharedPrefs, a Preferences
 * DataStore and two Room databases, two long-lived coroutine scopes, and the Firebase auth,
 * Firestore and Remote Config entry points. Apart from the application context and Retrofit, every
 * provider is @Singleton, so each object is built on first request and then reused. All Firestore
 * collections share one type, so each gets a @Named qualifier that selects it at the injection
 * site.
 */
package com.echo.infosoobrakaj.di.modules

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room

import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.model.network.ApiInterface
import com.echo.infosoobrakaj.model.network.AuthInterceptor
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.constants.EndPoints
import com.echo.infosoobrakaj.shared.constants.RoomConstants
import com.echo.infosoobrakaj.shared.storage.ChatRoomDB
import com.echo.infosoobrakaj.shared.storage.EventRoomDB
import com.echo.infosoobrakaj.shared.storage.SharedPrefs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private val app: App) {

    /**
     * This provider is unscoped, but it returns the same App every time, so every Context consumer
     * receives the application context and never an activity.
     */
    @Provides
    fun provideApplicationContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient {
        // Level.BODY logs the headers and the full request and response bodies of every call.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they were added. The logging
        // interceptor therefore wraps AuthInterceptor and logs each request as it is before
        // AuthInterceptor runs.
        httpClient.addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(AuthInterceptor())
        return httpClient.build()
    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(EndPoints.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiInterface(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPrefs {
        return SharedPrefs(context)
    }

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        appContext: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            produceFile = { appContext.preferencesDataStoreFile(Constants.PREFERENCE_DATA_STORE) }
        )
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
     * itself. The scope lives as long as the component does.
     */
    @Provides
    @Named(Constants.DEFAULT_COROUTINE_SCOPE)
    @Singleton
    fun provideDefaultCoroutineScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }

    /**
     * This is the same construction on the IO dispatcher, and callers select it through the
     * IO_COROUTINE_SCOPE name rather than by type.
     */
    @Provides
    @Named(Constants.IO_COROUTINE_SCOPE)
    @Singleton
    fun provideIOCoroutineScope(@IoDispatcher ioDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + ioDispatcher)
    }

    @Provides
    @Singleton
    fun provideFirebaseAuthentication(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    @Provides
    @Singleton
    fun provideFireStore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

    /**
     * Fetched values count as fresh for 3600 seconds, so any fetch within one hour is served from
     * the cache. Both setters return Tasks that are not awaited, so the instance can be returned
     * before the settings and the XML defaults are applied.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }

    @Provides
    @Named("user")
    @Singleton
    fun provideUserCollection(): CollectionReference {
        return provideFireStore().collection("user")
    }

    @Provides
    @Named("deletedEvents")
    @Singleton
    fun provideDeletedEventsCollection(): CollectionReference {
        return provideFireStore().collection("deletedEvents")
    }


    @Provides
    @Named("city")
    @Singleton
    fun provideCityCollection(): CollectionReference {
        return provideFireStore().collection("city")
    }

    @Provides
    @Named("events")
    @Singleton
    fun providePinCollection(): CollectionReference {
        return provideFireStore().collection("events")
    }

    @Provides
    @Named("advertisements")
    @Singleton
    fun provideAddsCollection(): CollectionReference {
        return provideFireStore().collection("advertisements")
    }

    /**
     * Room opens the file named by RoomConstants.MESSAGES_DB. Using applicationContext keeps this
     * singleton from holding on to an activity, and messages and events are kept in separate
     * database files.
     */
    @Provides
    @Singleton
    fun provideMessagesDatabase(context: Context): ChatRoomDB {
        return Room.databaseBuilder(
            context.applicationContext,
            ChatRoomDB::class.java,
            RoomConstants.MESSAGES_DB
        ).build()
    }

    @Provides
    @Singleton
    fun provideEventDatabase(context: Context): EventRoomDB {
        return Room.databaseBuilder(context.applicationContext,
            EventRoomDB::class.java, RoomConstants.EVENTS_DB).build()
    }

    @Provides
    @Named("radarMessages")
    @Singleton
    fun provideRadarMessages(): CollectionReference {
        return provideFireStore().collection("radarMessages")
    }

    @Provides
    @Named("stopMessages")
    @Singleton
    fun provideStopMessages(): CollectionReference {
        return provideFireStore().collection("stopMessages")
    }

    @Provides
    @Named("blockMessages")
    @Singleton
    fun provideBlockMessages(): CollectionReference {
        return provideFireStore().collection("blockMessages")
    }

    @Provides
    @Named("crashMessages")
    @Singleton
    fun provideCrashMessages(): CollectionReference {
        return provideFireStore().collection("crashMessages")
    }

    @Provides
    @Named("allMessages")
    @Singleton
    fun provideAllMessages(): CollectionReference {
        return provideFireStore().collection("allMessages")
    }

    @Provides
    @Named("announcements")
    @Singleton
    fun provideAnnouncements(): CollectionReference {
        return provideFireStore().collection("announcements")
    }

}

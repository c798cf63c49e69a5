package com.echo.infosoobrakaj.app

import android.app.Application

import com.echo.infosoobrakaj.di.component.AppComponent
import com.echo.infosoobrakaj.di.component.DaggerAppComponent
import com.echo.infosoobrakaj.di.modules.AppModule

class App : Application() {

    companion object {
        /**
         * Built in onCreate, before any Activity or Fragment asks it to inject them.
         */
        lateinit var appComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        appComponent.inject(this)
    }
}

/*
 * Dagger builds one application-wide object graph from AppModule and DispatcherModule and uses
 * these member-injection methods to fill the @Inject fields of the app, its activities and its
 * fragments. Each screen calls the inject overload for its own type, so the component must exist
 * before any of those calls. AppModule takes the App in its constructor, so Dagger cannot create
 * that module itself and the component's builder has to be handed an AppModule instance.
 */
package com.echo.infosoobrakaj.di.component

import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.di.modules.AppModule
import com.echo.infosoobrakaj.di.modules.DispatcherModule
import com.echo.infosoobrakaj.ui.intro.IntroActivity
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.chat.MessagesBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.chat.UserChatDetailsBottomSheet
import com.echo.infosoobrakaj.ui.main.city.CityFragment
import com.echo.infosoobrakaj.ui.main.map.MapFragment
import com.echo.infosoobrakaj.ui.main.map.advertisementBottomSheet.AdvertisementBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.SettingsActivity
import com.echo.infosoobrakaj.ui.main.settings.SettingsFragment
import com.echo.infosoobrakaj.ui.main.settings.aboutAppAndTerms.AboutAppAndTermsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.activeEvents.ActiveEventsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.inactiveEvents.InactiveEventsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.remarks.RemarksEventsFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementDetailsBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.settings.announcements.AnnouncementFragment
import com.echo.infosoobrakaj.ui.main.settings.languages.LanguageFragment
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.brand.VehicleBrandBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.fuel.VehicleFuelBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.model.VehicleModelBottomSheetFragment
import com.echo.infosoobrakaj.ui.main.vehicle.bottomSheet.yearOfProduction.VehicleYearBottomSheetFragment
import com.echo.infosoobrakaj.ui.splash.SplashActivity
import com.echo.infosoobrakaj.ui.welcome.AuthenticationBottomSheetFragment
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [AppModule::class, DispatcherModule::class]
)
interface AppComponent {
    fun inject(app: App)

    fun inject(introActivity: IntroActivity)

    fun inject(mainActivity: MainActivity)
    fun inject(messagesBottomSheetFragment: MessagesBottomSheetFragment)
    fun inject(userChatDetailsBottomSheet: UserChatDetailsBottomSheet)

    fun inject(cityFragment: CityFragment)

    fun inject(mapFragment: MapFragment)
    fun inject(advertisementBottomSheetFragment: AdvertisementBottomSheetFragment)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(aboutAppAndTermsFragment: AboutAppAndTermsFragment)
    fun inject(adminEventDetailsBottomSheetFragment: AdminEventDetailsBottomSheetFragment)
    fun inject(adminFragment: AdminFragment)
    fun inject(activeEventsFragment: ActiveEventsFragment)
    fun inject(inactiveEventsFragment: InactiveEventsFragment)
    fun inject(remarksEventsFragment: RemarksEventsFragment)
    fun inject(announcementDetailsBottomSheetFragment: AnnouncementDetailsBottomSheetFragment)
    fun inject(announcementFragment: AnnouncementFragment)
    fun inject(languageFragment: LanguageFragment)

    fun inject(vehicleFragment: VehicleFragment)
    /**
     * These parameter names differ from the class names, but only the type matters to Dagger, so
     * renaming them changes nothing.
     */
    fun inject(vehicleBrandFragment: VehicleBrandBottomSheetFragment)
    fun inject(vehicleFuelFragment: VehicleFuelBottomSheetFragment)
    fun inject(vehicleModelFragment: VehicleModelBottomSheetFragment)
    fun inject(vehicleYearFragment: VehicleYearBottomSheetFragment)

    fun inject(splashActivity: SplashActivity)
    fun inject(authenticationBottomSheetFragment: AuthenticationBottomSheetFragment)
    fun inject(welcomeActivity: WelcomeActivity)
}

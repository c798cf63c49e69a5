/*
 * Gathers app-wide constants: named scopes and store ids, delays and time spans, map styling and
 * the default position, screen, request and event-state codes, external page links, intent keys
 * and asset file names.
 */
package com.echo.infosoobrakaj.shared.constants

object Constants {

    const val IO_COROUTINE_SCOPE = "ioCoroutineScope"

    const val DEFAULT_COROUTINE_SCOPE = "defaultCoroutineScope"

    const val PREFERENCE_DATA_STORE = "preferenceDataStore"

    const val ONE_SECOND = 1000L

    const val WAIT_ON_INSTANT_BUTTON_CLICK = 200L

    const val ONE_AND_A_HALF_SECOND_IN_MILLISECONDS = 1500L

    const val MAP_BOX_LOGO_MARGIN = 90f

    const val FADE_TIME_100MS = 100L

    const val FADE_TIME_75MS = 75L

    const val FADE_TIME_50MS = 50L

    const val FADE_TIME_25MS = 25L

    const val OPEN_LANGUAGE = 0

    const val OPEN_ABOUT_US = 1

    const val OPEN_PRIVACY_POLICY = 2

    const val OPEN_TERMS_AND_CONDITIONS = 3

    const val OPEN_ADMIN_SCREEN = 4

    /**
     * TWO_HOURS and ONE_HOUR have no unit suffix. Their values, 7200 and 3600, are counts of
     * seconds (2 × 3600), unlike the millisecond spans below.
     */
    const val TWO_HOURS = 7200

    const val MACEDONIA_LATITUDE = 41.608635

    const val MACEDONIA_LONGITUDE = 21.745274

    const val CHAT_PAGE_SIZE = 50L

    /**
     * About five months: 13,150,000 s / 86,400 ≈ 152 days. The millisecond constant is exactly
     * 1,000 times this value, so both describe the same span.
     */
    const val FIVE_MONTHS_IN_SECOND = 13150000L

    const val FIVE_MONTHS_IN_MILLISECONDS = 13150000000L

    /**
     * Each value is hours × 3,600,000, for example 8 × 3,600,000 = 28,800,000. The two
     * *_IN_SECONDS values are the same spans divided by 1,000.
     */
    const val EIGHT_HOURS_IN_MILLISECONDS = 28800000L

    const val ONE_HOUR_IN_MILLISECONDS = 3600000L

    const val ONE_DAY_IN_MILLISECONDS = 86400000L

    const val FIVE_HOURS_IN_MILLISECONDS = 18000000L

    const val TWELVE_HOURS_IN_MILLISECONDS = 43200000L

    const val EIGHT_HOURS_IN_SECONDS = 28800L

    const val TWELVE_HOURS_IN_SECONDS = 43200L

    const val ONE_KM_IN_METERS = 1000F

    const val EARTH_RADIUS = 6371.0

    const val ONE_HOUR = 3600

    const val ADVERTISEMENT_VIEW_CENTER = 50F

    const val EVENT_VIEW_CENTER = 165F

    /**
     * Request codes come back with activity and permission results to identify the request, so
     * 123, 42, 40 and 41 must stay distinct.
     */
    const val ACTIVITY_FOR_RESULT_SETTINGS = 123

    const val REQUEST_TURN_DEVICE_LOCATION_ON = 42

    const val CUSTOM_MAP_BOX_STYLE = "mapbox://styles/mapuser/clk0wns2j00b401pk0b0u90uy"

    const val CHOSEN_LANGUAGE = "chosenLanguage"

    const val SETTINGS_TYPE = "settingsType"

    const val INACTIVE_EVENT = 2

    const val REMARK_EVENT = 1

    const val ACTIVE_EVENT = 0

    const val FINE_LOCATION_REQUEST_CODE = 40

    const val BACKGROUND_LOCATION_REQUEST_CODE = 41

    const val SCROLL_DOWNWARD = 1

    const val TERMS_AND_CONDITIONS = "https://app-site.example/terms-and-conditions/"

    const val PRIVACY_POLICY = "https://app-site.example/privacy-policy/"

    /**
     * GeofenceBroadcastReceiver ignores any intent whose action differs from this exact string.
     */
    const val ACTION_GEOFENCE_EVENT = "MainActivity.action.ACTION_GEOFENCE_EVENT"

    const val GEOFENCE_NOTIFICATION = "geofenceNotification"

    const val ABOUT_US = "https://vendor.example/about-us/"

    const val OPEN_VEHICLE_SCREEN = "openVehicleScreen"

    const val CAR_MANUFACTURERS = "carManufacturers.json"

    const val CAR_MODELS = "carModels.json"

    const val MANUFACTURERS = "carManufacturers"

    const val MODELS = "carModels"
}

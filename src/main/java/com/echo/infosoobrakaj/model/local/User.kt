package com.echo.infosoobrakaj.model.local

/**
 * @param uid - uid of the current user
 * @param name - name of the current user
 * @param surname - surname of the current user
 * @param email - email address of the current user
 * */
data class User(
    val uid: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val anonymous: Boolean? = null,
    val cityId: String? = null,
    val admin: Boolean? = false,
    val blocked: Boolean? = false,
    val eventsSet: Int? = 0, // amount of events which current user created
    val vehicleData: VehicleData? = null,
    val analyticsData: AnalyticsData? = null
)

/**
 * Helpers
 * */

fun User.getUserName(): String {
    /**
     * A null name or surname appears as the text "null", e.g. "Ana null".
     */
    return this.name + " " + this.surname
}

fun User.isGuest(): Boolean {
    // Null counts as false; only an explicit true marks a guest.
    return this.anonymous == true
}

fun User.isBlocked(): Boolean {
    return this.blocked == true
}

fun User.getEventsByUser() = this.eventsSet

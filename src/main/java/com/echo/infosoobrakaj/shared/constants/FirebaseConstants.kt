/*
 * Names Firestore collections and document fields for users, cities, message types, events,
 * deleted events, announcements and advertisements. The values must equal the names stored in the
 * database. Editing one makes lookups target a different collection or field; it does not rename
 * existing data.
 */
package com.echo.infosoobrakaj.shared.constants

object FirebaseConstants {

    /**
     * Users and cities use singular collection names while the rest are plural. Keep each value
     * exactly as stored rather than making them uniform.
     */
    const val FIREBASE_FIRESTORE_USERS = "user"

    const val FIREBASE_FIRESTORE_CITIES = "city"

    const val CHAT_PAGES_PAGINATION = "chat_pages_pagination"

    const val FIREBASE_FIRESTORE_CRASH_MESSAGES = "crashMessages"

    const val FIREBASE_FIRESTORE_RADAR_MESSAGES = "radarMessages"

    const val FIREBASE_FIRESTORE_STOP_MESSAGES = "stopMessages"

    const val FIREBASE_FIRESTORE_BLOCK_MESSAGES = "blockMessages"

    const val FIREBASE_FIRESTORE_ALL_MESSAGES = "allMessages"

    const val FIREBASE_FIRESTORE_EVENTS = "events"

    const val FIREBASE_FIRESTORE_DELETED_EVENTS = "deletedEvents"

    const val FIREBASE_FIRESTORE_ANNOUNCEMENTS = "announcements"

    const val FIREBASE_FIRESTORE_ADVERTISEMENTS = "advertisements"

    const val FIELD_USER_UID = "uid"

    const val FIELD_USER_EMAIL = "email"

    const val FIELD_USER_CITY_ID = "cityId"

    const val FIELD_USER_VEHICLE_DATA = "vehicleData"

    const val FIELD_USER_BLOCKED = "blocked"

    const val FIELD_SET_EVENTS = "eventsSet"

    const val FIELD_PIN_EVENT_ID = "eventId"

    const val FIELD_PIN_EVENT_NOTE = "note"

    const val FIELD_PIN_ADDED_BY = "addedBy"

    const val FIELD_PIN_EVENT_TYPE = "type"

    /**
     * The constant name and the stored key differ in wording here, so find uses by the constant
     * rather than by the field text.
     */
    const val FIELD_EVENT_CONFIRMED_OR_REJECTED = "confirmOrRejected"

    const val FIELD_PIN_EVENT_CONFIRMATIONS = "confirmations"

    const val FIELD_PIN_EVENT_DECLINES = "declines"

    const val FIELD_PIN_EVENT_CREATED_AT = "createdAt"

    const val FIELD_PIN_EVENT_UPDATED_AT = "updatedAt"

    const val FIELD_PIN_EVENT_DELETED = "deleted"

    const val FIELD_MESSAGE_DATE_OF_CREATION = "dateOfCreation"

    /**
     * These last keys carry no FIELD_ or FIREBASE_ prefix but are stored names all the same.
     */
    const val LAST_ONLINE = "lastOnline"

    const val ANALYTICS_DATA = "analyticsData"

    const val PLATFORM = "platform"

    const val APP_VERSION = "appVersion"

    const val READS = "reads"
}

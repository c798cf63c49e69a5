/*
 * Names Room tables and the two database files, events.db and messages.db. Renaming a value makes
 * Room look for a different table or file than the one existing installs hold.
 */
package com.echo.infosoobrakaj.shared.constants

object RoomConstants {

    const val ALL_MESSAGES_TABLE = "allMessagesTable"

    const val CRASH_TABLE = "crashTable"

    const val RADAR_TABLE = "radarTable"

    const val STOP_TABLE = "stopTable"

    const val BLOCK_TABLE = "blockTable"

    const val LAST_FETCH_TABLE = "lastFetchTable"

    const val ACTIVE_EVENT_TABLE = "activeEventTable"

    const val DELETED_EVENT_TABLE = "deletedEventTable"

    const val EVENTS_DB = "events.db"

    const val MESSAGES_DB = "messages.db"
}

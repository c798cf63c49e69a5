package com.echo.infosoobrakaj.model.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageDAO {
    /**
     * Oldest first, and rows with a null dateOfCreation come first because SQLite sorts NULL
     * lowest.
     */
    @Query(FETCH_ALL_MESSAGES)
    suspend fun getAllMessages(): List<AllMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: AllMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<AllMessage>)

    @Query(FETCH_LAST_MESSAGE)
    suspend fun getLastMessage(): AllMessage?

    companion object {
        const val FETCH_ALL_MESSAGES =
            "SELECT * FROM allMessagesTable ORDER BY dateOfCreation ASC"
        /**
         * Newest by dateOfCreation, and a null date is chosen only when no row has one; null when
         * the table is empty.
         */
        const val FETCH_LAST_MESSAGE =
            "SELECT * FROM allMessagesTable ORDER BY dateOfCreation DESC LIMIT 1"
    }

}

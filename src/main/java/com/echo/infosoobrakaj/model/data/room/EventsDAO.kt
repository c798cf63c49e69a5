/*
 * Room access to stored active events: four typed reads, a newest-row lookup, upserting inserts
 * and deletion by id. Each typed read keeps rows of one fixed type id created after a cutoff the
 * caller passes, oldest first.
 */
package com.echo.infosoobrakaj.model.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventsDAO {
    /**
     * The caller computes the cutoff; a row created exactly at the cutoff is excluded by the
     * strict comparison.
     */
    @Query(FETCH_ACTIVE_RADARS)
    suspend fun getAllActiveRadars(twoHoursAgo: Long): List<ActiveEvent>

    @Query(FETCH_ACTIVE_BLOCK)
    suspend fun getAllActiveBlock(fiveMonthsAgo: Long): List<ActiveEvent>

    @Query(FETCH_ACTIVE_CRASH)
    suspend fun getAllActiveCrash(twelveHoursAgo: Long): List<ActiveEvent>

    @Query(FETCH_ACTIVE_STOP)
    suspend fun getAllActiveStop(twoHoursAgo: Long): List<ActiveEvent>

    /**
     * Returns null on an empty table. A row with a null createdAt is chosen only when no row has a
     * date, since SQLite sorts nulls last when descending.
     */
    @Query(FETCH_LAST_ACTIVE_EVENT)
    suspend fun getLastActiveEvent(): ActiveEvent?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActiveEvent(activeEvent: ActiveEvent)

    /**
     * With REPLACE, an incoming eventId that is already stored overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActiveEvents(activeEvents: List<ActiveEvent>)

    @Query("DELETE FROM activeEventTable WHERE eventId IN (:ids)")
    suspend fun deleteLocalEvents(ids: List<String>)

    companion object {
        const val FETCH_ACTIVE_RADARS =
            "SELECT * FROM activeEventTable WHERE type = 'HqzizUVdQCfJvAe7IG0Q' AND createdAt > :twoHoursAgo ORDER BY createdAt ASC"
        const val FETCH_ACTIVE_BLOCK =
            "SELECT * FROM activeEventTable WHERE type = 'hOp9UKBCClkpI7bQyPSc' AND createdAt > :fiveMonthsAgo ORDER BY createdAt ASC"
        const val FETCH_ACTIVE_CRASH =
            "SELECT * FROM activeEventTable WHERE type = 'LOOVqvbnNXudAKLAmVtM' AND createdAt > :twelveHoursAgo ORDER BY createdAt ASC"
        const val FETCH_ACTIVE_STOP =
            "SELECT * FROM activeEventTable WHERE type = 'fhOBHaeK5ybXVM4PYRRY' AND createdAt > :twoHoursAgo ORDER BY createdAt ASC"
        const val FETCH_LAST_ACTIVE_EVENT =
            "SELECT * FROM activeEventTable ORDER BY createdAt DESC LIMIT 1"
    }

}

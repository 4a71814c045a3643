/*
 * Room access to cached lesson rows, either one by oid or all rows for one day. Insert overwrites
 * an existing row with the same oid.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScheduleItemDao {
    @Query("SELECT * FROM ScheduleUnitDB WHERE oid = :oid LIMIT 1")
    fun getSchedule(oid: Int): ScheduleUnitDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scheduleUnit: ScheduleUnitDB)

    @Delete
    fun delete(scheduleUnit: ScheduleUnitDB)

    /**
     * Equality on the ISO_DATE string selects exactly one calendar day.
     */
    @Query("SELECT * FROM ScheduleUnitDB WHERE date = :date;")
    fun getSchedule(date: String): List<ScheduleUnitDB>
}

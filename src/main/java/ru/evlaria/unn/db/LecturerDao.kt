/*
 * Room access to cached lecturers by unnId: get returns null when no row exists, and insert
 * overwrites any row with the same unnId.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LecturerDao {
    @Query("SELECT * FROM LecturerDB WHERE unnId = :unnId LIMIT 1")
    fun get(unnId: Int): LecturerDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lecturer: LecturerDB)

    /**
     * Room matches the row to delete by its primary key, unnId.
     */
    @Delete
    fun delete(lecturer: LecturerDB)
}

/*
 * Room row type for auditoriums, plus a DAO that inserts rows, looks them up by oid and deletes
 * them.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "auditoriums")
data class AuditoriumDB(
    @PrimaryKey val oid: Int,
    val name: String,
    val floor: Int?,
    val buildingOid: Int,
    val expiredAt: String,
)

@Dao
interface AuditoriumDao {
    /**
     * The default conflict strategy aborts, so inserting an oid that already exists throws instead
     * of replacing the row.
     */
    @Insert
    fun insert(auditorium: AuditoriumDB)

    @Query("SELECT * FROM auditoriums WHERE oid = :oid")
    fun get(oid: Int): AuditoriumDB?

    @Delete
    fun delete(auditorium: AuditoriumDB)
}

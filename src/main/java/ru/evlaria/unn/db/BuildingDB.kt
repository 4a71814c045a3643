/*
 * Room row type for buildings keyed by oid, with a DAO for insert, lookup and delete.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "buildings")
data class BuildingDB(
    @PrimaryKey val oid: Int,
    val name: String,
    val gid: Int,
    val expiredAt: String,
)

@Dao
interface BuildingDao {
    @Insert
    fun insert(building: BuildingDB)

    /**
     * Yields null when no building has the given oid.
     */
    @Query("SELECT * FROM buildings WHERE oid = :oid")
    fun get(oid: Int): BuildingDB?

    @Delete
    fun delete(building: BuildingDB)
}

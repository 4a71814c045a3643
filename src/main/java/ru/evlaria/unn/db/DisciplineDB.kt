/*
 * Room row type for disciplines keyed by oid, with a DAO to insert, fetch by oid and delete.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "disciplines")
data class DisciplineDB(
    @PrimaryKey val oid: Int,
    val name: String,
    val type: Int,
    val expiredAt: String,
)

@Dao
interface DisciplineDao {
    @Insert
    fun insert(discipline: DisciplineDB)

    @Query("SELECT * FROM disciplines WHERE oid = :oid")
    fun get(oid: Int): DisciplineDB?

    @Delete
    fun delete(discipline: DisciplineDB)
}

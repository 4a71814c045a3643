/*
 * Room table of kinds of work keyed by oid, with a DAO for insert, single-row lookup and delete.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "kind_of_works")
data class KindOfWorkDB(
    @PrimaryKey val oid: Int,
    val name: String,
    val uid: String,
    val complexity: Int,
    val expiredAt: String,
)

@Dao
interface KindOfWorkDao {
    @Insert
    fun insert(kindOfWork: KindOfWorkDB)

    /**
     * Returns null for an unknown oid; because it is not a suspend function, Room rejects this
     * call on the main thread by default.
     */
    @Query("SELECT * FROM kind_of_works WHERE oid = :oid")
    fun get(oid: Int): KindOfWorkDB?

    @Delete
    fun delete(kindOfWork: KindOfWorkDB)
}

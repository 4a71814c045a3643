/*
 * Room access to users: find by Bitrix id, insert that aborts on conflict, delete.
 */
package ru.evlaria.unn.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE bitrix_id = :bitrixId")
    fun getUserByBitrix(bitrixId: Int): UserDB?
    
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(user: UserDB)
    
    /**
     * Room matches the row to delete by its primary key, id.
     */
    @Delete
    fun delete(user: UserDB)
}

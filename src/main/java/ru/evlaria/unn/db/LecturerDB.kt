/*
 * Room table row for one cached lecturer, keyed by unnId, with its cache expiry stored as an ISO
 * date-time string.
 */
package ru.evlaria.unn.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.evlaria.unn.LecturerRank

@Entity
data class LecturerDB (
    @PrimaryKey
    val unnId: Int,
    val name: String,
    val rank: LecturerRank,
    val email: String,
    val uid: String,
    val expiredAt: String,
)

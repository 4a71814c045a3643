/*
 * Room row for one cached lesson. Dates and times are ISO strings, and related rows are referenced
 * by their ids.
 */
package ru.evlaria.unn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ScheduleUnitDB(
    @PrimaryKey val oid: Int,
    val date: String,
    val stream: String,
    val begin: String,
    val end: String,
    val auditoriumOid: Int,
    val disciplineOid: Int,
    val kindOfWorkOid: Int,
    val lecturerId: Int,
    val expiredAt: String,
)

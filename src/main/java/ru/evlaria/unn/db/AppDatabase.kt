/*
 * Room database over seven entity tables, exposing one DAO per table through abstract getters that
 * Room generates.
 */
package ru.evlaria.unn.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room checks this schema when the database opens, so changing any listed entity requires raising
 * the version.
 */
@Database(entities = arrayOf(
    UserDB::class, ScheduleUnitDB::class, LecturerDB::class, KindOfWorkDB::class,
    DisciplineDB::class, BuildingDB::class, AuditoriumDB::class
), version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun scheduleDao(): ScheduleItemDao
    abstract fun lecturerDao(): LecturerDao
    abstract fun kindOfWorkDao(): KindOfWorkDao
    abstract fun disciplineDao(): DisciplineDao
    abstract fun buildingDao(): BuildingDao
    abstract fun auditoriumDao(): AuditoriumDao
}

/*
 * Checks the Room-backed cache functions on a real database, created by launching MainActivity
 * under Robolectric. Each test writes through the cache functions or straight through the DAOs,
 * then reads back through the load functions. Together they check round trips and the expiry given
 * to a lesson by how far ahead its date lies. They also check deletion of expired rows on read,
 * misses when a referenced row is gone, and which row wins a repeated write. Lessons share one
 * building, auditorium, discipline, kind of work and lecturer, so they differ only by oid, date
 * and the overrides.
 */
package ru.evlaria.unn

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evlaria.unn.db.AuditoriumDB
import ru.evlaria.unn.db.BuildingDB
import ru.evlaria.unn.db.DisciplineDB
import ru.evlaria.unn.db.KindOfWorkDB
import ru.evlaria.unn.db.LecturerDB
import ru.evlaria.unn.db.ScheduleUnitDB
import ru.evlaria.unn.db.UserDB
import ru.evlaria.unn.db.cacheAuditorium
import ru.evlaria.unn.db.cacheBuilding
import ru.evlaria.unn.db.cacheDiscipline
import ru.evlaria.unn.db.cacheKindOfWork
import ru.evlaria.unn.db.cacheLecturer
import ru.evlaria.unn.db.cacheSchedule
import ru.evlaria.unn.db.cacheUser
import ru.evlaria.unn.db.loadAuditorium
import ru.evlaria.unn.db.loadBuilding
import ru.evlaria.unn.db.loadDiscipline
import ru.evlaria.unn.db.loadKindOfWork
import ru.evlaria.unn.db.loadLecturer
import ru.evlaria.unn.db.loadSchedule
import ru.evlaria.unn.db.loadUserByBitrixId
import ru.evlaria.unn.ui.layout.MainActivity
import ru.evlaria.unn.ui.layout.db

@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private val today = LocalDate.now()
    /**
     * A timestamp one minute in the past, used as an expiry that has already passed.
     */
    private val past = LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ISO_DATE_TIME)
    private val building = Building("Main building", 5, 1)
    private val auditorium = Auditorium("305", 11, 3, building)
    private val discipline = Discipline("Calculus", 21, 2)
    private val kindOfWork = KindOfWork("Lecture", 31, "lecture", 1)
    private val lecturer = Lecturer("Ivanov I. I.", LecturerRank.AProfessor, "ivanov@example.org", 41, "u41")

    /**
     * Times shift by the oid in hours, so lesson 1 runs 09:30–11:00 and lesson 3 runs 11:30–13:00.
     */
    private fun lesson(oid: Int, date: LocalDate, discipline: Discipline = this.discipline, lecturers: ArrayList<Lecturer> = arrayListOf(lecturer)) = ScheduleUnit(
        oid, auditorium, date, discipline, kindOfWork, lecturers, "3819-1",
        LocalTime.of(8, 30).plusHours(oid.toLong()), LocalTime.of(10, 0).plusHours(oid.toLong()),
    )

    private fun user(name: String) = User(
        null, 77, 7, Type.Student, "student@example.org", name, "Student", true, LocalDate.of(2004, 5, 6),
        AvatarSet("original.png", "thumbnail.png", "small.png"),
    )

    /** Room refuses the main thread, which runs the tests here. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun start() {
        // Creating the activity runs onCreate, which assigns the db read directly by these tests.
        Robolectric.buildActivity(MainActivity::class.java).create()
    }

    @Test
    fun scheduleCacheGivesLessonsBackByOidAndByDate() = io {
        cacheSchedule(lesson(1, today))
        // A single lesson and a list both reach the cache here, so both forms of cacheSchedule are
        // exercised.
        cacheSchedule(arrayListOf(lesson(2, today), lesson(3, today.plusDays(1))))

        val unit = loadSchedule(1)!!
        assertEquals(today, unit.date)
        assertEquals(LocalTime.of(9, 30), unit.begin)
        assertEquals(LocalTime.of(11, 0), unit.end)
        assertEquals("3819-1", unit.stream)
        assertEquals("305", unit.auditorium.name)
        assertEquals("Main building", unit.auditorium.building.name)
        assertEquals("Calculus", unit.discipline.name)
        assertEquals("Lecture", unit.kindOfWork.name)
        assertEquals(listOf("Ivanov I. I."), unit.lecturers.map { it.name })
        // Loading by date gives back only that date's oids: 1 and 2 for today, and 3 for the next
        // day.
        assertEquals(listOf(1, 2), loadSchedule(today).map { it.oid })
        assertEquals(listOf(3), loadSchedule(today.plusDays(1)).map { it.oid })
    }

    @Test
    fun referenceCacheGivesEachBackWhole() = io {
        cacheAuditorium(auditorium)
        cacheDiscipline(discipline)
        cacheKindOfWork(kindOfWork)
        cacheLecturer(lecturer)

        // Only the auditorium was cached, yet its building is expected back, so cacheAuditorium
        // must store the building too.
        loadBuilding(1)!!.run { assertEquals(listOf("Main building", 5, 1), listOf(name, gid, oid)) }
        loadAuditorium(11)!!.run { assertEquals(listOf("305", 11, 3, 1), listOf(name, oid, floor, building.oid)) }
        loadDiscipline(21)!!.run { assertEquals(listOf("Calculus", 21, 2), listOf(name, oid, type)) }
        loadKindOfWork(31)!!.run { assertEquals(listOf("Lecture", 31, "lecture", 1), listOf(name, oid, uid, complexity)) }
        loadLecturer(41)!!.run {
            assertEquals(listOf("Ivanov I. I.", LecturerRank.AProfessor, "ivanov@example.org", 41, "u41"), listOf(name, rank, email, unnId, uid))
        }
    }

    @Test
    fun userCacheGivesTheUserBackByBitrixId() = io {
        cacheUser(user("Ivan"))
        loadUserByBitrixId(77)!!.run {
            assertEquals(listOf(null, 77, 7, Type.Student, "student@example.org", "Ivan", "Student", true), listOf(unnId, bitrixId, userId, type, email, nameRu, nameEn, isMale))
            assertEquals(LocalDate.of(2004, 5, 6), birthday)
            assertEquals(listOf("original.png", "thumbnail.png", "small.png"), listOf(avatar.original, avatar.thumbnail, avatar.small))
        }
    }

    @Test
    fun lessonLifetimeDependsOnHowFarAheadItIs() = io {
        // Maps days ahead to the expected lifetime. One day past and 14 days ahead get 14 days, 0
        // and 6 days ahead get one day, and 7 and 13 days ahead get seven.
        val lifetimes = mapOf(-1L to Duration.ofDays(14), 0L to Duration.ofDays(1), 6L to Duration.ofDays(1),
            7L to Duration.ofDays(7), 13L to Duration.ofDays(7), 14L to Duration.ofDays(14))
        lifetimes.forEach { (days, lifetime) ->
            val before = LocalDateTime.now()
            cacheSchedule(lesson(100 + days.toInt(), today.plusDays(days)))
            val expiredAt = LocalDateTime.parse(db.scheduleDao().getSchedule(100 + days.toInt())!!.expiredAt)
            // The expiry must lie between the clock before and after the write, each plus the
            // lifetime. For 7 days ahead, that means the write window shifted by one week.
            assertTrue("$days days ahead", expiredAt >= before + lifetime && expiredAt <= LocalDateTime.now() + lifetime)
        }
    }

    @Test
    fun anExpiredRowIsDeletedWhenReadAndReadsAsAMiss() = io {
        // Rows go in through the DAOs with an expiry already passed, so each starts out expired.
        db.buildingDao().insert(BuildingDB(1, "Main building", 5, past))
        db.auditoriumDao().insert(AuditoriumDB(11, "305", 3, 1, past))
        db.disciplineDao().insert(DisciplineDB(21, "Calculus", 2, past))
        db.kindOfWorkDao().insert(KindOfWorkDB(31, "Lecture", "lecture", 1, past))
        db.lecturerDao().insert(LecturerDB(41, "Ivanov I. I.", LecturerRank.AProfessor, "ivanov@example.org", "u41", past))
        db.scheduleDao().insert(ScheduleUnitDB(1, today.toString(), "3819-1", "08:30:00", "10:00:00", 11, 21, 31, 41, past))
        db.userDao().insert(UserDB(7, null, 77, Type.Student, "e", "Ivan", "Ivan", true, "2004-05-06", "o", "t", "s",
            LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)))

        // Each load must read as a miss, and the raw DAO reads below then show that every expired
        // row was deleted.
        assertNull(loadBuilding(1))
        assertNull(loadAuditorium(11))
        assertNull(loadDiscipline(21))
        assertNull(loadKindOfWork(31))
        assertNull(loadLecturer(41))
        assertNull(loadSchedule(1))
        assertNull(loadUserByBitrixId(77))
        listOf(db.buildingDao().get(1), db.auditoriumDao().get(11), db.disciplineDao().get(21), db.kindOfWorkDao().get(31),
            db.lecturerDao().get(41), db.scheduleDao().getSchedule(1), db.userDao().getUserByBitrix(77)).forEach(::assertNull)
    }

    @Test
    fun aMissingBuildingMakesTheAuditoriumAMissButKeepsItsRow() = io {
        cacheAuditorium(auditorium)
        // Removing the building row leaves the auditorium row pointing at a building that is no
        // longer there.
        db.buildingDao().delete(db.buildingDao().get(1)!!)
        assertNull(loadAuditorium(11))
        // The miss comes from the absent building, since the auditorium row itself is still
        // stored.
        assertNotNull(db.auditoriumDao().get(11))
    }

    @Test
    fun aLessonWithAMissingPartIsAMissAndLeftOutOfItsDate() = io {
        cacheSchedule(arrayListOf(lesson(1, today), lesson(2, today, Discipline("Physics", 22, 2))))
        // Deleting Physics leaves lesson 2 referring to a discipline row that no longer exists.
        db.disciplineDao().delete(db.disciplineDao().get(22)!!)
        assertNull(loadSchedule(2))
        assertEquals(listOf(1), loadSchedule(today).map { it.oid })
        assertNotNull(db.scheduleDao().getSchedule(2))
    }

    @Test
    fun aLessonWithNoLecturerIsSkippedAndTheLessonsAfterItAreCached() = io {
        // Lesson 1 has an empty lecturer list. It is expected absent, while lesson 2, cached after
        // it in the same call, is expected present.
        cacheSchedule(arrayListOf(lesson(1, today, lecturers = arrayListOf()), lesson(2, today)))
        assertEquals(listOf(2), loadSchedule(today).map { it.oid })
    }

    @Test
    fun aSecondCacheUserKeepsTheFirstRow() = io {
        cacheUser(user("Ivan"))
        cacheUser(user("Pyotr"))
        // The second write with the same id 77 must not replace the row, so the name from the
        // first write remains.
        assertEquals("Ivan", loadUserByBitrixId(77)!!.nameRu)
    }
}
